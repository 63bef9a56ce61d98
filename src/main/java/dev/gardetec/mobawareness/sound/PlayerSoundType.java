package dev.gardetec.mobawareness.sound;

/**
 * Kinds of player actions that make a noise.
 */
public enum PlayerSoundType {
    MINING,
    BLOCK_PLACING,
    EATING,
    SPRINTING,
    FALLING,
    COMBAT
}
