// Stand-in for Forge's event bus (Forge can't be had here): dispatches each event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot tell the event type of " + listener);
        listeners.add(new Listener(type, event -> ((Consumer<Event>) (Consumer<?>) listener).accept(event)));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            method.setAccessible(true);
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(statics ? null : target, event);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    if (e.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }));
        }
    }

    @Override
    public boolean post(Event event) {
        // Every listener whose type matches runs, in registration order, even after one cancels
        // the event, whereas Forge orders listeners by priority and skips those not marked to
        // receive cancelled events.
        for (Listener listener : listeners) {
            if (listener.type().isInstance(event)) listener.handler().accept(event);
        }
        return event.isCanceled();
    }
}
