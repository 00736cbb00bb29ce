/*
 * Registers client draw routines for fifteen thrown-ammo keys and implements them with five
 * renderer classes that orient a model from an EntityGeneralAmmo's state. Each registered lambda
 * builds a fresh renderer and passes along the entity, position, yaw and partial tick. The knife
 * and the shuriken use Wavefront meshes spun by entity age plus a phase taken from the entity's
 * UUID. The glowstick, dynamite, bomb and grenade take their angles from the Vec3d returned for
 * the partial tick plus UUID parts, so they turn as they travel. The glowstick and the dynamite
 * also damp part of that turn as the entity's in-ground time grows.
 */
package tk.galdario.terraria.client.render;

import com.galdario.hammercore.client.model.mc.ModelRendererWavefront;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.client.utils.rendering.WavefrontLoader;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.client.render.AmmoRenderingRegistry;
import tk.galdario.terraria.client.model.entity.projectiles.ModelBomb;
import tk.galdario.terraria.client.model.entity.projectiles.ModelDynamite;
import tk.galdario.terraria.client.model.entity.projectiles.ModelGlowstick;
import tk.galdario.terraria.client.model.entity.projectiles.ModelGrenade;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

public class ProjectileRendering
{
	/**
	 * Registry keys in the terraria namespace. The plain, bouncy and sticky variants share one
	 * renderer class and differ only in the texture passed in.
	 */
	public static final ResourceLocation
			GRENADE = new ResourceLocation("terraria", "grenade"),
			GRENADE_BOUNCY = new ResourceLocation("terraria", "grenade_bouncy"),
			GRENADE_STICKY = new ResourceLocation("terraria", "grenade_sticky"),
			BOMB = new ResourceLocation("terraria", "bomb"),
			BOMB_BOUNCY = new ResourceLocation("terraria", "bomb_bouncy"),
			BOMB_STICKY = new ResourceLocation("terraria", "bomb_sticky"),
			DYNAMITE = new ResourceLocation("terraria", "dynamite"),
			DYNAMITE_BOUNCY = new ResourceLocation("terraria", "dynamite_bouncy"),
			DYNAMITE_STICKY = new ResourceLocation("terraria", "dynamite_sticky"),
			SHURIKEN = new ResourceLocation("terraria", "shuriken"),
			GLOWSTICK = new ResourceLocation("terraria", "glowstick"),
			GLOWSTICK_BOUNCY = new ResourceLocation("terraria", "glowstick_bouncy"),
			GLOWSTICK_STICKY = new ResourceLocation("terraria", "glowstick_sticky"),
			THROWN_KNIFE = new ResourceLocation("terraria", "thrown_knife"),
			THROWN_KNIFE_POISONED = new ResourceLocation("terraria", "thrown_knife_poisoned");

