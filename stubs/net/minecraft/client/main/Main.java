// Stand-in for the game's start: does for this mod what Fabric Loader, Minecraft, Mixin and Mod Menu do, and prints the sky.
// Arguments: a resource pack folder (default: the mod's own resources), then option=value settings for the config screen.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import mod.lwhrvw.astrocraftLite.mixin.MixinLevelRenderer;
import mod.lwhrvw.astrocraftLite.platform.Services;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    private static final JsonObject MOD = json("fabric.mod.json");
    private static final JsonObject MIXINS = json(MOD.getAsJsonArray("mixins").get(0).getAsString());

    public static void main(String[] args) throws Exception {
        start();
        reload(Path.of(args.length > 0 ? args[0] : "src/main/resources"));
        Sky sky = new Sky();
        System.out.println(sky.render());
        ConfigScreen screen = openConfigScreen();
        for (int i = 1; i < args.length; i++) set(screen, args[i].split("=")[0], args[i].split("=")[1]);
        screen.saveAll();
        System.out.println(sky.render());
    }

    // Fabric Loader
    public static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        FabricLoader.getInstance().loadedMods.add(MOD.get("id").getAsString());
        FabricLoader.getInstance().loadedMods.add("cloth-config");
        ((ModInitializer) entrypoint("main")).onInitialize();
        System.out.println(Services.PLATFORM.getPlatformName() + ", " + Services.PLATFORM.getEnvironmentName());
    }

    // Minecraft
    public static void reload(Path pack) throws Exception {
        // Every listener runs at once on the calling thread against one pack folder, whereas
        // Minecraft reloads asynchronously across all enabled packs.
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14188).listeners) {
            listener.reload(new class_3300(pack), new class_3695());
        }
    }

    // Mod Menu
    public static ConfigScreen openConfigScreen() throws Exception {
        var factory = ((ModMenuApi) entrypoint("modmenu")).getModConfigScreenFactory();
        return factory == null ? null : (ConfigScreen) factory.create(null);
    }

    // A player
    @SuppressWarnings("unchecked")
    public static <T> void set(ConfigScreen screen, String option, String value) {
        var entry = (AbstractConfigListEntry<T>) screen.entries.stream().filter(e -> e.title.key().endsWith("." + option)).findFirst().orElseThrow();
        entry.setValue((T) (entry.getValue() instanceof Boolean ? Boolean.valueOf(value) : Integer.valueOf(value)));
    }

    private static Object entrypoint(String type) throws Exception {
        // Only the first class listed for the entrypoint type is built, through its no-argument
        // constructor, whereas Fabric Loader creates and calls every listed entrypoint.
        return Class.forName(MOD.getAsJsonObject("entrypoints").getAsJsonArray(type).get(0).getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    // The level renderer as Mixin leaves it: the handlers of the mixin config's mixin at their injection points
    public static class Sky extends MixinLevelRenderer {
        public class_9801 mesh;
        public class_5944 shader;
        public float brightness;

        // createStars; vanilla's drawStars gives an empty mesh
        @Override
        protected void method_3293() {
            mesh = (class_9801) handler("drawStars", new class_761(), new class_289(), (Operation<class_9801>) args ->
                    ((class_289) args[1]).method_60827(class_293.class_5596.field_27382, class_290.field_1592).method_60800());
        }

        // renderSky; vanilla takes the position shader and a star brightness of 0.5
        public Sky render() {
            handler("redrawStarsIfNeeded", new Matrix4f(), new Matrix4f(), 0f, new class_4184(), false, (Runnable) () -> {}, new CallbackInfo("renderSky", true));
            shader = (class_5944) handler("modifyStarShader", (Operation<class_5944>) args -> class_757.method_34539());
            brightness = (float) handler("modifyStarBrightness", new class_638(), 0f, (Operation<Float>) args -> 0.5f);
            return this;
        }

        private Object handler(String name, Object... args) {
            try {
                // Handlers are found by name alone in the first client mixin of the mixin config
                // and invoked on this object by reflection, while Mixin merges the handlers into
                // the target class.
                for (Method method : Class.forName(MIXINS.get("package").getAsString() + "." + MIXINS.getAsJsonArray("client").get(0).getAsString()).getDeclaredMethods()) {
                    method.setAccessible(true);
                    if (method.getName().equals(name)) return method.invoke(this, args);
                }
                throw new NoSuchMethodException(name);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public String toString() {
            DecimalFormat format = new DecimalFormat("0.##");
            return "stars: " + mesh.positions().size() / 4 + ", vertices: " + mesh.positions().size() + ", format: " + mesh.format().name()
                    + "\nfirst star: " + mesh.positions().stream().limit(4).map(v -> v.toString(format)).toList()
                    + (mesh.colors().isEmpty() ? "" : " colour " + mesh.colors().getFirst().toString(format))
                    + "\nshader: " + shader.name() + ", star brightness: " + format.format(brightness);
        }
    }
}
