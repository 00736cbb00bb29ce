// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.resource;

/**
 * A kind of resource that a reload can be limited to.
 */
public interface IResourceType
{
}
