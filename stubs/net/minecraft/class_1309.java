// Stand-in for Minecraft's LivingEntity: sprinting, falling and using an item.
package net.minecraft;

import java.util.Optional;

public abstract class class_1309 extends class_1297 {
    private class_1799 useItem = class_1799.EMPTY;
    public class_2338 sleepingPos;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public void method_5728(boolean sprinting) {
        super.method_5728(sprinting);
    }

    @Override
    public void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 pos) {
        super.method_5623(heightDifference, onGround, state, pos);
    }

    /**
     * Stores the stack given; Minecraft's version takes a hand and also starts a use countdown.
     */
    public void startUsingItem(class_1799 stack) {
        useItem = stack;
    }

    public void method_6040() {
        useItem = class_1799.EMPTY;
    }

    public class_1799 method_6030() {
        return useItem;
    }

    public Optional<class_2338> method_18398() {
        return Optional.ofNullable(sleepingPos);
    }
}
