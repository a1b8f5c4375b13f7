// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum CapabilityManager {
	INSTANCE;

	private List<Class<?>> modClasses = new ArrayList<>();

	/** The loader hands over the loaded mod's classes, whose @CapabilityInject fields register() fills. */
	public void injectCapabilities(List<Class<?>> classes) {
		modClasses = classes;
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(storage, factory);
		for (Class<?> owner : modClasses) {
			for (Field field : owner.getDeclaredFields()) {
				CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
				if (inject != null && inject.value() == type) inject(field, capability);
			}
		}
		System.out.println("registered capability " + type.getName());
	}

	/** Forge writes the field even when it is final: the class is initialized first, then Unsafe sets it. */
	private static void inject(Field field, Object value) {
		try {
			Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
			Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Object base = unsafeType.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
			long offset = (Long) unsafeType.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
			unsafeType.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
