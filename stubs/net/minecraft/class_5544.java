// Stand-in for Minecraft's AbstractCandleBlock.
package net.minecraft;

public class class_5544 extends class_2248 {
    public class_5544(int lightEmission) {
        super(lightEmission, false);
    }
}
