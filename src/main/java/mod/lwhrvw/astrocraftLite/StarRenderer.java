/*
 * Keeps the render settings and star list in static state and turns them into a mesh with one quad
 * per star. setSettings and uploadStarData replace that state and raise redrawNeeded; drawStars
 * clears the flag and rebuilds the buffer. The remaining getters report the shader, the brightness
 * and whether vanilla rendering should run. The buffer format, the drawStar overload and the
 * shader all follow settings.colorEnabled(), so they agree.
 */
package mod.lwhrvw.astrocraftLite;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_5819;
import net.minecraft.class_5944;
import net.minecraft.class_757;
import net.minecraft.class_9801;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class StarRenderer {
    public record Settings(boolean overrideVanilla, boolean colorEnabled, float starBrightness) {}

    /**
     * Used until CommonClass.init supplies the config values.
     */
    private static Settings settings = new Settings(true, true, 0.75f);
    /**
     * Never empty: uploadStarData puts DUMMY_STAR in place of a null or empty collection.
     */
    private static Collection<Star> stars = List.of(Star.DUMMY_STAR);
    private static boolean redrawNeeded = false;
    /**
     * Valid only inside drawStars, which reseeds it before any drawStar call.
     */
    private static class_5819 random;

    public static void setSettings(Settings newSettings) {
        settings = newSettings;
        redrawNeeded = true;
    }

    public static void uploadStarData(Collection<Star> newStars) {
        stars = newStars;
        if (newStars == null || newStars.isEmpty()) {
            stars = List.of(Star.DUMMY_STAR);
        }
        redrawNeeded = true;
    }

    /**
     * Builds a square of half-width radius in the YZ plane and spins it by rotation about X. It
     * then turns the square so that (-1, 0, 0) points along pos and moves it to pos, so the quad
     * lies across the line from the origin. The four vertices keep a fixed winding, and each gets
     * the color with alpha 1.
     */
    private static void drawStar(class_287 bufferBuilder, Vector3f pos, Vector3f color, float radius, float rotation) {
        Quaternionf quaternionf = new Quaternionf();
        quaternionf.identity().rotateTo(new Vector3f(-1, 0, 0), pos).rotateX(rotation);
        bufferBuilder.method_60830(new Vector3f(0, radius, -radius).rotate(quaternionf).add(pos)).method_22915(color.x, color.y, color.z, 1.0f);
        bufferBuilder.method_60830(new Vector3f(0, radius, radius).rotate(quaternionf).add(pos)).method_22915(color.x, color.y, color.z, 1.0f);
        bufferBuilder.method_60830(new Vector3f(0, -radius, radius).rotate(quaternionf).add(pos)).method_22915(color.x, color.y, color.z, 1.0f);
        bufferBuilder.method_60830(new Vector3f(0, -radius, -radius).rotate(quaternionf).add(pos)).method_22915(color.x, color.y, color.z, 1.0f);
    }
    /**
     * Same geometry without color, for the position-only buffer format.
     */
    private static void drawStar(class_287 bufferBuilder, Vector3f pos, float radius, float rotation) {
        Quaternionf quaternionf = new Quaternionf();
        quaternionf.identity().rotateTo(new Vector3f(-1, 0, 0), pos).rotateX(rotation);
        bufferBuilder.method_60830(new Vector3f(0, radius, -radius).rotate(quaternionf).add(pos));
        bufferBuilder.method_60830(new Vector3f(0, radius, radius).rotate(quaternionf).add(pos));
        bufferBuilder.method_60830(new Vector3f(0, -radius, radius).rotate(quaternionf).add(pos));
        bufferBuilder.method_60830(new Vector3f(0, -radius, -radius).rotate(quaternionf).add(pos));
    }

    private static void drawStar(class_287 bufferBuilder, Star star) {
        // Random angle in [0, π/2) unless the star gives its own rotation in degrees; a square
        // rotated by a quarter turn matches itself, so that range covers every look.
        float rotation = random.method_43057() * (float) (Math.PI / 2);
        if (star.rotation().isPresent()) {
            rotation = star.rotation().get() * (float) Math.PI / 180.0f;
        }
        // Every star sits at distance 100 from the origin, whatever the length of its input
        // vector.
        Vector3f position = star.getPosition().normalize(100f);
        if (settings.colorEnabled()) {
            drawStar(bufferBuilder, position, star.colorRGB().method_46409(), star.radius(), rotation);
        }
        else {
            drawStar(bufferBuilder, position, star.radius(), rotation);
        }
    }

    /**
     * Both branches use the same draw mode; field_1576 goes with the colored drawStar and
     * field_1592 with the position-only one.
     */
    public static class_287 genBufferBuilder(class_289 pTesselator, boolean colors) {
        if (colors) {
            return pTesselator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        }
        return pTesselator.method_60827(class_293.class_5596.field_27382, class_290.field_1592);
    }
    public static class_9801 drawStars(class_289 pTesselator) {
        redrawNeeded = false;

        // A fixed seed makes the random rotations repeat on every rebuild, as long as the star
        // order stays the same.
        random = class_5819.method_43049(10842L);
        class_287 bufferbuilder = genBufferBuilder(pTesselator, settings.colorEnabled());    // New BufferBuilder

        for (Star star: stars) {
            drawStar(bufferbuilder, star);   // Draw stars to buffer
        }

        return bufferbuilder.method_60800();
    }

    /**
     * Raised by setSettings and uploadStarData, cleared only by drawStars.
     */
    public static boolean isStarRedrawNeeded() {
        return redrawNeeded;
    }
    public static boolean shouldRenderVanilla() {
        return !(settings.overrideVanilla);
    }
    public static class_5944 getStarShader() {
        if (settings.colorEnabled()) {
            return class_757.method_34540();
        }

        return class_757.method_34539();
    }
    public static float getStarBrightness() {
        return settings.starBrightness();
    }

}
