// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.util.HashSet;
import java.util.Set;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final Set<String> loadedMods = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    public boolean isDevelopmentEnvironment() {
        // Read on each call, whereas Fabric Loader fixes this at launch.
        return Boolean.getBoolean("fabric.development");
    }
}
