/*
 * Checks tc_export_struct. The test sets two different blocks at opposite corners of a small box
 * far from spawn, exports the box, loads the file back with StructureAPI and places it ten blocks
 * away on x and z. The same blocks must appear at the shifted corners. Arguments without the air
 * flag and name give only the usage key. A name that leads out of the structures folder is refused
 * without writing.
 */
package tk.galdario.terraria.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.galdario.hammercore.utils.structure.Structure;
import com.galdario.hammercore.utils.structure.StructureAPI;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.Test;

import tk.galdario.terraria.TestHost;

public class ExportStructTest
{
	@Test
	public void theBoxBetweenTwoCornersIsSavedToTheStructuresFolder() throws IOException
	{
		WorldServer world = TestHost.world();
		TestHost.run(() -> {
			// Each position of the 2×2×2 box is reset with func_175698_g before the corners are
			// set, so leftovers from earlier runs do not enter the export.
			for(BlockPos p : BlockPos.func_177980_a(new BlockPos(-2600, 200, -2600), new BlockPos(-2599, 201, -2599)))
				world.func_175698_g(p);
			world.func_175656_a(new BlockPos(-2600, 200, -2600), Blocks.field_150346_d.func_176223_P());
			world.func_175656_a(new BlockPos(-2599, 201, -2599), Blocks.field_150349_c.func_176223_P());
		});
		// The corners are given high first; the command orders them.
		String out = Console.run("tc_export_struct -2599 201 -2599 -2600 200 -2600 false tcmd_box");
		File file = new File("structures", "tcmd_box.str");
		assertTrue(out, out.contains("Structure \"tcmd_box\" was saved to [MC Path]/structures/tcmd_box.str"));
		// The reported size must match the file's length on disk.
		assertTrue(out, out.contains("File size: " + file.length() + " Bytes"));
		
		Structure structure;
		try(FileInputStream in = new FileInputStream(file))
		{
			structure = StructureAPI.Load(in);
		}
		// Placing at -2610 200 -2610 shifts every block by -10 on x and z. So -2600 200 -2600
		// lands at -2610 200 -2610, and -2599 201 -2599 lands at -2609 201 -2609.
		TestHost.run(() -> structure.place(world, new BlockPos(-2610, 200, -2610)));
		assertEquals(Blocks.field_150346_d, TestHost.onServer(() -> world.func_180495_p(new BlockPos(-2610, 200, -2610)).func_177230_c()));
		assertEquals(Blocks.field_150349_c, TestHost.onServer(() -> world.func_180495_p(new BlockPos(-2609, 201, -2609)).func_177230_c()));
	}
	
	@Test
	public void withoutBothCornersAndTheAirFlagOnlyTheUsageIsShown()
	{
		String out = Console.run("tc_export_struct -2600 200 -2600 -2599 201 -2599");
		// Six coordinates alone are not enough, and the reply is the usage key.
		assertEquals("command.terraria:export_recipe.usage", out.trim());
	}
	
	@Test
	public void aNameLeadingOutOfTheStructuresFolderIsRefused()
	{
		String out = Console.run("tc_export_struct -2600 200 -2600 -2599 201 -2599 true ../tcmd_escape");
		assertTrue(out, out.contains("Failed to save to Hard Drive."));
		assertTrue(out, out.contains("Structure name must point inside the structures folder."));
		// No .str file may appear one level above the structures folder.
		assertFalse(new File("tcmd_escape.str").exists());
	}
}
