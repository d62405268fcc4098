// Stand-in for Minecraft's RandomSource (its legacy source is Java's generator).
package net.minecraft;

public class class_5819 extends java.util.Random {
    private class_5819(long seed) {
        super(seed);
    }

    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }

    public float method_43057() {
        return nextFloat();
    }
}
