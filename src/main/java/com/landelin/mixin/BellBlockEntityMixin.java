/*
 * Adds a per-bell note field to class_3721 and implements BellNoteHolder over it. The tuning,
 * sound and save mixins all read or write the note through this interface.
 */
package com.landelin.mixin;

import com.landelin.access.BellNoteHolder;
import com.landelin.util.NoteUtil;

import net.minecraft.class_3721;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_3721.class)
public abstract class BellBlockEntityMixin implements BellNoteHolder {

    /**
     * New bells start at note 0 (F#3) until saved data sets the note.
     */
    @Unique
    private int landelin$note = 0;

    @Override
    public int landelin$getNote() {
        return landelin$note;
    }

    @Override
    public void landelin$setNote(int note) {
        // Wrapping here keeps the stored note in 0..24 whatever the caller passes.
        this.landelin$note = NoteUtil.wrapNote(note);
    }
}
