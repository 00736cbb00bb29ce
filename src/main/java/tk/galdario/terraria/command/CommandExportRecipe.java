/*
 * Writes one SuperCraftingManager recipe, chosen by its id string, to a JSON file in the
 * recipes_exports folder under the mod folder. The recipe's serialized NBT is converted with
 * NBTToJSONSerializer and written as UTF-8. Tab completion offers the ids in
 * SuperCraftingManager.RECIPES for the first argument.
 */
package tk.galdario.terraria.command;

import com.galdario.hammercore.lib.zlib.error.JSONException;
import com.galdario.hammercore.lib.zlib.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.utils.NBTToJSONSerializer;

public class CommandExportRecipe extends CommandBase
{
	@Override
	public void func_184881_a(MinecraftServer mcs, ICommandSender cs, String[] args) throws CommandException
	{
		// A missing argument and an unknown id end the same way: the usage key is sent as a
		// translated message and nothing is written.
		if(args.length < 1)
		{
			cs.func_145747_a(new TextComponentTranslation(func_71518_a(cs)));
			return;
		}
		
		SuperCraftingManager.SuperRecipe recipe = SuperCraftingManager.recipes().filter(r -> r.id.toString().equals(args[0])).findAny().orElse(null);
		
		if(recipe == null)
		{
			cs.func_145747_a(new TextComponentTranslation(func_71518_a(cs)));
			return;
		}
		
		File exports = new File(TerrariaCraft.MOD_FOLDER, "recipes_exports");
		
		if(!exports.isDirectory())
			exports.mkdirs();
		
		// The file name is the id with colons turned into dots and slashes into underscores, so
		// terraria:tools/pick becomes terraria.tools_pick.json. An existing file with that name is
		// overwritten.
		try(FileOutputStream output = new FileOutputStream(new File(exports, recipe.id.toString().replaceAll("[:]", ".").replaceAll("[/]", "_") + ".json")))
		{
			NBTTagCompound nbt = recipe.serialize();
			nbt.func_82580_o("RecipeId");
			JSONObject root = NBTToJSONSerializer.toJSON(nbt);
			// toString(4) indents the output, and the replace turns each escaped \/ back into a
			// plain /.
			output.write(root.toString(4).replaceAll("\\\\\\/", "/").getBytes(StandardCharsets.UTF_8));
		} catch(JSONException | IOException err)
		{
			err.printStackTrace();
			throw new CommandException("commands.generic.exception");
		}
	}
	
	@Override
	public int func_82362_a()
	{
		return 4;
	}
	
	@Override
	public String func_71517_b()
	{
		return "tc_export_recipe";
	}
	
	@Override
	public String func_71518_a(ICommandSender arg0)
	{
		return "command.terraria:export_recipe.usage";
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer mcs, ICommandSender cs, String[] args, BlockPos look)
	{
		return args.length == 1 ? func_175762_a(args, SuperCraftingManager.RECIPES.stream().map(r -> r.id).collect(Collectors.toList())) : Collections.emptyList();
	}
	
}
