/*
 * Keeps, per dimension key, a bounded deque of recent SoundHit entries, shared through one
 * singleton. recordSound appends at the tail and then trims by age and by count, while
 * getNearestSound trims by age and scans for the best audible hit relative to a seeker position.
 * Each deque is guarded by synchronizing on itself, and the map is a ConcurrentHashMap so deques
 * can be created from several threads. Expiry checks only the head, which assumes entries are
 * appended in nondecreasing game time.
 */
package dev.gardetec.mobawareness.sound;

import dev.gardetec.mobawareness.MobAwarenessMod;
import dev.gardetec.mobawareness.config.ModConfig;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5321;
import net.minecraft.class_5425;

/**
 * Maintains a short-lived log of player-emitted noises that mobs can react to.
 */
public final class PlayerSoundTracker {

    private static final PlayerSoundTracker INSTANCE = new PlayerSoundTracker();

    public static PlayerSoundTracker get() {
        return INSTANCE;
    }

    /**
     * Deques are created lazily on the first sound in a dimension and are never removed; the
     * oldest entry sits at the head.
     */
    private final Map<class_5321<class_1937>, Deque<SoundHit>> perLevelHits = new ConcurrentHashMap<>();

    private PlayerSoundTracker() {
    }

    public void recordSound(class_5425 level, class_243 position, PlayerSoundType type, double loudness, UUID sourcePlayer) {
        ModConfig config = MobAwarenessMod.modConfig;
        if (!config.isPlayerSoundTrackingEnabled()) {
            return;
        }
        class_5321<class_1937> levelKey = level.method_8410().method_27983();
        Deque<SoundHit> queue = perLevelHits.computeIfAbsent(levelKey, key -> new ArrayDeque<>());
        long now = level.method_8410().method_8510();
        int maxEntries = config.getPlayerSoundTrackerMaxEntriesPerDimension();

        // Loudness is clamped up to the configured minimum, e.g. 0.2 with a minimum of 0.5 is
        // stored as 0.5; a positive minimum also keeps the divisor in getNearestSound above zero.
        SoundHit hit = new SoundHit(levelKey, position, now, Math.max(config.getPlayerSoundTrackerMinLoudness(), loudness), type, sourcePlayer);
        synchronized (queue) {
            queue.addLast(hit);
            // Appending before purging keeps the deque in time order; after age expiry, the oldest
            // entries are dropped until the size is at most maxEntries, so with maxEntries of 0
            // the new hit itself is removed.
            purgeExpired(queue, now, config.getPlayerSoundTrackerMaxAgeTicks());

            while (queue.size() > maxEntries) {
                queue.removeFirst();
            }
        }
    }

    /**
     * Returns empty if the dimension has never recorded a sound. A hit qualifies only within
     * verticalRadius on y and within horizontalRadius on the x/z plane, and the lowest squared
     * horizontal distance divided by loudness wins.
     */
    public Optional<SoundHit> getNearestSound(class_1937 level, class_243 seekerPos, double horizontalRadius, double verticalRadius, class_1309 seeker) {
        class_5321<class_1937> levelKey = level.method_27983();
        Deque<SoundHit> queue = perLevelHits.get(levelKey);
        if (queue == null) {
            return Optional.empty();
        }

        ModConfig config = MobAwarenessMod.modConfig;
        long now = level.method_8510();

        SoundHit best = null;
        double bestScore = Double.POSITIVE_INFINITY;
        double maxHorizontalSq = horizontalRadius * horizontalRadius;

        synchronized (queue) {
            // Purging here as well means stale sounds are not returned even when nothing new has
            // been recorded for a while.
            purgeExpired(queue, now, config.getPlayerSoundTrackerMaxAgeTicks());

            for (SoundHit hit : queue) {
                double dy = hit.position().field_1351 - seekerPos.field_1351;
                if (Math.abs(dy) > verticalRadius) {
                    continue;
                }
                double dx = hit.position().field_1352 - seekerPos.field_1352;
                double dz = hit.position().field_1350 - seekerPos.field_1350;
                double horizontalSq = dx * dx + dz * dz;
                if (horizontalSq > maxHorizontalSq) {
                    continue;
                }

                double loudness = Math.max(config.getPlayerSoundTrackerMinLoudness(), hit.loudness());
                // E.g. a hit 6 blocks away with loudness 4 scores 36/4 = 9 and beats one 2 blocks
                // away with loudness 0.25, which scores 4/0.25 = 16; on a tie the older hit stays,
                // since only a strictly smaller score replaces it.
                double score = horizontalSq / loudness;
                if (score < bestScore) {
                    bestScore = score;
                    best = hit;
                }
            }
        }

        return Optional.ofNullable(best);
    }

    /**
     * Stops at the first entry that is not expired; an entry exactly maxAge ticks old is kept,
     * e.g. at now 200 with maxAge 100, gameTime 100 stays and 99 is dropped.
     */
    private static void purgeExpired(Deque<SoundHit> queue, long now, int maxAge) {
        while (!queue.isEmpty()) {
            SoundHit oldest = queue.peekFirst();
            if (oldest != null && now - oldest.gameTime() > maxAge) {
                queue.removeFirst();
                continue;
            }
            break;
        }
    }
}
