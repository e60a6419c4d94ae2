// Stand-in for Minecraft's Item: an item by its name.
package net.minecraft;

public record class_1792(String name) {}
