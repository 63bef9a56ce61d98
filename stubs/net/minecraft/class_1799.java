// Stand-in for Minecraft's ItemStack: the block it places, if any, and its data components.
package net.minecraft;

import java.util.Set;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    public final class_2248 block;
    private final Set<class_9334> components;

    public class_1799(class_2248 block, class_9334... components) {
        this.block = block;
        this.components = Set.of(components);
    }

    public boolean method_57826(class_9334 component) {
        return components.contains(component);
    }
}
