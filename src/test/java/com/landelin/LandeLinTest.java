package com.landelin;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.landelin.access.BellNoteHolder;
import com.landelin.util.NoteUtil;
import java.io.*;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// Runs under the stand-in loader: the game's classes carry the mixins and the mod has started.
class LandeLinTest {
    final class_2338 pos = new class_2338(0, 64, 0);
    final class_3721 bell = new class_3721();
    /**
     * The cast only works because the mixins add BellNoteHolder to the bell entity, and holder and
     * bell are the same object.
     */
    final BellNoteHolder holder = (BellNoteHolder) bell;
    final class_3218 world = new class_3218();
    final class_1799 stick = new class_1799(class_1802.field_8600);
    class_1269 result;

    {
        // Without this entry, world.method_8321(pos) finds no bell to tune or ring.
        world.blockEntities.put(pos, bell);
    }

    // What the game prints while the action runs.
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        action.run();
        System.setOut(out);
        return buffer.toString();
    }

    String use(class_1937 world, class_1799 stack) {
        // The outcome goes into the result field so a test can check it after comparing the
        // captured output.
        return printed(() -> result = new class_3709().method_55765(stack, null, world, pos, new class_1657(), null, null));
    }

    static int load(Map<String, Integer> data) {
        class_3721 loaded = new class_3721();
        // data::getOrDefault serves as the read view, so a missing key yields whatever fallback
        // the bell passes.
        loaded.method_11014(data::getOrDefault);
        return ((BellNoteHolder) loaded).landelin$getNote();
    }

    @Test
    void startRegistersBothSoundsWithASoundEach() {
        Map<?, ?> sounds = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/assets/landelin/sounds.json")), Map.class);
        for (class_3414 sound : List.of(LandeLinMod.BELL_USE_FIXED, LandeLinMod.BELL_RESONATE_FIXED)) {
            assertSame(sound, class_7923.field_41172.get(sound.id()));
            assertNotNull(((Map<?, ?>) sounds.get(sound.id().path())).get("sounds"));
        }
    }

    @Test
    void stickTunesTheBell() {
        // The first stick use raises note 0 to 1, and the message counts from one, so it reads G3
        // (2/25). The block update is printed before the message.
        assertEquals("Block at 0 64 0 sent to clients\n[action bar] Bell note: G3 (2/25)\n", use(world, stick));
        assertEquals(class_1269.field_5812, result);
        assertEquals(1, holder.landelin$getNote());
        assertTrue(bell.dirty);
        // One more use from 24, the highest note, wraps to 0, which reads F#3 (1/25).
        holder.landelin$setNote(24);
        assertTrue(use(world, stick).contains("Bell note: F#3 (1/25)"));
        assertEquals(0, holder.landelin$getNote());
    }

    @Test
    void ringPlaysTheModSoundAtTheNotePitch() {
        holder.landelin$setNote(12);
        // Note 12 plays at pitch 1.0, and the mod's sound replaces block.bell.use while the
        // category and the 2.0 volume stay.
        assertEquals("Sound landelin:bell_use_fixed field_15245 volume 2.0 pitch 1.0\n", printed(() -> new class_3709().method_17026(null, world, pos, null)));
    }

    @Test
    void noteIsSavedAndLoaded() {
        holder.landelin$setNote(7);
        Map<String, Integer> data = new HashMap<>();
        bell.method_11007(data::put);
        assertEquals(Map.of("LandeLinNote", 7), data);
        assertEquals(7, load(data));
        // A missing key reads as 0, and out-of-range values wrap modulo 25, so 27 gives 2 and -1
        // gives 24.
        assertEquals(0, load(Map.of()));
        assertEquals(2, load(Map.of("LandeLinNote", 27)));
        assertEquals(24, load(Map.of("LandeLinNote", -1)));
    }

    @Test
    void theModStaysOutOfClientsOtherItemsAndEmptyHands() {
        // On a client world the stick prints nothing and leaves the note alone, yet still returns
        // SUCCESS.
        assertEquals("", use(new class_1937(), stick));
        assertEquals(class_1269.field_5812, result);
        // Another item or an empty hand passes to the default block action.
        for (class_1799 stack : new class_1799[] {new class_1799(new class_1792("bone")), null}) {
            assertEquals("", use(world, stack));
            assertEquals(class_1269.field_52423, result);
        }
        assertEquals(0, holder.landelin$getNote());
    }

    @Test
    void notesNamesAndPitches() {
        // Names count semitones up from F#3, so 6 is C4 and 24 is F#5.
        assertEquals("F#3 C4 F#5", NoteUtil.noteName(0) + " " + NoteUtil.noteName(6) + " " + NoteUtil.noteName(24));
        assertEquals(0.5F, NoteUtil.pitchForNoteBlockIndex(0));
        assertEquals(1.0F, NoteUtil.pitchForNoteBlockIndex(12));
        assertEquals(2.0F, NoteUtil.pitchForNoteBlockIndex(24));
        // A world with no bell at pos leaves the pitch at 0.7.
        assertEquals(0.7F, NoteUtil.applyBellPitch(new class_3218(), pos, 0.7F));
    }
}
