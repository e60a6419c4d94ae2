// Stand-in for Minecraft's SoundEvents: the bell's two sounds.
package net.minecraft;

public interface class_3417 {
    class_3414 field_17265 = new class_3414(new class_2960("minecraft", "block.bell.use"));
    class_3414 field_19167 = new class_3414(new class_2960("minecraft", "block.bell.resonate"));
}
