// Stand-in for Minecraft's LightBlock.
package net.minecraft;

public class class_6089 extends class_2248 {
    public class_6089(int lightEmission) {
        super(lightEmission, false);
    }
}
