// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms
{
	public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();
	
	public ItemTransformVec3f func_181688_b(TransformType type)
	{
		return ItemTransformVec3f.field_178366_a;
	}
	
	public enum TransformType
	{
		NONE,
		THIRD_PERSON_LEFT_HAND,
		THIRD_PERSON_RIGHT_HAND,
		FIRST_PERSON_LEFT_HAND,
		FIRST_PERSON_RIGHT_HAND,
		HEAD,
		GUI,
		GROUND,
		FIXED;
	}
}
