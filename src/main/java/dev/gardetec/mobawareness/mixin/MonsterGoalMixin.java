/*
 * Adds the mod's AI goals to each class_1588 when its class_1308 constructor finishes. Each goal
 * needs both a global switch and a per-mob switch keyed on the entity type's registry id.
 * Injecting at TAIL means field_6201 already exists. The choice is made once per entity, so a mob
 * built while a feature is off never gets that goal.
 */
package dev.gardetec.mobawareness.mixin;

import dev.gardetec.mobawareness.MobAwarenessMod;
import dev.gardetec.mobawareness.config.ModConfig;
import dev.gardetec.mobawareness.goals.AttractedToArtificialLightGoal;
import dev.gardetec.mobawareness.goals.AttractedToPlayerSoundGoal;
import dev.gardetec.mobawareness.goals.BaseRaidGoal;
import dev.gardetec.mobawareness.sound.PlayerSoundTracker;

import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1588;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MonsterGoalMixin {
    @Final
    @Shadow
    protected class_1355 field_6201;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void mobawareness$addCustomGoals(CallbackInfo ci) {
        if ((Object) this instanceof class_1588 monster) {
            // The config comes from a static field, so it must be loaded before any monster is
            // constructed.
            ModConfig config = MobAwarenessMod.modConfig;
            // The id comes from the entity type registry in namespace:path form, which is what the
            // per-mob checks are matched against.
            String mobId = class_7923.field_41177.method_10221(monster.method_5864()).toString();

            if (config.isArtificialLightAttractionEnabled() && config.isArtificialLightAttractionEnabledForMob(mobId)) {
                int priority = config.getArtificialLightAttractionGoalPriority();
                this.field_6201.method_6277(priority, new AttractedToArtificialLightGoal(monster, config));
            }

            if (config.isPlayerSoundTrackingEnabled() && config.isPlayerSoundTrackingEnabledForMob(mobId)) {
                int priority = config.getPlayerSoundAttractionGoalPriority();
                this.field_6201.method_6277(priority, new AttractedToPlayerSoundGoal(monster, config, PlayerSoundTracker.get()));
            }

            if (config.isBaseRaidEnabled() && config.isBaseRaidEnabledForMob(mobId)) {
                int priority = config.getBaseRaidGoalPriority();
                this.field_6201.method_6277(priority, new BaseRaidGoal(monster, config));
            }
        }
    }
}
