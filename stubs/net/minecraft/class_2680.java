// Stand-in for Minecraft's BlockState: the single state of its block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public int method_26213() {
        return block.lightEmission;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.AIR;
    }

    public boolean method_26216() {
        return block.solid;
    }

    /**
     * Gives a full cube when solid and an empty shape otherwise, while Minecraft gives each block
     * its own shape.
     */
    public class_265 method_26220(class_1937 level, class_2338 pos) {
        return block.solid ? class_265.FULL : class_265.EMPTY;
    }
}
