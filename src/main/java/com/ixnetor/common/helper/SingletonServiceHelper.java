package com.ixnetor.common.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app registers here the implementation of each provider interface.
 */
public class SingletonServiceHelper {
    private static final SingletonServiceHelper INSTANCE = new SingletonServiceHelper();
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public static SingletonServiceHelper getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T implementation) {
        singletons.put(type, implementation);
    }

    /**
     * The registered implementation, or null.
     */
    public <T> T getSingleton(Class<T> type) {
        return type.cast(singletons.get(type));
    }
}
