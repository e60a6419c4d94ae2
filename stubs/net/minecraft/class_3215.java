// Stand-in for Minecraft's ServerChunkManager: prints the block updates it sends to clients.
package net.minecraft;

public class class_3215 {
    public void method_14128(class_2338 pos) {
        System.out.println("Block at " + pos.x() + " " + pos.y() + " " + pos.z() + " sent to clients");
    }
}
