// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Parses the text form of a compound: {key:value,...} with lists, typed arrays, quoted or bare strings and suffixed numbers. */
public class JsonToNBT
{
	private static final Pattern DOUBLE_NOSUFFIX = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
	private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
	private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
	private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
	private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
	private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
	private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

	private final String text;
	private int cursor;

	private JsonToNBT(String text)
	{
		this.text = text;
	}

	public static NBTTagCompound func_180713_a(String json) throws NBTException
	{
		JsonToNBT parser = new JsonToNBT(json);
		NBTTagCompound compound = parser.readCompound();
		parser.skipWhitespace();
		if(parser.canRead())
			throw parser.error("Trailing data found");
		return compound;
	}

	private NBTException error(String message)
	{
		return new NBTException(message, this.text, this.cursor);
	}

	private boolean canRead()
	{
		return this.cursor < this.text.length();
	}

	private char peek()
	{
		return this.text.charAt(this.cursor);
	}

	private void skipWhitespace()
	{
		while(canRead() && Character.isWhitespace(peek()))
			++this.cursor;
	}

	private void expect(char c) throws NBTException
	{
		skipWhitespace();
		if(!canRead() || peek() != c)
			throw error("Expected '" + c + "'");
		++this.cursor;
	}

	private boolean skipIf(char c)
	{
		skipWhitespace();
		if(canRead() && peek() == c)
		{
			++this.cursor;
			return true;
		}
		return false;
	}

