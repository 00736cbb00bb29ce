package tk.galdario.terraria.api.blocks;

/**
 * A block that wire is attached to as a whole: the wrench places wire into it, not onto one of its
 * faces.
 */
public interface IWireInteractionBlock
{
}
