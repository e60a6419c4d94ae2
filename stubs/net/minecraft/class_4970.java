// Stand-in for Minecraft's AbstractBlock: a block with no use for an item passes to its default action.
package net.minecraft;

public class class_4970 {
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }
}
