// Stand-in for the Kwai ads SDK's IoC service registry (com.kuaishou.commercial.utility.ioc, not served): a
// service is registered by its interface with a Factory, and made on its first get.
package com.kuaishou.commercial.utility.ioc;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {
    private static final Map<Class<?>, Factory> factories = new HashMap<>();
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    private ServiceManager() {
    }

    public static synchronized <T> void register(Class<T> type, Factory factory) {
        factories.put(type, factory);
        instances.remove(type);
    }

    /** The service registered for type, or null when none is. */
    public static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            Factory factory = factories.get(type);
            if (factory == null) {
                return null;
            }
            instance = factory.newInstance();
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
