// Stand-in for the ad SDK's component registry (the ad SDK is not rebuilt): one instance per component class.
package com.kwad.sdk.components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentsManager {

    private static final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized Object get(Class<?> cls) {
        Object component = components.get(cls);
        if (component == null) {
            try {
                component = cls.newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            components.put(cls, component);
        }
        return component;
    }
}
