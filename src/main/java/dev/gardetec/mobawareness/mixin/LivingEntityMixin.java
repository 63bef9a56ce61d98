/*
 * Hooks three server-side player actions on living entities (starting a sprint, landing after a
 * fall, and finishing the use of an item) and forwards each one to PlayerSoundHooks. Every
 * injection runs at HEAD, so it sees the entity's state before the vanilla method changes it. Each
 * one acts only for class_3222 instances on the server.
 */
package dev.gardetec.mobawareness.mixin;

import dev.gardetec.mobawareness.sound.PlayerSoundHooks;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
	protected LivingEntityMixin(class_1299<?> entityType, class_1937 level) {
		super(entityType, level);
	}

	/**
	 * Because this runs at HEAD, method_5624 still holds the state from before the call, so a
	 * repeated call with true is told apart from a real transition.
	 */
	@Inject(method = "setSprinting", at = @At("HEAD"))
	private void onSetSprinting(boolean sprinting, CallbackInfo ci) {
		if (sprinting && !this.method_37908().field_9236) {
			// Only react when the player starts sprinting, not while already sprinting
			if (this.method_5624()) {
				return;
			}

			if ((Object) this instanceof class_3222 player) {
				PlayerSoundHooks.onPlayerStartSprinting(player);
			}
		}
	}

	@Inject(method = "checkFallDamage", at = @At("HEAD"))
	private void onCheckFallDamage(double heightDifference, boolean onGround, class_2680 state, class_2338 pos, CallbackInfo ci) {
		// Fires only on a grounded check after field_6017 has reached 1.25. For example, 1.0 is
		// ignored and 2.0 fires.
		if (onGround && this.field_6017 >= 1.25F && (Object) this instanceof class_3222 player) {
			PlayerSoundHooks.onPlayerFall(player);
		}
	}

	/**
	 * At HEAD the stack in use is read before the vanilla method finishes with it, so the
	 * component check sees the item actually being consumed.
	 */
	@Inject(method = "completeUsingItem", at = @At("HEAD"))
	private void mobawareness$onCompleteUsingItem(CallbackInfo ci) {
		if (this.method_37908().method_8608()) {
			return;
		}

		if ((Object) this instanceof class_3222 player) {
			class_1799 stack = player.method_6030();
			if (stack.method_57826(class_9334.field_50075)) {
				PlayerSoundHooks.onPlayerEat(player);
			}
		}
	}
}
