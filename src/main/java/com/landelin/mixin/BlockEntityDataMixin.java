/*
 * Saves and loads each bell's note along with the block entity's own data. Injections at the tail
 * of class_2586.method_11007 and method_11014 run on class_2586 but act only on class_3721
 * instances. They write and read the note as an int under one key.
 */
package com.landelin.mixin;

import com.landelin.access.BellNoteHolder;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2586;
import net.minecraft.class_3721;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2586.class)
public abstract class BlockEntityDataMixin {

    /**
     * Writing and reading must use the same key, or saved notes reload as 0.
     */
    private static final String KEY = "LandeLinNote";

    // Write data: BlockEntity.method_11007 is a method without return value.
    @Inject(method = "method_11007(Lnet/minecraft/class_11372;)V", at = @At("TAIL"), require = 0)
    private void landelin$writeData(class_11372 view, CallbackInfo ci) {
        if (!(((Object) this) instanceof class_3721)) return;
        if (!(this instanceof BellNoteHolder holder)) return;

        view.method_71465(KEY, holder.landelin$getNote());
    }

    // Read data: method_11014(view)
    @Inject(method = "method_11014(Lnet/minecraft/class_11368;)V", at = @At("TAIL"), require = 0)
    private void landelin$readData(class_11368 view, CallbackInfo ci) {
        if (!(((Object) this) instanceof class_3721)) return;
        if (!(this instanceof BellNoteHolder holder)) return;

        // A missing key gives 0, and the setter wraps the stored value, so 30 loads as 5.
        holder.landelin$setNote(view.method_71424(KEY, 0));
    }
}
