// Stand-in for Minecraft's ActionResult: SUCCESS, PASS, PASS_TO_DEFAULT_BLOCK_ACTION.
package net.minecraft;

public enum class_1269 { field_5812, field_5811, field_52423 }
