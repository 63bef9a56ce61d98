// Stand-in for Minecraft's RedstoneLampBlock.
package net.minecraft;

public class class_2459 extends class_2248 {
    public class_2459(int lightEmission) {
        super(lightEmission, false);
    }
}
