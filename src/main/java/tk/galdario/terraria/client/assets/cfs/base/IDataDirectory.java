package tk.galdario.terraria.client.assets.cfs.base;

public interface IDataDirectory
{
}
