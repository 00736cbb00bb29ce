package tk.galdario.terraria.api.model;

public interface IProgressiveModel<T>
{
}
