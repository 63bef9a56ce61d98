/*
 * Drives a mob toward artificial light blocks near it and makes it linger at each one. On the
 * start check, which runs at most every 40 ticks, it scans a box around the mob for bright blocks
 * that count as artificial and lie within a brightness-scaled radius. Each candidate must also be
 * in line of sight and have a path, and the survivors are cached. A weighted random pick over the
 * cache chooses the target. While running, the mob paths to the position above the light and waits
 * there 30 to 100 ticks before picking again. That pick favours near, bright, visible lights not
 * among the five most recently visited, and it excludes the current light after the third
 * completed stay on it. Every deadline is an absolute value compared against the mob's field_6012
 * counter.
 */
package dev.gardetec.mobawareness.goals;

import dev.gardetec.mobawareness.config.ModConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2459;
import net.minecraft.class_2527;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3749;
import net.minecraft.class_3922;
import net.minecraft.class_5544;
import net.minecraft.class_6089;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class AttractedToArtificialLightGoal extends class_1352 {
    /**
     * Blocks in this tag count as artificial before any of the class or block checks in
     * isArtificialLightBlock.
     */
    private static final class_6862<class_2248> ARTIFICIAL_LIGHT_SOURCES = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("c", "artificial_light_sources")
    );
    private static final int MIN_LIGHT_EMISSION = 7;
    /**
     * The radius a light of emission 7 gets. It grows linearly up to maxSearchRadius at emission
     * 15.
     */
    private static final int MIN_DYNAMIC_RADIUS = 12;
    private static final int LIGHT_LIST_REFRESH_TICK = 80;
    private static final int LINE_OF_SIGHT_CHECK_INTERVAL = 5;
    private static final int REPATH_INTERVAL_TICK = 20;
    private static final int MIN_STAY_TICK = 30;
    private static final int MAX_STAY_TICK = 100;
    /**
     * On the third completed stay at one light, selectNextTarget gives that light zero weight.
     */
    private static final int MAX_STAYS_BEFORE_SWITCH = 3;
    private static final int RECENT_MEMORY_SIZE = 5;
    private static final int SEARCH_INTERVAL_TICK = 40;

    private final class_1314 mob;
    private final double speed;
    private final int maxSearchRadius;
    private final int verticalRadius;
    /**
     * Rebuilt by refreshLightCache, read by selectNextTarget and cleared in method_6270.
     */
    private final List<LightSource> cachedLightSources = new ArrayList<>();
    /**
     * Holds the most recently visited light first and at most RECENT_MEMORY_SIZE entries. Lights
     * in it get a lower weight.
     */
    private final Deque<class_2338> recentLights = new ArrayDeque<>();
    private LightSource targetLight;
    private int nextSearchTick;
    private int nextRepathTick;
    private int nextListRefreshTick;
    private int nextLineOfSightCheckTick;
    /**
     * A value of -1 means no stay is in progress. It is set on the first tick the mob is within
     * range of the target.
     */
    private int dwellUntilTick = -1;
    private int staysOnCurrentTarget = 0;
    private boolean hasLineOfSight = false;

    public AttractedToArtificialLightGoal(class_1588 mob, ModConfig config) {
        this.mob = mob;
        this.speed = config.getArtificialLightAttractionMobSpeed();
        this.maxSearchRadius = config.getArtificialLightAttractionMaxSearchRadius();
        this.verticalRadius = config.getArtificialLightAttractionVerticalRadius();
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_37908().field_9236) {
            return false;
        }

        if (mob.method_5968() != null) {
            return false;
        }

        if (mob.field_6012 < nextSearchTick) {
            return false;
        }
        // The next search is stamped before scanning, so a failed search still waits the full
        // interval. For example, a failed check at tick 100 allows the next one at tick 140.
        nextSearchTick = mob.field_6012 + SEARCH_INTERVAL_TICK;

        refreshLightCache();
        // With no current light and no forced switch, this is a plain weighted pick over the fresh
        // cache.
        targetLight = selectNextTarget(null, false);

        return targetLight != null;
    }

    @Override
    public boolean method_6266() {
        if (mob.method_5968() != null) {
            return false;
        }

        if (targetLight == null) {
            return false;
        }

        // The goal ends once method_22340 is false for the target, the same test the scan uses to
        // skip positions.
        if (!mob.method_37908().method_22340(targetLight.pos())) {
            return false;
        }

        // Line of sight is re-tested only every 5 ticks, and between tests the goal keeps running.
        // Losing sight ends the goal only when no stay is in progress.
        if (mob.field_6012 >= nextLineOfSightCheckTick) {
            nextLineOfSightCheckTick = mob.field_6012 + LINE_OF_SIGHT_CHECK_INTERVAL;
            hasLineOfSight = checkLineOfSight(targetLight.pos());
            return hasLineOfSight || dwellUntilTick >= 0;
        }

        return true;
    }

    @Override
    public void method_6269() {
        // Zeroing these makes the first tick allowed to repath and the next continuation check
        // re-test line of sight at once.
        nextRepathTick = 0;
        nextLineOfSightCheckTick = 0;
        dwellUntilTick = -1;
        staysOnCurrentTarget = 0;
        // targetLight is non-null here because method_6264 returns true only after choosing one.
        hasLineOfSight = checkLineOfSight(targetLight.pos());
        moveToTarget();
    }

    @Override
    public void method_6268() {
        if (targetLight == null) {
            return;
        }

        // Refreshes the cache every 80 ticks while running. The current target stays as it is even
        // if the new scan no longer lists it.
        if (mob.field_6012 >= nextListRefreshTick) {
            refreshLightCache();
        }

        // Measures the squared distance to the centre of the position one above the light. A
        // threshold of 5.0 is about 2.24 blocks.
        double distSq = mob.method_5649(
                targetLight.pos().method_10263() + 0.5,
                targetLight.pos().method_10264() + 1.0,
                targetLight.pos().method_10260() + 0.5
        );

        if (distSq <= 5.0) {
            mob.method_5942().method_6340();
            if (dwellUntilTick < 0) {
                // The first tick in range only starts the timer. Starting at tick 200 with an
                // offset of 40, the mob waits until tick 240.
                dwellUntilTick = mob.field_6012 + randomBetween(MIN_STAY_TICK, MAX_STAY_TICK);
                return;
            }

            if (mob.field_6012 < dwellUntilTick) {
                return;
            }

            // The stay is over, so this light is recorded and counted, and the next target is
            // chosen.
            rememberVisited(targetLight.pos());
            staysOnCurrentTarget++;
            boolean forceSwitch = staysOnCurrentTarget >= MAX_STAYS_BEFORE_SWITCH;
            LightSource next = selectNextTarget(targetLight, forceSwitch);
            if (next != null) {
                // If the same light is picked again the counter is kept, so repeated picks still
                // reach the forced switch on the third stay.
                if (!next.pos().equals(targetLight.pos())) {
                    targetLight = next;
                    staysOnCurrentTarget = 0;
                    hasLineOfSight = checkLineOfSight(targetLight.pos());
                }
                // Clearing the timer means the next arrival, even at the same light, starts a
                // fresh stay.
                dwellUntilTick = -1;
                moveToTarget();
            } else {
                // With no candidate at all, the mob stays put and retries after 20 more ticks.
                dwellUntilTick = mob.field_6012 + REPATH_INTERVAL_TICK;
            }
            return;
        }

        // Moving out of range cancels any stay that is in progress.
        dwellUntilTick = -1;

        // Repaths when method_5942().method_6357() is true, or every 20 ticks regardless.
        if (mob.method_5942().method_6357() || mob.field_6012 >= nextRepathTick) {
            nextRepathTick = mob.field_6012 + REPATH_INTERVAL_TICK;
            moveToTarget();
        }
    }

    @Override
    public void method_6270() {
        // Clears the visit memory too, so a later run does not penalise lights visited in earlier
        // runs.
        targetLight = null;
        cachedLightSources.clear();
        recentLights.clear();
        dwellUntilTick = -1;
        staysOnCurrentTarget = 0;
        hasLineOfSight = false;
        mob.method_5942().method_6340();
    }

    private void moveToTarget() {
        if (targetLight == null) {
            return;
        }

        // Moves to the position from method_10084, centred with +0.5 on X and Z. It is the same
        // position that checkLineOfSight exempts from blocking.
        class_2338 movePos = targetLight.pos().method_10084();
        mob.method_5942().method_6337(
                movePos.method_10263() + 0.5,
                movePos.method_10264(),
                movePos.method_10260() + 0.5,
                speed
        );
    }

    /**
     * The scan covers (2R+1)²·(2V+1) positions. With R=16 and V=4 that is 33·33·9 = 9801, and
     * every bright, artificial, in-radius block also costs a line-of-sight walk and a path
     * request.
     */
    private void refreshLightCache() {
        cachedLightSources.clear();
        class_1937 level = mob.method_37908();
        class_2338 mobPos = mob.method_24515();

        int minX = mobPos.method_10263() - maxSearchRadius;
        int maxX = mobPos.method_10263() + maxSearchRadius;
        int minY = mobPos.method_10264() - verticalRadius;
        int maxY = mobPos.method_10264() + verticalRadius;
        int minZ = mobPos.method_10260() - maxSearchRadius;
        int maxZ = mobPos.method_10260() + maxSearchRadius;

        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    cursor.method_10103(x, y, z);
                    if (!level.method_22340(cursor)) {
                        continue;
                    }

                    class_2680 state = level.method_8320(cursor);
                    int lightEmission = state.method_26213();
                    if (lightEmission < MIN_LIGHT_EMISSION) {
                        continue;
                    }

                    if (!isArtificialLightBlock(state)) {
                        continue;
                    }

                    // Each light has its own radius, checked against method_10262 from the mob's
                    // position. With a radius of 18, a light at squared distance 400 is skipped.
                    int dynamicRadius = calculateDynamicRadius(lightEmission);
                    double distanceSq = mobPos.method_10262(cursor);
                    if (distanceSq > dynamicRadius * dynamicRadius) {
                        continue;
                    }

                    if (!checkLineOfSight(cursor)) {
                        continue;
                    }

                    class_11 path = mob.method_5942().method_6348(cursor.method_10084(), 0);
                    if (path == null) {
                        continue;
                    }

                    // The cursor is reused on every iteration, so its own position object is not
                    // the one stored.
                    cachedLightSources.add(new LightSource(cursor.method_10062(), lightEmission, dynamicRadius));
                }
            }
        }

        nextListRefreshTick = mob.field_6012 + LIGHT_LIST_REFRESH_TICK;
    }

    /**
     * Maps emission 7 to 15 onto a radius from 12 to maxSearchRadius. With a maximum of 24,
     * emission 11 gives a ratio of 0.5 and a radius of 12+6=18. With a maximum of 8, emission 15
     * gives 12+(-4)=8.
     */
    private int calculateDynamicRadius(int lightEmission) {
        float ratio = (lightEmission - MIN_LIGHT_EMISSION) / 8.0f;
        ratio = Math.max(0.0f, Math.min(1.0f, ratio));
        return MIN_DYNAMIC_RADIUS + (int) (ratio * (maxSearchRadius - MIN_DYNAMIC_RADIUS));
    }

    /**
     * Samples the straight line from the mob's eye to the point above the light's centre about
     * every half block, so a distance of 10 gives 20 samples. It returns false at the first sample
     * that lies inside the box from method_1107 of a blocking state, offset to that position. Air,
     * states failing method_26216, empty shapes, the light's own position and the one above it
     * never block.
     */
    private boolean checkLineOfSight(class_2338 lightPos) {
        class_1937 level = mob.method_37908();
        double mobEyeY = mob.method_23318() + mob.method_5751();
        double dx = (lightPos.method_10263() + 0.5) - mob.method_23317();
        double dy = (lightPos.method_10264() + 1.0) - mobEyeY;
        double dz = (lightPos.method_10260() + 0.5) - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        int steps = (int) (distance * 2.0);
        // Under half a block apart there are no samples, so the light counts as visible.
        if (steps <= 0) {
            return true;
        }

        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            double x = mob.method_23317() + dx * t;
            double y = mobEyeY + dy * t;
            double z = mob.method_23321() + dz * t;

            class_2338 checkPos = class_2338.method_49637(x, y, z);
            if (checkPos.equals(lightPos) || checkPos.equals(lightPos.method_10084())) {
                continue;
            }

            class_2680 state = level.method_8320(checkPos);
            if (state.method_26215()) {
                continue;
            }

            if (!state.method_26216()) {
                continue;
            }

            class_265 shape = state.method_26220(level, checkPos);
            if (shape.method_1110()) {
                continue;
            }

            if (shape.method_1107().method_996(checkPos).method_1008(x, y, z)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Weight is 10/distSq (distSq at least 1) × (1+level/15), then ×3 if visible or ×0.1 if not,
     * ×0.4 if recent, and ×2.5 for the current light unless switching is forced. A visible
     * level-15 light at distSq 25 scores 0.4×2×3=2.4, or 6.0 as the unforced current target.
     */
    private LightSource selectNextTarget(LightSource current, boolean forceSwitch) {
        if (cachedLightSources.isEmpty()) {
            return null;
        }

        double total = 0.0;
        double[] weights = new double[cachedLightSources.size()];
        class_2338 mobPos = mob.method_24515();

        for (int i = 0; i < cachedLightSources.size(); i++) {
            LightSource source = cachedLightSources.get(i);
            class_2338 pos = source.pos();

            if (current != null && forceSwitch && pos.equals(current.pos())) {
                weights[i] = 0.0;
                continue;
            }

            double weight = 1.0;
            double distSq = Math.max(1.0, mobPos.method_10262(pos));
            weight *= 10.0 / distSq;
            weight *= 1.0 + (source.lightLevel() / 15.0);

            if (checkLineOfSight(pos)) {
                weight *= 3.0;
            } else {
                weight *= 0.1;
            }

            if (recentLights.contains(pos)) {
                weight *= 0.4;
            }

            if (current != null && pos.equals(current.pos()) && !forceSwitch) {
                weight *= 2.5;
            }

            weights[i] = weight;
            total += weight;
        }

        // The total can only be zero when every cached entry is the excluded current light. Then
        // the first visible other light is returned, or else current, which may be null.
        if (total <= 0.0) {
            for (LightSource source : cachedLightSources) {
                if (checkLineOfSight(source.pos()) && (current == null || !source.pos().equals(current.pos()))) {
                    return source;
                }
            }
            return current;
        }

        // Roulette selection. With weights 1 and 3 and r=2.5, the first step leaves 1.5 and the
        // second leaves -1.5, so the second light wins. The final return covers rounding that
        // leaves r slightly positive.
        double r = mob.method_59922().method_43058() * total;
        for (int i = 0; i < cachedLightSources.size(); i++) {
            r -= weights[i];
            if (r <= 0.0) {
                return cachedLightSources.get(i);
            }
        }

        return cachedLightSources.get(cachedLightSources.size() - 1);
    }

    private void rememberVisited(class_2338 pos) {
        if (pos == null) {
            return;
        }

        // Removing first moves a revisited position to the front instead of storing it twice.
        recentLights.remove(pos);
        recentLights.addFirst(pos);
        while (recentLights.size() > RECENT_MEMORY_SIZE) {
            recentLights.removeLast();
        }
    }

    private int randomBetween(int min, int max) {
        if (max <= min) {
            return min;
        }
        // Adds method_43048((max-min)+1) to min. For 30 and 100 the argument is 71.
        return min + mob.method_59922().method_43048((max - min) + 1);
    }

    /**
     * Tag membership and six block classes accept a state, four specific blocks reject it, and any
     * other state passes if it emits light and fails method_26215. The scan already requires
     * emission of at least 7, so that last test decides most other bright blocks.
     */
    private boolean isArtificialLightBlock(class_2680 state) {
        if (state.method_26164(ARTIFICIAL_LIGHT_SOURCES)) {
            return true;
        }

        class_2248 block = state.method_26204();

        if (block instanceof class_2527) {
            return true;
        }
        if (block instanceof class_3749) {
            return true;
        }
        if (block instanceof class_5544) {
            return true;
        }
        if (block instanceof class_3922) {
            return true;
        }
        if (block instanceof class_2459) {
            return true;
        }
        if (block instanceof class_6089) {
            return true;
        }

        if (block == class_2246.field_10164) {
            return false;
        }

        if (block == class_2246.field_10036) {
            return false;
        }

        if (block == class_2246.field_22089) {
            return false;
        }

        if (block == class_2246.field_10092) {
            return false;
        }

        return state.method_26213() > 0 && !state.method_26215();
    }

    /**
     * Lights are matched by pos via equals throughout, so two records at one position count as the
     * same light.
     */
    private record LightSource(class_2338 pos, int lightLevel, int visibilityRadius) {
    }
}
