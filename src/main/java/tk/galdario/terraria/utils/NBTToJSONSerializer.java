/*
 * Turns an NBT tree into JSON by recursion. toJSON copies each key of a compound, and toJSONValue
 * picks a conversion by the tag's type id. Nested compounds and lists call back into toJSON and
 * toJSONArray, so the output nests as deeply as the input. No state is kept between calls.
 */
package tk.galdario.terraria.utils;

import com.galdario.hammercore.lib.zlib.json.JSONArray;
import com.galdario.hammercore.lib.zlib.json.JSONObject;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagByteArray;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * Writes NBT as JSON that the NBT JSON reader takes back: compounds become objects, lists and
 * arrays become arrays, numbers and strings stay as they are.
 */
public class NBTToJSONSerializer
{
	/**
	 * An empty compound gives an empty object; nbt must not be null, as its keys are read at once.
	 */
	public static JSONObject toJSON(NBTTagCompound nbt)
	{
		JSONObject obj = new JSONObject();
		for(String key : nbt.func_150296_c())
			obj.put(key, toJSONValue(nbt.func_74781_a(key)));
		return obj;
	}
	
	private static JSONArray toJSONArray(NBTTagList list)
	{
		JSONArray arr = new JSONArray();
		// Indexes run from 0 upward, so the array keeps the list's element order.
		for(int i = 0; i < list.func_74745_c(); ++i)
			arr.put(toJSONValue(list.func_179238_g(i)));
		return arr;
	}
	
	private static Object toJSONValue(NBTBase tag)
	{
		// Ids 1 to 6 are the numeric tags, each read through its own NBTPrimitive getter.
		switch(tag.func_74732_a())
		{
		case 1:
			return ((NBTPrimitive) tag).func_150290_f();
		case 2:
			return ((NBTPrimitive) tag).func_150289_e();
		case 3:
			return ((NBTPrimitive) tag).func_150287_d();
		case 4:
			return ((NBTPrimitive) tag).func_150291_c();
		case 5:
			return ((NBTPrimitive) tag).func_150288_h();
		case 6:
			return ((NBTPrimitive) tag).func_150286_g();
		case 7:
		{
			JSONArray arr = new JSONArray();
			// Each byte goes in as its own number, so a byte array of length n gives n JSON
			// numbers.
			for(byte b : ((NBTTagByteArray) tag).func_150292_c())
				arr.put(b);
			return arr;
		}
		case 8:
			return ((NBTTagString) tag).func_150285_a_();
		case 9:
			return toJSONArray((NBTTagList) tag);
		case 10:
			return toJSON((NBTTagCompound) tag);
		case 11:
		{
			JSONArray arr = new JSONArray();
			for(int i : ((NBTTagIntArray) tag).func_150302_c())
				arr.put(i);
			return arr;
		}
		default:
			// Long arrays offer no getter; their NBT text is kept.
			return tag.toString();
		}
	}
}
