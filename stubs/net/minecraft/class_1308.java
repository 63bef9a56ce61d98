// Stand-in for Minecraft's Mob: a goal selector and a navigation, ticked with the mob.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Goals and navigation tick here every tick; Minecraft ticks them in the mob's server-side AI
     * step.
     */
    @Override
    public void tick() {
        super.tick();
        field_6201.tick();
        navigation.tick();
    }

    public class_1355 goalSelector() {
        return field_6201;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void setTarget(class_1309 target) {
        this.target = target;
    }
}
