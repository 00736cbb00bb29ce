package tk.galdario.terraria;

/**
 * The slimes import this name, but their Main.x reads the Main field they inherit from
 * EntityGenericTerrariaMob, since a field's name goes before a type's; so this class stays empty.
 */
public class Main
{
}