	@SideOnly(Side.CLIENT)
	public static void init()
	{
		// Each lambda constructs its renderer and model on every call, so angles written to a
		// model's parts last for that one draw.
		AmmoRenderingRegistry.register(GRENADE, (ammo, x, y, z, entityYaw, partialTicks) -> new Grenade(new ResourceLocation("terraria", "textures/entity/projectile/grenade.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(GRENADE_BOUNCY, (ammo, x, y, z, entityYaw, partialTicks) -> new Grenade(new ResourceLocation("terraria", "textures/entity/projectile/grenade_bouncy.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(GRENADE_STICKY, (ammo, x, y, z, entityYaw, partialTicks) -> new Grenade(new ResourceLocation("terraria", "textures/entity/projectile/grenade_sticky.png")).render(ammo, x, y, z, entityYaw, partialTicks));

		AmmoRenderingRegistry.register(BOMB, (ammo, x, y, z, entityYaw, partialTicks) -> new Bomb(new ResourceLocation("terraria", "textures/entity/projectile/bomb.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(BOMB_BOUNCY, (ammo, x, y, z, entityYaw, partialTicks) -> new Bomb(new ResourceLocation("terraria", "textures/entity/projectile/bomb_bouncy.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(BOMB_STICKY, (ammo, x, y, z, entityYaw, partialTicks) -> new Bomb(new ResourceLocation("terraria", "textures/entity/projectile/bomb_sticky.png")).render(ammo, x, y, z, entityYaw, partialTicks));

		AmmoRenderingRegistry.register(DYNAMITE, (ammo, x, y, z, entityYaw, partialTicks) -> new Dynamite(new ResourceLocation("terraria", "textures/entity/projectile/dynamite.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(DYNAMITE_BOUNCY, (ammo, x, y, z, entityYaw, partialTicks) -> new Dynamite(new ResourceLocation("terraria", "textures/entity/projectile/dynamite_bouncy.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(DYNAMITE_STICKY, (ammo, x, y, z, entityYaw, partialTicks) -> new Dynamite(new ResourceLocation("terraria", "textures/entity/projectile/dynamite_sticky.png")).render(ammo, x, y, z, entityYaw, partialTicks));

		// The shuriken has a single key and takes no texture argument, because its texture is
		// fixed inside the class.
		AmmoRenderingRegistry.register(SHURIKEN, (ammo, x, y, z, entityYaw, partialTicks) -> new Shuriken().render(ammo, x, y, z, entityYaw, partialTicks));

		AmmoRenderingRegistry.register(GLOWSTICK, (ammo, x, y, z, entityYaw, partialTicks) -> new Glowstick(new ResourceLocation("terraria", "textures/entity/projectile/glowstick.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(GLOWSTICK_BOUNCY, (ammo, x, y, z, entityYaw, partialTicks) -> new Glowstick(new ResourceLocation("terraria", "textures/entity/projectile/glowstick_bouncy.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(GLOWSTICK_STICKY, (ammo, x, y, z, entityYaw, partialTicks) -> new Glowstick(new ResourceLocation("terraria", "textures/entity/projectile/glowstick_sticky.png")).render(ammo, x, y, z, entityYaw, partialTicks));

		AmmoRenderingRegistry.register(THROWN_KNIFE, (ammo, x, y, z, entityYaw, partialTicks) -> new ThrownKnife(new ResourceLocation("terraria", "textures/entity/projectile/thrown_knife.png")).render(ammo, x, y, z, entityYaw, partialTicks));
		AmmoRenderingRegistry.register(THROWN_KNIFE_POISONED, (ammo, x, y, z, entityYaw, partialTicks) -> new ThrownKnife(new ResourceLocation("terraria", "textures/entity/projectile/thrown_knife_poisoned.png")).render(ammo, x, y, z, entityYaw, partialTicks));
	}

	/**
	 * Draws a Wavefront knife mesh, loaded centred at scale 1, turned to the throw yaw and spun
	 * about its own X axis at 40 units per tick.
	 */
	@SideOnly(Side.CLIENT)
	private static class ThrownKnife extends ModelBase
	{
		public final ResourceLocation texture;
		public final ModelRendererWavefront model;

		public ThrownKnife(ResourceLocation texture)
		{
			this.texture = texture;
			field_78089_u = 16;
			field_78090_t = 16;
			model = new ModelRendererWavefront(this, WavefrontLoader.getMeshProvider(new ResourceLocation("terraria", "models/obj/thrown_knife.obj"), 1F).centered(), texture);
		}

		public void render(EntityGeneralAmmo ammo, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GlStateManager.func_179094_E();
			// Moves the origin by half of the entity's two size fields, using the first for both x
			// and z, so the centred mesh is offset from x, y, z by half the entity's size.
			GlStateManager.func_179137_b(x + ammo.field_70130_N / 2F, y + ammo.field_70131_O / 2F, z + ammo.field_70130_N / 2F);

			UtilsFX.bindTexture(texture);

			// Per-entity spin offset derived from the UUID
			long most = ammo.func_110124_au().getMostSignificantBits() % 10000L;
			// Java's % keeps the dividend's sign, so each part lies in -9999..9999 and their sum
			// in -19998..19998. This keeps off within about ±200. For example, most 1234 and least
			// 5678 give off = 6912 / 100 = 69.12.
			long least = ammo.func_110124_au().getLeastSignificantBits() % 10000L;
			float off = (most + least) % 36000L / 100F;

			// The yaw is applied before the spin, so the spin that follows turns about the knife's
			// own sideways axis and not the world X axis.
			GlStateManager.func_179114_b(-ammo.getThrowYaw(), 0, 1, 0);
			// The spin grows by 40 per tick, and adding partialTicks smooths it between ticks. At
			// age 10, partial 0.5 and off 69.12, the angle is (10.5 + 69.12) * 40 = 3184.8.
			GlStateManager.func_179114_b((((float) ammo.field_70173_aa + partialTicks + off) * 40), 1, 0, 0);

			model.func_78785_a(1F);

			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Draws a glowstick as two parts that share one set of angles, so the inner and outer layers
	 * stay aligned.
	 */
	@SideOnly(Side.CLIENT)
	private static class Glowstick
	{
		public final ResourceLocation texture;
		public final ModelGlowstick model = new ModelGlowstick();

		public Glowstick(ResourceLocation texture)
		{
			this.texture = texture;
		}

		public void render(EntityGeneralAmmo ammo, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179147_l();
			// Lifted only 0.05 above y, where the dynamite uses 1.15 and the bomb and grenade use
			// 1.5. Each is paired with the same 180 turn about X.
			GlStateManager.func_179137_b(x, y + .05F, z);
			GlStateManager.func_179114_b(180F, 1, 0, 0);

			Vec3d pos = ammo.func_174824_e(partialTicks);

			UtilsFX.bindTexture(texture);

			// Tumbling fades out over the first 5 ticks in the ground
			float gt = ammo.getInGroundTime(partialTicks);
			// gt 0 gives 1, gt 2.5 gives 0.5, and any gt of 5 or more gives 0, which freezes the
			// damped angles.
			float onGround = 1F - Math.min(gt, 5F) / 5F;

			ModelRenderer part;

			long most = ammo.func_110124_au().getMostSignificantBits() % 10000L;
			long least = ammo.func_110124_au().getLeastSignificantBits() % 10000L;

			// Each angle sums two position coordinates and UUID parts, then multiplies by PI / 5,
			// so it advances PI for every 5 blocks moved along those coordinates. The remainder
			// keeps its sign, giving a range of (-2PI, 2PI). For example, y + z + least = 2.5
			// yields PI / 2.
			double v = ((pos.field_72448_b + pos.field_72449_c + least) * Math.PI) / 5D % (2D * Math.PI);
			double v1 = ((pos.field_72450_a + pos.field_72449_c + least + most) * Math.PI) / 5D % (2D * Math.PI);
			double v2 = ((pos.field_72450_a + pos.field_72448_b + most) * Math.PI) / 5D % (2D * Math.PI);

			// A new ModelGlowstick is built for each part here, so angles set on it do not carry
			// over between frames.
			part = new ModelGlowstick().inner;
			part.field_78795_f = (float) v;
			part.field_78796_g = (float) v1;
			part.field_78808_h = (float) v2;
			// The first and third angles fade to zero as the stick settles. The second is
			// multiplied by 1 and keeps its position-driven value, so a landed stick keeps only
			// that one turn.
			part.field_78795_f *= onGround;
			part.field_78796_g *= 1F;
			part.field_78808_h *= onGround;
			// The quarter-turn is added after damping, so a settled stick rests at exactly PI / 2
			// on this angle rather than at 0.
			part.field_78795_f += Math.PI / 2D;
			// Drawn at 1/16 scale, like the dynamite, bomb and grenade parts, while the Wavefront
			// meshes are drawn at 1.
			part.func_78785_a(1F / 16F);

			// The outer part repeats the inner part's steps exactly, so both layers line up.
			part = new ModelGlowstick().outer;
			part.field_78795_f = (float) v;
			part.field_78796_g = (float) v1;
			part.field_78808_h = (float) v2;
			part.field_78795_f *= onGround;
			part.field_78796_g *= 1F;
			part.field_78808_h *= onGround;
			part.field_78795_f +=Math.PI / 2D;
			part.func_78785_a(1F / 16F);

			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Draws a Wavefront shuriken mesh with a fixed texture, aimed by the throw yaw and pitch and
	 * spun within its own plane.
	 */
	@SideOnly(Side.CLIENT)
	private static class Shuriken extends ModelBase
	{
		public final ModelRendererWavefront model;

		public Shuriken()
		{
			field_78089_u = 16;
			field_78090_t = 16;
			model = new ModelRendererWavefront(this, WavefrontLoader.getMeshProvider(new ResourceLocation("terraria", "models/obj/shuriken.obj"), 1F).centered(), new ResourceLocation("terraria", "textures/entity/projectile/shuriken.png"));
		}

		public void render(EntityGeneralAmmo ammo, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GlStateManager.func_179094_E();
			// Uses the same half-size offset as the knife.
			GlStateManager.func_179137_b(x + ammo.field_70130_N / 2F, y + ammo.field_70131_O / 2F, z + ammo.field_70130_N / 2F);

			// Binds, by namespace and path, the same texture that the constructor gave the mesh
			// renderer.
			UtilsFX.bindTexture("terraria", "textures/entity/projectile/shuriken.png");

			long most = ammo.func_110124_au().getMostSignificantBits() % 10000L;
			long least = ammo.func_110124_au().getLeastSignificantBits() % 10000L;
			float off = (most + least) % 36000L / 100F;

			GlStateManager.func_179114_b(-ammo.getThrowYaw(), 0, 1, 0);
			// The pitch comes after the yaw and before the spin, so the spin about Y turns the
			// shuriken within its tilted plane. Reordering these calls changes the axis the spin
			// follows.
			GlStateManager.func_179114_b(ammo.getThrowPitch(), 1, 0, 0);
			GlStateManager.func_179114_b((((float) ammo.field_70173_aa + partialTicks + off) * 40), 0, 1, 0);

			model.func_78785_a(1F);

			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Draws dynamite as one part whose angles damp over five in-ground ticks, the same scheme the
	 * glowstick uses.
	 */
	@SideOnly(Side.CLIENT)
	private static class Dynamite
	{
		public final ModelDynamite model = new ModelDynamite();
		public final ResourceLocation texture;

		public Dynamite(ResourceLocation texture)
		{
			this.texture = texture;
		}

		public void render(EntityGeneralAmmo ammo, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GlStateManager.func_179094_E();
			// Lifted 1.15 above y, less than the 1.5 used for the bomb and grenade.
			GlStateManager.func_179137_b(x, y + 1.15F, z);
			GlStateManager.func_179114_b(180F, 1, 0, 0);

			Vec3d pos = ammo.func_174824_e(partialTicks);

			UtilsFX.bindTexture(texture);

			ModelRenderer dynamite = model.bone;

			float gt = ammo.getInGroundTime(partialTicks);
			float onGround = 1F - Math.min(gt, 5F) / 5F;

			long most = ammo.func_110124_au().getMostSignificantBits() % 10000L;
			long least = ammo.func_110124_au().getLeastSignificantBits() % 10000L;

			// These are the glowstick's formulas, so the same position and UUID give both models
			// the same angles before damping.
			dynamite.field_78795_f = (float) (((pos.field_72448_b + pos.field_72449_c + least) * Math.PI) / 5D % (2D * Math.PI));
			dynamite.field_78796_g = (float) (((pos.field_72450_a + pos.field_72449_c + least + most) * Math.PI) / 5D % (2D * Math.PI));
			dynamite.field_78808_h = (float) (((pos.field_72450_a + pos.field_72448_b + most) * Math.PI) / 5D % (2D * Math.PI));
			dynamite.field_78795_f *= onGround;
			dynamite.field_78796_g *= 1F;
			dynamite.field_78808_h *= onGround;
			// As with the glowstick, the quarter-turn is added after damping, so it remains once
			// onGround reaches 0.
			dynamite.field_78795_f += Math.PI / 2D;
			dynamite.func_78785_a(1F / 16F);

			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Draws a bomb whose angles come only from position and UUID, with no in-ground damping. It
	 * therefore stops turning only when its position stops changing.
	 */
	@SideOnly(Side.CLIENT)
	private static class Bomb
	{
		public final ModelBomb model = new ModelBomb();
		public final ResourceLocation texture;

		public Bomb(ResourceLocation texture)
		{
			this.texture = texture;
		}

		public void render(EntityGeneralAmmo ammo, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x, y + 1.5D, z);
			GlStateManager.func_179114_b(180F, 1, 0, 0);

			Vec3d pos = ammo.func_174824_e(partialTicks);

			UtilsFX.bindTexture(texture);

			ModelRenderer grenade = model.bone;

			long most = ammo.func_110124_au().getMostSignificantBits() % 10000L;
			long least = ammo.func_110124_au().getLeastSignificantBits() % 10000L;

			// Unlike the dynamite and glowstick, no quarter-turn is added here.
			grenade.field_78795_f = (float) (((pos.field_72448_b + pos.field_72449_c + least) * Math.PI) / 5D % (2D * Math.PI));
			grenade.field_78796_g = (float) (((pos.field_72450_a + pos.field_72449_c + least + most) * Math.PI) / 5D % (2D * Math.PI));
			grenade.field_78808_h = (float) (((pos.field_72450_a + pos.field_72448_b + most) * Math.PI) / 5D % (2D * Math.PI));
			grenade.func_78785_a(1F / 16F);

			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Matches Bomb step for step, including the 1.5 lift and the undamped angles, and differs only
	 * in the model class it draws.
	 */
	@SideOnly(Side.CLIENT)
	private static class Grenade
	{
		public final ModelGrenade model = new ModelGrenade();
		public final ResourceLocation texture;

		public Grenade(ResourceLocation texture)
		{
			this.texture = texture;
		}

		public void render(EntityGeneralAmmo ammo, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x, y + 1.5D, z);
			GlStateManager.func_179114_b(180F, 1, 0, 0);

			Vec3d pos = ammo.func_174824_e(partialTicks);

			UtilsFX.bindTexture(texture);

			ModelRenderer grenade = model.bone;

			long most = ammo.func_110124_au().getMostSignificantBits() % 10000L;
			long least = ammo.func_110124_au().getLeastSignificantBits() % 10000L;

			grenade.field_78795_f = (float) (((pos.field_72448_b + pos.field_72449_c + least) * Math.PI) / 5D % (2D * Math.PI));
			grenade.field_78796_g = (float) (((pos.field_72450_a + pos.field_72449_c + least + most) * Math.PI) / 5D % (2D * Math.PI));
			grenade.field_78808_h = (float) (((pos.field_72450_a + pos.field_72448_b + most) * Math.PI) / 5D % (2D * Math.PI));
			grenade.func_78785_a(1F / 16F);

			GlStateManager.func_179121_F();
		}
	}
}
