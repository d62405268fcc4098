/*
 * Loads platform services through Java's ServiceLoader; PLATFORM is resolved once, when this class
 * is first initialised.
 */
package mod.lwhrvw.astrocraftLite.platform;

import java.util.ServiceLoader;

import mod.lwhrvw.astrocraftLite.platform.services.IPlatformHelper;

public class Services {

    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {
        // The first provider found on the class path wins; finding none throws
        // NullPointerException with the interface's name.
        return ServiceLoader.load(clazz).findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
    }
}
