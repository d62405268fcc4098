// Stand-in for Minecraft's DefaultVertexFormat.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293("POSITION_COLOR");
    public static final class_293 field_1592 = new class_293("POSITION");
}
