// Stand-in for Minecraft's BufferBuilder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class class_287 {
    private final class_293 format;
    private final List<Vector3f> positions = new ArrayList<>();
    private final List<Vector4f> colors = new ArrayList<>();

    class_287(class_293 format) {
        this.format = format;
    }

    public class_287 method_60830(Vector3f position) {
        positions.add(new Vector3f(position));
        return this;
    }

    public class_287 method_22915(float red, float green, float blue, float alpha) {
        colors.add(new Vector4f(red, green, blue, alpha));
        return this;
    }

    /**
     * An empty builder gives an empty mesh here; Minecraft's build throws instead.
     */
    public class_9801 method_60800() {
        return new class_9801(format, positions, colors);
    }
}
