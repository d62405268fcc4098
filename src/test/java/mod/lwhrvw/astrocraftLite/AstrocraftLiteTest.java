/*
 * Drives the mod end to end through Main's start. A single start registers the resource listener
 * and writes the config file. Each case then writes JSON into a temporary pack, reloads it, and
 * checks the star mesh, shader and brightness reported by one shared Sky. Render settings are
 * static state in StarRenderer, so each case sets them before relying on them.
 */
package mod.lwhrvw.astrocraftLite;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import mod.lwhrvw.astrocraftLite.platform.Services;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.joml.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class AstrocraftLiteTest {
    /**
     * Relative to the working directory; it is deleted before start so that the startup check
     * proves start writes it.
     */
    static final Path CONFIG = Path.of("config/astrocraft_lite.json");
    /**
     * Shared by every case, so its mesh, shader and brightness hold whatever the last render left.
     */
    static final Main.Sky sky = new Main.Sky();
    @TempDir
    static Path pack;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        Main.start();
        Files.createDirectories(pack.resolve("assets/astrocraft_lite/astrocraft_lite"));
    }

    static void reload(String file, String json) throws Exception {
        // Writes or overwrites one file, then runs every registered listener over the whole pack,
        // so files written earlier still take part.
        Files.writeString(pack.resolve("assets/astrocraft_lite/astrocraft_lite/" + file), json);
        Main.reload(pack);
    }

    static void settings(boolean enableMod, boolean enableColor) {
        // Brightness stays at 0.8, so the brightness hook has a known value after any call to this
        // helper.
        StarRenderer.setSettings(new StarRenderer.Settings(enableMod, enableColor, 0.8f));
    }

    @Test
    void startRegistersListenerAndWritesSettings() {
        assertEquals("astrocraft_lite:resources", ResourceManagerHelper.get(class_3264.field_14188).listeners.getFirst().getFabricId().toString());
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void settingsLoadOrDefault(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("a.json");
        // A missing file, an empty file and truncated JSON all fall back to the defaults (true,
        // true, 0.5).
        assertEquals(new StarRenderer.Settings(true, true, 0.5f), Config.load(file.toString()).getRenderSettings());
        Files.writeString(file, "");
        assertEquals(new StarRenderer.Settings(true, true, 0.5f), Config.load(file.toString()).getRenderSettings());
        Files.writeString(file, "{\"enableMod\": false,");
        assertEquals(new StarRenderer.Settings(true, true, 0.5f), Config.load(file.toString()).getRenderSettings());
        // Brightness is stored as a percentage: 80 in the file becomes 0.8, and enableMod false
        // shows up as overrideVanilla false.
        Files.writeString(file, "{\"enableMod\": false, \"starBrightness\": 80}");
        StarRenderer.Settings loaded = Config.load(file.toString()).getRenderSettings();
        assertEquals(0.8f, loaded.starBrightness(), 1e-6);
        assertFalse(loaded.overrideVanilla());
    }

    @Test
    void catalogueReachesMesh() throws Exception {
        settings(true, true);
        // An invalid entry in a file other than stars.json must not make the reload throw.
        reload("other.json", "{\"Bad\": {}}");
        // Two stars of radius 1: one placed by Cartesian position, the other by equatorial angles
        // with a red colour.
        reload("stars.json", """
                {"Up": {"positionXYZ": [0, 2, 0], "radius": 1}, "Eq": {"positionEQ": [90, 0], "colorRGB": [1, 0, 0], "radius": 1}}""");
        class_9801 mesh = sky.render().mesh;
        // Each star is a quad of four vertices, so two stars give 8.
        assertEquals(8, mesh.positions().size());
        // There is one colour per vertex: vertex 0 belongs to Up and gets the white default, and
        // vertex 4 starts Eq with its red.
        assertEquals(List.of(new Vector4f(1, 1, 1, 1), new Vector4f(1, 0, 0, 1)), List.of(mesh.colors().get(0), mesh.colors().get(4)));
        // Up without a radius fails to decode, and reload reports the failure as
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> reload("stars.json", "{\"Up\": {\"positionXYZ\": [0, 2, 0]}}"));
        reload("stars.json", "{}");
        assertEquals(4, sky.render().mesh.positions().size());
    }

    @Test
    void meshHasAQuadPerStar() throws Exception {
        reload("stars.json", """
                {"Up": {"positionXYZ": [0, 2, 0], "radius": 1, "rotation": 0}, "Eq": {"positionEQ": [90, 0], "radius": 1}}""");
        // With colour off, the mesh is built with no colour per vertex.
        settings(true, false);
        class_9801 mesh = StarRenderer.drawStars(new class_289());
        assertTrue(mesh.colors().isEmpty());
        // Up at (0, 2, 0) is pushed out along its direction to distance 100, which gives (0, 100,
        // 0); with radius 1 and rotation 0, its first corner is offset to (1, 100, -1).
        assertEquals(new Vector3f(1, 100, -1), mesh.positions().getFirst());
        Vector3f centre = new Vector3f();
        mesh.positions().subList(4, 8).forEach(centre::add); // the equatorial star
        // The average of Eq's four corners is its centre; positionEQ [90, 0] lands at (0, 0,
        // -100), at the same distance of 100 as Up.
        assertTrue(centre.div(4).equals(new Vector3f(0, 0, -100), 1e-4f));
        // Building twice gives equal positions, so star placement does not vary between builds.
        assertEquals(mesh.positions(), StarRenderer.drawStars(new class_289()).positions());
    }

    @Test
    void skyHooksFollowSettings() {
        // With the mod off, the sky keeps vanilla behaviour: an empty mesh, the position shader
        // and brightness 0.5.
        settings(false, true);
        sky.render();
        assertEquals(List.of(0, "position", 0.5f), List.of(sky.mesh.positions().size(), sky.shader.name(), sky.brightness));
        settings(true, true);
        class_9801 mesh = sky.render().mesh;
        // With the mod on and colour on, the sky gets the position_color shader and the configured
        // brightness of 0.8.
        assertEquals(List.of("position_color", 0.8f), List.of(sky.shader.name(), sky.brightness));
        // Rendering again with unchanged settings returns the same mesh object instead of a
        // rebuilt one.
        assertSame(mesh, sky.render().mesh);
        settings(true, false);
        assertEquals("position", sky.render().shader.name());
        // Turning colour off makes the next render build a new mesh.
        assertNotSame(mesh, sky.mesh);
    }

    @Test
    void configScreenSavesAndApplies() throws Exception {
        var screen = Main.openConfigScreen();
        // The values take effect only when saveAll runs each entry's save consumer and then the
        // saving runnable.
        Main.set(screen, "enableColor", "false");
        Main.set(screen, "starBrightness", "30");
        screen.saveAll();
        // The value is saved as the percentage 30 and reaches the sky as 0.3 without any reload.
        assertTrue(Files.readString(CONFIG).contains("\"starBrightness\": 30"));
        assertEquals("position", sky.render().shader.name());
        assertEquals(0.3f, sky.brightness, 1e-6);
        // Without cloth-config loaded, the mod offers no screen factory, so the result is null;
        // the id is added back for later cases.
        FabricLoader.getInstance().loadedMods.remove("cloth-config");
        assertNull(Main.openConfigScreen());
        FabricLoader.getInstance().loadedMods.add("cloth-config");
    }

    @Test
    void platformAnswersFromLoader() {
        assertEquals("Fabric", Services.PLATFORM.getPlatformName());
        // Only ids added to the loader's set count as loaded, and start added astrocraft_lite.
        assertTrue(Services.PLATFORM.isModLoaded("astrocraft_lite") && !Services.PLATFORM.isModLoaded("sodium"));
        // isDevelopmentEnvironment reads fabric.development on each call, so setting it here
        // changes the environment name.
        System.setProperty("fabric.development", "true");
        assertEquals("development", Services.PLATFORM.getEnvironmentName());
    }
}
