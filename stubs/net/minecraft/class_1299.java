// Stand-in for Minecraft's EntityType: an id in the entity registry and an eye height.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1588> ZOMBIE = register("zombie", 1.74f);
    public static final class_1299<class_1588> SKELETON = register("skeleton", 1.74f);
    public static final class_1299<class_1588> ENDERMAN = register("enderman", 2.55f);
    public static final class_1299<class_3222> PLAYER = register("player", 1.62f);

    public final float eyeHeight;

    private class_1299(float eyeHeight) {
        this.eyeHeight = eyeHeight;
    }

    private static <T extends class_1297> class_1299<T> register(String path, float eyeHeight) {
        return class_7923.field_41177.register(class_2960.method_60655("minecraft", path), new class_1299<>(eyeHeight));
    }
}
