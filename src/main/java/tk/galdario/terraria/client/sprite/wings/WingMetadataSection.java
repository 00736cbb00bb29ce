/*
 * Holds the "wings" metadata section of a texture: the height of a frame plus the indexes of the
 * falling and folded frames. The nested Serializer reads the three integer keys from the section's
 * JSON object and builds an instance from them. Instances cannot be changed after they are built.
 */
package tk.galdario.terraria.client.sprite.wings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.client.resources.data.BaseMetadataSectionSerializer;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.util.JsonUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class WingMetadataSection implements IMetadataSection
{
	/**
	 * All three values come straight from the metadata JSON and are not range-checked here.
	 */
	private final int frameHeight, fallingFrame, foldedFrame;
	
	public WingMetadataSection(int frameHeight, int fallingFrame, int foldedFrame)
	{
		this.frameHeight = frameHeight;
		this.fallingFrame = fallingFrame;
		this.foldedFrame = foldedFrame;
	}
	
	public int getFrameHeight()
	{
		return frameHeight;
	}
	
	public int getFallingFrame()
	{
		return fallingFrame;
	}
	
	public int getFoldedFrame()
	{
		return foldedFrame;
	}
	
	public static class Serializer extends BaseMetadataSectionSerializer<WingMetadataSection>
	{
		@Override
		public WingMetadataSection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
		{
			// getAsJsonObject throws if the section is not a JSON object.
			JsonObject obj = json.getAsJsonObject();
			
			// The JSON keys are frame_height, fall_frame and folded_frame. They map to
			// frameHeight, fallingFrame and foldedFrame.
			int frame_height = JsonUtils.func_151203_m(obj, "frame_height");
			int fall_frame = JsonUtils.func_151203_m(obj, "fall_frame");
			int folded_frame = JsonUtils.func_151203_m(obj, "folded_frame");
			
			return new WingMetadataSection(frame_height, fall_frame, folded_frame);
		}
		
		/**
		 * This key names the section that the serializer handles.
		 */
		public String func_110483_a()
		{
			return "wings";
		}
	}
}
