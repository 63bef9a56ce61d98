// Stand-in for Minecraft's DataComponents, each constant its own component type.
package net.minecraft;

public final class class_9334 {
    public static final class_9334 field_50075 = new class_9334();

    private class_9334() {
    }
}
