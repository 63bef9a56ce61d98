// Stand-in for Minecraft's ServerPlayerGameMode: breaks blocks, presses buttons and places blocks for its player.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /**
     * Only turns non-air blocks to air; Minecraft also checks game mode and permissions, and drops
     * loot.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 level = field_14008.method_37908();
        if (level.method_8320(pos).method_26215()) {
            return false;
        }
        level.setBlock(pos, class_2246.AIR);
        return true;
    }

    public class_1269 method_14262(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        if (level.method_8320(hitResult.method_17777()).method_26204() == class_2246.BUTTON) {
            return class_1269.SUCCESS;
        }
        class_2338 pos = hitResult.method_17777().method_10084();
        if (!(stack.method_7909() instanceof class_1747 blockItem) || !level.method_8320(pos).method_26215()) {
            return class_1269.PASS;
        }
        level.setBlock(pos, blockItem.block);
        return class_1269.SUCCESS;
    }
}
