/*
 * Gives other code a static server-side way to read and write each player's three status values
 * (energy, excretion, dirty) and their tick counters, to switch off parts of the per-update
 * processing, and to register a callback for when a value runs out. The getters and setters hand
 * the call straight to Data.Server.Player.Status. The cancel methods only raise static flags on
 * Data.Server.World, which Process reads on each player update.
 */
package obleren;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.SERVER)
public class ObleRen {

	public static class ServerAPI {
		/**
		 * Process.tickEnds calls each method on every player update while the matching value is at
		 * or below zero and the world's matching s-flag is on, so an implementation runs
		 * repeatedly, not once.
		 */
		public interface IOutStatusEvent {
			void outOfEnergy(EntityPlayerMP player);

			void outOfExcretion(EntityPlayerMP player);

			void outOfDirty(EntityPlayerMP player);
		}

		/**
		 * Only one handler is held, and registerOutOfEvent replaces any earlier one. While it is
		 * null, Process skips these callbacks but still applies its own penalties.
		 */
		public static IOutStatusEvent handler = null;

		/**
		 * The tt-prefixed accessors work on the counters that Process advances before it moves the
		 * visible value, so writing one changes when the next step lands.
		 */
		public static void settEnergy(EntityPlayerMP player, int tEnergy) {
			Data.Server.Player.Status.settEnergy(player, tEnergy);
		}

		public static void settExcretion(EntityPlayerMP player, int tExcretion) {
			Data.Server.Player.Status.settExcretion(player, tExcretion);
		}

		public static void settDirty(EntityPlayerMP player, int tDirty) {
			Data.Server.Player.Status.settDirty(player, tDirty);
		}

		public static void setEnergy(EntityPlayerMP player, int energy) {
			Data.Server.Player.Status.setEnergy(player, energy);
		}

		public static void setExcretion(EntityPlayerMP player, int excretion) {
			Data.Server.Player.Status.setExcretion(player, excretion);
		}

		public static void setDirty(EntityPlayerMP player, int dirty) {
			Data.Server.Player.Status.setDirty(player, dirty);
		}

		public static int gettEnergy(EntityPlayerMP player) {
			return Data.Server.Player.Status.gettEnergy(player);
		}

		public static int gettExcretion(EntityPlayerMP player) {
			return Data.Server.Player.Status.gettExcretion(player);
		}

		public static int gettDirty(EntityPlayerMP player) {
			return Data.Server.Player.Status.gettDirty(player);
		}

		public static int getEnergy(EntityPlayerMP player) {
			return Data.Server.Player.Status.getEnergy(player);
		}

		public static int getExcretion(EntityPlayerMP player) {
			return Data.Server.Player.Status.getExcretion(player);
		}

		public static int getDirty(EntityPlayerMP player) {
			return Data.Server.Player.Status.getDirty(player);
		}

		/**
		 * Flags are only ever set to true in this class. Being static, they affect every player
		 * and world at once.
		 */
		public static void cancelAllWorking() {
			cancelEnergy();
			cancelExcretion();
			cancelDirty();
			cancelEndEnergy();
			cancelEndExcretion();
			cancelEndDirty();
		}

		public static void cancelEnergy() {
			Data.Server.World.cancelEnergy = true;
		}

		public static void cancelExcretion() {
			Data.Server.World.cancelExcretion = true;
		}

		public static void cancelDirty() {
			Data.Server.World.cancelDirty = true;
		}

		public static void cancelEndEnergy() {
			Data.Server.World.cancelEndEnergy = true;
		}

		public static void cancelEndExcretion() {
			Data.Server.World.cancelEndExcretion = true;
		}

		public static void cancelEndDirty() {
			Data.Server.World.cancelEndDirty = true;
		}

		public static void registerOutOfEvent(IOutStatusEvent event) {
			handler = event;
		}
	}

}
