// Stand-in for Minecraft's Level: block states in a bounded loaded area, its entities, game time and a night flag.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    public static final class_5321<class_1937> OVERWORLD = new class_5321<>(class_2960.method_60655("minecraft", "overworld"));

    public final boolean field_9236 = false;
    public final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2248> blocks = new HashMap<>();
    private final class_5321<class_1937> dimension;
    private final int loadedRadius;
    private long gameTime;
    public boolean night;

    protected class_1937(class_5321<class_1937> dimension, int loadedRadius) {
        this.dimension = dimension;
        this.loadedRadius = loadedRadius;
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos.method_10062(), block);
    }

    public void tick() {
        gameTime++;
        new ArrayList<>(entities).forEach(class_1297::tick);
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR).defaultBlockState();
    }

    /**
     * Loaded here means both horizontal coordinates lie within loadedRadius of the origin, with y
     * ignored. Minecraft instead asks whether the chunk holding the position is loaded.
     */
    public boolean method_22340(class_2338 pos) {
        return Math.abs(pos.method_10263()) <= loadedRadius && Math.abs(pos.method_10260()) <= loadedRadius;
    }

    public long method_8510() {
        return gameTime;
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public boolean method_23886() {
        return night;
    }
}
