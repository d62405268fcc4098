// Stand-in for Minecraft's MeshData.
package net.minecraft;

import java.util.List;
import org.joml.Vector3f;
import org.joml.Vector4f;

public record class_9801(class_293 format, List<Vector3f> positions, List<Vector4f> colors) {}
