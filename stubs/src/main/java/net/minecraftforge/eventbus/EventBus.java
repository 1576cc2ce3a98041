// Stand-in for Forge EventBus net.minecraftforge.eventbus.EventBus: listeners by event type, priority and generic type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Public and non-public methods go through the same path: a method declared in the target class is
 * taken whatever its access, but an inherited one is not. Forge's bus instead reads the public
 * methods from getMethods, which includes inherited ones.
 */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics)
                continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation but requires one Event argument");
            Type param = m.getGenericParameterTypes()[0];
            // With a wildcard argument such as GenericEvent<?>, the wildcard itself becomes the
            // filter. It never equals an event's class in post, so that listener never runs. Forge
            // treats such a wildcard as no filter.
            Type generic = param instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? p.getActualTypeArguments()[0] : null;
            if (generic instanceof ParameterizedType p)
                generic = p.getRawType();
            m.setAccessible(true);
            Object instance = statics ? null : target;
            add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
                try {
                    m.invoke(instance, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException re)
                        throw re;
                    if (ex.getCause() instanceof Error er)
                        throw er;
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, eventType, null, e -> consumer.accept((T) e)));
    }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (!l.type.isInstance(event) || (event.isCanceled() && !l.receiveCanceled))
                continue;
            if (l.generic != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.generic))
                continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
