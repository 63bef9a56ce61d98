// Stand-in for Minecraft's VoxelShape: a full block or nothing.
package net.minecraft;

public final class class_265 {
    public static final class_265 FULL = new class_265(new class_238(0, 0, 0, 1, 1, 1));
    public static final class_265 EMPTY = new class_265(null);

    private final class_238 bounds;

    private class_265(class_238 bounds) {
        this.bounds = bounds;
    }

    public boolean method_1110() {
        return bounds == null;
    }

    /**
     * Gives null for the empty shape, unlike Minecraft, which throws.
     */
    public class_238 method_1107() {
        return bounds;
    }
}
