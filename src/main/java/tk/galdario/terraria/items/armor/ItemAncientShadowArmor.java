/*
 * Draws fading after-images of a player whose full armor set reports doesAfterImage, on the client
 * only. At the END phase of each client player tick, keepTracking records the player's state into
 * a per-UUID array of four PlayerRenderState. After the player is rendered, two of those recorded
 * states are replayed through a translucent shader at transparency 0.75 and then 0.25. The state
 * map and the renderingTranslucency flag are static and shared by both handlers. The set bonus
 * text names a movement speed figure of 15.
 */
package tk.galdario.terraria.items.armor;

import com.galdario.hammercore.client.render.shader.GlShaderStack;
import com.galdario.hammercore.client.utils.gl.shading.VariableShaderProgram;
import com.galdario.hammercore.utils.base.Cast;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL20;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.client.render.entity.player.PlayerRenderState;
import tk.galdario.terraria.client.render.entity.player.TerrariaArmorLayer;
import tk.galdario.terraria.client.shaders.GLSLTranslucentEntity;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ItemAncientShadowArmor
		extends ItemBaseArmor
{
	public ItemAncientShadowArmor(EnumArmor armorSlot, String armor)
	{
		super(armorSlot, armor);
		overrideDefense(EnumArmor.HEAD, 6, 7500);
		overrideDefense(EnumArmor.BODY, 7, 6000);
		overrideDefense(EnumArmor.LEGS, 6, 4500);
		rarity = IRareItem.ItemRarity.BLUE;
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		setBonusI18n = "tooltip.terraria:increased_movement_speed";
		setBonusData = new Object[] { 15 };
	}
	
	/**
	 * Keyed by player UUID and shared by the tick and render handlers, so rendering replays the
	 * states that ticking recorded.
	 */
	static final Map<UUID, PlayerRenderState[]> PLAYER_STATES = new HashMap<>();
	/**
	 * Four states per player, but rendering reads only indices 1 and 2.
	 */
	static final Function<UUID, PlayerRenderState[]> STATES_FACTORY = uuid -> new PlayerRenderState[] { new PlayerRenderState(), new PlayerRenderState(), new PlayerRenderState(), new PlayerRenderState() };
	static boolean renderingTranslucency;
	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void renderPlayer(RenderPlayerEvent.Post e)
	{
		// Guards against recursion, since the after-images re-render the player
		if(!renderingTranslucency)
		{
			renderingTranslucency = true;
			EntityPlayer player = e.getEntityPlayer();
			PlayerDataTC pd = PlayerDataTC.get(player);
			TerrariaArmorSet set;
			if(player instanceof AbstractClientPlayer && (set = pd.getFullArmorSet(true)) != null && set.doesAfterImage())
			{
				float partialTicks = e.getPartialRenderTick();
				// This is the live player's interpolated position for this frame, and after-images
				// are placed relative to it; for example, prevX 10, posX 12 and partialTicks 0.5
				// give 11.
				double anchorX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
				double anchorY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
				double anchorZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;
				PlayerRenderState[] states = PLAYER_STATES.computeIfAbsent(player.func_110124_au(), STATES_FACTORY);
				// The shader stack is restored when this block closes, after both after-images are
				// drawn.
				try(GlShaderStack.IShaderStack stack = GlShaderStack.glsPushShader())
				{
					VariableShaderProgram shader = GLSLTranslucentEntity.getShader();
					shader.bindShader();
					// Passes the current position, not the interpolated anchor.
					GL20.glUniform3f(shader.getUniformLocation("entityPos"), (float) player.field_70165_t, (float) player.field_70163_u, (float) player.field_70161_v);
					// With four states, the min gives 3, so i takes the values 1 and 2: the first
					// image is drawn at 0.75 and the second at 0.25, and index 0 is not drawn.
					for(int i = 1; i < Math.min(states.length, 3); ++i)
					{
						float alpha = (i == 1) ? 0.75F : 0.25F;
						// The armor layer reads this static value while it renders, so it is set
						// before each draw and reset to 1 after the loop.
						TerrariaArmorLayer.renderLayerTransparency = alpha;
						GL20.glUniform1f(shader.getUniformLocation("transparency"), alpha);
						// The same interpolation as the anchor is repeated inside apply's scope,
						// so any position that apply gives the player becomes the after-image's
						// position; closing the returned stack ends that scope after the draw.
						try(PlayerRenderState.RenderStateStack rstack = states[i].apply(player))
						{
							double renderX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
							double renderY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
							double renderZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;
							float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
							// Turns the absolute position into an offset from the anchor; for
							// example, a recorded 9 against an anchor of 11 gives -2, so the image
							// is drawn 2 blocks from the live player along X.
							renderX -= anchorX;
							// Under inversed gravity, the vertical offset is mirrored.
							renderY = pd.inversedGravity ? (anchorY - renderY) : (renderY - anchorY);
							renderZ -= anchorZ;
							// Uses the player's own renderer, so the whole model is drawn again at
							// the offset.
							RenderPlayer r = Cast.cast(Minecraft.func_71410_x().func_175598_ae().func_78713_a(player), RenderPlayer.class);
							r.func_76986_a((AbstractClientPlayer) player, e.getX() + renderX, e.getY() + renderY, e.getZ() + renderZ, yaw, partialTicks);
						}
					}
					TerrariaArmorLayer.renderLayerTransparency = 1.0F;
				}
			}
			// Cleared whether or not after-images were drawn.
			renderingTranslucency = false;
		}
	}
	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void tickPlayer(TickEvent.PlayerTickEvent e)
	{
		// Records once per client tick, after the player has updated, and records nothing while no
		// after-image set is worn.
		if(e.side == Side.CLIENT && e.phase == TickEvent.Phase.END)
		{
			EntityPlayer player = e.player;
			TerrariaArmorSet set = PlayerDataTC.get(player).getFullArmorSet(true);
			if(set != null && set.doesAfterImage())
			{
				PlayerRenderState[] states = PLAYER_STATES.computeIfAbsent(player.func_110124_au(), STATES_FACTORY);
				PlayerRenderState.keepTracking(states, player);
			}
		}
	}
}
