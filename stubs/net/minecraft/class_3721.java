// Stand-in for Minecraft's BellBlockEntity.
package net.minecraft;

public class class_3721 extends class_2586 {}
