// Stand-in for Minecraft's Entity: a position in a level, no physics.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 level;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819();
    private boolean sprinting;
    public float field_6017;
    public int field_6012;
    public double x;
    public double y;
    public double z;
    public boolean removed;
    public class_1297 passenger;

    protected class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
        level.entities.add(this);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void tick() {
        field_6012++;
    }

    public class_1937 method_37908() {
        return level;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * On landing this stub only resets the fall distance to zero, unlike Minecraft, which first
     * applies fall damage through the landed-on block. A descent adds the drop: a heightDifference
     * of -1.5 raises it by 1.5.
     */
    public void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 pos) {
        if (onGround) {
            field_6017 = 0;
        } else if (heightDifference < 0) {
            field_6017 -= (float) heightDifference;
        }
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double method_5707(class_243 pos) {
        return method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public float method_5751() {
        return type.eyeHeight;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_5782() {
        return passenger != null;
    }

    public class_5819 method_59922() {
        return random;
    }
}
