// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    public final class_2248 block;

    public class_1747(class_2248 block) {
        this.block = block;
    }
}
