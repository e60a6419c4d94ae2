// Stand-in for Minecraft's BellBlock: rings on a server world with a bell at the position.
package net.minecraft;

public class class_3709 extends class_4970 {
    public boolean method_17026(class_1297 entity, class_1937 world, class_2338 pos, class_2350 direction) {
        if (world.method_8608() || !(world.method_8321(pos) instanceof class_3721)) return false;
        world.method_8396(null, pos, class_3417.field_17265, class_3419.field_15245, 2.0F, 1.0F);
        return true;
    }
}
