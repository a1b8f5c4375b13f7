/*
 * Holds a player's three survival-style stats (Energy, Excretion, Dirty) plus a timer for each,
 * and the per-world settings that govern them, with separate server-side and client-side copies.
 * On the server, the stats live in a per-player capability that Provider exposes and serializes
 * through Storage, and Server.Player.Status is the gate every change passes through. Each stat
 * write there is checked against World's flags, then mirrored to the owning client with a network
 * message. The world settings sit in one named saved-data record, and every change to them is
 * rebroadcast to all players in that world as a full seven-value snapshot. The client side only
 * keeps static copies of whatever the network layer hands it.
 */
package obleren;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Data {

    /**
     * Holds the authoritative state. The stats sit on the player capability and the settings on
     * the world's saved data.
     */
    @SideOnly(Side.SERVER)
    static class Server {

        /**
         * Default capability implementation: a plain holder with no bounds checks of its own, so
         * any range limits come from the Status helpers that call into it.
         */
        public static class Player implements IStatus {

            /**
             * Converts the six capability values to and from one compound tag. The key strings
             * must stay identical between writeNBT and readNBT, or saved values will not come back
             * on load.
             */
            public static class Storage implements Capability.IStorage<IStatus> {

                @Override
                public NBTBase writeNBT(Capability<IStatus> capability, IStatus instance, EnumFacing side) {
                    // Writes the stats first and then the timers, using the same key names that
                    // readNBT reads back.
                    NBTTagCompound status = new NBTTagCompound();
                    status.func_74768_a("Energy", instance.getEnergy());
                    status.func_74768_a("Excretion", instance.getExcretion());
                    status.func_74768_a("Dirty", instance.getDirty());
                    status.func_74768_a("tEnergy", instance.gettEnergy());
                    status.func_74768_a("tExcretion", instance.gettExcretion());
                    status.func_74768_a("tDirty", instance.gettDirty());
                    return status;
                }

                @Override
                public void readNBT(Capability<IStatus> capability, IStatus instance, EnumFacing side, NBTBase nbt) {
                    // The cast assumes the tag was produced by writeNBT above. Any other NBTBase
                    // subtype throws ClassCastException here.
                    NBTTagCompound status = (NBTTagCompound) nbt;
                    instance.setEnergy(status.func_74762_e("Energy"));
                    instance.setExcretion(status.func_74762_e("Excretion"));
                    instance.setDirty(status.func_74762_e("Dirty"));
                    instance.settEnergy(status.func_74762_e("tEnergy"));
                    instance.settExcretion(status.func_74762_e("tExcretion"));
                    instance.settDirty(status.func_74762_e("tDirty"));
                }

            }

            /**
             * A new player capability starts each stat at 20, which is the top of the 0 to 20
             * range the Status setters enforce.
             */
            private int energy = 20;
            private int excretion = 20;
            private int dirty = 20;
            /**
             * The timers start at 0 and have no range limit anywhere in this class.
             */
            private int tenergy = 0;
            private int texcretion = 0;
            private int tdirty = 0;

            /**
             * Static entry points for reading and changing a player's stats by player rather than
             * by capability instance. Each one fetches the capability with a null side, so the
             * player must already carry Status_CAP.
             */
            protected static class Status {

                /**
                 * Changes the stored value only when the world's xCheck flag and its sEnergy flag
                 * are both true. Otherwise the call does nothing: it neither stores nor sends.
                 */
                protected static void setEnergy(EntityPlayerMP player, int value) {
                    if(World.getxCheck(player.func_71121_q()) && World.getsEnergy(player.func_71121_q())) {
                        // The same bounded value is both stored and sent to the client, so the two
                        // sides hold matching numbers after each accepted change.
                        player.getCapability(Provider.Status_CAP, null).setEnergy(MathHelper.func_76125_a(value, 0, 20));
                        Network.sendToClient(new Network.Client.setStatus("Energy", MathHelper.func_76125_a(value, 0, 20)), player);
                    }
                }

                /**
                 * Reads the stored value directly. Unlike the setter, it ignores the world flags,
                 * so it returns the last accepted value even after the stat is switched off.
                 */
                protected static int getEnergy(EntityPlayerMP player) {
                    return player.getCapability(Provider.Status_CAP, null).getEnergy();
                }

                /**
                 * Same gate as setEnergy, but it checks the world's sExcretion flag instead of
                 * sEnergy.
                 */
                protected static void setExcretion(EntityPlayerMP player, int value) {
                    if(World.getxCheck(player.func_71121_q()) && World.getsExcretion(player.func_71121_q())) {
                        player.getCapability(Provider.Status_CAP, null).setExcretion(MathHelper.func_76125_a(value, 0, 20));
                        Network.sendToClient(new Network.Client.setStatus("Excretion", MathHelper.func_76125_a(value, 0, 20)), player);
                    }
                }

                protected static int getExcretion(EntityPlayerMP player) {
                    return player.getCapability(Provider.Status_CAP, null).getExcretion();
                }

                /**
                 * Same gate as setEnergy, but it checks the world's sDirty flag instead of
                 * sEnergy.
                 */
                protected static void setDirty(EntityPlayerMP player, int value) {
                    if(World.getxCheck(player.func_71121_q()) && World.getsDirty(player.func_71121_q())) {
                        player.getCapability(Provider.Status_CAP, null).setDirty(MathHelper.func_76125_a(value, 0, 20));
                        Network.sendToClient(new Network.Client.setStatus("Dirty", MathHelper.func_76125_a(value, 0, 20)), player);
                    }
                }

                protected static int getDirty(EntityPlayerMP player) {
                    return player.getCapability(Provider.Status_CAP, null).getDirty();
                }

                /*Timer*/

                protected static void settEnergy(EntityPlayerMP player, int value) {
                    // Timer writes share the stat's gate but are stored unbounded and are never
                    // sent to the client. Only the server sees timer values.
                    if(World.getxCheck(player.func_71121_q()) && World.getsEnergy(player.func_71121_q())) {
                        player.getCapability(Provider.Status_CAP, null).settEnergy(value);
                    }
                }

                protected static int gettEnergy(EntityPlayerMP player) {
                    return player.getCapability(Provider.Status_CAP, null).gettEnergy();
                }

                /**
                 * Gated by the same two world flags as setExcretion, so turning off sExcretion
                 * also freezes this timer's writes.
                 */
                protected static void settExcretion(EntityPlayerMP player, int value) {
                    if(World.getxCheck(player.func_71121_q()) &&World.getsExcretion(player.func_71121_q())) {
                        player.getCapability(Provider.Status_CAP, null).settExcretion(value);
                    }
                }

                protected static int gettExcretion(EntityPlayerMP player) {
                    return player.getCapability(Provider.Status_CAP, null).gettExcretion();
                }

                protected static void settDirty(EntityPlayerMP player, int value) {
                    if(World.getxCheck(player.func_71121_q()) && World.getsDirty(player.func_71121_q())) {
                        player.getCapability(Provider.Status_CAP, null).settDirty(value);
                    }
                }

                protected static int gettDirty(EntityPlayerMP player) {
                    return player.getCapability(Provider.Status_CAP, null).gettDirty();
                }

            }

            /**
             * Raw setters and getters with no checks. Code that wants bounds and client updates
             * should go through Status instead.
             */
            @Override
            public void setEnergy(int value) {
                energy = value;
            }

            @Override
            public int getEnergy() {
                return energy;
            }

            @Override
            public void setExcretion(int value) {
                excretion = value;
            }

            @Override
            public int getExcretion() {
                return excretion;
            }

            @Override
            public void setDirty(int value) {
                dirty = value;
            }

            @Override
            public int getDirty() {
                return dirty;
            }

            //Timer

            @Override
            public void settEnergy(int value) {
                // The timer fields take any int, including negatives, because no bounds are
                // applied on this path.
                tenergy = value;
            }

            @Override
            public int gettEnergy() {
                return tenergy;
            }

            @Override
            public void settExcretion(int value) {
                texcretion = value;
            }

            @Override
            public int gettExcretion() {
                return texcretion;
            }

            @Override
            public void settDirty(int value) {
                tdirty = value;
            }

            @Override
            public int gettDirty() {
                return tdirty;
            }

        }

        /**
         * Per-world settings kept in one compound under the name "obleren". Every static accessor
         * looks the record up again through forWorld, so callers never hold an instance
         * themselves.
         */
        protected static class World extends WorldSavedData {

            public World(String tagName) {
                super(tagName);
            }

            /**
             * Holds every setting key: xEnergy, xExcretion, xDirty, sEnergy, sExcretion, sDirty,
             * xCheck and isFirst.
             */
            private NBTTagCompound data = new NBTTagCompound();

            protected static boolean cancelEnergy = false;
            protected static boolean cancelExcretion = false;
            protected static boolean cancelDirty = false;
            protected static boolean cancelEndEnergy = false;
            protected static boolean cancelEndExcretion = false;
            protected static boolean cancelEndDirty = false;

            /**
             * Returns the world's settings record and creates it on first use. If the lookup
             * returns null, a new instance is built and passed to func_75745_a under the same
             * name, so later calls can find it.
             */
            public static World forWorld(WorldServer world) {
                MapStorage storage = world.getPerWorldStorage();
                World result = (World) storage.func_75742_a(World.class, "obleren");
                if(result == null) {
                    result = new World("obleren");
                    storage.func_75745_a("obleren", result);
                }
                return result;
            }

            /**
             * Replaces the whole settings compound with the "obleren" child of the loaded tag. Any
             * values set before loading are discarded.
             */
            public void func_76184_a(NBTTagCompound nbt) {
                data = nbt.func_74775_l("obleren");
            }

            /**
             * Nests the settings under the same "obleren" key that func_76184_a reads from.
             */
            public NBTTagCompound func_189551_b(NBTTagCompound compound) {
                compound.func_74782_a("obleren", data);
                return compound;
            }

            public NBTTagCompound getData() {
                return data;
            }

            /**
             * Swaps in the caller's compound without calling func_76185_a, unlike the static
             * setters below.
             */
            public void setData(NBTTagCompound data) {
                this.data = data;
            }

            /**
             * Each static setter writes its key, calls func_76185_a on the record, then sends
             * every player in this world a callConfig carrying all seven settings in this order:
             * xCheck, the three x values, the three s flags.
             */
            protected static void setxEnergy(WorldServer world, int xEnergy) {
                // The interval is bounded to 60..5000 before it is stored. For example, 30 is
                // stored as 60, 9000 as 5000, and 200 stays 200.
                forWorld(world).getData().func_74768_a("xEnergy", Math.max(60, Math.min(5000, xEnergy)));
                forWorld(world).func_76185_a();
                // The new value is passed in directly and the other six are read back from
                // storage, so each client receives a full snapshot rather than a single change.
                // Each entry is cast to EntityPlayerMP, which assumes server-side player objects.
                for(EntityPlayer player : world.field_73010_i) {
                    Network.sendToClient(new Network.Client.callConfig(getxCheck(world), Math.max(60, Math.min(5000, xEnergy)), getxExcretion(world), getxDirty(world), getsEnergy(world), getsExcretion(world), getsDirty(world)), (EntityPlayerMP) player);
                }
            }

            protected static void setxExcretion(WorldServer world, int xExcretion) {
                forWorld(world).getData().func_74768_a("xExcretion", Math.max(60, Math.min(5000, xExcretion)));
                forWorld(world).func_76185_a();
                for(EntityPlayer player : world.field_73010_i) {
                    Network.sendToClient(new Network.Client.callConfig(getxCheck(world), getxEnergy(world), Math.max(60, Math.min(5000, xExcretion)), getxDirty(world), getsEnergy(world), getsExcretion(world), getsDirty(world)), (EntityPlayerMP) player);
                }
            }

            protected static void setxDirty(WorldServer world, int xDirty) {
                forWorld(world).getData().func_74768_a("xDirty", Math.max(60, Math.min(5000, xDirty)));
                forWorld(world).func_76185_a();
                for(EntityPlayer player : world.field_73010_i) {
                    Network.sendToClient(new Network.Client.callConfig(getxCheck(world), getxEnergy(world), getxExcretion(world), Math.max(60, Math.min(5000, xDirty)), getsEnergy(world), getsExcretion(world), getsDirty(world)), (EntityPlayerMP) player);
                }
            }

            /**
             * Switches the Energy stat for the whole world. While the flag is off, the Status
             * setters for Energy and its timer make no change.
             */
            protected static void setsEnergy(WorldServer world, boolean sEnergy) {
                forWorld(world).getData().func_74757_a("sEnergy", sEnergy);
                forWorld(world).func_76185_a();
                for(EntityPlayer player : world.field_73010_i) {
                    Network.sendToClient(new Network.Client.callConfig(getxCheck(world), getxEnergy(world), getxExcretion(world), getxDirty(world), sEnergy, getsExcretion(world), getsDirty(world)), (EntityPlayerMP) player);
                }
            }

            protected static void setsExcretion(WorldServer world, boolean sExcretion) {
                forWorld(world).getData().func_74757_a("sExcretion", sExcretion);
                forWorld(world).func_76185_a();
                for(EntityPlayer player : world.field_73010_i) {
                    Network.sendToClient(new Network.Client.callConfig(getxCheck(world), getxEnergy(world), getxExcretion(world), getxDirty(world), getsEnergy(world), sExcretion, getsDirty(world)), (EntityPlayerMP) player);
                }
            }

            protected static void setsDirty(WorldServer world, boolean sDirty) {
                forWorld(world).getData().func_74757_a("sDirty", sDirty);
                forWorld(world).func_76185_a();
                for(EntityPlayer player : world.field_73010_i) {
                    Network.sendToClient(new Network.Client.callConfig(getxCheck(world), getxEnergy(world), getxExcretion(world), getxDirty(world), getsEnergy(world), getsExcretion(world), sDirty), (EntityPlayerMP) player);
                }
            }

            /**
             * Master switch: the Status setters for all three stats need it to be true in addition
             * to their own flag.
             */
            protected static void setxCheck(WorldServer world, boolean xCheck) {
                forWorld(world).getData().func_74757_a("xCheck", xCheck);
                forWorld(world).func_76185_a();
                for(EntityPlayer player : world.field_73010_i) {
                    Network.sendToClient(new Network.Client.callConfig(xCheck, getxEnergy(world), getxExcretion(world), getxDirty(world), getsEnergy(world), getsExcretion(world), getsDirty(world)), (EntityPlayerMP) player);
                }
            }

            /**
             * Stores the isFirst marker. Unlike the other setters, it sends nothing to clients.
             */
            protected static void setFirst(WorldServer world,boolean first) {
                forWorld(world).getData().func_74757_a("isFirst", first);
                forWorld(world).func_76185_a();
            }

            /**
             * Returns false unless both checks on the "isFirst" key pass, so a world that never
             * stored the marker reads as false.
             */
            protected static boolean getFirst(WorldServer world) {
                return forWorld(world).getData().func_74764_b("isFirst") && forWorld(world).getData().func_74767_n("isFirst");
            }

            protected static int getxEnergy(WorldServer world) {
                return forWorld(world).getData().func_74762_e("xEnergy");
            }

            protected static int getxExcretion(WorldServer world) {
                return forWorld(world).getData().func_74762_e("xExcretion");
            }

            protected static int getxDirty(WorldServer world) {
                return forWorld(world).getData().func_74762_e("xDirty");
            }

            protected static boolean getsEnergy(WorldServer world) {
                return forWorld(world).getData().func_74767_n("sEnergy");
            }

            protected static boolean getsExcretion(WorldServer world) {
                return forWorld(world).getData().func_74767_n("sExcretion");
            }

            protected static boolean getsDirty(WorldServer world) {
                return forWorld(world).getData().func_74767_n("sDirty");
            }

            protected static boolean getxCheck(WorldServer world) {
                return forWorld(world).getData().func_74767_n("xCheck");
            }

        }

        /**
         * Capability contract for one player's stats and timers. Storage and the Status helpers
         * depend only on these methods.
         */
        public interface IStatus {

            public void setEnergy(int value);
            public int getEnergy();
            public void setExcretion(int value);
            public int getExcretion();
            public void setDirty(int value);
            public int getDirty();

            //Timer

            public void settEnergy(int value);
            public int gettEnergy();
            public void settExcretion(int value);
            public int gettExcretion();
            public void settDirty(int value);
            public int gettDirty();

        }

    }

    /**
     * Client-side mirror filled from network messages. All fields are static, so it holds a single
     * set of values rather than one per player.
     */
    @SideOnly(Side.CLIENT)
    static class Client {

        static class Player {

            /**
             * These hold whatever value was last passed in, with no bounds applied. Before any
             * update arrives they read as Java's default 0.
             */
            private static int energy;
            private static int excretion;
            private static int dirty;

            static void setEnergy(int value) {
                energy = value;
            }

            static int getEnergy() {
                return energy;
            }

            static void setExcretion(int value) {
                excretion = value;
            }

            static int getExcretion() {
                return excretion;
            }

            static void setDirty(int value) {
                dirty = value;
            }

            static int getDirty() {
                return dirty;
            }

        }

        /**
         * Mirror of the seven world settings, plus a separate isCheck flag that exists only on
         * this side.
         */
        static class World {

            private static int xEnergy;
            private static int xExcretion;
            private static int xDirty;
            private static boolean xCheck;
            /**
             * isCheck starts false here. The remaining fields start at Java defaults (0 or false)
             * until a config update sets them.
             */
            private static boolean isCheck = false;
            private static boolean sEnergy;
            private static boolean sExcretion;
            private static boolean sDirty;

            static void setxEnergy(int xEnergy) {
                World.xEnergy = xEnergy;
            }

            static void setxExcretion(int xExcretion) {
                World.xExcretion = xExcretion;
            }

            static void setxDirty(int xDirty) {
                World.xDirty = xDirty;
            }

            static void setsEnergy(boolean sEnergy) {
                World.sEnergy = sEnergy;
            }

            static void setsExcretion(boolean sExcretion) {
                World.sExcretion = sExcretion;
            }

            static void setsDirty(boolean sDirty) {
                World.sDirty = sDirty;
            }

            static void setxCheck(boolean xCheck) {
                World.xCheck = xCheck;
            }

            static void setisCheck(boolean isCheck) {
                World.isCheck = isCheck;
            }

            static int getxEnergy() {
                return xEnergy;
            }

            static int getxExcretion() {
                return xExcretion;
            }

            static int getxDirty() {
                return xDirty;
            }

            static boolean getsEnergy() {
                return sEnergy;
            }

            static boolean getsExcretion() {
                return sExcretion;
            }

            static boolean getsDirty() {
                return sDirty;
            }

            static boolean getxCheck() {
                return xCheck;
            }

            static boolean getisCheck() {
                return isCheck;
            }

        }

    }

    /**
     * Attaches one IStatus instance to a player and saves or loads it through Storage. The same
     * instance is returned on every query, so all Status helpers share it.
     */
    public static class Provider implements ICapabilitySerializable<NBTBase> {
        
        /**
         * Forge's injection fills this field once the capability is registered. Until then it
         * reads null, even though it is declared final and set to null.
         */
        @CapabilityInject(Server.IStatus.class)
        public static final Capability<Server.IStatus> Status_CAP = null;

        /**
         * Evaluated at construction, so a Provider may only be created after Status_CAP has been
         * injected. Otherwise this dereference throws NullPointerException.
         */
        private Server.IStatus instance = Status_CAP.getDefaultInstance();

        @Override
        public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
            // Only this one capability is offered, and the side argument is ignored.
            return capability == Status_CAP;
        }

        @Override
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            // Returns null for any other capability, so callers must ask only for Status_CAP or
            // check hasCapability first.
            return capability == Status_CAP ? Status_CAP.cast(instance) : null;
        }

        @Override
        public NBTBase serializeNBT() {
            // Passes a null side to the registered storage, which for Storage gives the six-value
            // compound written by writeNBT.
            return Status_CAP.getStorage().writeNBT(Status_CAP, instance, null);
        }

        @Override
        public void deserializeNBT(NBTBase nbt) {
            // Loads into the existing instance instead of replacing it, so references already
            // handed out by getCapability stay valid.
            Status_CAP.getStorage().readNBT(Status_CAP, instance, null, nbt);
        }
    
    }

}
