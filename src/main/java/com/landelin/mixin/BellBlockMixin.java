/*
 * Reroutes the method_8396 sound call inside class_3709.method_17026 so a bell plays at its tuned
 * note. The pitch comes from NoteUtil.applyBellPitch, and two known class_3417 events are swapped
 * for the mod's registered ones. Source, position, category and volume pass through unchanged.
 * With require = 0, a missing call target leaves the method as it was instead of failing.
 */
package com.landelin.mixin;

import com.landelin.LandeLinMod;
import com.landelin.util.NoteUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3709;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3709.class)
public abstract class BellBlockMixin {

    // Bell ringing -> method_17026
    @Redirect(
            method = "method_17026(Lnet/minecraft/class_1297;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2350;)Z",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_8396(Lnet/minecraft/class_1297;Lnet/minecraft/class_2338;Lnet/minecraft/class_3414;Lnet/minecraft/class_3419;FF)V"
            ),
            require = 0
    )
    private void landelin$redirectPlaySound(
            class_1937 world,
            @Nullable class_1297 source,
            class_2338 pos,
            class_3414 soundEvent,
            class_3419 category,
            float volume,
            float pitch
    ) {
        // A bell at note 12 plays at 0.5 * 2^(12/12) = 1.0, note 0 at 0.5 and note 24 at 2.0.
        // Without a holder at pos, the original pitch is kept.
        float newPitch = NoteUtil.applyBellPitch(world, pos, pitch);

        // Any other sound event is played as given.
        class_3414 out = soundEvent;
        if (soundEvent == class_3417.field_17265) out = LandeLinMod.BELL_USE_FIXED;
        else if (soundEvent == class_3417.field_19167) out = LandeLinMod.BELL_RESONATE_FIXED;

        world.method_8396(source, pos, out, category, volume, newPitch);
    }
}
