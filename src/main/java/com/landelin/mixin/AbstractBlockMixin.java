/*
 * Cycles a bell's stored note when the bell is used with a class_1802.field_8600 item. The
 * injection at the head of class_4970.method_55765 passes only class_3709 blocks and that item. On
 * the server it advances the note held by the block entity's BellNoteHolder and shows the new note
 * to the player. Every matched case sets the callback's return value, which cancels the original
 * use handling.
 */
package com.landelin.mixin;

import com.landelin.access.BellNoteHolder;
import com.landelin.util.NoteUtil;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3709;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public abstract class AbstractBlockMixin {

    // Use of a block with an item in hand => method_55765
    @Inject(method = "method_55765(Lnet/minecraft/class_1799;Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void landelin$tuneWithStick(
            class_1799 stack,
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit,
            CallbackInfoReturnable<class_1269> cir) {

        // Only care about right-click on BellBlock
        if (!((Object) this instanceof class_3709)) return;
        // Any other item, or a null stack, falls through to normal block use.
        if (stack == null || !stack.method_31574(class_1802.field_8600)) return;

        // The client only reports success; the server does the tuning
        if (world.method_8608()) { cir.setReturnValue(class_1269.field_5812); return; }

        class_2586 be = world.method_8321(pos);
        // Without a note holder at pos, the use still ends here, but it returns field_5811 instead
        // of the success value.
        if (!(be instanceof BellNoteHolder holder)) { cir.setReturnValue(class_1269.field_5811); return; }

        // The note wraps after the last one: 24 becomes (24 + 1) % 25 = 0, so repeated use cycles
        // through all 25 notes.
        int next = (holder.landelin$getNote() + 1) % NoteUtil.NOTE_COUNT;
        holder.landelin$setNote(next);
        be.method_5431();

        if (world instanceof class_3218 sw) {
            sw.method_14178().method_14128(pos);
        }

        // The position is shown one-based: note 0 prints as F#3 (1/25) and note 24 as F#5 (25/25).
        player.method_7353(class_2561.method_43470("Bell note: " + NoteUtil.noteName(next) + " (" + (next + 1) + "/" + NoteUtil.NOTE_COUNT + ")"), true);
        cir.setReturnValue(class_1269.field_5812);
    }
}
