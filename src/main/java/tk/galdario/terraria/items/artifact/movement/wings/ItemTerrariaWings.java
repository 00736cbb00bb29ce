/*
 * Base item for wings artifacts: while they are worn, held jump becomes limited upward flight,
 * held forward gives extra speed, and fall damage is cancelled. Each tick, onArtifactWearTick
 * keeps a per-player compound on the entity data that holds the flight budget used so far, a
 * flapping tick counter and a state (ground, flapping or gliding). On the server it broadcasts
 * each state change as a packet. On the client, renderArtifact reads that state from
 * CLIENT_WING_STATE to pick an animation frame, then draws two mirrored, gently swaying wing
 * quads. Subclasses set only the type, height, acceleration and rarity, and onRegistered collects
 * every registered instance in ALL_WINGS.
 */
package tk.galdario.terraria.items.artifact.movement.wings;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.utils.IRegisterListener;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IRenderableArtifact;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.client.sprite.wings.WingModelBakery;
import tk.galdario.terraria.common.data.player.KeyMapTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.net.player.PacketSetWingState;

public class ItemTerrariaWings
		extends ItemBaseTC
		implements IRegisterListener, IRenderableArtifact
{
	/**
	 * One renderer id shared by every wings item, returned from getArtifactRendererID.
	 */
	public static final UUID wingsRenderId = UUID.fromString("126e2b83-019e-45ea-b26e-465c66aef46e");
	public static final List<ItemTerrariaWings> ALL_WINGS = new ArrayList<ItemTerrariaWings>();
	public final String type;
	/**
	 * Flight budget in blocks, compared against the accumulated TCWingCD; if left at 0 the budget
	 * counts as spent from the start, so jump only glides.
	 */
	protected float height;
	/**
	 * Percent; 100 gives a forward bonus of 0 in the wear tick.
	 */
	protected float horizontalAcceleration = 100F;

	public ItemTerrariaWings(String type)
	{
		func_77655_b("wings/" + type);
		stackSize = 1;
		// A default only; subclasses overwrite rarity after calling super.
		rarity = IRareItem.ItemRarity.GREEN;
		sellValue = 80000;
		this.type = type;
	}

	@Override
	public void onPlayerFall(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data, LivingFallEvent event)
	{
		// Wearing any wings removes fall damage entirely.
		event.setCanceled(true);
		event.setDamageMultiplier(0);
	}

	@Override
	public boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		BigDummyInventory inv = pd.artifactInventory;
		// Refuses the equip if any artifact slot other than the target one already holds wings, so
		// at most one pair is worn; swapping wings in the same slot is allowed.
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack1;
			if(slot != i && (stack1 = inv.func_70301_a(i)).func_77973_b() instanceof ItemTerrariaWings)
				return false;
		}
		return true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		NBTTagCompound nbt = player.getEntityData();

		// Wing data lives in a sub-compound of the entity data, which is created and attached on
		// the first tick.
		if(nbt.func_74764_b("ItemTerrariaWings"))
			nbt = nbt.func_74775_l("ItemTerrariaWings");
		else
		{
			NBTTagCompound savedNbt = nbt;
			nbt = new NBTTagCompound();
			savedNbt.func_74782_a("ItemTerrariaWings", nbt);
		}

		// 0 = on ground, 1 = flapping, 2 = gliding
		int state = nbt.func_74762_e("TCWingState");

		if(!player.field_70122_E)
		{
			boolean moving = false;

			double prevX = player.field_70159_w;
			double prevY = player.field_70181_x;
			double prevZ = player.field_70179_y;

			// Extra air jumps are cleared while airborne with wings.
			data.jumpsInAirLeft = 0;

			if(data.keyboard.isPressed(KeyMapTC.KeyButtonTC.MOVE_FORWARD))
			{
				// For example, 108% gives (1.08 - 1) / 5 = 0.016, halved to 0.008 in water; 100%
				// gives 0.
				float bonus = (horizontalAcceleration / 100F - 1F) / 5F;
				if(player.func_70090_H())
					bonus /= 2F;
				player.func_191958_b(0, 0, bonus, 1);
				moving = true;
			}

			double wingCd = nbt.func_74769_h("TCWingCD");
			if(data.keyboard.isPressed(KeyMapTC.KeyButtonTC.JUMP))
			{
				if(wingCd < height)
				{
					// Thrust raises vertical speed toward 0.7: from -0.3 it adds 0.7 (to 0.4),
					// from 0.2 it adds 0.5 (to 0.7), and above 0.7 it is negative and pulls the
					// speed back to 0.7.
					double thrust = Math.min(0.7, 0.7 - player.field_70181_x);
					player.field_70181_x += thrust;
					moving = true;
					// The budget cost is the larger of the new speed and five times the thrust:
					// the 0.2 case costs max(0.7, 2.5) = 2.5.
					wingCd = nbt.func_74769_h("TCWingCD") + Math.max(player.field_70181_x, thrust * 5);
					nbt.func_74780_a("TCWingCD", wingCd);
					if(wingCd >= height)
						nbt.func_74780_a("TCWingLeft", 0.7);
					nbt.func_74768_a("TCWingState", 1);

					// The counter is checked before it is incremented, so the sound plays on
					// flapping ticks 0, 6, 12 and so on.
					if(nbt.func_74762_e("TicksFlying") % 6 == 0)
						TerrariaCraft.playSound(getWingSound(), player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);

					nbt.func_74768_a("TicksFlying", nbt.func_74762_e("TicksFlying") + 1);
				} else
				{
					// Once the budget is spent, falling speed is divided by 1.4 each tick (-0.7
					// becomes -0.5), which gives a glide.
					if(player.field_70181_x < 0)
						player.field_70181_x /= 1.4;
					nbt.func_74768_a("TCWingState", 2);
					nbt.func_74768_a("TicksFlying", 0);
				}
			} else
			{
				nbt.func_74768_a("TCWingState", 2);
				nbt.func_74768_a("TicksFlying", 0);
			}
		} else
		{
			// Landing clears the used budget, so flight is only refilled by touching the ground.
			nbt.func_82580_o("TCWingCD");
			nbt.func_74768_a("TCWingState", 0);
			nbt.func_74768_a("TicksFlying", 0);
		}

		int nstate = nbt.func_74762_e("TCWingState");
		// Only the server-side player broadcasts, only on a change, and keyed by the profile UUID
		// string that renderArtifact looks up.
		if(state != nstate && player instanceof EntityPlayerMP)
			HCNet.INSTANCE.sendToAll(new PacketSetWingState(player.func_146103_bH().getId().toString(), nstate));
	}

	public ItemTerrariaWings setBlockHeight(float height)
	{
		this.height = height;
		return this;
	}

	/**
	 * Sets the flight height from a value in feet, converted to blocks
	 * (one block being one meter).
	 * 
	 * @param ftHeight
	 *            the height in feet
	 */
	public ItemTerrariaWings setFtHeight(float ftHeight)
	{
		return setBlockHeight(ftHeight / 3.28084F);
	}

	/**
	 * Sets the horizontal acceleration in percents. 100% is the default value.
	 */
	public void setHorizontalAcceleration(float horizontalAcceleration)
	{
		this.horizontalAcceleration = horizontalAcceleration;
	}

	protected ResourceLocation textureCache;

	@SideOnly(Side.CLIENT)
	public ResourceLocation getWingsTexture()
	{
		if(textureCache == null)
			textureCache = new ResourceLocation(getRegistryName().func_110624_b(), "textures/wings/" + type + "_wings.png");
		return textureCache;
	}

	@SideOnly(Side.CLIENT)
	public void renderWings()
	{
	}

	protected void registerHook()
	{
	}

	@Override
	public final void onRegistered()
	{
		super.onRegistered();
		// The guard keeps a repeated registration from adding duplicates; registerHook is the
		// subclass extension point because this method is final.
		if(!ALL_WINGS.contains(this))
			ALL_WINGS.add(this);
		registerHook();
	}

	@Override
	public UUID getArtifactRendererID()
	{
		return wingsRenderId;
	}

	/**
	 * Client-side wing state per player UUID string; a player not in the map reads as 0, the
	 * fastutil default return value, which shows the folded frame.
	 */
	public static final Object2IntArrayMap<String> CLIENT_WING_STATE = new Object2IntArrayMap<>();

	@Override
	@SideOnly(Side.CLIENT)
	public void renderArtifact(EntityPlayer player, ItemStack stack, int slot, EnumRenderType type, float partialTicks, PlayerDataTC playerData)
	{
		if(type == EnumRenderType.BODY)
		{
			WingModelBakery.WingTxInf tx = WingModelBakery.getTx(getWingsTexture());

			// Texture info is not ready yet: reset it and skip drawing this frame.
			if(tx == null)
			{
				WingModelBakery.resetTx(getWingsTexture());
			} else
			{
				// Worn chest armor shifts the wing offsets along z.
				boolean armor = !player.func_184582_a(EntityEquipmentSlot.CHEST).func_190926_b();

				GlStateManager.func_179094_E();
				RenderUtil.PlayerRenderUtil.rotateIfSneaking(player);
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179137_b(2.05D, 1.2d, (armor ? -0.01D : 0.00D) - 0.05D);
				RenderUtil.PlayerRenderUtil.translateToChest();
				RenderUtil.PlayerRenderUtil.defaultTransforms();
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179137_b(-0.25D, -0.15625d, armor ? -0.0625F : 0.0625F);
				GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
				GlStateManager.func_179152_a(4.0F, 4.0F, 4.0F);

				int state = CLIENT_WING_STATE.getInt(player.func_146103_bH().getId().toString());

				int frame;

				if(state == 1)
				{
					// Flapping cycles through frames every 75 ms: with 4 frames and a clock ending
					// in 1000 ms, 1000 % 300 = 100, which gives frame 1.
					frame = (int) ((System.currentTimeMillis() % (75L * (long) tx.frames)) / 75L);
				} else if(state == 2)
					frame = tx.meta.getFallingFrame();
				else
					frame = tx.meta.getFoldedFrame();

				UtilsFX.bindTexture(getWingsTexture());

				// Sway angle between 30 and 35 degrees on a 20-tick sine cycle, for example 35 at
				// a quarter of the cycle.
				float deg = (30F + 5F * ((float) (Math.sin(Math.toRadians((player.field_70173_aa + partialTicks) % 20F / 20F * 360F)) + 1D) / 2F));

				GlStateManager.func_179137_b(1, 0, -0.01D);

				GlStateManager.func_179094_E();
				// Both wings are the same quad, turned by 180 - deg and by deg, each inside its
				// own push/pop; the final pop matches the first push.
				GlStateManager.func_179114_b(-deg + 180, 0, 1, 0);
				WingModelBakery.renderTextureIn3D(1.0F, (float) tx.getFrameMinV(frame), 0, (float) tx.getFrameMaxV(frame), tx.width, tx.frameHeight, 0.02F);
				GlStateManager.func_179121_F();

				GlStateManager.func_179094_E();
				GlStateManager.func_179137_b(0, 0, 0.0125);
				GlStateManager.func_179114_b(deg, 0, 1, 0);
				WingModelBakery.renderTextureIn3D(1.0F, (float) tx.getFrameMinV(frame), 0, (float) tx.getFrameMaxV(frame), tx.width, tx.frameHeight, 0.02F);
				GlStateManager.func_179121_F();

				GlStateManager.func_179121_F();
			}
		}
	}

	public Object getWingSound()
	{
		return SoundsTC.WING;
	}
}
