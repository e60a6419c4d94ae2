package com.landelin.util;

import com.landelin.access.BellNoteHolder;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;

public final class NoteUtil {
    /**
     * 25 notes span two octaves, from 0 to 24 inclusive.
     */
    public static final int NOTE_COUNT = 25;

    private NoteUtil() {}

    // 12-semitone names; octaves are counted from C3
    private static final String[] NOTE_NAMES_12 = {
            "C", "C#", "D", "D#", "E", "F",
            "F#", "G", "G#", "A", "A#", "B"
    };

    // Note 0 lies six semitones above C (F#3)
    private static final int BASE_SEMITONE = 6;

    public static int wrapNote(int note) {
        // Java's % keeps the sign of the dividend: -1 % 25 is -1, and adding 25 gives 24.
        int n = note % NOTE_COUNT;
        if (n < 0) n += NOTE_COUNT;
        return n;
    }

    public static String noteName(int note) {
        int n = wrapNote(note);
        // Example: note 7 gives 13, so semitone 1 is "C#" and the octave is 3 + 1. The result is
        // "C#4".
        int semitoneFromC = (BASE_SEMITONE + n) % 12;
        int octave = 3 + (BASE_SEMITONE + n) / 12;
        return NOTE_NAMES_12[semitoneFromC] + octave;
    }

    // NoteBlock-style pitch mapping:
    // semitones above baseNote -> pitch = 0.5 * 2^(semitones/12)
    public static float pitchForNoteBlockIndex(int note) {
        int n = wrapNote(note);
        // Note 0 gives 0.5, note 12 gives 1.0, and note 24 gives 2.0.
        return (float) (0.5 * Math.pow(2.0, n / 12.0));
    }

    /**
     * The passed pitch is returned unchanged when pos holds no note holder.
     */
    public static float applyBellPitch(class_1937 world, class_2338 pos, float originalPitch) {
        class_2586 be = world.method_8321(pos);
        if (be instanceof BellNoteHolder holder) {
            return pitchForNoteBlockIndex(holder.landelin$getNote());
        }
        // If not a tagged bell (or missing), just return original
        return originalPitch;
    }
}
