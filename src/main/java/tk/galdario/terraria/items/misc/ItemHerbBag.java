/*
 * A herb bag that can be opened by right-clicking in the world or from an inventory screen. Both
 * paths take one bag unless in creative mode, play a grab sound, and give the player random stacks
 * built by generate from the shared DROPS list.
 */
package tk.galdario.terraria.items.misc;

import com.galdario.hammercore.HammerCore;
import com.galdario.hammercore.raytracer.RayTracer;
import com.galdario.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.IInventoryRightClickable;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

public class ItemHerbBag extends ItemBaseTC implements IInventoryRightClickable
{
	/**
	 * generate copies this list on each call, so the shared list is never changed. An empty list
	 * means opening yields nothing.
	 */
	public static final List<Item> DROPS = new ArrayList<>();
	
	public ItemHerbBag()
	{
		func_77655_b("herb_bag");
		sellValue = 1_000;
		rarity = IRareItem.ItemRarity.BLUE;
		stackSize = 99;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(Translator.tooltipE("rctoopen"));
		super.describeStack(stack, lines, player);
	}
	
	public NonNullList<ItemStack> generate(Random r)
	{
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		List<Item> options = new ArrayList<>(DROPS);
		// Gives 2 to 4 stacks, plus one more one time in three, so 2 to 5. Example: rolls of 1 and
		// 0 give 2+1+1 = 4 stacks.
		int drops = 2 + r.nextInt(3) + (r.nextInt(3) == 0 ? 1 : 0);
		// Runs once per drop until the options run out; with 3 herbs and 5 drops, only 3 stacks
		// are made.
		while(!options.isEmpty() && --drops >= 0)
		{
			// Stack size is 2 to 4, and one time in three it gains 1 to 4 more, so 2 to 8.
			int count = 2 + r.nextInt(3) + (r.nextInt(3) == 0 ? 1 + r.nextInt(4) : 0);
			// Chosen items are removed from the copy, so one opening never repeats a herb.
			Item item = options.remove(r.nextInt(options.size()));
			stacks.add(new ItemStack(item, count));
		}
		return stacks;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// Opens only on the server and only when the retrace returns null; otherwise only the
		// super call runs.
		if(RayTracer.retrace(playerIn) == null && !worldIn.field_72995_K)
			PlayerDataTC.optionally(playerIn).ifPresent(pd ->
			{
				if(!pd.isCreative())
					playerIn.func_184586_b(handIn).func_190918_g(1);
				// The sound is played through the audio proxy, and the same sound is also sent to
				// that player as a packet below.
				HammerCore.audioProxy.playSoundAt(worldIn, SoundsTC.GRAB.name.toString(), playerIn.func_180425_c(), 0.75F, 1, SoundCategory.PLAYERS);
				generate(playerIn.func_70681_au()).forEach(pd::giveOrDrop);
				Cast.optionally(playerIn, EntityPlayerMP.class).ifPresent(player -> player.field_71135_a.func_147359_a(new SPacketSoundEffect(SoundsTC.GRAB.sound, SoundCategory.PLAYERS, player.field_70165_t, player.field_70163_u, player.field_70161_v, 1, 1)));
			});
		// The result always comes from the super call, whether or not the bag was opened.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int slot, ItemStack stack)
	{
		// Creative mode is read from the player data here, as in the world path.
		if(!data.isCreative())
			stack.func_190918_g(1);
		TerrariaCraft.playSound(SoundsTC.GRAB, player.field_70170_p, player.func_174791_d(), 0.75F, 1, SoundCategory.PLAYERS);
		generate(player.func_70681_au()).forEach(data::giveOrDrop);
		player.field_71135_a.func_147359_a(new SPacketSoundEffect(SoundsTC.GRAB.sound, SoundCategory.PLAYERS, player.field_70165_t, player.field_70163_u, player.field_70161_v, 1, 1));
		// PREVENT_ALL is returned after every opening from the GUI.
		return EnumActionResponse.PREVENT_ALL;
	}
}
