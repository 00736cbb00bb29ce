/*
 * Client-side render hooks that share static state. renderEntityHP spawns health indicator effects
 * for rendered living entities. Camera setup and hand rendering both apply negateHurtCameraEffect,
 * and the camera is turned around for inverse gravity. renderPlayerPre and renderPlayerPost form a
 * pair around each player render: Pre saves model part visibility and one player flag, hides parts
 * covered by vanity armor, pushes a matrix and may flip the player. Post restores all of these.
 * stackFrame counts nesting so that only the outermost Pre/Post pair saves and restores.
 */
package tk.galdario.terraria.client.render.events;

import com.galdario.hammercore.api.events.RenderEntityEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.client.fx.FXEntityHP;
import tk.galdario.terraria.client.model.armor.ModelBaseArmor;
import tk.galdario.terraria.common.config.TerrariaConfigs;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class RenderViewHook
{
	public static boolean prevent;

	static
	{
		// Runs when the class is initialised, so the RenderEntityEvent that renderEntityHP listens
		// for is enabled.
		RenderEntityEvent.enable();
	}

	@SubscribeEvent
	public static void renderEntityHP(RenderEntityEvent e)
	{
		Entity rendered = e.getEntity();
		// The current view entity is skipped, so no indicator is spawned for the entity the camera
		// belongs to. The config flag must also be set.
		if(rendered instanceof EntityLivingBase && rendered != Minecraft.func_71410_x().func_175606_aa()
				&& TerrariaConfigs.damageIndicator)
		{
			FXEntityHP.spawn((EntityLivingBase) rendered);
		}
	}

	@SubscribeEvent
	public static void orientCamera(EntityViewRenderEvent.CameraSetup e)
	{
		negateHurtCameraEffect((float) e.getRenderPartialTicks());
		// With inverse gravity and that setting at 0, yaw turns by 180 and pitch is mirrored: a
		// pitch of 30 becomes 150.
		if(PlayerDataTC.getClientPlayerData().inversedGravity && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
		{
			e.setYaw(e.getYaw() + 180F);
			e.setPitch(180F - e.getPitch());
		}
	}

	@SubscribeEvent
	public static void renderHand(RenderHandEvent e)
	{
		negateHurtCameraEffect(e.getPartialTicks());
	}

	@SubscribeEvent
	public static void renderSpecificHand(RenderSpecificHandEvent e)
	{
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		PlayerDataTC pd = PlayerDataTC.get(player);
		ItemStack bodyArmor;
		IArmor iArmor;
		ModelBaseArmor model;
		// Short-circuit order matters here, because each assignment is only reached once the
		// previous test has passed: player data exists, the vanity body slot is not empty, its
		// item is an IArmor, and that item gives a non-null model.
		if(pd != null && !(bodyArmor = pd.vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY,
				EnumArmor.BODY.getSlot())).func_190926_b() && bodyArmor.func_77973_b() instanceof IArmor
				&& (model = (iArmor = (IArmor) bodyArmor.func_77973_b()).getArmorModel(player, bodyArmor,
												EnumArmor.BODY)) != null)
		{
			EnumHandSide primarySide = Minecraft.func_71410_x().field_71474_y.field_186715_A;
			boolean left = e.getHand() == EnumHand.OFF_HAND && primarySide == EnumHandSide.RIGHT || e.getHand() == EnumHand.MAIN_HAND && primarySide == EnumHandSide.LEFT;
			GlStateManager.func_179094_E();
			GlStateManager.func_179121_F();
		}
	}
	
	/**
	 * Nesting depth of player renders. Only depth 0 saves state in Pre and restores it in Post.
	 */
	static int stackFrame = 0;
	/**
	 * Indices 0 to 5 hold outer-layer part visibility flags, and index 6 holds the player's
	 * func_70093_af value.
	 */
	static final boolean[] secondLayer = new boolean[7];
	static final boolean[] firstLayer = new boolean[6];
	static boolean flippedPlayer = false;
	
	//DO NOT TOUCH ANY OF THE VALUES THIS EVENT-HANDLER METHOD CHANGES
	@SubscribeEvent
	public static void renderPlayerPre(RenderPlayerEvent.Pre e)
	{
		// Example: the outer Pre moves depth 0 to 1 and saves state. A nested Pre moves 1 to 2 and
		// saves nothing, so the outer saved values are not overwritten.
		if(stackFrame == 0)
		{
			RenderPlayer render = e.getRenderer();
			ModelPlayer model = render.func_177087_b();
			EntityPlayer player = e.getEntityPlayer();

			firstLayer[0] = model.field_78116_c.field_78807_k;
			firstLayer[1] = model.field_78115_e.field_78807_k;
			firstLayer[2] = model.field_178724_i.field_78807_k;
			firstLayer[3] = model.field_178723_h.field_78807_k;
			firstLayer[4] = model.field_178722_k.field_78807_k;
			firstLayer[5] = model.field_178721_j.field_78807_k;

			secondLayer[0] = model.field_178720_f.field_78807_k;
			secondLayer[1] = model.field_178730_v.field_78807_k;

			secondLayer[2] = model.field_178734_a.field_78807_k;
			secondLayer[3] = model.field_178732_b.field_78807_k;
			secondLayer[4] = model.field_178733_c.field_78807_k;
			secondLayer[5] = model.field_178731_d.field_78807_k;

			// This value is saved and then forced to false for the render. Post puts it back from
			// index 6.
			secondLayer[6] = player.func_70093_af();
			player.func_70095_a(false);

			//Hide player parts
			for(EnumArmor slotIn : EnumArmor.values())
			{
				PlayerDataTC data = PlayerDataTC.get(player);
				ItemStack armorStack = data.vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, slotIn.getSlot());

				if(!armorStack.func_190926_b() && armorStack.func_77973_b() instanceof IArmor)
				{
					IArmor iArmor = (IArmor) armorStack.func_77973_b();
					ModelBaseArmor modelArmor = iArmor.getArmorModel(player, armorStack, iArmor.getArmorSlot());

					if(modelArmor != null)
						modelArmor.hideModelParts(model, iArmor.getArmorSlot());
				}
			}

			//Invert model if inverse gravity
			GlStateManager.func_179094_E();
			flippedPlayer = PlayerDataTC.get(player).inversedGravity;
			if(flippedPlayer)
			{
				// Translating up by the player's field_70131_O and then rotating 180 degrees about
				// the X axis turns the model upside down within its own height.
				GlStateManager.func_179109_b(0F, player.field_70131_O, 0F);
				GlStateManager.func_179114_b(180F, 1F, 0F, 0F);
				// Both fields are negated here and negated back in Post, so their values return to
				// normal after rendering.
				player.field_70127_C = -player.field_70127_C;
				player.field_70125_A = -player.field_70125_A;
			}
		}

		stackFrame++;
	}

	@SubscribeEvent
	public static void renderPlayerPost(RenderPlayerEvent.Post e)
	{
		// Decrementing first lets the outermost Post reach 0 and do the restore. A nested Post
		// going from 2 to 1 changes nothing.
		stackFrame--;
		if(stackFrame == 0)
		{
			RenderPlayer render = e.getRenderer();
			ModelPlayer model = render.func_177087_b();

			model.field_78116_c.field_78807_k = firstLayer[0];
			model.field_78115_e.field_78807_k = firstLayer[1];
			model.field_178724_i.field_78807_k = firstLayer[2];
			model.field_178723_h.field_78807_k = firstLayer[3];
			model.field_178722_k.field_78807_k = firstLayer[4];
			model.field_178721_j.field_78807_k = firstLayer[5];

			//Prevent render outlayers being hidden.
			model.field_178720_f.field_78807_k = secondLayer[0];
			model.field_178730_v.field_78807_k = secondLayer[1];
			model.field_178734_a.field_78807_k = secondLayer[2];
			model.field_178732_b.field_78807_k = secondLayer[3];
			model.field_178733_c.field_78807_k = secondLayer[4];
			model.field_178731_d.field_78807_k = secondLayer[5];

			EntityPlayer player = e.getEntityPlayer();
			player.func_70095_a(secondLayer[6]);

			// This uses the flag recorded in Pre rather than the current gravity, so the negation
			// is undone even if gravity changed during the render.
			if(flippedPlayer)
			{
				player.field_70127_C = -player.field_70127_C;
				player.field_70125_A = -player.field_70125_A;
			}

			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Applies the hurt and death camera rotations for the current view entity.
	 *
	 * @param partialTicks
	 *            the current partial-ticks.
	 */
	public static void negateHurtCameraEffect(float partialTicks)
	{
		Minecraft mc = Minecraft.func_71410_x();

		if(mc.func_175606_aa() instanceof EntityLivingBase)
		{
			EntityLivingBase entitylivingbase = (EntityLivingBase) mc.func_175606_aa();
			float hurtFraction = entitylivingbase.field_70737_aN - partialTicks;

			// The death rotation is applied before the early return below, so it still takes
			// effect when hurtFraction is negative. Example: at deathProgress 0 the offset is 40 -
			// 8000/200 = 0. At 20 it is about 3.64, and it approaches 40 as time grows.
			if(entitylivingbase.func_110143_aJ() <= 0.0f)
			{
				float deathProgress = entitylivingbase.field_70725_aQ + partialTicks;
				float deathOffset = 40.0F - 8000.0F / (deathProgress + 200.0F);
				GlStateManager.func_179114_b(deathOffset, 0.0f, 0.0f, 1.0f);
			}

			if(hurtFraction < 0.0f)
				return;
			// The fraction is divided by field_70738_aO and raised to the fourth power, times π.
			// For example, 0.5 gives 0.0625·π ≈ 0.196 before the MathHelper call.
			hurtFraction = hurtFraction / (float) entitylivingbase.field_70738_aO;
			hurtFraction = MathHelper.func_76126_a(hurtFraction * hurtFraction * hurtFraction * hurtFraction * (float) Math.PI);
			float attackedYaw = entitylivingbase.field_70739_aP;
			// Rotating by the yaw, tilting about Z, then rotating back applies the tilt in the
			// frame turned by that yaw.
			GlStateManager.func_179114_b(attackedYaw, 0.0f, 1.0f, 0.0f);
			GlStateManager.func_179114_b(hurtFraction * 14.0f, 0.0f, 0.0f, 1.0f);
			GlStateManager.func_179114_b(-attackedYaw, 0.0f, 1.0f, 0.0f);
		}
	}
}
