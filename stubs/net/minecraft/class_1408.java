// Stand-in for Minecraft's PathNavigation: walks its mob straight toward a loaded target, a little each tick.
package net.minecraft;

public class class_1408 {
    private static final double STEP = 0.25;
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        // Any loaded target counts as reachable, while Minecraft searches for a path around blocks
        // and fails when it finds none.
        if (method_6348(class_2338.method_49637(x, y, z), 0) == null) {
            return false;
        }
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public class_11 method_6348(class_2338 pos, int accuracy) {
        return mob.method_37908().method_22340(pos) ? new class_11(pos) : null;
    }

    public void method_6340() {
        target = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    /**
     * This is always false here, while Minecraft reports stuck navigation.
     */
    public boolean method_31267() {
        return false;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        double distance = Math.sqrt(mob.method_5707(target));
        double step = STEP * speed;
        if (distance <= step) {
            mob.setPos(target.field_1352, target.field_1351, target.field_1350);
            target = null;
        } else {
            mob.setPos(mob.x + (target.field_1352 - mob.x) * step / distance, mob.y + (target.field_1351 - mob.y) * step / distance,
                    mob.z + (target.field_1350 - mob.z) * step / distance);
        }
    }
}
