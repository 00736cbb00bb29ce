// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.proxy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;

/**
 * Client particles waiting to be added to the world's particle list.
 */
public class ParticleProxy_Client
{
	private static final List<Particle> QUEUE = new ArrayList<>();
	
	public static void queueParticleSpawn(Particle particle)
	{
		synchronized(QUEUE)
		{
			QUEUE.add(particle);
		}
	}
}
