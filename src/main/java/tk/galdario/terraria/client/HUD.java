/*
 * Client-side Forge event handlers that replace parts of the vanilla interface: the first-person
 * main hand is redrawn through an item animator, some vanilla screens are swapped for custom ones,
 * and in a Terraria world several vanilla overlay elements are hidden or redrawn. openGui records
 * the current and previous screen, and drawGui and renderOverlaysPost read these together with the
 * shared relogicAlpha start time to fade a splash image. An empty left click stores the player's
 * swing state in prevSwindData, and the end phase of the next client tick writes it back and
 * clears it. render3D picks the sun texture from the eclipse factor and worn vanity.
 */
package tk.galdario.terraria.client;

import com.galdario.hammercore.api.lighting.ColoredLightManager;
import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.utils.ReflectionUtil;
import com.galdario.hammercore.utils.color.ColorHelper;

import java.lang.reflect.Field;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.gui.toasts.TutorialToast;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.ClientTickEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.Phase;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.api.animator.BaseItemAnimator;
import tk.galdario.terraria.api.animator.ItemVanillaAnimator;
import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.enums.EnumItemRenderPerspective;
import tk.galdario.terraria.api.events.client.AddToastEvent;
import tk.galdario.terraria.api.items.IAnimatableItem;
import tk.galdario.terraria.client.assets.MusicEventsTC;
import tk.galdario.terraria.client.gui.GuiTerrariaMainMenu;
import tk.galdario.terraria.client.gui.api.TerrariaGui;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.client.gui.mc.GuiTerrariaGameOver;
import tk.galdario.terraria.client.gui.terra.GuiNewInventory;
import tk.galdario.terraria.client.hud.RenderHealthBar;
import tk.galdario.terraria.client.hud.RenderManaBar;
import tk.galdario.terraria.client.notificationapi.NotificationDisplay;
import tk.galdario.terraria.client.render.td.base.Element3D;
import tk.galdario.terraria.client.render.world.RenderHandlerTerrariaSky;
import tk.galdario.terraria.client.sprite.DynamicSpriteRelogic;
import tk.galdario.terraria.client.util.BlinkingText;
import tk.galdario.terraria.client.util.SolarEclipsePhaser;
import tk.galdario.terraria.common.config.TerrariaConfigs;
import tk.galdario.terraria.common.container.ContainerNewInventory;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerBuffData;
import tk.galdario.terraria.items.armor.vanity.ItemSunglasses;
import tk.galdario.terraria.net.gui.PacketForcePlayerInventory;
import tk.galdario.terraria.utils.Translator;

public class HUD
{
	/**
	 * Texture sheet read by the custom air bar in renderOverlaysPre.
	 */
	public static ResourceLocation hudLocation = new ResourceLocation("terraria", "textures/gui/hud.png");
	/**
	 * Screen last passed through openGui, after any replacement; null while no screen is open,
	 * which is what lets the in-game splash draw.
	 */
	public static GuiScreen currentScreen;
	public static GuiScreen prevScreen;
	/**
	 * Start time in milliseconds of the splash fade; the fade paths treat 0 as unset and restart
	 * the clock, and the class-load time as the first value makes the splash fade once at startup.
	 */
	public static long relogicAlpha = System.currentTimeMillis();
	
	public static DynamicSpriteRelogic relogic = new DynamicSpriteRelogic();
	
	/**
	 * Snapshot of three swing-related player fields, taken on an empty left click and written back
	 * in clientTick.
	 */
	private static class LCData
	{
		int swing;
		boolean sw;
		EnumHand swh;
		
		public LCData(EntityPlayer player)
		{
			swing = player.field_110158_av;
			sw = player.field_82175_bq;
			swh = player.field_184622_au;
		}
	}
	
	/**
	 * Set by leftClick, then consumed and nulled by clientTick, so at most one snapshot is pending
	 * at a time.
	 */
	private LCData prevSwindData;
	