	private static boolean isBareChar(char c)
	{
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	private NBTTagCompound readCompound() throws NBTException
	{
		expect('{');
		NBTTagCompound compound = new NBTTagCompound();
		if(skipIf('}'))
			return compound;
		do
		{
			String key = readString();
			// Minecraft accepts a trailing comma before the closing brace, as in {a:1,}; here the
			// empty key read after that comma throws Expected key.
			if(key.isEmpty())
				throw error("Expected key");
			expect(':');
			compound.func_74782_a(key, readValue());
		}
		while(skipIf(','));
		expect('}');
		return compound;
	}

	private NBTBase readValue() throws NBTException
	{
		skipWhitespace();
		if(!canRead())
			throw error("Expected value");
		char c = peek();
		if(c == '{')
			return readCompound();
		if(c == '[')
			return readListOrArray();
		if(c == '"' || c == '\'')
			return new NBTTagString(readQuoted());
		String bare = readBare();
		if(bare.isEmpty())
			throw error("Expected value");
		return typeBare(bare);
	}

	private String readString() throws NBTException
	{
		skipWhitespace();
		if(canRead() && (peek() == '"' || peek() == '\''))
			return readQuoted();
		return readBare();
	}

	private String readBare()
	{
		int start = this.cursor;
		while(canRead() && isBareChar(peek()))
			++this.cursor;
		return this.text.substring(start, this.cursor);
	}

	private String readQuoted() throws NBTException
	{
		char quote = peek();
		++this.cursor;
		StringBuilder sb = new StringBuilder();
		while(canRead())
		{
			char c = this.text.charAt(this.cursor++);
			if(c == quote)
				return sb.toString();
			if(c != '\\')
			{
				sb.append(c);
				continue;
			}
			if(!canRead())
				break;
			char e = this.text.charAt(this.cursor++);
			// Minecraft 1.12.2 accepts a backslash only before another backslash or a double quote
			// and throws on any other escape; this stub also decodes n, t, r, b, f and
			// four-hex-digit u escapes and keeps any other character as is.
			switch(e)
			{
				case 'n':
					sb.append('\n');
					break;
				case 't':
					sb.append('\t');
					break;
				case 'r':
					sb.append('\r');
					break;
				case 'b':
					sb.append('\b');
					break;
				case 'f':
					sb.append('\f');
					break;
				case 'u':
					if(this.cursor + 4 > this.text.length())
						throw error("Invalid unicode escape");
					try
					{
						sb.append((char) Integer.parseInt(this.text.substring(this.cursor, this.cursor + 4), 16));
					} catch(NumberFormatException ex)
					{
						throw error("Invalid unicode escape");
					}
					this.cursor += 4;
					break;
				default:
					sb.append(e);
			}
		}
		throw error("Missing termination quote");
	}

	private static NBTBase typeBare(String s)
	{
		try
		{
			if(FLOAT.matcher(s).matches())
				return new NBTTagFloat(Float.parseFloat(s.substring(0, s.length() - 1)));
			if(BYTE.matcher(s).matches())
				return new NBTTagByte(Byte.parseByte(s.substring(0, s.length() - 1)));
			if(LONG.matcher(s).matches())
				return new NBTTagLong(Long.parseLong(s.substring(0, s.length() - 1)));
			if(SHORT.matcher(s).matches())
				return new NBTTagShort(Short.parseShort(s.substring(0, s.length() - 1)));
			if(INT.matcher(s).matches())
				return new NBTTagInt(Integer.parseInt(s));
			if(DOUBLE.matcher(s).matches())
				return new NBTTagDouble(Double.parseDouble(s.substring(0, s.length() - 1)));
			if(DOUBLE_NOSUFFIX.matcher(s).matches())
				return new NBTTagDouble(Double.parseDouble(s));
			if("true".equalsIgnoreCase(s))
				return new NBTTagByte((byte) 1);
			if("false".equalsIgnoreCase(s))
				return new NBTTagByte((byte) 0);
		} catch(NumberFormatException ex)
		{
		}
		return new NBTTagString(s);
	}

	private NBTBase readListOrArray() throws NBTException
	{
		expect('[');
		if(this.cursor + 1 < this.text.length() && this.text.charAt(this.cursor + 1) == ';' && !(peek() == '"' || peek() == '\''))
		{
			char type = peek();
			this.cursor += 2;
			return readArray(type);
		}
		NBTTagList list = new NBTTagList();
		if(skipIf(']'))
			return list;
		int type = -1;
		do
		{
			// As with compounds, Minecraft allows a trailing comma before the closing bracket, but
			// here the value read after that comma is empty and throws Expected value.
			NBTBase tag = readValue();
			if(type == -1)
				type = tag.func_74732_a();
			else if(tag.func_74732_a() != type)
				throw error("Can't insert " + NBTBase.field_82595_a[tag.func_74732_a()] + " into list of " + NBTBase.field_82595_a[type]);
			list.func_74742_a(tag);
		}
		while(skipIf(','));
		expect(']');
		return list;
	}

	private NBTBase readArray(char type) throws NBTException
	{
		byte want;
		switch(type)
		{
			case 'B':
				want = 1;
				break;
			case 'I':
				want = 3;
				break;
			case 'L':
				want = 4;
				break;
			default:
				throw error("Invalid array type '" + type + "'");
		}
		List<Number> values = new ArrayList<>();
		if(!skipIf(']'))
		{
			do
			{
				NBTBase tag = readValue();
				if(tag.func_74732_a() != want)
					throw error("Can't insert " + NBTBase.field_82595_a[tag.func_74732_a()] + " into " + NBTBase.field_82595_a[want == 1 ? 7 : want == 3 ? 11 : 12]);
				values.add(((NBTPrimitive) tag).func_150291_c());
			}
			while(skipIf(','));
			expect(']');
		}
		if(want == 1)
		{
			byte[] a = new byte[values.size()];
			for(int i = 0; i < a.length; ++i)
				a[i] = values.get(i).byteValue();
			return new NBTTagByteArray(a);
		}
		if(want == 3)
		{
			int[] a = new int[values.size()];
			for(int i = 0; i < a.length; ++i)
				a[i] = values.get(i).intValue();
			return new NBTTagIntArray(a);
		}
		long[] a = new long[values.size()];
		for(int i = 0; i < a.length; ++i)
			a[i] = values.get(i).longValue();
		return new NBTTagLongArray(a);
	}
}
