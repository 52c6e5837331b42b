// Stand-in for AppJoint's service locator: the program registers each service implementation, service() hands it out.
package io.github.prototypez.appjoint;

import java.util.HashMap;
import java.util.Map;

public class AppJoint {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T implementation) {
        SERVICES.put(type, implementation);
    }

    public static synchronized <T> T service(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