	/**
	 * Swing progress comes from the player data, and an IAnimatableItem held item may supply its
	 * own animator and progress; a null animator returns before cancelling, so vanilla hand
	 * rendering runs unchanged. The arm and the held item each get their own pushed matrix and are
	 * drawn only when the animator's transform call returns true.
	 */
	@SubscribeEvent
	public void onHandRender(RenderSpecificHandEvent e)
	{
		if(e.getHand() == EnumHand.MAIN_HAND)
		{
			Minecraft mc = Minecraft.func_71410_x();
			
			EntityRenderer entityRenderer = mc.field_71460_t;
			EntityPlayerSP player = mc.field_71439_g;
			BaseItemAnimator animator = ItemVanillaAnimator.VANILLA;
			
			PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
			
			float progress = pd.getCustomSwing();
			ItemStack held = pd.getSelectedItem();
			
			if(!held.func_190926_b() && held.func_77973_b() instanceof IAnimatableItem)
			{
				IAnimatableItem ia = (IAnimatableItem) held.func_77973_b();
				animator = ia.getItemAnimator(player, held);
				progress = ia.overrideSwingProgress(player, progress);
			}
			
			if(animator == null)
				return;
			
			// The outer matrix push here is balanced by the pop at the end of this branch,
			// whatever the renderer check below decides.
			e.setCanceled(true);
			GlStateManager.func_179094_E();
			
			float partialTicks = e.getPartialTicks();
			
			// View bobbing, as vanilla applies it to the first-person hand
			if(mc.field_71474_y.field_74336_f && mc.func_175606_aa() instanceof EntityPlayer)
			{
				EntityPlayer playerView = (EntityPlayer) mc.func_175606_aa();
				float yawDiff = playerView.field_70140_Q - playerView.field_70141_P;
				float yaw = -(playerView.field_70140_Q + yawDiff * partialTicks);
				// cameraYaw and pitch are interpolated between tick values by partialTicks:
				// previous 0.2, current 0.4 and partialTicks 0.5 give 0.3.
				float cameraYaw = playerView.field_71107_bF + (playerView.field_71109_bG - playerView.field_71107_bF) * partialTicks;
				float pitch = playerView.field_70727_aS + (playerView.field_70726_aT - playerView.field_70727_aS) * partialTicks;
				
				GlStateManager.func_179109_b(MathHelper.func_76126_a(yaw * (float) Math.PI) * cameraYaw * 0.05F, -Math.abs(MathHelper.func_76134_b(yaw * (float) Math.PI) * cameraYaw) * 0.1F, 0.0F);
				GlStateManager.func_179114_b(MathHelper.func_76126_a(yaw * (float) Math.PI) * cameraYaw * 0.0F, 0.0F, 0.0F, 1.0F);
				GlStateManager.func_179114_b(Math.abs(MathHelper.func_76134_b(yaw * (float) Math.PI - 0.2F) * cameraYaw) * 1.0F, 1.0F, 0.0F, 0.0F);
				GlStateManager.func_179114_b(pitch, 1.0F, 0.0F, 0.0F);
			}
			
			// Lightmap coordinates are taken from the light at eye height before the arm and item
			// are drawn.
			setLightmap(player);
			
			GlStateManager.func_179091_B();
			entityRenderer.func_180436_i();
			Render<AbstractClientPlayer> render = mc.func_175598_ae().func_78713_a(player);
			// Only a RenderPlayer draws the arm, so with any other renderer neither the arm nor
			// the item is drawn, though the event stays cancelled.
			if(render instanceof RenderPlayer)
			{
				UtilsFX.bindTexture(player.func_110306_p());
				
				RenderPlayer rp = (RenderPlayer) render;
				
				GlStateManager.func_179094_E();
				if(animator.transformHand(e, progress))
					rp.func_177138_b(player);
				GlStateManager.func_179121_F();
				
				GlStateManager.func_179094_E();
				if(animator.transformHandItem(e, progress))
					mc.func_175599_af().func_181564_a(held, TransformType.FIRST_PERSON_RIGHT_HAND);
				GlStateManager.func_179121_F();
			}
			
			GlStateManager.func_179121_F();
		}
	}
	
