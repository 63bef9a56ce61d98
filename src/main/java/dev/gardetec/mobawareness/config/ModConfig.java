/*
 * Holds every tunable setting of the mod's three behaviours: drawing monsters toward artificial
 * light, recording player noises and drawing monsters toward them, and night raids on player
 * bases. Each field carries a @ConfigField description and a default value that the object starts
 * with. MobAwarenessMod.init obtains the instance through ConfigLoader from the properties file.
 * The fields are private, so other classes read them through the getters. Each behaviour has a
 * global on/off flag and a mob-id list that are checked separately, so a caller must test both to
 * decide whether a given mob takes part.
 */
package dev.gardetec.mobawareness.config;

import dev.gardetec.jconfiglib.ConfigField;

import java.util.List;

public class ModConfig {
    /**
     * All three mob lists start as this one shared list. List.of makes it immutable, so code that
     * needs a different set of mobs must replace a list rather than add to it.
     */
    private static final List<String> DEFAULT_MOBS = List.of("minecraft:zombie", "minecraft:skeleton", "minecraft:creeper", "minecraft:spider");

    @ConfigField(comment = "Whether monsters are attracted to artificial light sources")
    private boolean artificialLightAttractionEnabled = true;

    /**
     * An empty list leaves the global flag on but matches no mob, so no mob is drawn to light.
     */
    @ConfigField(comment = "Mob ids that are attracted to artificial light")
    private List<String> artificialLightAttractionMobs = DEFAULT_MOBS;

    /**
     * With the defaults, sound (5) ranks ahead of light (6), which ranks ahead of base raid (7).
     * So when these goals compete for a mob, the sound goal wins, then light, then raid.
     */
    @ConfigField(comment = "Goal priority of the light attraction (lower runs first)")
    private int artificialLightAttractionGoalPriority = 6;

    @ConfigField(comment = "Speed at which mobs walk to a light")
    private double artificialLightAttractionMobSpeed = 1.0;

    @ConfigField(comment = "Horizontal radius in blocks searched for lights")
    private int artificialLightAttractionMaxSearchRadius = 24;

    @ConfigField(comment = "Vertical radius in blocks searched for lights")
    private int artificialLightAttractionVerticalRadius = 6;

    @ConfigField(comment = "Whether player noises are recorded and attract monsters")
    private boolean playerSoundTrackingEnabled = true;

    @ConfigField(comment = "Mob ids that are attracted to player noises")
    private List<String> playerSoundTrackingMobs = DEFAULT_MOBS;

    @ConfigField(comment = "Goal priority of the sound attraction (lower runs first)")
    private int playerSoundAttractionGoalPriority = 5;

    @ConfigField(comment = "Speed at which mobs walk to a noise")
    private double playerSoundAttractionMobSpeed = 1.0;

    @ConfigField(comment = "Horizontal radius in blocks within which mobs hear a noise")
    private double playerSoundAttractionHorizontalRadius = 24.0;

    @ConfigField(comment = "Vertical radius in blocks within which mobs hear a noise")
    private double playerSoundAttractionVerticalRadius = 8.0;

    /**
     * This limit is separate from the tracker's own age limit further down. Both default to 200
     * ticks, which is ten seconds at the game's 20 ticks per second.
     */
    @ConfigField(comment = "Ticks after which a noise no longer attracts mobs")
    private int playerSoundAttractionMaxSoundAgeTicks = 200;

    @ConfigField(comment = "Whether mining a block makes a noise")
    private boolean playerSoundMiningEnabled = true;

    @ConfigField(comment = "Whether placing a block makes a noise")
    private boolean playerSoundBlockPlacingEnabled = true;

    @ConfigField(comment = "Whether eating makes a noise")
    private boolean playerSoundEatingEnabled = true;

    @ConfigField(comment = "Whether starting to sprint makes a noise")
    private boolean playerSoundSprintingEnabled = true;

    @ConfigField(comment = "Whether landing from a fall makes a noise")
    private boolean playerSoundFallingEnabled = true;

    @ConfigField(comment = "Whether attacking makes a noise")
    private boolean playerSoundCombatEnabled = true;

    @ConfigField(comment = "Loudness of eating, sprinting and falling")
    private double playerSoundLoudness = 1.0;

    @ConfigField(comment = "Loudness of mining and placing blocks")
    private double playerMiningLoudness = 1.5;

    @ConfigField(comment = "Loudness of attacks")
    private double playerCombatLoudness = 2.0;

    /**
     * The cap counts each dimension separately, so the default allows 64 noises in the overworld
     * and another 64 in each other dimension.
     */
    @ConfigField(comment = "Most noises kept per dimension")
    private int playerSoundTrackerMaxEntriesPerDimension = 64;

    @ConfigField(comment = "Lowest loudness a noise is given")
    private double playerSoundTrackerMinLoudness = 0.1;

    @ConfigField(comment = "Ticks after which a noise is forgotten")
    private int playerSoundTrackerMaxAgeTicks = 200;

    @ConfigField(comment = "Whether monsters raid player bases at night")
    private boolean baseRaidEnabled = true;

