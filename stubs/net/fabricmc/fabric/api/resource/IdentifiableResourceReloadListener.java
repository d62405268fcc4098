// Stand-in for Fabric API's IdentifiableResourceReloadListener, with Minecraft's reload.
package net.fabricmc.fabric.api.resource;

import java.io.IOException;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

public interface IdentifiableResourceReloadListener {
    class_2960 getFabricId();

    /**
     * Runs synchronously here; Minecraft's reload returns a CompletableFuture.
     */
    void reload(class_3300 resourceManager, class_3695 profiler) throws IOException;
}