	/**
	 * The packed light value is split into its low 16 bits and the bits above them; 0x00F000F0
	 * gives 240 for both, and the two values become the lightmap texture coordinates.
	 */
	private void setLightmap(EntityPlayerSP player)
    {
        int i = Minecraft.func_71410_x().field_71441_e.func_175626_b(new BlockPos(player.field_70165_t, player.field_70163_u + (double)player.func_70047_e(), player.field_70161_v), 0);
        float f2 = (float)(i & 65535);
        float f3 = (float)(i >> 16);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, f2, f3);
    }
	
	/**
	 * Captures the swing state at the moment of an empty left click so clientTick can restore it
	 * at the end of the tick.
	 */
	@SubscribeEvent
	public void leftClick(PlayerInteractEvent.LeftClickEmpty e)
	{
		prevSwindData = new LCData(e.getEntityPlayer());
	}

	/**
	 * Draws the 3D elements, then chooses the sun texture: an active eclipse takes precedence over
	 * sunglasses in vanity armor slot 0. When neither applies, CURRENT_SUN and its overlay keep
	 * the value last assigned.
	 */
	@SubscribeEvent
	public void render3D(RenderWorldLastEvent event)
	{
		Element3D.render(event);
		
		if(SolarEclipsePhaser.getEclipseFactor() > 0)
			RenderHandlerTerrariaSky.CURRENT_SUN = RenderHandlerTerrariaSky.SUN_2;
		else
		{
			ItemStack stack = PlayerDataTC.getClientPlayerData().vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, 0);
			
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemSunglasses)
			{
				RenderHandlerTerrariaSky.CURRENT_SUN = RenderHandlerTerrariaSky.SUN_1;
				RenderHandlerTerrariaSky.CURRENT_SUN_OVERLAY = RenderHandlerTerrariaSky.SUN_1_CUTOUT;
			}
		}
	}

	/**
	 * The main menu replacement returns at once, so currentScreen and prevScreen are not updated
	 * for it; the inventory and game-over replacements are assigned to gui first, so the tracked
	 * screen is the replacement itself.
	 */
	@SubscribeEvent
	public void openGui(GuiOpenEvent e)
	{
		GuiScreen gui = e.getGui();
		if(gui instanceof GuiMainMenu)
		{
			e.setGui(new GuiTerrariaMainMenu());
			return;
		}
		if(gui instanceof GuiInventory)
		{
			gui = new GuiNewInventory(new ContainerNewInventory(Minecraft.func_71410_x().field_71439_g));
			e.setGui(gui);
			// A PacketForcePlayerInventory is sent to the server each time the custom inventory
			// replaces the vanilla one.
			HCNet.INSTANCE.sendToServer(new PacketForcePlayerInventory());
		}
		if(gui instanceof GuiGameOver)
		{
			gui = new GuiTerrariaGameOver(((GuiGameOver) gui).field_184871_f);
			e.setGui(gui);
		}
		// prevScreen must take the old value before currentScreen is overwritten, or the
		// terrain-screen transition check below could never match.
		prevScreen = currentScreen;
		currentScreen = gui;
		
		if(TerrariaConfigs.showLoginSplash)
		{
			if(currentScreen instanceof GuiDownloadTerrain)
			{
				GuiDownloadTerrain terrain = (GuiDownloadTerrain) currentScreen;
				if(Minecraft.func_71410_x().field_71441_e != null && Minecraft.func_71410_x().field_71439_g != null)
				{
					int playerDim = Minecraft.func_71410_x().field_71439_g.field_70170_p.field_73011_w.getDimension();
					int currentViewedDim = Minecraft.func_71410_x().field_71441_e.field_73011_w.getDimension();
				}
			}
			// Restart the splash once the terrain screen closes
			if(currentScreen == null && prevScreen instanceof GuiDownloadTerrain)
			{
				// The new timestamp restarts the four-second fade, which renderOverlaysPost draws
				// only while currentScreen is null, as it is here.
				relogic.update();
				relogicAlpha = System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Runs on every screen draw: marks sounds initialized, writes the lost-money text under the
	 * custom game-over screen, and draws the fading splash over whatever screen is shown.
	 */
	@SubscribeEvent
	public void drawGui(GuiScreenEvent.DrawScreenEvent e)
	{
		MusicEventsTC.soundsInitialized = true;
		
		if(e.getGui() instanceof GuiTerrariaGameOver)
		{
			GuiTerrariaGameOver g = (GuiTerrariaGameOver) e.getGui();
			Minecraft mc = g.field_146297_k;
			
			float scale = 1.2F;
			int remy = 52;
			
			String[] lines = new String[] { Translator.tooltip("dropped"), ClientMoneyDrop.getLost() };
			
			// With no lost money the header is blanked too, so both lines draw as empty strings.
			if(lines[1].isEmpty())
				lines[0] = "";
			
			for(int i = 0; i < lines.length; ++i)
			{
				GL11.glPushMatrix();
				
				String ln = lines[i];
				// Each line is centred by its scaled width: a 400-wide screen and 100-wide text at
				// scale 1.2 give x = (400 - 120) / 2 = 140, 52 units above the bottom, and the
				// second line sits 12 scaled units lower.
				GL11.glTranslated((e.getGui().field_146294_l - mc.field_71466_p.func_78256_a(ln) * scale) / 2F, e.getGui().field_146295_m - remy, 0);
				
				GL11.glScaled(scale, scale, 1);
				mc.field_71466_p.func_175065_a(ln, 0, i * 12, 0xFFFFFF, true);
				
				GL11.glPopMatrix();
			}
		}
		
		if(TerrariaConfigs.showLoginSplash)
		{
			if(relogicAlpha == 0)
			{
				relogic.update();
				relogicAlpha = System.currentTimeMillis();
			}
			if(relogicAlpha == 0)
				relogicAlpha = System.currentTimeMillis();
			// Splash fades out over 4 seconds
			float alpha = (float) (System.currentTimeMillis() - relogicAlpha);
			// Opacity is 1 - elapsed / 4000: after 1000 ms alpha is 0.75, and past 4000 ms nothing
			// is drawn.
			if(alpha <= 4000)
			{
				alpha /= 4000F;
				alpha = 1 - alpha;
				ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
				relogic.bind();
				GL11.glPushMatrix();
				GlStateManager.func_179109_b(0, 0, 500);
				GL11.glEnable(GL11.GL_BLEND);
				// 0.00390625 is 1/256, turning the 256-unit quad into a fraction of the scaled
				// screen width and height before the further per-axis factors.
				GL11.glScaled(0.00390625 * sr.func_78327_c() * 1.279666, 0.00390625 * sr.func_78324_d() * 1.71, 1);
				GL11.glColor4f(1F, 1F, 1F, alpha);
				RenderUtil.drawFullTexturedModalRect(0, 0, 256, 256);
				GL11.glColor4f(1F, 1F, 1F, 1F);
				GL11.glPopMatrix();
			}
		}
	}
	
	/**
	 * Lowest priority lets every other handler see the toast first; any TutorialToast is then
	 * cancelled.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void preventTutorialToast(AddToastEvent e)
	{
		if(e.getNewToast() instanceof TutorialToast)
			e.setCanceled(true);
	}

	/**
	 * The DEBUG element sets ClientProxy.renderF3 in any world; in a Terraria world potion icons,
	 * health, food and experience are cancelled, and the hotbar and air bar are drawn here in
	 * place of the vanilla ones.
	 */
	@SubscribeEvent
	public void renderOverlaysPre(RenderGameOverlayEvent.Pre e)
	{
		if(e.getType() == ElementType.DEBUG)
			ClientProxy.renderF3 = true;
		
		if(PlayerDataTC.getClientPlayerData().isTerrariaWorld)
		{
			if(e.getType() == ElementType.POTION_ICONS)
				e.setCanceled(true);

			// Clears the held item name shown by the vanilla in-game GUI
			try
			{
				// Sets the first ItemStack-typed field found on GuiIngame to the empty stack; this
				// runs for every element type, and any reflection failure is ignored.
				Field field = ReflectionUtil.getField(GuiIngame.class, ItemStack.class);
				if(field != null)
					field.set(Minecraft.func_71410_x().field_71456_v, ItemStack.field_190927_a);
			} catch(Throwable err)
			{
			}

			if(e.getType() == ElementType.HOTBAR)
			{
				ScaledResolution res = e.getResolution();

				// The vanilla hotbar is cancelled even when a TerrariaGui is open, and then
				// nothing is drawn in its place.
				e.setCanceled(true);

				if(Minecraft.func_71410_x().field_71462_r instanceof TerrariaGui)
					return;

				GlStateManager.func_179094_E(); 
				
				int sel = PlayerDataTC.getClientPlayerData().selectedSlot;
				
				UtilsFX.bindTexture(ItemSlot.SLOT_TEXTURE);
				
				// Ten slot frames 18 units apart from x = 8 share one tint; the selected slot
				// switches tint and restores the base one right after. Slot 3, for example, is
				// framed at x = 62.
				ColorHelper.glColor1i(0x495EAB);
				for(int i = 0; i < 10; ++i)
				{
					if(i == sel)
					{
						ColorHelper.glColor1i(0xFFF753);
						RenderUtil.drawFullTexturedModalRect(8 + i * 18, 10, 16, 16);
						ColorHelper.glColor1i(0x495EAB);
					} else
						RenderUtil.drawFullTexturedModalRect(8 + i * 18, 10, 16, 16);
				}
				
				RenderHelper.func_74520_c();
				EnumItemRenderPerspective.perp = EnumItemRenderPerspective.GUI;
				
				ItemStack hover = ItemStack.field_190927_a;
				
				// Items sit 2 units inside each frame (slot 3 at x = 64, y = 12) at three-quarter
				// scale, lifted 32 in z; the selected slot's stack is kept for the name text drawn
				// after the loop.
				for(int i = 0; i < 10; ++i)
				{
					int x = 10 + i * 18;
					
					GlStateManager.func_179094_E();
					GlStateManager.func_179109_b(x, 12, 0);
					GlStateManager.func_179139_a(0.75, 0.75, 0.75);
					
					ItemStack stack = PlayerDataTC.getClientPlayerData().playerInventory.func_70301_a(i);
					if(i == sel)
						hover = stack;
					
					GlStateManager.func_179109_b(0, 0, 32);
					
					// An item may supply its own font for the count text; null falls back to the
					// default font.
					FontRenderer font = stack.func_77973_b().getFontRenderer(stack);
					if(font == null)
						font = Minecraft.func_71410_x().field_71466_p;
					
					Minecraft.func_71410_x().func_175599_af().func_180450_b(stack, 0, 0);
					Minecraft.func_71410_x().func_175599_af().func_180453_a(font, stack, 0, 0, null);
					
					GlStateManager.func_179121_F();
				}
				
				RenderHelper.func_74518_a();
				// The perspective flag is GUI only for the hotbar item draws and set back to OTHER
				// after them.
				EnumItemRenderPerspective.perp = EnumItemRenderPerspective.OTHER;
				
				if(!hover.func_190926_b())
					BlinkingText.renderText(100, 1, hover.func_82833_r(), 0xFFFFFF, false, true, 0.1f, 1f);
				
				GlStateManager.func_179121_F();
				
				GlStateManager.func_179131_c(1, 1, 1, 1);
				
				PlayerBuffData buffData = PlayerDataTC.getClientPlayerData().activeBuffs();
				
				try
				{
					// Icons are 12 units wide on a 13-unit step from x = 12; once x reaches 170
					// the row wraps, so each row holds 13 icons (x = 12 to 168) and the next row
					// is 13 units lower. Any error while drawing buffs is swallowed.
					int x = 12;
					int y = 29;
					
					for(IBuff buff : buffData.activeBuffs())
					{
						UtilsFX.bindTexture(buff.getIconLocation());
						RenderUtil.drawFullTexturedModalRect(x, y, 12, 12);
						x += 13;
						if(x >= 170)
						{
							y += 13;
							x = 12;
						}
					}
				} catch(Throwable err)
				{
				}
			}

			if(e.getType() == ElementType.HEALTH)
				e.setCanceled(true);
			
			if(e.getType() == ElementType.AIR)
			{
				EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
				if(player != null)
				{
					// Air is taken as a fraction of 300; below 1.0 the empty bar is drawn and then
					// filled to 63 * air units, so 150 air fills 31.5 of 63.
					double air = (player.func_70086_ai() / 300D);
					if(air < 1D)
					{
						Minecraft.func_71410_x().func_110434_K().func_110577_a(hudLocation);
						GL11.glPushMatrix();
						GL11.glColor4d(1, 1, 1, 1);
						GL11.glTranslated(e.getResolution().func_78327_c() / 2D, e.getResolution().func_78324_d() - 35, 0);
						RenderUtil.drawTexturedModalRect(16, 0, 22, 10, 63, 5);
						RenderUtil.drawTexturedModalRect(16, 0, 22, 15, 63 * air, 5);
						GL11.glPopMatrix();
					}
				}
				// The vanilla air element is cancelled whether or not the custom bar was drawn.
				e.setCanceled(true);
			}

			if(e.getType() == ElementType.FOOD || e.getType() == ElementType.EXPERIENCE)
				e.setCanceled(true);
		}
	}
	
	/**
	 * After the whole vanilla overlay, adds the mana bar, health bar and notifications, then the
	 * splash fade; unlike drawGui, this splash is drawn only while currentScreen is null.
	 */
	@SubscribeEvent
	public void renderOverlaysPost(RenderGameOverlayEvent.Post e)
	{
		ScaledResolution sr = e.getResolution();
		if(e.getType() == ElementType.ALL)
		{
			RenderManaBar.drawManaBar(sr);
			RenderHealthBar.drawHPBar(sr);
			NotificationDisplay.render(sr);
			
			if(TerrariaConfigs.showLoginSplash)
			{
				if(relogicAlpha == 0)
					relogicAlpha = System.currentTimeMillis();
				float alpha = (float) (System.currentTimeMillis() - relogicAlpha);
				if(alpha <= 4000 && currentScreen == null)
				{
					alpha /= 4000F;
					alpha = 1 - alpha;
					relogic.bind();
					GL11.glPushMatrix();
					GlStateManager.func_179109_b(0, 0, 500);
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glScaled(0.00390625 * sr.func_78327_c() * 1.279666, 0.00390625 * sr.func_78324_d() * 1.71, 1);
					GL11.glColor4f(1F, 1F, 1F, alpha);
					RenderUtil.drawTexturedModalRect(0, 0, 0, 0, 256, 256);
					GL11.glColor4f(1F, 1F, 1F, 1F);
					GL11.glPopMatrix();
				}
			}
		}
	}

	@SubscribeEvent
	public void clientTick(ClientTickEvent e)
	{
		// Restores the swing state captured on an empty left click
		if(e.phase == Phase.END && prevSwindData != null)
		{
			// The fields are written back only when a client player is available, but the snapshot
			// is cleared either way, so a skipped restore is not retried.
			Optional.ofNullable(ColoredLightManager.getClientPlayer()).ifPresent(player ->
			{
				player.field_82175_bq = prevSwindData.sw;
				player.field_184622_au = prevSwindData.swh;
				player.field_110158_av = prevSwindData.swing;
			});
			prevSwindData = null;
		}
	}
}
