/*
 * Creates two sound events from ids in the landelin namespace and registers each one under its id
 * in class_7923.field_41172 during mod initialization. The bell mixin then plays them in place of
 * two class_3417 sounds.
 */
package com.landelin;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class LandeLinMod implements ModInitializer {
    public static final String MOD_ID = "landelin";

    /**
     * Both ids use MOD_ID as namespace, giving landelin:bell_use_fixed and
     * landelin:bell_resonate_fixed.
     */
    public static final class_2960 BELL_USE_FIXED_ID = class_2960.method_60655(MOD_ID, "bell_use_fixed");
    public static final class_2960 BELL_RESONATE_FIXED_ID = class_2960.method_60655(MOD_ID, "bell_resonate_fixed");

    public static final class_3414 BELL_USE_FIXED = class_3414.method_47908(BELL_USE_FIXED_ID);
    public static final class_3414 BELL_RESONATE_FIXED = class_3414.method_47908(BELL_RESONATE_FIXED_ID);

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41172, BELL_USE_FIXED_ID, BELL_USE_FIXED);
        class_2378.method_10230(class_7923.field_41172, BELL_RESONATE_FIXED_ID, BELL_RESONATE_FIXED);
    }
}
