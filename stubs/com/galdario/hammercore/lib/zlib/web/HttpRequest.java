// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.web;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain HTTP request over HttpURLConnection.
 */
public class HttpRequest
{
	private final String url;
	private final String method;
	private final Map<String, String> headers = new LinkedHashMap<>();
	
	private HttpRequest(String url, String method)
	{
		this.url = url;
		this.method = method;
	}
	
	public static HttpRequest get(String url)
	{
		return new HttpRequest(url, "GET");
	}
	
	public HttpRequest header(String name, String value)
	{
		headers.put(name, value);
		return this;
	}
	
	/**
	 * Sends the request and returns the response body.
	 */
	public InputStream stream() throws IOException
	{
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestMethod(method);
		headers.forEach(con::setRequestProperty);
		return con.getInputStream();
	}
}
