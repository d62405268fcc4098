// Stand-in for Minecraft's Vec3.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;
import org.joml.Vector3f;

public record class_243(double x, double y, double z) {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public static final Codec<class_243> field_38277 = json -> {
        // Decodes floats, unlike Minecraft's Vec3 codec, which reads doubles.
        List<Float> xyz = Codec.FLOAT.listOf(3, 3).decode(json);
        return new class_243(xyz.get(0), xyz.get(1), xyz.get(2));
    };

    public Vector3f method_46409() {
        return new Vector3f((float) x, (float) y, (float) z);
    }
}
