// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.model.mc;

import net.minecraft.client.renderer.block.model.FaceBakery;

public class BakedConnectModel
{
	public static final FaceBakery FACE_BAKERY = new FaceBakery();
}
