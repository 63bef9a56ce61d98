/*
 * Watches a server player's block breaking and item use, and reports successful mining and block
 * placement to PlayerSoundHooks for the player held in field_14008.
 */
package dev.gardetec.mobawareness.mixin;

import dev.gardetec.mobawareness.sound.PlayerSoundHooks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class ServerPlayerGameModeMixin {
    @Final
    @Shadow
    protected class_3222 field_14008;

    @Inject(method = "destroyBlock", at = @At("RETURN"))
    private void mobawareness$recordMining(class_2338 pos, CallbackInfoReturnable<Boolean> callback) {
        // The boolean result gates reporting, so a break that did not succeed produces no event.
        if (callback.getReturnValue()) {
            PlayerSoundHooks.onPlayerMineBlock(this.field_14008, pos);
        }
    }

    @Inject(method = "useItemOn", at = @At("RETURN"))
    private void mobawareness$recordBlockPlacement(class_3222 serverPlayer, class_1937 level, class_1799 itemStack, class_1268 interactionHand, class_3965 blockHitResult, CallbackInfoReturnable<class_1269> callback) {
        // Reported only when the returned class_1269 passes method_23665 and the used item is a
        // class_1747. The position passed on is the block from the hit result.
        if (callback.getReturnValue().method_23665() && itemStack.method_7909() instanceof class_1747) {
            PlayerSoundHooks.onPlayerPlaceBlock(this.field_14008, blockHitResult.method_17777());
        }
    }
}
