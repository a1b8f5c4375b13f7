// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/** One channel between the client and its integrated server: each message crosses as bytes. */
public class SimpleNetworkWrapper {
	private final String name;
	private final Map<Class<?>, Integer> discriminators = new HashMap<>();
	private final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
	private final Map<Integer, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();
	private final Map<Integer, Side> sides = new HashMap<>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		discriminators.put(message, discriminator);
		messages.put(discriminator, message);
		handlers.put(discriminator, (IMessageHandler<IMessage, ?>) make(handler));
		sides.put(discriminator, side);
		System.out.println("registered message " + name + "#" + discriminator + " " + message.getSimpleName() + " for the " + side);
	}

	/**
	 * The player is ignored: the message is handled at once on the calling thread, instead of
	 * crossing the network to that player as in Forge.
	 */
	public void sendTo(IMessage message, EntityPlayerMP player) {
		deliver(message, Side.CLIENT, null);
	}

	public void sendToServer(IMessage message) {
		// The server-side connection is always that of the first player in dimension 0 of the
		// integrated server.
		EntityPlayerMP player = (EntityPlayerMP) Minecraft.func_71410_x().integratedServer.func_71218_a(0).field_73010_i.get(0);
		deliver(message, Side.SERVER, new NetHandlerPlayServer(player));
	}

	private void deliver(IMessage message, Side side, NetHandlerPlayServer connection) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		message.toBytes(buf);
		int discriminator = buf.readByte();
		if (sides.get(discriminator) != side) throw new IllegalStateException(message.getClass().getSimpleName() + " has no handler on the " + side);
		IMessage received = make(messages.get(discriminator));
		received.fromBytes(buf);
		// The handler's reply is dropped, whereas Forge sends a non-null reply back to the sender.
		handlers.get(discriminator).onMessage(received, new MessageContext(connection, side));
	}

	private static <T> T make(Class<? extends T> type) {
		try {
			Constructor<? extends T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
