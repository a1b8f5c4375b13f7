// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public boolean creative;
	public boolean sleeping;
	private final FoodStats foodStats = new FoodStats();

	public EntityPlayer(World world) {
		super(world);
	}

	public boolean func_184812_l_() {
		return creative;
	}

	public boolean func_70608_bn() {
		return sleeping;
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	/** The stack falls into the world before the player. */
	public void func_71019_a(ItemStack stack, boolean traceItem) {
		System.out.println("dropped " + stack);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		nbt.func_74768_a("foodLevel", foodStats.foodLevel);
		nbt.func_74757_a("creative", creative);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		foodStats.foodLevel = nbt.func_74762_e("foodLevel");
		creative = nbt.func_74767_n("creative");
	}
}
