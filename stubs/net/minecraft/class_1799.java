// Stand-in for Minecraft's ItemStack: its item (a block item if it places a block) and its data components.
package net.minecraft;

import java.util.Set;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    private final class_1792 item;
    private final Set<class_9334> components;

    public class_1799(class_2248 block, class_9334... components) {
        this.item = block == null ? new class_1792() : new class_1747(block);
        this.components = Set.of(components);
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_57826(class_9334 component) {
        return components.contains(component);
    }
}
