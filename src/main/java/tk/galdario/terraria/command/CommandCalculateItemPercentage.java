/*
 * Counts the item stacks listed for the mod's own items and reports that count against a fixed
 * total as a percentage.
 */
package tk.galdario.terraria.command;

import java.text.DecimalFormat;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import tk.galdario.terraria.api.items.IDevItem;

public class CommandCalculateItemPercentage extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "tc_calcitempercentage";
	}
	
	@Override
	public String func_71518_a(ICommandSender arg0)
	{
		return "*shrug*";
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void func_184881_a(MinecraftServer mcs, ICommandSender cs, String[] args) throws CommandException
	{
		String totalVersion = "1.4.0.5";
		long total = 5043;
		
		// An item is kept only if its registry name's func_110624_b equals "terraria" and it is
		// not an IDevItem. Each kept item fills a fresh list through func_150895_a, and every
		// stack in that list is counted, so an item that adds three stacks adds three to amount.
		long amount = ForgeRegistries.ITEMS.getValuesCollection().stream().filter(i -> i.getRegistryName().func_110624_b().equals("terraria") && !(i instanceof IDevItem)).flatMap(item -> {
			NonNullList<ItemStack> items = NonNullList.func_191196_a();
			item.func_150895_a(item.func_77640_w(), items);
			return items.stream();
		}).count();
		
		// With amount 504, 504 * 100 / 5043 is about 9.994, which the "#0.00" pattern prints as
		// 9.99.
		cs.func_145747_a(new TextComponentString("There are currently " + amount + " items in the mod, from " + total + " items from Terraria v" + totalVersion + " (Approximately " + new DecimalFormat("#0.00").format((amount * 100F) / (float) total) + "% of all items & blocks done)"));
	}
	
}
