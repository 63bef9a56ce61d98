// Stand-in for Minecraft's Player.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1299<? extends class_1657> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Does nothing here, while Minecraft's attack deals damage to the target.
     */
    public void method_7324(class_1297 target) {
    }
}
