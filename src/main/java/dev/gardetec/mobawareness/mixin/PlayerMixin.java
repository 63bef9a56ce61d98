/*
 * Reports each melee attack made by a class_3222 on the server to PlayerSoundHooks, together with
 * its target.
 */
package dev.gardetec.mobawareness.mixin;

import dev.gardetec.mobawareness.sound.PlayerSoundHooks;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerMixin extends class_1309 {
    protected PlayerMixin(class_1299<? extends class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * TAIL runs after the vanilla attack logic, so early returns inside that method skip this
     * hook.
     */
    @Inject(method = "attack", at = @At("TAIL"))
    private void mobawareness$recordAttack(class_1297 target, CallbackInfo ci) {
        // Client-side levels are skipped so that only the server records the attack.
        if (this.method_37908().field_9236) {
            return;
        }

        if ((Object) this instanceof class_3222 player) {
            PlayerSoundHooks.onPlayerAttack(player, target);
        }
    }
}
