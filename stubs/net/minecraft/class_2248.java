// Stand-in for Minecraft's Block: light emission, a full or empty shape, and tags.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    final int lightEmission;
    final boolean solid;
    final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState = new class_2680(this);

    @SafeVarargs
    public class_2248(int lightEmission, boolean solid, class_6862<class_2248>... tags) {
        this.lightEmission = lightEmission;
        this.solid = solid;
        this.tags = Set.of(tags);
    }

    public class_2680 defaultBlockState() {
        return defaultState;
    }
}
