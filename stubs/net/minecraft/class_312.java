package net.minecraft;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Stand-in for Minecraft's Mouse: a scroll moves the selected hotbar slot, unless a mixin handler cancels it.
public class class_312 {
    public static final List<Method> SCROLL_HEAD = new ArrayList<>();

    public void method_1598(long window, double horizontal, double vertical) {
        for (Method handler : SCROLL_HEAD) {
            CallbackInfo ci = new CallbackInfo("method_1598", handler.getAnnotation(Inject.class).cancellable());
            try {
                handler.invoke(handler.getDeclaringClass().getDeclaredConstructor().newInstance(), window, horizontal, vertical, ci);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (ci.isCancelled()) {
                return;
            }
        }
        class_1661 inventory = class_310.method_1551().field_1724.method_31548();
        // The slot moves even while a screen is open, whereas Minecraft passes the scroll to the
        // open screen.
        inventory.selectedSlot = Math.floorMod(inventory.selectedSlot - (int) Math.signum(vertical), 9);
    }
}
