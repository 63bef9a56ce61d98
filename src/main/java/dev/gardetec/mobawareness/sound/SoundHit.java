package dev.gardetec.mobawareness.sound;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5321;

/**
 * Immutable representation of a noise that can be consumed by mobs.
 */
public record SoundHit(class_5321<class_1937> levelKey, class_243 position, long gameTime, double loudness, PlayerSoundType type,
                       UUID sourcePlayer) {
}
