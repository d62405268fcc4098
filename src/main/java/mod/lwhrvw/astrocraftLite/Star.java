/*
 * One star from the data file: a direction given either as XYZ or as two equatorial angles, a
 * color, a radius and an optional rotation in degrees. CODEC defines the JSON shape, and
 * getPosition resolves the two position forms into one vector, which StarRenderer then scales.
 */
package mod.lwhrvw.astrocraftLite;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_243;

import org.joml.Vector3f;

public record Star(Optional<class_243> positionXYZ, Optional<List<Float>> positionEQ, class_243 colorRGB, float radius, Optional<Float> rotation) {

    /**
     * Angles are in degrees; the up vector is tilted by DEC about Z, then turned by RA about X.
     * E.g. RA 0, DEC 90 gives (-1, 0, 0).
     */
    private Vector3f getXYZFromEQ(List<Float> positionEQ) {
        float RA = positionEQ.getFirst();
        float DEC = positionEQ.getLast();
        return new Vector3f(0, 1, 0)
                .rotateZ(DEC * (float) Math.PI / 180.0f)
                .rotateX(-RA * (float) Math.PI / 180.0f);
    }

    public Vector3f getPosition() {
        // XYZ takes precedence when both forms are present.
        if (positionXYZ().isPresent()) {
            return positionXYZ().get().method_46409();
        }
        else if (positionEQ.isPresent()) {
            return getXYZFromEQ(positionEQ.get());
        }
        // Neither position given
        return new Vector3f(0, 0, 0);
    }

    /**
     * Has no position and radius 0; StarRenderer falls back to it when no stars are loaded.
     */
    public static final Star DUMMY_STAR = new Star(Optional.empty(), Optional.empty(), class_243.field_1353, 0.0f, Optional.of(0.0f));

    public static final Codec<Star> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_243.field_38277.optionalFieldOf("positionXYZ").forGetter(Star::positionXYZ),
            Codec.FLOAT.listOf(2, 2).optionalFieldOf("positionEQ").forGetter(Star::positionEQ),
            class_243.field_38277.fieldOf("colorRGB").orElse(new class_243(1, 1, 1)).forGetter(Star::colorRGB),
            Codec.FLOAT.fieldOf("radius").forGetter(Star::radius),
            Codec.FLOAT.optionalFieldOf("rotation").forGetter(Star::rotation)
    ).apply(instance, Star::new));
}
