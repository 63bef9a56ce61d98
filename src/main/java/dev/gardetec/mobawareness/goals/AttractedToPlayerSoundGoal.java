/*
 * Sends a mob toward the nearest recent player sound that PlayerSoundTracker reports within
 * configured horizontal and vertical radii. method_6264 records the sound's position and game
 * time, but only if the sound is no older than maxSoundAgeTicks. The goal keeps running while
 * navigation is active, the sound stays fresh and the mob is not yet within 1.5 of it. method_6269
 * issues the path, method_6268 reissues it when method_31267 reports true, and method_6270 clears
 * the target.
 */
package dev.gardetec.mobawareness.goals;

import dev.gardetec.mobawareness.config.ModConfig;
import dev.gardetec.mobawareness.sound.PlayerSoundTracker;
import dev.gardetec.mobawareness.sound.SoundHit;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_243;

public class AttractedToPlayerSoundGoal extends class_1352 {
    private final class_1588 mob;
    private final PlayerSoundTracker soundTracker;
    private final double speed;
    private final double horizontalRadius;
    private final double verticalRadius;
    private final int maxSoundAgeTicks;

    private class_243 targetPos;
    private long targetGameTime;

    public AttractedToPlayerSoundGoal(class_1588 mob, ModConfig config, PlayerSoundTracker soundTracker) {
        this.mob = mob;
        this.soundTracker = soundTracker;
        this.speed = config.getPlayerSoundAttractionMobSpeed();
        this.horizontalRadius = config.getPlayerSoundAttractionHorizontalRadius();
        this.verticalRadius = config.getPlayerSoundAttractionVerticalRadius();
        this.maxSoundAgeTicks = config.getPlayerSoundAttractionMaxSoundAgeTicks();
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        // Refuses to start when method_5805 is false or method_5782 is true.
        if (!mob.method_5805() || mob.method_5782()) {
            return false;
        }

        Optional<SoundHit> soundHit = soundTracker.getNearestSound(
                mob.method_37908(),
                mob.method_19538(),
                horizontalRadius,
                verticalRadius,
                mob
        );

        if (soundHit.isEmpty()) {
            return false;
        }

        SoundHit hit = soundHit.get();

        long age = mob.method_37908().method_8510() - hit.gameTime();
        if (age > maxSoundAgeTicks) {
            return false;
        }
        this.targetPos = hit.position();
        this.targetGameTime = hit.gameTime();
        return true;
    }

    public boolean method_6266() {
        if (targetPos == null) {
            return false;
        }

        if (mob.method_5942().method_6357()) {
            return false;
        }

        long age = mob.method_37908().method_8510() - targetGameTime;
        // Stops once method_5707 to the target is 1.5 or less.
        return age <= maxSoundAgeTicks && mob.method_5707(targetPos) > 1.5;
    }

    @Override
    public void method_6269() {
        if (targetPos != null) {
            mob.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, speed);
        }
    }

    @Override
    public void method_6270() {
        // targetGameTime is left as it is, because it is only read while targetPos is set and is
        // overwritten on the next start.
        targetPos = null;
    }

    @Override
    public void method_6268() {
        if (targetPos != null && mob.method_5942().method_31267()) {
            mob.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, speed);
        }
    }
}
