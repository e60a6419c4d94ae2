// Stand-in for Minecraft's BlockEntity: keeps whether it is marked to be saved, and no data of its own.
package net.minecraft;

public class class_2586 {
    public boolean dirty;

    public void method_5431() {
        dirty = true;
    }

    public void method_11007(class_11372 view) {}

    public void method_11014(class_11368 view) {}
}
