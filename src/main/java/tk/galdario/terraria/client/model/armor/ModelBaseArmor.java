/*
 * Builds a biped armor model whose visible pieces are Wavefront meshes loaded from resource
 * locations, with at most one mesh per body part. The constructor runs initModel to create the
 * part renderers, empties the inherited part cube lists, then attaches each created renderer as a
 * child of its matching part, so drawing the inherited parts draws the meshes. Meshes are parsed
 * once per location into a static cache that all instances share and that is cleared when models
 * reload. func_78088_a draws each part inside its own matrix push, and hideModelParts sets
 * visibility flags on a player model.
 */
package tk.galdario.terraria.client.model.armor;

import com.galdario.hammercore.api.events.ResourceManagerReloadEvent;
import com.galdario.hammercore.client.model.mc.ModelRendererWavefront;
import com.galdario.hammercore.client.utils.rendering.WavefrontLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.util.vector.Vector3f;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IArmor;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(value = Side.CLIENT)
public class ModelBaseArmor
		extends ModelBiped {
	public ModelRendererWavefront helmetModel;
	public ModelRendererWavefront chestplateModel;
	public ModelRendererWavefront leftArmModel;
	public ModelRendererWavefront rightArmModel;
	public ModelRendererWavefront leftLegModel;
	public ModelRendererWavefront rightLegModel;
	/**
	 * Kept after construction so hideModelParts can ask which player parts to hide; when it is
	 * null, hideModelParts does nothing.
	 */
	private final IArmor.ModelAssetBuilder assets;
	/**
	 * Part filter used twice: at build time to choose which meshes exist, and later to choose
	 * which player parts hideModelParts touches.
	 */
	private final Predicate<IArmor.EnumBipedPart> parts;
	/**
	 * Cache keyed by model location, shared across every instance and filled lazily by
	 * getMeshProvider. A failed load stores an empty mesh here, so the failure is not retried
	 * until reloadResources clears the map.
	 */
	static Map<ResourceLocation, WavefrontLoader.WavefrontMesh> LOADED_MESHES = new HashMap<>();

	public ModelBaseArmor(Predicate<IArmor.EnumBipedPart> parts, IArmor.ModelAssetBuilder assets, float scale) {
		this.assets = assets;
		this.parts = parts;
		// initModel runs before the cube lists are cleared, so a subclass override only has to set
		// the renderer fields; attaching them to the parts happens below.
		this.initModel(parts, assets, scale);
		// Emptying the inherited cube lists leaves only the attached mesh renderers to draw.
		// field_178720_f is cleared here but never gets a child.
		this.field_78116_c.field_78804_l.clear();
		this.field_178720_f.field_78804_l.clear();
		this.field_78115_e.field_78804_l.clear();
		this.field_178723_h.field_78804_l.clear();
		this.field_178724_i.field_78804_l.clear();
		this.field_178722_k.field_78804_l.clear();
		this.field_178721_j.field_78804_l.clear();
		// A renderer is attached only if it was built and the filter still accepts its part; a
		// filter that answers differently on a second call could leave a built renderer detached.
		if (this.helmetModel != null && parts.test(IArmor.EnumBipedPart.HEAD))
			this.field_78116_c.func_78792_a(this.helmetModel);
		if (this.chestplateModel != null && parts.test(IArmor.EnumBipedPart.BODY))
			this.field_78115_e.func_78792_a(this.chestplateModel);
		if (this.leftArmModel != null && parts.test(IArmor.EnumBipedPart.LEFT_ARM))
			this.field_178724_i.func_78792_a(this.leftArmModel);
		if (this.rightArmModel != null && parts.test(IArmor.EnumBipedPart.RIGHT_ARM))
			this.field_178723_h.func_78792_a(this.rightArmModel);
		if (this.leftLegModel != null && parts.test(IArmor.EnumBipedPart.LEFT_LEG))
			this.field_178722_k.func_78792_a(this.leftLegModel);
		if (this.rightLegModel != null && parts.test(IArmor.EnumBipedPart.RIGHT_LEG))
			this.field_178721_j.func_78792_a(this.rightLegModel);
	}

	/**
	 * Defers loading until the provider calls the supplier. Each call returns a new mesh whose
	 * vertex list is a fresh copy of the cached vertices.
	 */
	public static WavefrontLoader.WavefrontMeshProvider getMeshProvider(ResourceLocation path, float scale) {
		Supplier<WavefrontLoader.WavefrontMesh> generator = () -> {
			// On a cache miss the resource is opened through the Minecraft resource manager and
			// parsed at the given scale. Because the key is only the path, a later request for the
			// same path at another scale gets the mesh built with the first scale.
			WavefrontLoader.WavefrontMesh mesh = LOADED_MESHES.computeIfAbsent(path, rl -> {
				try {
					IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(path);
					Throwable e = null;
					try {
						WavefrontLoader.WavefrontMesh wavefrontMesh = WavefrontLoader.loadModel(res.func_110527_b(), scale);
						return wavefrontMesh;
					} catch (Throwable e1) {
						e = e1;
						throw e1;
					} finally {
						// Closes the resource on every path; when loading had already failed, a
						// failure from close is attached to the original error as suppressed
						// rather than replacing it.
						if (res != null)
							if (e != null) try {
								res.close();
							} catch (Throwable e1) {
								e.addSuppressed(e1);
							}
							else res.close();
					}
				} catch (IOException ioe) {
					ioe.printStackTrace();
					// An unreadable resource yields a mesh with four empty lists and smooth
					// shading off, so the renderer draws nothing instead of failing.
					return new WavefrontLoader.WavefrontMesh(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false);
				}
			});
			// Copy the vertices so the cached mesh stays unchanged by custom handlers
			ArrayList<Vector3f> vertices = new ArrayList<>();
			// Only the vertices are rebuilt below; texture coordinates, normals and faces are
			// passed on as the cached mesh returns them.
			List textureCoords = mesh.getTextureCoordinates();
			List normals = mesh.getNormals();
			List faces = mesh.getFaces();
			boolean enableSmoothShading = mesh.isSmoothShadingEnabled();
			for (Vector3f vertex : mesh.getVertices()) {
				vertices.add(new Vector3f(vertex));
			}
			return new WavefrontLoader.WavefrontMesh(vertices, textureCoords, normals, faces, enableSmoothShading);
		};
		return new WavefrontLoader.WavefrontMeshProvider(generator);
	}

	@SubscribeEvent
	public static void reloadResources(ResourceManagerReloadEvent e) {
		// Only a model reload drops the cache; other resource types keep it, and providers built
		// earlier reload through the cache when next asked for a mesh.
		if (e.isType(VanillaResourceType.MODELS))
			LOADED_MESHES.clear();
	}

	/**
	 * A part gets a renderer only when the filter accepts it and both its model and its texture
	 * location are non-null; otherwise the field stays null and the constructor skips it.
	 */
	protected void initModel(Predicate<IArmor.EnumBipedPart> parts, IArmor.ModelAssetBuilder assets, float scale) {
		if (parts.test(IArmor.EnumBipedPart.HEAD)) {
			if (assets.getModel(IArmor.EnumBipedPart.HEAD) != null && assets.getTexture(IArmor.EnumBipedPart.HEAD) != null) {
				// The helmet handler moves every vertex by -0.25 on y; it runs on the vertex copy
				// from getMeshProvider, so the cached mesh keeps its original coordinates.
				this.helmetModel = new ModelRendererWavefront(this, getMeshProvider(assets.getModel(IArmor.EnumBipedPart.HEAD), scale).withCustomHandler(mesh -> mesh.offsetVertices(new Vector3f(0.0F, -0.25F, 0.0F))),
						assets.getTexture(IArmor.EnumBipedPart.HEAD));
				this.helmetModel.field_82908_p = 0.75F;
			}
		}
		if (parts.test(IArmor.EnumBipedPart.BODY) && assets.getModel(IArmor.EnumBipedPart.BODY) != null && assets.getTexture(IArmor.EnumBipedPart.BODY) != null) {
			this.chestplateModel = new ModelRendererWavefront(this, getMeshProvider(assets.getModel(IArmor.EnumBipedPart.BODY), scale),
					assets.getTexture(IArmor.EnumBipedPart.BODY));
			this.chestplateModel.field_82906_o = -0.001F;
			this.chestplateModel.field_82908_p = 0.999F;
		}
		if (parts.test(IArmor.EnumBipedPart.LEFT_ARM) && assets.getModel(IArmor.EnumBipedPart.LEFT_ARM) != null && assets.getTexture(IArmor.EnumBipedPart.LEFT_ARM) != null) {
			ResourceLocation model = assets.getModel(IArmor.EnumBipedPart.LEFT_ARM);
			ResourceLocation tex = assets.getTexture(IArmor.EnumBipedPart.LEFT_ARM);
			this.leftArmModel = new ModelRendererWavefront(this, getMeshProvider(model, scale), tex);
			// Left and right pieces use mirrored values: arms -0.31 and 0.31, legs -0.127 and
			// 0.127, with the same second value on each side.
			this.leftArmModel.field_82906_o = -0.31F;
			this.leftArmModel.field_82908_p = 0.88F;
		}
		if (parts.test(IArmor.EnumBipedPart.RIGHT_ARM) && assets.getModel(IArmor.EnumBipedPart.RIGHT_ARM) != null && assets.getTexture(IArmor.EnumBipedPart.RIGHT_ARM) != null) {
			this.rightArmModel = new ModelRendererWavefront(this, getMeshProvider(assets.getModel(IArmor.EnumBipedPart.RIGHT_ARM), scale),
					assets.getTexture(IArmor.EnumBipedPart.RIGHT_ARM));
			this.rightArmModel.field_82906_o = 0.31F;
			this.rightArmModel.field_82908_p = 0.88F;
		}
		if (parts.test(IArmor.EnumBipedPart.LEFT_LEG) && assets.getModel(IArmor.EnumBipedPart.LEFT_LEG) != null && assets.getTexture(IArmor.EnumBipedPart.LEFT_LEG) != null) {
			this.leftLegModel = new ModelRendererWavefront(this, getMeshProvider(assets.getModel(IArmor.EnumBipedPart.LEFT_LEG), scale),
					assets.getTexture(IArmor.EnumBipedPart.LEFT_LEG));
			this.leftLegModel.field_82906_o = -0.127F;
			this.leftLegModel.field_82908_p = 0.25F;
		}
		if (parts.test(IArmor.EnumBipedPart.RIGHT_LEG) && assets.getModel(IArmor.EnumBipedPart.RIGHT_LEG) != null && assets.getTexture(IArmor.EnumBipedPart.RIGHT_LEG) != null) {
			this.rightLegModel = new ModelRendererWavefront(this, getMeshProvider(assets.getModel(IArmor.EnumBipedPart.RIGHT_LEG), scale),
					assets.getTexture(IArmor.EnumBipedPart.RIGHT_LEG));
			this.rightLegModel.field_82906_o = 0.127F;
			this.rightLegModel.field_82908_p = 0.25F;
		}
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// scale is multiplied by 16 here and the multiplied value is also used by every
		// func_78785_a call below; for example, an incoming 0.0625 becomes 1.0.
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale *= 16.0f, entityIn);
		// The first push is matched by the final pop at the end; each part then gets its own push
		// and pop, so one part's translations never carry over to the next.
		GlStateManager.func_179094_E();
		GlStateManager.func_179094_E();
		// The -0.75 y shift applies only when a helmet exists and entityIn.func_70093_af() is
		// true.
		if (this.helmetModel != null && entityIn.func_70093_af()) {
			GlStateManager.func_179109_b(0.0f, -0.75f, 0.0f);
		}
		this.field_78116_c.func_78785_a(scale);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		if (entityIn.func_70093_af()) {
			GlStateManager.func_179109_b(0.0f, 0.2f, 0.0f);
		}
		GlStateManager.func_179109_b(0.001f, 0.0f, 0.0f);
		this.field_78115_e.func_78785_a(scale);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		if (entityIn.func_70093_af()) {
			GlStateManager.func_179109_b(0.0f, 0.2f, 0.0f);
		}
		if (this.leftArmModel != null) {
		}
		// Arm translations mirror each other on x (-4.69 for the left, 4.69 for the right), with
		// the same -1.88 on y.
		GlStateManager.func_179109_b(-4.69f, -1.88f, 0.001f);
		this.field_178724_i.func_78785_a(scale);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		if (entityIn.func_70093_af()) {
			GlStateManager.func_179109_b(0.0f, 0.2f, 0.0f);
		}
		GlStateManager.func_179109_b(4.69f, -1.88f, 0.0f);
		this.field_178723_h.func_78785_a(scale);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		// Both legs share the -11.25 y and -0.09 z shift and differ only in x sign. When
		// func_70093_af() is true they are further moved by 3.0 on y and -3.66 on z.
		GlStateManager.func_179109_b(1.779f, -11.25f, -0.09f);
		if (entityIn.func_70093_af()) {
			GlStateManager.func_179137_b(0.0, 3.0, -3.66);
		}
		this.field_178721_j.func_78785_a(scale);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(-1.78f, -11.25f, -0.09f);
		if (entityIn.func_70093_af()) {
			GlStateManager.func_179137_b(0.0, 3.0, -3.66);
		}
		this.field_178722_k.func_78785_a(scale);
		GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
	}

	/**
	 * Only the parts the filter accepts are changed: each gets its base and second-layer flags set
	 * from the assets, and all other parts keep whatever flags they already had.
	 */
	public void hideModelParts(ModelPlayer player, EnumArmor armor) {
		if (this.assets == null)
			return;
		if (this.parts.test(IArmor.EnumBipedPart.HEAD)) {
			player.field_78116_c.field_78807_k = this.assets.isPartHidden(IArmor.EnumBipedPart.HEAD);
			player.field_178720_f.field_78807_k = this.assets.isPartHidden(IArmor.EnumSecondLayerPart.HEADWEAR);
		}
		if (this.parts.test(IArmor.EnumBipedPart.BODY)) {
			player.field_78115_e.field_78807_k = this.assets.isPartHidden(IArmor.EnumBipedPart.BODY);
			player.field_178730_v.field_78807_k = this.assets.isPartHidden(IArmor.EnumSecondLayerPart.BODYWEAR);
		}
		if (this.parts.test(IArmor.EnumBipedPart.LEFT_ARM)) {
			player.field_178724_i.field_78807_k = this.assets.isPartHidden(IArmor.EnumBipedPart.LEFT_ARM);
			player.field_178734_a.field_78807_k = this.assets.isPartHidden(IArmor.EnumSecondLayerPart.LEFT_ARMWEAR);
		}
		if (this.parts.test(IArmor.EnumBipedPart.RIGHT_ARM)) {
			player.field_178723_h.field_78807_k = this.assets.isPartHidden(IArmor.EnumBipedPart.RIGHT_ARM);
			player.field_178732_b.field_78807_k = this.assets.isPartHidden(IArmor.EnumSecondLayerPart.RIGHT_ARMWEAR);
		}
		if (this.parts.test(IArmor.EnumBipedPart.LEFT_LEG)) {
			player.field_178722_k.field_78807_k = this.assets.isPartHidden(IArmor.EnumBipedPart.LEFT_LEG);
			player.field_178733_c.field_78807_k = this.assets.isPartHidden(IArmor.EnumSecondLayerPart.LEFT_LEGWEAR);
		}
		if (this.parts.test(IArmor.EnumBipedPart.RIGHT_LEG)) {
			player.field_178721_j.field_78807_k = this.assets.isPartHidden(IArmor.EnumBipedPart.RIGHT_LEG);
			player.field_178731_d.field_78807_k = this.assets.isPartHidden(IArmor.EnumSecondLayerPart.RIGHT_LEGWEAR);
		}
	}
}
