// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface JEIPlugin
{
}
