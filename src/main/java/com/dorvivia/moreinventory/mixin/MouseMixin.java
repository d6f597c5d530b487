/*
 * Hooks the start of class_312's method_1598 and passes the vertical scroll value to
 * MoreInventoryClient.handleScroll.
 */
package com.dorvivia.moreinventory.mixin;

import com.dorvivia.moreinventory.MoreInventoryClient;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void moreinventory$onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (MoreInventoryClient.handleScroll(vertical)) {
            // When handleScroll reports the event as consumed, cancelling skips the rest of the
            // original method.
            ci.cancel();
        }
    }
}
