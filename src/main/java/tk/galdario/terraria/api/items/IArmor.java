package tk.galdario.terraria.api.items;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.client.model.armor.ModelBaseArmor;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.armor.TerrariaArmorSet;

/**
 * An armor piece for one of the armor slots, usually one piece of a TerrariaArmorSet.
 */
public interface IArmor
{
	EnumArmor getArmorSlot();
	
	/**
	 * A vanity piece only changes the looks and may not go into the real armor slots.
	 */
	default boolean isVanity()
	{
		return false;
	}
	
	/**
	 * The id shared by all pieces of the set, or null.
	 */
	UUID getArmorSetUUID();
	
	TerrariaArmorSet getArmorSet();
	
	int getDefense(EntityPlayer player, ItemStack stack, EnumArmor armor);
	
	/**
	 * The model drawn for the piece, or null for none.
	 */
	@SideOnly(Side.CLIENT)
	ModelBaseArmor getArmorModel(EntityPlayer player, ItemStack stack, EnumArmor armor);
	
	/**
	 * The parts of the player model that armor covers.
	 */
	public enum EnumBipedPart
	{
		HEAD, BODY, LEFT_ARM, RIGHT_ARM, LEFT_LEG, RIGHT_LEG;
	}
	
	/**
	 * The outer layer of the player skin, over each part.
	 */
	public enum EnumSecondLayerPart
	{
		HEADWEAR, BODYWEAR, LEFT_ARMWEAR, RIGHT_ARMWEAR, LEFT_LEGWEAR, RIGHT_LEGWEAR;
	}
	
	/**
	 * The bonus of a full set. applyTicking runs every tick while the full set is worn, applyFX
	 * each client tick for the effects.
	 */
	public interface ISetBonus
	{
		default void applyTicking(PlayerDataTC data)
		{
		}
		
		@SideOnly(Side.CLIENT)
		default void applyFX(PlayerDataTC data)
		{
		}
		
		/**
		 * A piece that is itself an ISetBonus gives its set that bonus; any other piece, or null,
		 * gives none.
		 */
		static ISetBonus fromArmor(IArmor armor)
		{
			return armor instanceof ISetBonus ? (ISetBonus) armor : null;
		}
	}
	
	/**
	 * The model and texture of each part of a set, and the parts of the player that the armor
	 * hides.
	 */
	public static class ModelAssetBuilder
	{
		private final Map<EnumBipedPart, ResourceLocation> models = new EnumMap<>(EnumBipedPart.class);
		private final Map<EnumBipedPart, ResourceLocation> textures = new EnumMap<>(EnumBipedPart.class);
		private final Set<EnumBipedPart> hiddenParts = EnumSet.noneOf(EnumBipedPart.class);
		private final Set<EnumSecondLayerPart> hiddenLayers = EnumSet.noneOf(EnumSecondLayerPart.class);
		
		public ModelAssetBuilder withPart(EnumBipedPart part, ResourceLocation model, ResourceLocation texture)
		{
			models.put(part, model);
			textures.put(part, texture);
			return this;
		}
		
		public ModelAssetBuilder hide(EnumBipedPart part)
		{
			hiddenParts.add(part);
			return this;
		}
		
		public ModelAssetBuilder hide(EnumSecondLayerPart part)
		{
			hiddenLayers.add(part);
			return this;
		}
		
		/**
		 * Null when the part has no model.
		 */
		public ResourceLocation getModel(EnumBipedPart part)
		{
			return models.get(part);
		}
		
		public ResourceLocation getTexture(EnumBipedPart part)
		{
			return textures.get(part);
		}
		
		public boolean isPartHidden(EnumBipedPart part)
		{
			return hiddenParts.contains(part);
		}
		
		public boolean isPartHidden(EnumSecondLayerPart part)
		{
			return hiddenLayers.contains(part);
		}
	}
}
