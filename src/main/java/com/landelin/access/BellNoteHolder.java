/*
 * Lets code read and set a bell's note index through one interface.
 */
package com.landelin.access;

public interface BellNoteHolder {
    int landelin$getNote();
    void landelin$setNote(int note); // 0..24
}
