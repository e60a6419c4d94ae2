// Stand-in for the game's server: a world with a bell at 0 64 0 and a player, played from standard input.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws IOException {
        // The save file holds the bell's data.
        Path file = Path.of(args[0]);
        Properties save = new Properties();
        if (Files.exists(file)) save.load(Files.newBufferedReader(file));
        class_2338 pos = new class_2338(0, 64, 0);
        class_3721 bell = new class_3721();
        bell.method_11014((key, fallback) -> Integer.parseInt(save.getProperty(key, "" + fallback)));
        class_3218 world = new class_3218();
        world.blockEntities.put(pos, bell);
        class_3709 block = new class_3709();
        class_1657 player = new class_1657();

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            if (words.length != 2 || !words[0].equals("use")) {
                System.out.println("Usage: use <stick, another item or air>");
            } else if (block.method_55765(new class_1799(new class_1792(words[1])), null, world, pos, player, null, null) == class_1269.field_52423) {
                // As the game's bell does, it rings where the item has no use of its own.
                block.method_17026(player, world, pos, null);
            }
        }

        if (!bell.dirty) return;
        bell.method_11007((key, value) -> save.setProperty(key, "" + value));
        save.store(Files.newBufferedWriter(file), null);
        System.out.println("Saved the bell to " + file);
    }
}
