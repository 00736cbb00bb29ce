package tk.galdario.terraria.client.gui.api.inventory;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.utils.color.ColorHelper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One slot of a ContainerTerraria: the index of a stack in an inventory and the place of its box on
 * the screen. A negative original coordinate counts from the right or bottom edge of the screen.
 */
public class ItemSlot
{
	public static final ResourceLocation SLOT_TEXTURE = new ResourceLocation("terraria", "textures/gui/slot.png");
	
	protected final IInventory inventory;
	protected final int index;
	
	public final int originalX, originalY;
	public int x, y;
	/**
	 * The size of the slot box and of the item drawn centred in it.
	 */
	public int swidth = 16, sheight = 16, iwidth = 12, iheight = 12;
	
	int slotNumber = -1;
	ContainerTerraria container;
	private ItemStack cachedStack;
	
	public ItemSlot(IInventory inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.index = index;
		this.originalX = this.x = x;
		this.originalY = this.y = y;
		ItemStack stack = inventory.func_70301_a(index);
		this.cachedStack = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
	}
	
	public IInventory getInventory()
	{
		return inventory;
	}
	
	public int getSlotIndex()
	{
		return index;
	}
	
	/**
	 * The slot's place in its container, or -1 before it is added to one.
	 */
	public int getSlotNumber()
	{
		return slotNumber;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getSlotWidth()
	{
		return swidth;
	}
	
	public int getSlotHeight()
	{
		return sheight;
	}
	
	public int getItemWidth()
	{
		return iwidth;
	}
	
	public int getItemHeight()
	{
		return iheight;
	}
	
	/**
	 * The stack in the inventory now. When it differs from the one seen last, the container is told
	 * of the change.
	 */
	public ItemStack getStack()
	{
		ItemStack stack = inventory.func_70301_a(index);
		if(!ItemStack.func_77989_b(stack, cachedStack))
		{
			ItemStack previous = cachedStack;
			cachedStack = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
			if(container != null)
				container.onSlotChanged(this, previous);
		}
		return stack;
	}
	
	/**
	 * A copy of the stack as it was when the slot last looked.
	 */
	public ItemStack getCachedStack()
	{
		return cachedStack;
	}
	
	@SideOnly(Side.CLIENT)
	public void drawSlotBackground()
	{
		UtilsFX.bindTexture(SLOT_TEXTURE);
		ColorHelper.glColor1i(0x495EAB);
		RenderUtil.drawFullTexturedModalRect(x, y, swidth, sheight);
	}
}
