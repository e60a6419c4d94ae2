// Stand-in for Minecraft's World: a client's world, unless a ServerWorld; prints the sounds it plays.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public boolean method_8608() {
        return !(this instanceof class_3218);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("Sound " + sound.id() + " " + category + " volume " + volume + " pitch " + pitch);
    }
}
