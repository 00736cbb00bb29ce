// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.rendering;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.lwjgl.util.vector.Vector2f;
import org.lwjgl.util.vector.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;

/**
 * Reads Wavefront OBJ meshes: vertices (v), texture coordinates (vt), normals (vn), faces (f) and
 * the smooth shading switch (s).
 */
public class WavefrontLoader
{
	public static WavefrontMesh loadModel(InputStream in, float scale) throws IOException
	{
		ArrayList<Vector3f> vertices = new ArrayList<>();
		List<Vector2f> textureCoords = new ArrayList<>();
		List<Vector3f> normals = new ArrayList<>();
		List<int[][]> faces = new ArrayList<>();
		boolean smooth = false;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String line;
		while((line = reader.readLine()) != null)
		{
			String[] parts = line.trim().split("\\s+");
			switch(parts[0])
			{
				case "v":
					vertices.add(new Vector3f(Float.parseFloat(parts[1]) * scale, Float.parseFloat(parts[2]) * scale, Float.parseFloat(parts[3]) * scale));
				break;
				case "vt":
					textureCoords.add(new Vector2f(Float.parseFloat(parts[1]), parts.length > 2 ? Float.parseFloat(parts[2]) : 0F));
				break;
				case "vn":
					normals.add(new Vector3f(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])));
				break;
				case "s":
					smooth = parts.length > 1 && !parts[1].equals("off") && !parts[1].equals("0");
				break;
				case "f":
					int[][] face = new int[parts.length - 1][];
					for(int i = 1; i < parts.length; ++i)
					{
						// Each corner is vertex/texture/normal, one-based; a missing index is -1.
						String[] idx = parts[i].split("/", -1);
						int[] corner = { -1, -1, -1 };
						for(int j = 0; j < Math.min(3, idx.length); ++j)
							if(!idx[j].isEmpty())
								corner[j] = Integer.parseInt(idx[j]) - 1;
						face[i - 1] = corner;
					}
					faces.add(face);
				break;
				default:
				break;
			}
		}
		return new WavefrontMesh(vertices, textureCoords, normals, faces, smooth);
	}
	
	public static WavefrontMeshProvider getMeshProvider(ResourceLocation path, float scale)
	{
		return new WavefrontMeshProvider(() ->
		{
			try(IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(path))
			{
				return loadModel(res.func_110527_b(), scale);
			} catch(IOException e)
			{
				e.printStackTrace();
				return null;
			}
		});
	}
	
	public static class WavefrontMesh
	{
		private final ArrayList<Vector3f> vertices;
		private final List<Vector2f> textureCoordinates;
		private final List<Vector3f> normals;
		private final List<int[][]> faces;
		private final boolean smoothShading;
		
		public WavefrontMesh(ArrayList<Vector3f> vertices, List<Vector2f> textureCoordinates, List<Vector3f> normals, List<int[][]> faces, boolean smoothShading)
		{
			this.vertices = vertices;
			this.textureCoordinates = textureCoordinates;
			this.normals = normals;
			this.faces = faces;
			this.smoothShading = smoothShading;
		}
		
		public List<Vector3f> getVertices()
		{
			return vertices;
		}
		
		public List<Vector2f> getTextureCoordinates()
		{
			return textureCoordinates;
		}
		
		public List<Vector3f> getNormals()
		{
			return normals;
		}
		
		public List<int[][]> getFaces()
		{
			return faces;
		}
		
		public boolean isSmoothShadingEnabled()
		{
			return smoothShading;
		}
		
		public void offsetVertices(Vector3f offset)
		{
			for(Vector3f vertex : vertices)
				Vector3f.add(vertex, offset, vertex);
		}
	}
	
	/**
	 * Makes a mesh when first asked for it and applies the handlers to it in order.
	 */
	public static class WavefrontMeshProvider
	{
		private final Supplier<WavefrontMesh> generator;
		private WavefrontMesh mesh;
		
		public WavefrontMeshProvider(Supplier<WavefrontMesh> generator)
		{
			this.generator = generator;
		}
		
		public WavefrontMeshProvider withCustomHandler(Consumer<WavefrontMesh> handler)
		{
			return new WavefrontMeshProvider(() ->
			{
				WavefrontMesh made = generator.get();
				if(made != null)
					handler.accept(made);
				return made;
			});
		}
		
		public WavefrontMeshProvider centered()
		{
			return withCustomHandler(made ->
			{
				if(made.getVertices().isEmpty())
					return;
				Vector3f min = new Vector3f(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
				Vector3f max = new Vector3f(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
				for(Vector3f v : made.getVertices())
				{
					min.set(Math.min(min.x, v.x), Math.min(min.y, v.y), Math.min(min.z, v.z));
					max.set(Math.max(max.x, v.x), Math.max(max.y, v.y), Math.max(max.z, v.z));
				}
				made.offsetVertices(new Vector3f(-(min.x + max.x) / 2F, -(min.y + max.y) / 2F, -(min.z + max.z) / 2F));
			});
		}
		
		public WavefrontMesh get()
		{
			if(mesh == null)
				mesh = generator.get();
			return mesh;
		}
	}
}
