/*
 * Runs the status system on the server through Forge event handlers. They attach the status
 * capability to players and send current values and world settings to the client on login, world
 * join and clone. They also advance the values on player updates, attacks, block breaks and
 * waking. Each stat uses a tick counter that climbs by one per qualifying event until it reaches
 * the world's x-threshold, then resets to zero while the visible value moves by one. Values at or
 * below zero lead to the registered API handler and built-in penalties through tickEnds. The
 * static cancel flags in Data.Server.World gate each branch.
 */
package obleren;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class Process {

	/**
	 * Every EntityPlayer gets a fresh Data.Provider under the key MODID:status_bar, and other
	 * entities get nothing.
	 */
	@SubscribeEvent
	public void attachCapability(net.minecraftforge.event.AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof EntityPlayer) {
			event.addCapability(new ResourceLocation(Main.MODID, "status_bar"), new Data.Provider());
		}
	}

	@SubscribeEvent
	public void loginServer(PlayerEvent.PlayerLoggedInEvent event) {
		// sendCheck goes first, then the three values under the keys "Energy", "Excretion" and
		// "Dirty", which the client side must match exactly.
		Network.sendToClient(new Network.Client.sendCheck(true), (EntityPlayerMP) event.player);
		Network.sendToClient(new Network.Client.setStatus("Energy", Data.Server.Player.Status.getEnergy((EntityPlayerMP) event.player)), (EntityPlayerMP) event.player);
		Network.sendToClient(new Network.Client.setStatus("Excretion", Data.Server.Player.Status.getExcretion((EntityPlayerMP) event.player)), (EntityPlayerMP) event.player);
		Network.sendToClient(new Network.Client.setStatus("Dirty", Data.Server.Player.Status.getDirty((EntityPlayerMP) event.player)), (EntityPlayerMP) event.player);
	}

	@SubscribeEvent
	public void joinWorld(net.minecraftforge.event.entity.EntityJoinWorldEvent event) {
		if (!event.getWorld().field_72995_K && event.getEntity() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getEntity();
			// Every getter reads from player.func_71121_q(), so the client receives the settings
			// of the world being joined, in the order check, three x-thresholds, three s-flags.
			Network.sendToClient(new Network.Client.callConfig(Data.Server.World.getxCheck(player.func_71121_q()), Data.Server.World.getxEnergy(player.func_71121_q()), Data.Server.World.getxExcretion(player.func_71121_q()), Data.Server.World.getxDirty(player.func_71121_q()), Data.Server.World.getsEnergy(player.func_71121_q()), Data.Server.World.getsExcretion(player.func_71121_q()), Data.Server.World.getsDirty(player.func_71121_q())), player);
		}
	}

	@SubscribeEvent
	public void entityTick(net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent event) {
		if (!event.getEntity().func_130014_f_().field_72995_K && event.getEntity() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getEntity();
			dropTick(player);
		}
	}

	/**
	 * Energy moves every update: workingEnergy runs when func_70608_bn() is false and restEnergy
	 * runs otherwise. Excretion only counts while func_71024_bL().func_75116_a() is at least 20,
	 * and dirty only recovers while func_70090_H() holds. The tickEnds call runs even when all
	 * three cancel flags are set, but only when the world's check flag is on, which the counting
	 * above does not need.
	 */
	void dropTick(EntityPlayerMP player) {
		if (!player.func_184812_l_() && player.func_70089_S()) {
			if (!Data.Server.World.cancelEnergy)
				if (!player.func_70608_bn()) workingEnergy(player);
				else restEnergy(player);
			if (!Data.Server.World.cancelExcretion) if (player.func_71024_bL().func_75116_a() >= 20) workingExcretion(player);
			if (!Data.Server.World.cancelDirty) if (player.func_70090_H()) restDirty(player);
		}
		if (Data.Server.World.getxCheck(player.func_71121_q())) if (!player.func_184812_l_() && player.func_70089_S()) tickEnds(player);
	}

	@SubscribeEvent
	public void playerWakeUp(PlayerWakeUpEvent event) {
		if (!event.getEntityPlayer().func_130014_f_().field_72995_K && event.getEntityPlayer() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer();
			// Waking sets energy straight to 20 instead of stepping the counter, and only when the
			// world's check flag is on.
			if (Data.Server.World.getxCheck(player.func_71121_q())) if (!player.func_184812_l_() && player.func_70089_S()) if (!Data.Server.World.cancelEnergy) maxEnergy(player);
		}
	}

	@SubscribeEvent
	public void onPlayerAttack(net.minecraftforge.event.entity.player.AttackEntityEvent event) {
		if (!event.getEntityPlayer().func_130014_f_().field_72995_K && event.getEntityPlayer() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer();
			dropDirty(player);
		}
	}

	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		if (!event.getWorld().field_72995_K && event.getPlayer() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getPlayer();
			dropDirty(player);
		}
	}

	/**
	 * Attacks and block breaks both come through here, so each one is a single step of the dirty
	 * counter.
	 */
	void dropDirty(EntityPlayerMP player) {
		if (!Data.Server.World.cancelDirty) if (!player.func_184812_l_() && player.func_70089_S()) workingDirty(player);
	}

	@SubscribeEvent
	public void onPlayerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
		// Unlike the other handlers, this one tests only the player type before resending the
		// three values.
		if (event.getEntityPlayer() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer();
			Network.sendToClient(new Network.Client.setStatus("Energy", Data.Server.Player.Status.getEnergy(player)), player);
			Network.sendToClient(new Network.Client.setStatus("Excretion", Data.Server.Player.Status.getExcretion(player)), player);
			Network.sendToClient(new Network.Client.setStatus("Dirty", Data.Server.Player.Status.getDirty(player)), player);
		}
	}

	/**
	 * Example: with xEnergy 100, calls 1 to 100 raise the counter to 100, and call 101 sees 100,
	 * resets it to 0 and lowers energy by one. That makes one point lost per 101 calls.
	 */
	private void workingEnergy(EntityPlayerMP player) {
		if (Data.Server.Player.Status.gettEnergy(player) >= Data.Server.World.getxEnergy(player.func_71121_q())) {
			Data.Server.Player.Status.settEnergy(player, 0);
			discountEnergy(player);
		} else Data.Server.Player.Status.settEnergy(player, Data.Server.Player.Status.gettEnergy(player) + 1);
	}

	/**
	 * This shares tEnergy with workingEnergy, so switching mode keeps the partial count. The
	 * threshold is halved by integer division: with xEnergy 100 the counter needs 50, so one point
	 * is gained per 51 calls. With xEnergy 1 the half is 0, so every call gains a point.
	 */
	private void restEnergy(EntityPlayerMP player) {
		if (Data.Server.Player.Status.gettEnergy(player) >= Data.Server.World.getxEnergy(player.func_71121_q()) / 2) {
			Data.Server.Player.Status.settEnergy(player, 0);
			countEnergy(player);
		} else Data.Server.Player.Status.settEnergy(player, Data.Server.Player.Status.gettEnergy(player) + 1);
	}

	private void workingExcretion(EntityPlayerMP player) {
		if (Data.Server.Player.Status.gettExcretion(player) >= Data.Server.World.getxExcretion(player.func_71121_q())) {
			Data.Server.Player.Status.settExcretion(player, 0);
			discountExcretion(player);
		} else Data.Server.Player.Status.settExcretion(player, Data.Server.Player.Status.gettExcretion(player) + 1);
	}

	/**
	 * This only acts below 20. It uses up one item from the first stack whose item is
	 * Items.field_151133_ar and gives a pooBucket, then stops searching. It then resets excretion
	 * to 20, whether or not a matching stack was found, unless excretion is cancelled.
	 */
	protected void restExcretion(EntityPlayerMP player) {
		if (Data.Server.Player.Status.getExcretion(player) < 20) {
			for (int i = 0; i < player.field_71071_by.field_70462_a.size(); ++i) {
				ItemStack itemstack = player.field_71071_by.field_70462_a.get(i);

				if (itemstack.func_77973_b() == Items.field_151133_ar) {
					excreting(itemstack, player, new ItemStack(Objects.pooBucket));
					break;
				}
			}
			if (!Data.Server.World.cancelExcretion) maxExcretion(player);
		}
	}

	/**
	 * Shrinks the given stack by one first. If func_70441_a returns false for the new stack, that
	 * stack is passed to func_71019_a instead.
	 */
	public static void excreting(ItemStack itemStack, EntityPlayerMP playerEntity, ItemStack pooBucket) {
		itemStack.func_190918_g(1);
		if (!playerEntity.field_71071_by.func_70441_a(pooBucket)) {
			playerEntity.func_71019_a(pooBucket, false);
		}
	}

	private void workingDirty(EntityPlayerMP player) {
		if (Data.Server.Player.Status.gettDirty(player) >= Data.Server.World.getxDirty(player.func_71121_q())) {
			Data.Server.Player.Status.settDirty(player, 0);
			discountDirty(player);
		} else Data.Server.Player.Status.settDirty(player, Data.Server.Player.Status.gettDirty(player) + 1);
	}

	/**
	 * Same halved-threshold scheme as restEnergy, using the tDirty counter shared with
	 * workingDirty.
	 */
	private void restDirty(EntityPlayerMP player) {
		if (Data.Server.Player.Status.gettDirty(player) >= Data.Server.World.getxDirty(player.func_71121_q()) / 2) {
			Data.Server.Player.Status.settDirty(player, 0);
			countDirty(player);
		} else Data.Server.Player.Status.settDirty(player, Data.Server.Player.Status.gettDirty(player) + 1);
	}

	/**
	 * These steps add or subtract one with no bound in this class. tickEnds treats any value at or
	 * below zero as run out.
	 */
	private void discountEnergy(EntityPlayerMP player) {
		setEnergy(player, Data.Server.Player.Status.getEnergy(player) - 1);
	}

	private void discountExcretion(EntityPlayerMP player) {
		setExcretion(player, Data.Server.Player.Status.getExcretion(player) - 1);
	}

	private void discountDirty(EntityPlayerMP player) {
		setDirty(player, Data.Server.Player.Status.getDirty(player) - 1);
	}

	private void countEnergy(EntityPlayerMP player) {
		setEnergy(player, Data.Server.Player.Status.getEnergy(player) + 1);
	}

	private void countDirty(EntityPlayerMP player) {
		setDirty(player, Data.Server.Player.Status.getDirty(player) + 1);
	}

	private void maxEnergy(EntityPlayerMP player) {
		setEnergy(player, 20);
	}

	private void maxExcretion(EntityPlayerMP player) {
		setExcretion(player, 20);
	}

	/**
	 * Handler callbacks run before the built-in penalties, and each one needs the value at or
	 * below zero and the world's s-flag. The cancelEnd flags suppress only the built-in penalties,
	 * never the handler. Because this runs on each update, both repeat for as long as the
	 * condition lasts.
	 */
	private void tickEnds(EntityPlayerMP player) {
		if (ObleRen.ServerAPI.handler != null) {
			if (Data.Server.Player.Status.getEnergy(player) <= 0) if (Data.Server.World.getsEnergy(player.func_71121_q())) ObleRen.ServerAPI.handler.outOfEnergy(player);
			if (Data.Server.Player.Status.getExcretion(player) <= 0) if (Data.Server.World.getsExcretion(player.func_71121_q())) ObleRen.ServerAPI.handler.outOfExcretion(player);
			if (Data.Server.Player.Status.getDirty(player) <= 0) if (Data.Server.World.getsDirty(player.func_71121_q())) ObleRen.ServerAPI.handler.outOfDirty(player);
		}
		if (!Data.Server.World.cancelEndEnergy) if (Data.Server.Player.Status.getEnergy(player) <= 0) if (Data.Server.World.getsEnergy(player.func_71121_q())) outOfEnergy(player);
		if (!Data.Server.World.cancelEndExcretion) if (Data.Server.Player.Status.getExcretion(player) <= 0) if (Data.Server.World.getsExcretion(player.func_71121_q())) outOfExcretion(player);
		if (!Data.Server.World.cancelEndDirty) if (Data.Server.Player.Status.getDirty(player) <= 0) if (Data.Server.World.getsDirty(player.func_71121_q())) outOfDirty(player);
	}

	private void setEnergy(EntityPlayerMP player, int value) {
		Data.Server.Player.Status.setEnergy(player, value);
	}

	private void setExcretion(EntityPlayerMP player, int value) {
		Data.Server.Player.Status.setExcretion(player, value);
	}

	private void setDirty(EntityPlayerMP player, int value) {
		Data.Server.Player.Status.setDirty(player, value);
	}

	private void outOfEnergy(EntityPlayerMP player) {
		// PotionEffect durations are counted in ticks, so this applies MobEffects.field_76440_q
		// for 300 ticks.
		player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 300));
	}

	/**
	 * Running out of excretion also sets dirty to 0. On the next tickEnds pass, that can bring on
	 * the dirty penalty if the world's sDirty flag is on.
	 */
	private void outOfExcretion(EntityPlayerMP player) {
		maxExcretion(player);
		setDirty(player, 0);
	}

	private void outOfDirty(EntityPlayerMP player) {
		player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 300));
	}

}
