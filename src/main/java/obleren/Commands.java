/*
 * Registers one server command and routes its arguments. "set" changes the calling player's
 * energy, excretion or dirty level through Data.Server.Player.Status. "config" turns those
 * statuses on or off, or sets their tick intervals, for the player's world through
 * Data.Server.World. register must be handed the server-starting event for the command to exist.
 * Malformed input gets a usage line back instead of an exception, and out-of-range numbers are
 * clamped rather than rejected.
 */
package obleren;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class Commands {
	
	public static void register(FMLServerStartingEvent event) {
		event.registerServerCommand(new Command());
	}
	
	/**
	 * Accepts at most four arguments; the shortest working forms need three, such as set energy
	 * max or config disable dirty, and the one exception is config enable or config disable with
	 * two.
	 */
	public static class Command extends CommandBase {
		 
		@Override
		public String func_71517_b() {
			return "obleren";
		}
		
		@Override
		public int func_82362_a() {
			return 2;
		}
		
		/**
		 * The handler also sends this whole text when fewer than two arguments are given, and it
		 * states the same bounds the handler clamps to (0-20 and 60-5000).
		 */
		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/obleren set energy [value|max] : Set player's energy level (0-20) or max value (20)" +
				"\n/obleren set excretion [value|max] : Set player's excretion level (0-20) or max value (20)" +
				"\n/obleren set dirty [value|max] : Set player's dirty level (0-20) or max value (20)" +
				"\n/obleren config enable : Enable all status in the world" +
				"\n/obleren config disable : Disable all status in the world" +
				"\n/obleren config enable [energy|excretion|dirty] : Enable specific status in the world" +
				"\n/obleren config disable [energy|excretion|dirty] : Disable specific status in the world" +
				"\n/obleren config set energyTick [value] : Set energy tick interval (60 - 5000)" +
				"\n/obleren config set excretionTick [value] : Set excretion tick interval (60 - 5000)" +
				"\n/obleren config set dirtyTick [value] : Set dirty tick interval (60 - 5000)";
		}
		
		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			// If func_174793_f does not return an EntityPlayerMP, nothing changes and nothing is
			// sent back, since every branch needs the player or its world.
			if(sender.func_174793_f() instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP)sender.func_174793_f();
				// More than four arguments is refused outright; the longest valid form, config set
				// dirtyTick 300, has exactly four.
				if(args.length > 4) {
					player.func_145747_a(new TextComponentString("Please /obleren for check the command."));
				} else if(args.length > 1) {
					if(args[0].equals("set")) {
						if(args.length > 2) {
							if(args[1].equals("energy")) {
								try {
									int num = Integer.parseInt(args[2]);
									// Clamps into 0..20: 25 becomes 20, -3 becomes 0, 7 stays 7.
									int value = num > 20 ? 20 : num < 0 ? 0 : num;
									Data.Server.Player.Status.setEnergy(player, value);
								} catch(NumberFormatException e) {
									// max is only checked after parsing fails; a number beyond int
									// range, such as 99999999999, also fails parsing and gets the
									// usage line rather than being clamped to 20.
									if(args[2].equals("max")) {
										Data.Server.Player.Status.setEnergy(player, 20);
									} else {
										player.func_145747_a(new TextComponentString("/obleren set energy [value|max] : Set player's energy level (0-20) or max value (20)"));
									}
								}
							} else if(args[1].equals("excretion")) {
								// Same parse, clamp and max fallback as the energy branch.
								try {
									int num = Integer.parseInt(args[2]);
									int value = num > 20 ? 20 : num < 0 ? 0 : num;
									Data.Server.Player.Status.setExcretion(player, value);
								} catch(NumberFormatException e) {
									if(args[2].equals("max")) {
										Data.Server.Player.Status.setExcretion(player, 20);
									} else {
										player.func_145747_a(new TextComponentString("/obleren set excretion [value|max] : Set player's excretion level (0-20) or max value (20)"));
									}
								}
							} else if(args[1].equals("dirty")) {
								// Same parse, clamp and max fallback as the energy branch.
								try {
									int num = Integer.parseInt(args[2]);
									int value = num > 20 ? 20 : num < 0 ? 0 : num;
									Data.Server.Player.Status.setDirty(player, value);
								} catch(NumberFormatException e) {
									if(args[2].equals("max")) {
										Data.Server.Player.Status.setDirty(player, 20);
									} else {
										player.func_145747_a(new TextComponentString("/obleren set dirty [value|max] : Set player's dirty level (0-20) or max value (20)"));
									}
								}
							} else {
								player.func_145747_a(new TextComponentString("/obleren set [energy|excretion|dirty] [value|max] : Set player's status level (0-20) or max value (20)"));
							}
						} else {
							// Reached by two-argument calls such as set energy, where the value is
							// missing.
							player.func_145747_a(new TextComponentString("/obleren [set|config] : Set player status values or configuration"));
						}
					} else if(args[0].equals("config")) {
						if(args.length > 1) {
							if(args[1].equals("disable")) {
								if(args.length > 2) {
									if(args[2].equals("energy")) {
										Data.Server.World.setsEnergy(player.func_71121_q(), false);
									} else if(args[2].equals("excretion")) {
										Data.Server.World.setsExcretion(player.func_71121_q(), false);
									} else if(args[2].equals("dirty")) {
										Data.Server.World.setsDirty(player.func_71121_q(), false);
									} else {
										player.func_145747_a(new TextComponentString("/obleren config disable [energy|excretion|dirty] : Disable specific status in the world"));
									}
								} else {
									// With no status named, disable goes through setxCheck for the
									// whole world instead of the three per-status setters.
									Data.Server.World.setxCheck(player.func_71121_q(), false);
								}
							} else if(args[1].equals("enable")) {
								if(args.length > 2) {
									if(args[2].equals("energy")) {
										Data.Server.World.setsEnergy(player.func_71121_q(), true);
									} else if(args[2].equals("excretion")) {
										Data.Server.World.setsExcretion(player.func_71121_q(), true);
									} else if(args[2].equals("dirty")) {
										Data.Server.World.setsDirty(player.func_71121_q(), true);
									} else {
										player.func_145747_a(new TextComponentString("/obleren config enable [energy|excretion|dirty] : Enable specific status in the world"));
									}
								} else {
									// With no status named, enable likewise goes through setxCheck
									// rather than the per-status setters.
									Data.Server.World.setxCheck(player.func_71121_q(), true);
								}
							} else if(args[1].equals("set")) {
								if(args.length > 2) {
									if(args[2].equals("energyTick")) {
										try {
											// A three-argument call such as config set energyTick
											// has no args[3]; that ArrayIndexOutOfBoundsException
											// is caught together with bad numbers, so both get the
											// usage line.
											int num = Integer.parseInt(args[3]);
											// Clamps into 60..5000: 30 becomes 60, 9000 becomes
											// 5000, 300 stays 300.
											int value = num > 5000 ? 5000 : num < 60 ? 60 : num;
											Data.Server.World.setxEnergy(player.func_71121_q(), value);
										} catch(NumberFormatException | ArrayIndexOutOfBoundsException e) {
											player.func_145747_a(new TextComponentString("/obleren config set energyTick [value] : Set energy tick interval (60 - 5000)"));
										}
									} else if(args[2].equals("excretionTick")) {
										try {
											int num = Integer.parseInt(args[3]);
											int value = num > 5000 ? 5000 : num < 60 ? 60 : num;
											Data.Server.World.setxExcretion(player.func_71121_q(), value);
										} catch(NumberFormatException | ArrayIndexOutOfBoundsException e) {
											player.func_145747_a(new TextComponentString("/obleren config set excretionTick [value] : Set excretion tick interval (60 - 5000)"));
										}
									} else if(args[2].equals("dirtyTick")) {
										try {
											int num = Integer.parseInt(args[3]);
											int value = num > 5000 ? 5000 : num < 60 ? 60 : num;
											Data.Server.World.setxDirty(player.func_71121_q(), value);
										} catch(NumberFormatException | ArrayIndexOutOfBoundsException e) {
											player.func_145747_a(new TextComponentString("/obleren config set dirtyTick [value] : Set dirty tick interval (60 - 5000)"));
										}
									} else {
										player.func_145747_a(new TextComponentString("/obleren config set [energyTick|excretionTick|dirtyTick] : Set energy, excretion or dirty tick interval (60 - 5000)"));
									}
								} else {
									// config set with nothing after it.
									player.func_145747_a(new TextComponentString("/obleren config set [energyTick|excretionTick|dirtyTick] : Set energy, excretion or dirty tick interval (60 - 5000)"));
								}
							} else {
								// Any other config action, such as config reset, also gets the
								// config set usage line.
								player.func_145747_a(new TextComponentString("/obleren config set [energyTick|excretionTick|dirtyTick] : Set energy, excretion or dirty tick interval (60 - 5000)"));
							}
						} else {
							player.func_145747_a(new TextComponentString("/obleren config [disable|enable|set] : Configure or adjust world status settings"));
						}
					} else {
						// An unknown first word with at least two arguments gets the config usage
						// line, not the set one.
						player.func_145747_a(new TextComponentString("/obleren config [disable|enable|set] : Configure or adjust world status settings"));
					}
				} else {
					// Fewer than two arguments sends every usage line joined by newlines.
					player.func_145747_a(new TextComponentString(func_71518_a(sender)));
				}
			}
		}
		
	}
	
}
