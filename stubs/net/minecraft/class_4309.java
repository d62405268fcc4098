// Stand-in for Minecraft's SimpleJsonResourceReloadListener.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public abstract class class_4309 {
    private final Gson gson;
    private final String directory;

    public class_4309(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void method_18788(Map<class_2960, JsonElement> jsons, class_3300 resourceManager, class_3695 profiler);

    public void reload(class_3300 resourceManager, class_3695 profiler) throws IOException {
        Map<class_2960, JsonElement> jsons = new HashMap<>();
        Path assets = resourceManager.pack().resolve("assets");
        // assets/<namespace>/<directory>/<name>.json
        try (var files = Files.find(assets, 3, (file, attributes) -> assets.relativize(file).getNameCount() == 3
                && file.getParent().endsWith(directory) && file.toString().endsWith(".json"))) {
            for (Path file : files.toList()) {
                String name = file.getFileName().toString();
                try (Reader reader = Files.newBufferedReader(file)) {
                    // A file that fails to parse throws here; Minecraft logs it and skips the
                    // file.
                    jsons.put(class_2960.method_60655(file.getParent().getParent().getFileName().toString(), name.substring(0, name.length() - 5)), gson.fromJson(reader, JsonElement.class));
                }
            }
        }
        method_18788(jsons, resourceManager, profiler);
    }
}
