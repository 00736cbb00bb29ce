// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api;

public interface IJeiHelpers
{
	IGuiHelper getGuiHelper();
}
