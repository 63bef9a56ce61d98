package dev.gardetec.mobawareness.goals;

import dev.gardetec.mobawareness.config.ModConfig;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Custom AI Goal that makes monsters raid player bases.
 * 
 * Only activates when:
 * - Base raiding is enabled in the config
 * - It is dark outside
 * - Mob has no current target (from vanilla goals)
 * - A player is near their own base (spawn point)
 * - The base is within the maximum distance but not closer than the minimum distance
 */
public class BaseRaidGoal extends class_1352 {
    private final class_1588 mob;
    private final ModConfig config;
    private final double speed;
    private final double maxDistance;
    private final double minDistance;
    
    private class_2338 targetBasePos;
    /**
     * The cooldown is only decremented inside method_6264, after the enabled, no-target and
     * darkness checks pass, so ticks spent outside those conditions do not use it up.
     */
    private int cooldown;
    private int timeToRecalcPath;
    /**
     * This counts consecutive failures. It is reset when the goal starts and on every successful
     * path, and five failures in a row end the raid.
     */
    private int failedPathfinding;

    public BaseRaidGoal(class_1588 mob, ModConfig config) {
        this.mob = mob;
        this.config = config;
        this.speed = config.getBaseRaidMobSpeed();
        this.maxDistance = config.getBaseRaidMaxDistance();
        this.minDistance = config.getBaseRaidMinDistance();
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Don't raid if feature is disabled
        if (!this.config.isBaseRaidEnabled()) {
            return false;
        }
        
        // Don't raid if mob already has a target from vanilla goals
        if (this.mob.method_5968() != null) {
            return false;
        }
        
        class_1937 level = this.mob.method_37908();
        
        // Only raid when it is dark outside
        if (!level.method_23886()) {
            return false;
        }
        
        // Check cooldown
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        
        // Find nearest player base
        Optional<class_2338> nearestBase = findNearestPlayerBase();
        if (nearestBase.isEmpty()) {
            return false;
        }
        
        // Check if the base's owner is near it
        if (!isPlayerAtBase(nearestBase.get())) {
            return false;
        }
        
        // Check if base is within range
        double distanceSq = this.mob.method_5649(nearestBase.get().method_10263(), nearestBase.get().method_10264(), nearestBase.get().method_10260());
        if (distanceSq > (this.maxDistance * this.maxDistance)) {
            return false; // Too far
        }
        // A base closer than minDistance is never chosen as a new raid target.
        if (distanceSq < (this.minDistance * this.minDistance)) {
            return false; // Too close
        }
        
        this.targetBasePos = nearestBase.get();
        return true;
    }

    @Override
    public boolean method_6266() {
        // Stop if mob acquired a target
        if (this.mob.method_5968() != null) {
            // A cooldown is only set when the mob gained a target or wandered out of range.
            // Darkness ending or the player leaving does not delay the next raid.
            this.cooldown = this.config.getBaseRaidCooldownTicks();
            return false;
        }
        
        // Stop if it's no longer dark outside
        if (!this.mob.method_37908().method_23886()) {
            return false;
        }
        
        // Check if the player is still at the base
        if (this.targetBasePos == null || !isPlayerAtBase(this.targetBasePos)) {
            return false;
        }
        
        // Check distance
        double distanceSq = this.mob.method_5649(this.targetBasePos.method_10263(), this.targetBasePos.method_10264(), this.targetBasePos.method_10260());
        if (distanceSq > (this.maxDistance * this.maxDistance)) {
            this.cooldown = this.config.getBaseRaidCooldownTicks();
            return false;
        }
        
        return true;
    }

    @Override
    public void method_6269() {
        this.timeToRecalcPath = 0;
        this.failedPathfinding = 0;
    }

    @Override
    public void method_6270() {
        this.targetBasePos = null;
        this.mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        // method_6270, called below after five failures, clears targetBasePos. Later ticks return
        // here until method_6266 sees the null and stops the goal.
        if (this.targetBasePos == null) {
            return;
        }
        
        // Recalculate path every 10 ticks
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = method_38847(10);
            
            // Try to navigate to base
            boolean pathFound = this.mob.method_5942().method_6337(
                this.targetBasePos.method_10263(), 
                this.targetBasePos.method_10264(), 
                this.targetBasePos.method_10260(), 
                this.speed
            );
            
            if (!pathFound) {
                this.failedPathfinding++;
                
                // Give up if pathfinding fails too many times
                if (this.failedPathfinding >= 5) {
                    this.cooldown = this.config.getBaseRaidCooldownTicks();
                    // This clears targetBasePos directly, which makes the next method_6266 check
                    // end the goal.
                    this.method_6270();
                }
            } else {
                this.failedPathfinding = 0;
            }
        }
    }
    
    private Optional<class_2338> findNearestPlayerBase() {
        // On a level that is not a class_3218 there is no base, so the goal can never start.
        if (!(this.mob.method_37908() instanceof class_3218 serverLevel)) {
            return Optional.empty();
        }
        
        class_2338 mobPos = this.mob.method_24515();
        class_2338 nearestBase = null;
        double nearestDistanceSq = Double.MAX_VALUE;
        
        List<class_3222> players = serverLevel.method_18766(player -> true);
        
        for (class_3222 player : players) {
            // Try to get player's spawn point (respawn location)
            class_2338 spawnPos = this.getPlayerSpawnPosition(player);
            if (spawnPos != null) {
                double distanceSq = mobPos.method_10262(spawnPos);
                // The strict comparison keeps the first player found when two bases are equally
                // near.
                if (distanceSq < nearestDistanceSq) {
                    nearestDistanceSq = distanceSq;
                    nearestBase = spawnPos;
                }
            }
        }
        
        return Optional.ofNullable(nearestBase);
    }
    
    private class_2338 getPlayerSpawnPosition(class_3222 player) {
        // First try to get the respawn position in the mob's level
        if (player.method_26281() != null) {
            class_3218 spawnLevel = player.field_13995.method_3847(player.method_26281());
            if (spawnLevel != null && spawnLevel == this.mob.method_37908()) {
                class_2338 spawnPos = player.method_26280();
                if (spawnPos != null) {
                    return spawnPos;
                }
            }
        }
        
        // Fall back to the position the player is sleeping at
        if (player.method_18398().isPresent()) {
            return player.method_18398().get();
        }
        
        return null;
    }
    
    /**
     * The base must equal a player's spawn position exactly. If several players share it, any one
     * of them within 32 blocks (1024 squared) is enough.
     */
    private boolean isPlayerAtBase(class_2338 basePos) {
        if (!(this.mob.method_37908() instanceof class_3218 serverLevel)) {
            return false;
        }
        
        List<class_3222> players = serverLevel.method_18766(player -> true);
        
        for (class_3222 player : players) {
            class_2338 playerSpawnPos = this.getPlayerSpawnPosition(player);
            if (playerSpawnPos != null && playerSpawnPos.equals(basePos)) {
                // Found a player whose base this is
                
                // Check if player is nearby (within 32 blocks)
                double distanceSq = player.method_5649(basePos.method_10263() + 0.5, basePos.method_10264() + 0.5, basePos.method_10260() + 0.5);
                if (distanceSq <= (32.0 * 32.0)) { // Player is near their base
                    return true;
                }
            }
        }
        
        return false;
    }
}
