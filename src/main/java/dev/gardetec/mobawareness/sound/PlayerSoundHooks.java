/*
 * Static hooks turn a player's mining, block placing, eating, sprint starts, falls and attacks
 * into entries in the shared PlayerSoundTracker singleton. Each hook reads the global
 * MobAwarenessMod.modConfig and returns early unless both the master tracking switch and its own
 * per-type switch are on. It then records one sound with a chosen position, a configured loudness
 * and the player's UUID from method_5667, and logs at FINEST. The tracker checks the master switch
 * again, so each hook's own contribution is the per-type gate.
 */
package dev.gardetec.mobawareness.sound;

import dev.gardetec.mobawareness.MobAwarenessMod;
import dev.gardetec.mobawareness.config.ModConfig;

import java.util.logging.Level;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Entry points for registering player-generated noises.
 */
public final class PlayerSoundHooks {

    /**
     * Private, so the class cannot be instantiated from outside; every hook is static.
     */
    private PlayerSoundHooks() {
    }

    public static void onPlayerMineBlock(class_3222 player, class_2338 pos) {
        ModConfig config = MobAwarenessMod.modConfig;
        // If either switch is off, nothing is recorded and nothing is logged.
        if (!config.isPlayerSoundTrackingEnabled() || !config.isPlayerSoundMiningEnabled()) {
            return;
        }
        // Block hooks place the sound at the block position converted by class_243.method_24953,
        // so the sound is located at the block rather than at the player.
        class_3218 level = player.method_51469();
        PlayerSoundTracker.get().recordSound(level, class_243.method_24953(pos), PlayerSoundType.MINING,
                config.getPlayerMiningLoudness(), player.method_5667());
        MobAwarenessMod.LOGGER.log(Level.FINEST, "Block Mine sound triggered");
    }

    public static void onPlayerPlaceBlock(class_3222 player, class_2338 pos) {
        ModConfig config = MobAwarenessMod.modConfig;
        if (!config.isPlayerSoundTrackingEnabled() || !config.isPlayerSoundBlockPlacingEnabled()) {
            return;
        }
        class_3218 level = player.method_51469();
        PlayerSoundTracker.get().recordSound(level, class_243.method_24953(pos), PlayerSoundType.BLOCK_PLACING,
                config.getPlayerMiningLoudness(), player.method_5667());
        MobAwarenessMod.LOGGER.log(Level.FINEST, "Block Place sound triggered");
    }

    public static void onPlayerEat(class_3222 player) {
        ModConfig config = MobAwarenessMod.modConfig;
        if (!config.isPlayerSoundTrackingEnabled() || !config.isPlayerSoundEatingEnabled()) {
            return;
        }
        class_3218 level = player.method_51469();
        // Eating, sprinting and falling have no block or target, so they use the player's current
        // position from method_19538 and share getPlayerSoundLoudness.
        PlayerSoundTracker.get().recordSound(level, player.method_19538(), PlayerSoundType.EATING, config.getPlayerSoundLoudness(),
                player.method_5667());
        MobAwarenessMod.LOGGER.log(Level.FINEST, "Eat sound triggered");
    }

    public static void onPlayerStartSprinting(class_3222 player) {
        ModConfig config = MobAwarenessMod.modConfig;
        if (!config.isPlayerSoundTrackingEnabled() || !config.isPlayerSoundSprintingEnabled()) {
            return;
        }
        // Each call records exactly one entry at the player's position at that moment; continued
        // sprinting adds nothing unless the hook is called again.
        PlayerSoundTracker.get()
                .recordSound(player.method_51469(), player.method_19538(), PlayerSoundType.SPRINTING, config.getPlayerSoundLoudness(), player.method_5667());
        MobAwarenessMod.LOGGER.log(Level.FINEST, "Sprint sound triggered");
    }

    public static void onPlayerFall(class_3222 player) {
        ModConfig config = MobAwarenessMod.modConfig;
        if (!config.isPlayerSoundTrackingEnabled() || !config.isPlayerSoundFallingEnabled()) {
            return;
        }
        PlayerSoundTracker.get()
                .recordSound(player.method_51469(), player.method_19538(), PlayerSoundType.FALLING, config.getPlayerSoundLoudness(), player.method_5667());
        MobAwarenessMod.LOGGER.log(Level.FINEST, "Fall sound triggered");
    }

    public static void onPlayerAttack(class_3222 player, class_1297 target) {
        ModConfig config = MobAwarenessMod.modConfig;
        if (!config.isPlayerSoundTrackingEnabled() || !config.isPlayerSoundCombatEnabled()) {
            return;
        }
        // A null target falls back to the player's own position instead of failing; otherwise the
        // sound is placed where the target stands, so a hit on a mob a few blocks away registers
        // at the mob.
        class_243 impact = target != null ? target.method_19538() : player.method_19538();
        PlayerSoundTracker.get()
                .recordSound(player.method_51469(), impact, PlayerSoundType.COMBAT, config.getPlayerCombatLoudness(), player.method_5667());
        MobAwarenessMod.LOGGER.log(Level.FINEST, "Attack sound triggered");
    }
}
