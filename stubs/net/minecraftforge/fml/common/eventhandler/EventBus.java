// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> targets = new ArrayList<>();
	private final List<Method> listeners = new ArrayList<>();

	/** A Class registers its static @SubscribeEvent methods, an object its instance ones; private ones are refused. */
	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
			if (Modifier.isPrivate(method.getModifiers())) throw new IllegalArgumentException("private @SubscribeEvent method: " + method);
			method.setAccessible(true);
			targets.add(statics ? null : target);
			listeners.add(method);
		}
		System.out.println("registered on the event bus: " + type.getName());
	}

	/** Hands the event to each listener of its type; true when it was cancelled. */
	public boolean post(Event event) {
		for (int i = 0; i < listeners.size(); i++) {
			Method method = listeners.get(i);
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(targets.get(i), event);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event.isCanceled();
	}
}
