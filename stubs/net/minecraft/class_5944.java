// Stand-in for Minecraft's ShaderInstance.
package net.minecraft;

public record class_5944(String name) {}
