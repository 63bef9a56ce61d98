// Stand-in for Minecraft's LanternBlock.
package net.minecraft;

public class class_3749 extends class_2248 {
    public class_3749(int lightEmission) {
        super(lightEmission, false);
    }
}
