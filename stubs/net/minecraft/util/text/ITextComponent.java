// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Text component contract with a JSON serializer.
 */
public interface ITextComponent
{
	Style func_150256_b();

	/** The text of this component alone. */
	String func_150261_e();

	/** The text without formatting codes. */
	String func_150260_c();

	/** The text led by the formatting code of its colour. */
	String func_150254_d();

	/** Writes a component as JSON text and reads it back. */
	public static class Serializer
	{
		public static String func_150696_a(ITextComponent component)
		{
			return toJson(component).toString();
		}

		public static ITextComponent func_150699_a(String json)
		{
			return fromJson(new JsonParser().parse(json));
		}

		private static JsonElement toJson(ITextComponent component)
		{
			// Only text, translate, with and color are written here; the game also writes siblings
			// and the rest of the style.
			JsonObject obj = new JsonObject();
			if(component instanceof TextComponentString)
				obj.addProperty("text", component.func_150261_e());
			else if(component instanceof TextComponentTranslation)
			{
				TextComponentTranslation t = (TextComponentTranslation) component;
				obj.addProperty("translate", t.func_150268_i());
				Object[] args = t.func_150271_j();
				if(args.length > 0)
				{
					JsonArray with = new JsonArray();
					for(Object arg : args)
						with.add(arg instanceof ITextComponent ? toJson((ITextComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
					obj.add("with", with);
				}
			}
			else
				throw new IllegalArgumentException("Don't know how to serialize " + component + " as a Component");
			TextFormatting color = component.func_150256_b().func_150215_a();
			if(color != null)
				obj.addProperty("color", color.func_96297_d());
			return obj;
		}

		private static ITextComponent fromJson(JsonElement json)
		{
			if(json == null || json.isJsonNull())
				return null;
			if(json.isJsonPrimitive())
				return new TextComponentString(json.getAsString());
			JsonObject obj = json.getAsJsonObject();
			ITextComponent component;
			if(obj.has("text"))
				component = new TextComponentString(obj.get("text").getAsString());
			else if(obj.has("translate"))
			{
				Object[] args = new Object[0];
				if(obj.has("with"))
				{
					JsonArray with = obj.getAsJsonArray("with");
					args = new Object[with.size()];
					// An object argument stays a component here, while the game turns an unstyled
					// plain text argument into its string.
					for(int i = 0; i < args.length; ++i)
						args[i] = with.get(i).isJsonPrimitive() ? with.get(i).getAsString() : fromJson(with.get(i));
				}
				component = new TextComponentTranslation(obj.get("translate").getAsString(), args);
			}
			else
				throw new IllegalArgumentException("Don't know how to turn " + json + " into a Component");
			if(obj.has("color"))
				component.func_150256_b().func_150238_a(TextFormatting.func_96300_b(obj.get("color").getAsString()));
			return component;
		}
	}
}
