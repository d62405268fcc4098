// Stand-in for Minecraft's ProfilerFiller.
package net.minecraft;

public class class_3695 {}
