/*
 * Snapshots a player's position and rotation fields so they can be shifted through an array of
 * past frames, written onto a player for drawing and restored afterwards. keepTracking moves each
 * snapshot one slot down the array and captures the live player into slot 0. apply saves the
 * player's current values into this state's single RenderStateStack, then overwrites them with the
 * snapshot; closing the stack writes the saved values back, so apply must be closed before the
 * same state is applied again.
 */
package tk.galdario.terraria.client.render.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerRenderState
{
	public double posX;
	public double posY;
	public double posZ;
	public double lastTickPosX;
	public double lastTickPosY;
	public double lastTickPosZ;
	
	public float yaw;
	public float pitch;
	public float prevYaw;
	public float prevPitch;
	
	public static void keepTracking(PlayerRenderState[] states, EntityPlayer player)
	{
		// The loop runs from the last index down so each slot copies its predecessor before that
		// one is overwritten. With three states, slot 2 takes slot 1, slot 1 takes slot 0, then
		// slot 0 captures the player. Every element must be non-null, and an empty array does
		// nothing.
		for(int i = states.length - 1; i >= 0; --i)
			if(i == 0) states[i].capture(player);
			else states[i].inheritFrom(states[i - 1]);
	}
	
	public PlayerRenderState inheritFrom(PlayerRenderState from)
	{
		posX = from.posX;
		posY = from.posY;
		posZ = from.posZ;
		lastTickPosX = from.lastTickPosX;
		lastTickPosY = from.lastTickPosY;
		lastTickPosZ = from.lastTickPosZ;
		
		yaw = from.yaw;
		pitch = from.pitch;
		prevYaw = from.prevYaw;
		prevPitch = from.prevPitch;
		return this;
	}
	
	public PlayerRenderState capture(EntityPlayer player)
	{
		posX = player.field_70165_t;
		posY = player.field_70163_u;
		posZ = player.field_70161_v;
		lastTickPosX = player.field_70142_S;
		lastTickPosY = player.field_70137_T;
		lastTickPosZ = player.field_70136_U;
		
		yaw = player.field_70177_z;
		pitch = player.field_70125_A;
		prevYaw = player.field_70126_B;
		prevPitch = player.field_70127_C;
		return this;
	}
	
	/**
	 * One stack per state, reused by every apply call, so a second apply before close replaces the
	 * saved values.
	 */
	final RenderStateStack stack = new RenderStateStack();
	
	/**
	 * Returns the stack so the caller can restore the player with try-with-resources after
	 * drawing.
	 */
	public RenderStateStack apply(EntityPlayer to)
	{
		stack.push(to);
		
		to.field_70165_t = posX;
		to.field_70163_u = posY;
		to.field_70161_v = posZ;
		to.field_70142_S = lastTickPosX;
		to.field_70137_T = lastTickPosY;
		to.field_70136_U = lastTickPosZ;
		
		to.field_70177_z = yaw;
		to.field_70125_A = pitch;
		to.field_70126_B = prevYaw;
		to.field_70127_C = prevPitch;
		return stack;
	}
	
	public static class RenderStateStack implements AutoCloseable
	{
		EntityPlayer player;
		public double posX;
		public double posY;
		public double posZ;
		public double lastTickPosX;
		public double lastTickPosY;
		public double lastTickPosZ;
		
		public float yaw;
		public float pitch;
		public float prevYaw;
		public float prevPitch;
		
		public void push(EntityPlayer player)
		{
			this.player = player;
			
			posX = player.field_70165_t;
			posY = player.field_70163_u;
			posZ = player.field_70161_v;
			lastTickPosX = player.field_70142_S;
			lastTickPosY = player.field_70137_T;
			lastTickPosZ = player.field_70136_U;
			
			yaw = player.field_70177_z;
			pitch = player.field_70125_A;
			prevYaw = player.field_70126_B;
			prevPitch = player.field_70127_C;
		}
		
		@Override
		public void close()
		{
			// Clearing player at the end makes a second close do nothing, and a stack never pushed
			// restores nothing.
			if(player == null) return;
			
			player.field_70165_t = posX;
			player.field_70163_u = posY;
			player.field_70161_v = posZ;
			player.field_70142_S = lastTickPosX;
			player.field_70137_T = lastTickPosY;
			player.field_70136_U = lastTickPosZ;
			
			player.field_70177_z = yaw;
			player.field_70125_A = pitch;
			player.field_70126_B = prevYaw;
			player.field_70127_C = prevPitch;
			player = null;
		}
	}
}
