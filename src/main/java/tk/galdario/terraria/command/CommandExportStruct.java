/*
 * Copies a box of blocks from the sender's world into a Structure with StructureAPI.Export. It
 * then saves it with StructureAPI.Save to structures/<name>.str under the working directory and
 * reports the time taken and the file size. The arguments are six coordinates for two corners, a
 * boolean for including air, and an optional name that defaults to Unnamed.
 */
package tk.galdario.terraria.command;

import com.galdario.hammercore.utils.structure.Structure;
import com.galdario.hammercore.utils.structure.StructureAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandExportStruct extends CommandBase
{
	@Override
	public void func_184881_a(MinecraftServer mcs, ICommandSender cs, String[] args) throws CommandException
	{
		if(args.length < 7)
		{
			cs.func_145747_a(new TextComponentTranslation(func_71518_a(cs)));
			return;
		}
		
		// Each axis takes the smaller and the larger of the two corners, so the corners can be
		// given in either order: 10 5 3 and 2 8 7 give a minimum of 2 5 3 and a maximum of 10 8 7.
		int minX = Math.min(func_175755_a(args[0]), func_175755_a(args[3]));
		int minY = Math.min(func_175755_a(args[1]), func_175755_a(args[4]));
		int minZ = Math.min(func_175755_a(args[2]), func_175755_a(args[5]));
		int maxX = Math.max(func_175755_a(args[0]), func_175755_a(args[3]));
		int maxY = Math.max(func_175755_a(args[1]), func_175755_a(args[4]));
		int maxZ = Math.max(func_175755_a(args[2]), func_175755_a(args[5]));
		boolean includeAir = func_180527_d(args[6]);
		String name = args.length >= 8 ? args[7] : "Unnamed";
		long start = System.currentTimeMillis();
		
		cs.func_145747_a(new TextComponentString("Exporting structure to RAM..."));
		Structure exported = StructureAPI.Export(cs.func_130014_f_(), new BlockPos(minX, minY, minZ), new BlockPos(maxX, maxY, maxZ), includeAir);
		
		cs.func_145747_a(new TextComponentString("Saving structure to Hard Drive..."));
		byte[] structureBytes = null;
		try
		{
			File structure = new File(".", "structures");
			if(!structure.exists())
				structure.mkdirs();
			File target = new File(structure, name + ".str");
			// Comparing canonical paths rejects names such as ../other that would resolve outside
			// the structures folder. The IOException is handled by the catch below.
			if(!target.getCanonicalFile().toPath().startsWith(structure.getCanonicalFile().toPath()))
				throw new IOException("Structure name must point inside the structures folder.");
			if(!(structure = target).exists())
				structure.createNewFile();
			try(FileOutputStream fos = new FileOutputStream(structure))
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				StructureAPI.Save(exported, baos);
				fos.write(structureBytes = baos.toByteArray());
				fos.flush();
			}
		} catch(Throwable err)
		{
			cs.func_145747_a(new TextComponentString("Failed to save to Hard Drive."));
			cs.func_145747_a(new TextComponentString(err.getMessage()));
			return;
		}
		
		double bytes = (double) structureBytes.length;
		double kib = bytes / 1024D;
		double mib = kib / 1024D;
		
		DecimalFormat df = new DecimalFormat("#0.00");
		// Sizes under 1024 bytes print as whole bytes, sizes under 1024 KiB print as KB, and
		// anything larger prints as MB. For example, 2048 bytes gives 2.00 KB.
		String weight = bytes < 1024D ? (int) bytes + " Bytes" : kib < 1024D ? df.format(kib) + " KB" : df.format(mib) + " MB";
		
		cs.func_145747_a(new TextComponentString("Structure \"" + name + "\" was saved to [MC Path]/structures/" + name + ".str"));
		cs.func_145747_a(new TextComponentString("Took " + (System.currentTimeMillis() - start) + "ms to export & save."));
		cs.func_145747_a(new TextComponentString("File size: " + weight));
	}
	
	@Override
	public int func_82362_a()
	{
		return 4;
	}
	
	@Override
	public String func_71517_b()
	{
		return "tc_export_struct";
	}
	
	@Override
	public String func_71518_a(ICommandSender arg0)
	{
		return "command.terraria:export_recipe.usage";
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer mcs, ICommandSender cs, String[] args, BlockPos look)
	{
		// The argument count picks the suggestion. A count of 7 gives true and false. Counts of 1
		// and 4, 2 and 5, and 3 and 6 each share one coordinate getter of look, matching how the
		// corners are paired when parsing. Any other count gives an empty string.
		return args.length == 7 ? Arrays.asList("true", "false") : Arrays.asList(args.length == 1 || args.length == 4 ? "" + look.func_177958_n() : args.length == 2 || args.length == 5 ? "" + look.func_177956_o() : args.length == 3 || args.length == 6 ? "" + look.func_177952_p() : "");
	}
	
}
