// Stand-in for Minecraft's PlayerEntity: prints the messages it is sent.
package net.minecraft;

public class class_1657 extends class_1297 {
    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "") + text.string());
    }
}
