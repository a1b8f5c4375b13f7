/*
 * Carries settings and status values between client and server over one channel. Each message
 * class is its own handler and stores its fields in an NBT tag. Server-bound messages change or
 * read the sender's world settings in Data.Server.World, or start an excretion reset in Process.
 * Client-bound messages copy values into Data.Client. register() must run in the same order on
 * both sides, because the order fixes each class's id.
 */
package obleren;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class Network {
	/**
	 * One channel, named by MODID, is shared by all six message classes.
	 */
	private final static SimpleNetworkWrapper DISPATCHER = NetworkRegistry.INSTANCE.newSimpleChannel(Main.MODID);
	/**
	 * Each register call takes the current value as the message id and then adds one. The field is
	 * a byte, so it only has room for a limited number of ids.
	 */
	private static byte PACKET_ID = 0;

	static class Server {
		/**
		 * Sent from client to server to change one world setting. The setting's name and its value
		 * travel together.
		 */
		public static class setConfig implements IMessageHandler<setConfig, IMessage>, IMessage {
			String type; Object value;
			/**
			 * The wrapper needs a no-argument constructor to create the message before fromBytes
			 * fills it in.
			 */
			public setConfig() {}
			public setConfig(String type, Object value) {
				this.type = type;
				this.value = value;
			}

			/**
			 * The first letter of the name picks how the value is read. "xEnergy" reads an int,
			 * "sDirty" reads a boolean, and a name with neither prefix leaves value null.
			 */
			public void fromBytes(ByteBuf buf) {
				NBTTagCompound tag = ByteBufUtils.readTag(buf);
		        this.type = tag.func_74779_i("realType");
		        // "x" settings carry an int, "s" settings a boolean
		        if(type.startsWith("x")) {
			        this.value = tag.func_74762_e("realValue");
		        } else if(type.startsWith("s")) {
			        this.value = tag.func_74767_n("realValue");
		        }
			}
			/**
			 * The writer chooses by the value's runtime class, while the reader chooses by the
			 * name. An "x" name must therefore come with an Integer, and an "s" name with a
			 * Boolean.
			 */
			public void toBytes(ByteBuf buf) {
				NBTTagCompound tag = new NBTTagCompound();
		        tag.func_74778_a("realType", this.type);
		        if(this.value instanceof Integer) {
			        tag.func_74768_a("realValue", (int)this.value);
		        } else if(this.value instanceof Boolean) {
			        tag.func_74757_a("realValue", (boolean)this.value);
		        }
		        ByteBufUtils.writeTag(buf, tag);
			}
			public IMessage onMessage(final setConfig message, final MessageContext ctx) {
				// All the work happens inside the lambda passed to func_152344_a. Returning null
				// means no reply is sent.
				ctx.getServerHandler().field_147369_b.func_184102_h().func_152344_a(() -> {
					// If the sender fails the func_70003_b check at level 2, the message is
					// dropped without any notice.
					if(!ctx.getServerHandler().field_147369_b.func_70003_b(2, Main.MODID)) return;
					// This toggle arrives as "sRealSur" but is stored through setxCheck, so
					// callConfig reports it back as xCheck.
					if(message.type.equals("sRealSur")) {
						Data.Server.World.setxCheck(ctx.getServerHandler().field_147369_b.func_71121_q(), (boolean)message.value);
					}
					// Each name is tested on its own, and a name that matches no test changes
					// nothing.
					if((message.type.equals("xEnergy"))) {
						Data.Server.World.setxEnergy(ctx.getServerHandler().field_147369_b.func_71121_q(), (int)message.value);
					}
					if((message.type.equals("xExcretion"))) {
						Data.Server.World.setxExcretion(ctx.getServerHandler().field_147369_b.func_71121_q(), (int)message.value);
					}
					if((message.type.equals("xDirty"))) {
						Data.Server.World.setxDirty(ctx.getServerHandler().field_147369_b.func_71121_q(), (int)message.value);
					}
					if((message.type.equals("sEnergy"))) {
						Data.Server.World.setsEnergy(ctx.getServerHandler().field_147369_b.func_71121_q(), (boolean)message.value);
					}
					if((message.type.equals("sExcretion"))) {
						Data.Server.World.setsExcretion(ctx.getServerHandler().field_147369_b.func_71121_q(), (boolean)message.value);
					}
					if((message.type.equals("sDirty"))) {
						Data.Server.World.setsDirty(ctx.getServerHandler().field_147369_b.func_71121_q(), (boolean)message.value);
					}
				});
				return null;
			}
		}
		/**
		 * An empty request. The server answers it with a Client.callConfig holding the sender's
		 * world settings.
		 */
		public static class callConfig implements IMessageHandler<callConfig, IMessage>, IMessage {
			public void fromBytes(ByteBuf buf) {}
			public void toBytes(ByteBuf buf) {}
			public IMessage onMessage(final callConfig message, final MessageContext ctx) {
				// The reply goes only to the player who asked. Its arguments follow the
				// Client.callConfig constructor: the check flag, then three ints, then three
				// booleans.
				ctx.getServerHandler().field_147369_b.func_184102_h().func_152344_a(
					() -> Network.sendToClient(new Client.callConfig(
						Data.Server.World.getxCheck(ctx.getServerHandler().field_147369_b.func_71121_q()),
						Data.Server.World.getxEnergy(ctx.getServerHandler().field_147369_b.func_71121_q()),
						Data.Server.World.getxExcretion(ctx.getServerHandler().field_147369_b.func_71121_q()),
						Data.Server.World.getxDirty(ctx.getServerHandler().field_147369_b.func_71121_q()),
						Data.Server.World.getsEnergy(ctx.getServerHandler().field_147369_b.func_71121_q()),
						Data.Server.World.getsExcretion(ctx.getServerHandler().field_147369_b.func_71121_q()),
						Data.Server.World.getsDirty(ctx.getServerHandler().field_147369_b.func_71121_q())), ctx.getServerHandler().field_147369_b));
				return null;
			}
		}
		/**
		 * An empty message. A new Process instance runs restExcretion for the player who sent it.
		 */
		public static class restExcretion implements IMessageHandler<restExcretion, IMessage>, IMessage {
			public void fromBytes(ByteBuf buf) {}
			public void toBytes(ByteBuf buf) {}
			public IMessage onMessage(final restExcretion message, final MessageContext ctx) {
				ctx.getServerHandler().field_147369_b.func_184102_h().func_152344_a(() -> new Process().restExcretion(ctx.getServerHandler().field_147369_b));
				return null;
			}
		}
	}
	static class Client {
		/**
		 * Sent from server to client to set one status value. Only the names "Energy", "Excretion"
		 * and "Dirty" are acted on.
		 */
		public static class setStatus implements IMessageHandler<setStatus, IMessage>, IMessage {
			String type; int value;
			public setStatus() {}
			public setStatus(String type, int value) {
				this.type = type;
				this.value = value;
			}

			/**
			 * Unlike setConfig, the value here is always read as an int, whatever the name.
			 */
			public void fromBytes(ByteBuf buf) {
				NBTTagCompound tag = ByteBufUtils.readTag(buf);
		        this.type = tag.func_74779_i("realType");
		        this.value = tag.func_74762_e("realValue");
			}
			public void toBytes(ByteBuf buf) {
				NBTTagCompound tag = new NBTTagCompound();
		        tag.func_74778_a("realType", this.type);
		        tag.func_74768_a("realValue", this.value);
		        ByteBufUtils.writeTag(buf, tag);
			}
			public IMessage onMessage(final setStatus message, final MessageContext ctx) {
				Minecraft.func_71410_x().func_152344_a(() -> {
					if(message.type.equals("Energy")) {
						Data.Client.Player.setEnergy(message.value);
					}
					if(message.type.equals("Excretion")) {
						Data.Client.Player.setExcretion(message.value);
					}
					if(message.type.equals("Dirty")) {
						Data.Client.Player.setDirty(message.value);
					}
				});
				return null;
			}
		}
		/**
		 * A full copy of the world settings, which the client mirrors into Data.Client.World.
		 */
		public static class callConfig implements IMessageHandler<callConfig, IMessage>, IMessage {
			boolean xCheck;
			boolean sEnergy;
			boolean sExcretion;
			boolean sDirty;
			int xEnergy;
			int xExcretion;
			int xDirty;

			public callConfig() {}
			public callConfig(boolean xCheck, int xEnergy, int xExcretion, int xDirty, boolean sEnergy, boolean sExcretion, boolean sDirty) {
				this.xCheck = xCheck;
				this.xEnergy = xEnergy;
				this.xExcretion = xExcretion;
				this.xDirty = xDirty;
				this.sEnergy = sEnergy;
				this.sExcretion = sExcretion;
				this.sDirty = sDirty;
			}

			/**
			 * These keys must match the ones written in toBytes.
			 */
			public void fromBytes(ByteBuf buf) {
				NBTTagCompound tag = ByteBufUtils.readTag(buf);
		        this.xCheck = tag.func_74767_n("xCheck");
		        this.xEnergy = tag.func_74762_e("xEnergy");
		        this.xExcretion = tag.func_74762_e("xExcretion");
		        this.xDirty = tag.func_74762_e("xDirty");
		        this.sEnergy = tag.func_74767_n("sEnergy");
		        this.sExcretion = tag.func_74767_n("sExcretion");
		        this.sDirty = tag.func_74767_n("sDirty");
			}
			public void toBytes(ByteBuf buf) {
				NBTTagCompound tag = new NBTTagCompound();
		        tag.func_74757_a("xCheck", this.xCheck);
		        tag.func_74768_a("xEnergy", this.xEnergy);
		        tag.func_74768_a("xExcretion", this.xExcretion);
		        tag.func_74768_a("xDirty", this.xDirty);
		        tag.func_74757_a("sEnergy", this.sEnergy);
		        tag.func_74757_a("sExcretion", this.sExcretion);
		        tag.func_74757_a("sDirty", this.sDirty);
		        ByteBufUtils.writeTag(buf, tag);
			}
			public IMessage onMessage(final callConfig message, final MessageContext ctx) {
				Minecraft.func_71410_x().func_152344_a(() -> {
					Data.Client.World.setxCheck(message.xCheck);
					Data.Client.World.setxEnergy(message.xEnergy);
					Data.Client.World.setxExcretion(message.xExcretion);
					Data.Client.World.setxDirty(message.xDirty);
					Data.Client.World.setsEnergy(message.sEnergy);
					Data.Client.World.setsExcretion(message.sExcretion);
					Data.Client.World.setsDirty(message.sDirty);
				});
				return null;
			}
		}
		/**
		 * A single flag, sent under the key "dCheck" and stored through setisCheck. It is kept
		 * apart from the xCheck setting.
		 */
		public static class sendCheck implements IMessageHandler<sendCheck, IMessage>, IMessage {
			boolean check;
			public sendCheck() {}
			public sendCheck(boolean check) {
				this.check = check;
			}
			public void fromBytes(ByteBuf buf) {
				NBTTagCompound tag = ByteBufUtils.readTag(buf);
		        this.check = tag.func_74767_n("dCheck");
			}
			public void toBytes(ByteBuf buf) {
				NBTTagCompound tag = new NBTTagCompound();
		        tag.func_74757_a("dCheck", this.check);
		        ByteBufUtils.writeTag(buf, tag);
			}
			public IMessage onMessage(final sendCheck message, final MessageContext ctx) {
				Minecraft.func_71410_x().func_152344_a(() -> Data.Client.World.setisCheck(message.check));
				return null;
			}
		}
	}

	/**
	 * The order here fixes the ids: setConfig gets 0, Server.callConfig 1, restExcretion 2,
	 * setStatus 3, Client.callConfig 4 and sendCheck 5. Inserting or moving a line changes every
	 * id after it.
	 */
	public static void register() {
		register(Server.setConfig.class, Side.SERVER);
		register(Server.callConfig.class, Side.SERVER);
		register(Server.restExcretion.class, Side.SERVER);
		register(Client.setStatus.class, Side.CLIENT);
		register(Client.callConfig.class, Side.CLIENT);
		register(Client.sendCheck.class, Side.CLIENT);
	}

	/**
	 * Sends the message to a single player's connection.
	 */
	public static void sendToClient(IMessage message, EntityPlayerMP player) {
		DISPATCHER.sendTo(message, player);
	}

	public static void sendToServer(IMessage message) {
		DISPATCHER.sendToServer(message);
	}


	/**
	 * The bound makes the class both the message and its handler, so it is passed twice. The id is
	 * the counter's value before it is increased.
	 */
	public static <REQ extends IMessage & IMessageHandler<REQ, IMessage>> void register(final Class<REQ> message, final Side side) {
		DISPATCHER.registerMessage(message, message, PACKET_ID++, side);
	}
}
