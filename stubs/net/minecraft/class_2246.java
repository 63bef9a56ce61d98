// Stand-in for Minecraft's Blocks: the blocks the mod and the host name.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = new class_2248(0, false);
    public static final class_2248 STONE = new class_2248(0, true);
    public static final class_2248 BUTTON = new class_2248(0, false);
    public static final class_2248 TORCH = new class_2527(14);
    public static final class_2248 field_10164 = new class_2248(15, false);
    public static final class_2248 field_10036 = new class_2248(15, false);
    public static final class_2248 field_22089 = new class_2248(10, false);
    public static final class_2248 field_10092 = new class_2248(3, true);

    private class_2246() {
    }
}