    @ConfigField(comment = "Mob ids that raid player bases")
    private List<String> baseRaidMobs = DEFAULT_MOBS;

    @ConfigField(comment = "Goal priority of the base raid (lower runs first)")
    private int baseRaidGoalPriority = 7;

    @ConfigField(comment = "Speed at which mobs walk to a base")
    private double baseRaidMobSpeed = 1.0;

    /**
     * This value and the minimum distance below bound a band of distances. With the defaults, a
     * base between 8 and 64 blocks away falls inside it.
     */
    @ConfigField(comment = "Farthest distance in blocks from which mobs raid a base")
    private double baseRaidMaxDistance = 64.0;

    @ConfigField(comment = "Closest distance in blocks from which mobs start a raid")
    private double baseRaidMinDistance = 8.0;

    /**
     * 600 ticks is 30 seconds at 20 ticks per second.
     */
    @ConfigField(comment = "Ticks before a mob tries another raid")
    private int baseRaidCooldownTicks = 600;

    /**
     * This is only the global switch and ignores the mob list, so callers check it together with
     * isArtificialLightAttractionEnabledForMob.
     */
    public boolean isArtificialLightAttractionEnabled() {
        return artificialLightAttractionEnabled;
    }

    /**
     * The id must match exactly, case included and with its namespace: "minecraft:zombie" matches,
     * while "zombie" or "Minecraft:zombie" do not. The result ignores the global flag.
     */
    public boolean isArtificialLightAttractionEnabledForMob(String mobId) {
        return artificialLightAttractionMobs.contains(mobId);
    }

    public int getArtificialLightAttractionGoalPriority() {
        return artificialLightAttractionGoalPriority;
    }

    public double getArtificialLightAttractionMobSpeed() {
        return artificialLightAttractionMobSpeed;
    }

    public int getArtificialLightAttractionMaxSearchRadius() {
        return artificialLightAttractionMaxSearchRadius;
    }

    public int getArtificialLightAttractionVerticalRadius() {
        return artificialLightAttractionVerticalRadius;
    }

    public boolean isPlayerSoundTrackingEnabled() {
        return playerSoundTrackingEnabled;
    }

    /**
     * Uses the same exact id match as the light check, but against the sound list. It does not
     * consult isPlayerSoundTrackingEnabled.
     */
    public boolean isPlayerSoundTrackingEnabledForMob(String mobId) {
        return playerSoundTrackingMobs.contains(mobId);
    }

    public int getPlayerSoundAttractionGoalPriority() {
        return playerSoundAttractionGoalPriority;
    }

    public double getPlayerSoundAttractionMobSpeed() {
        return playerSoundAttractionMobSpeed;
    }

    public double getPlayerSoundAttractionHorizontalRadius() {
        return playerSoundAttractionHorizontalRadius;
    }

    public double getPlayerSoundAttractionVerticalRadius() {
        return playerSoundAttractionVerticalRadius;
    }

    public int getPlayerSoundAttractionMaxSoundAgeTicks() {
        return playerSoundAttractionMaxSoundAgeTicks;
    }

    public boolean isPlayerSoundMiningEnabled() {
        return playerSoundMiningEnabled;
    }

    public boolean isPlayerSoundBlockPlacingEnabled() {
        return playerSoundBlockPlacingEnabled;
    }

    public boolean isPlayerSoundEatingEnabled() {
        return playerSoundEatingEnabled;
    }

    public boolean isPlayerSoundSprintingEnabled() {
        return playerSoundSprintingEnabled;
    }

    public boolean isPlayerSoundFallingEnabled() {
        return playerSoundFallingEnabled;
    }

    public boolean isPlayerSoundCombatEnabled() {
        return playerSoundCombatEnabled;
    }

    public double getPlayerSoundLoudness() {
        return playerSoundLoudness;
    }

    public double getPlayerMiningLoudness() {
        return playerMiningLoudness;
    }

    public double getPlayerCombatLoudness() {
        return playerCombatLoudness;
    }

    public int getPlayerSoundTrackerMaxEntriesPerDimension() {
        return playerSoundTrackerMaxEntriesPerDimension;
    }

    public double getPlayerSoundTrackerMinLoudness() {
        return playerSoundTrackerMinLoudness;
    }

    public int getPlayerSoundTrackerMaxAgeTicks() {
        return playerSoundTrackerMaxAgeTicks;
    }

    public boolean isBaseRaidEnabled() {
        return baseRaidEnabled;
    }

    /**
     * Uses the same exact id match, against the raid list. It does not consult isBaseRaidEnabled.
     */
    public boolean isBaseRaidEnabledForMob(String mobId) {
        return baseRaidMobs.contains(mobId);
    }

    public int getBaseRaidGoalPriority() {
        return baseRaidGoalPriority;
    }

    public double getBaseRaidMobSpeed() {
        return baseRaidMobSpeed;
    }

    public double getBaseRaidMaxDistance() {
        return baseRaidMaxDistance;
    }

    public double getBaseRaidMinDistance() {
        return baseRaidMinDistance;
    }

    public int getBaseRaidCooldownTicks() {
        return baseRaidCooldownTicks;
    }
}
