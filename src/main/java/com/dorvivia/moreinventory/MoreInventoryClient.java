package com.dorvivia.moreinventory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1713;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side logic: tracks which inventory row is displayed in the hotbar and
 * performs the inventory swaps. Works in the player inventory screen and while
 * playing.
 */
public class MoreInventoryClient implements ClientModInitializer {

    public static final String MOD_ID = "hotbarswitch";

    /** First slot of the main inventory, right after the hotbar. */
    private static final int MAIN_INVENTORY_START = 9;
    /** Slots per row. */
    private static final int ROW_SIZE = 9;
    /** View index meaning the real hotbar is active. */
    private static final int HOTBAR_VIEW = 3;
    /**
     * Four views, rows 0-2 plus the hotbar; used as the wrap modulus in cycle.
     */
    private static final int VIEW_COUNT = HOTBAR_VIEW + 1;

    /** How long the inventory preview stays on screen after a row swap (ticks, 3 s). */
    private static final int PREVIEW_TICKS = 60;
    /** Duration of the row cursor's slide animation. */
    private static final long ANIM_MS = 130;

    private static int currentView = HOTBAR_VIEW;
    private static double animFrom = HOTBAR_VIEW;
    private static long animStartMs = 0;
    private static int previewTicks = 0;
    private static class_746 lastPlayer = null;

    private static class_304 scrollModifierKey;
    private static class_304 cycleKey;
    private static class_304 rowUpKey;
    private static class_304 rowDownKey;

    public static int currentView() {
        return currentView;
    }

    /**
     * Cursor position (in row units) for renderers, interpolated from the previous
     * row to the current one with ease-out cubic over {@link #ANIM_MS}.
     */
    public static double animatedView() {
        double t = (System.currentTimeMillis() - animStartMs) / (double) ANIM_MS;
        if (t >= 1.0) {
            return currentView;
        }
        // Clamp in case the clock reads earlier than animStartMs.
        if (t < 0) {
            t = 0;
        }
        // Ease-out cubic: t = 0.5 becomes 0.875, so most of the movement happens early.
        t = 1.0 - Math.pow(1.0 - t, 3.0);
        return animFrom + (currentView - animFrom) * t;
    }

    @Override
    public void onInitializeClient() {
        class_304.class_11900 category = class_304.class_11900.method_74698(
                class_2960.method_60655(MOD_ID, "swap"));

        scrollModifierKey = register("scroll_modifier", GLFW.GLFW_KEY_LEFT_ALT, category);
        cycleKey = register("next_row", GLFW.GLFW_KEY_R, category);
        rowUpKey = register("row_up", GLFW.GLFW_KEY_UP, category);
        rowDownKey = register("row_down", GLFW.GLFW_KEY_DOWN, category);

        ClientTickEvents.END_CLIENT_TICK.register(MoreInventoryClient::onEndTick);

        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            class_310 client = class_310.method_1551();
            // On the HUD the preview shows only while the countdown runs; inside the inventory
            // screen it is always drawn.
            if (previewTicks > 0 && client.field_1724 != null) {
                InventoryPreview.render(client, context, context.method_51421(),
                        currentView, animatedView());
            }
        });

        ScreenEvents.AFTER_INIT.register((class_310 client, class_437 screen,
                                          int scaledWidth, int scaledHeight) -> {
            // Handlers attach only to the player inventory screen and are registered again on each
            // init of that screen.
            if (!(screen instanceof class_490)) {
                return;
            }
            ScreenKeyboardEvents.afterKeyPress(screen)
                    .register((scr, keyInput) -> handleKey(client, keyInput.comp_4795()));
            ScreenEvents.afterRender(screen)
                    .register((scr, context, mouseX, mouseY, tickDelta) ->
                            InventoryPreview.render(client, context, context.method_51421(),
                                    currentView, animatedView()));
        });
    }

    private static class_304 register(String name, int defaultKey, class_304.class_11900 category) {
        return KeyBindingHelper.registerKeyBinding(new class_304(
                "key." + MOD_ID + "." + name,
                class_3675.class_307.field_1668,
                defaultKey,
                category
        ));
    }

    private static void onEndTick(class_310 client) {
        // Reset the view whenever the player instance changes.
        if (client.field_1724 != lastPlayer) {
            // Swap the active row back before resetting, but only when swapping is possible; the
            // view resets to the hotbar either way.
            if (currentView != HOTBAR_VIEW && canSwap(client)) {
                swapHotbarWithRow(client, currentView);
            }
            currentView = HOTBAR_VIEW;
            animFrom = HOTBAR_VIEW;
            lastPlayer = client.field_1724;
        }
        if (previewTicks > 0) {
            previewTicks--;
        }

        // Drain every press queued this tick so fast repeated presses aren't lost.
        while (cycleKey.method_1436()) {
            cycle(client);
        }
        while (rowUpKey.method_1436()) {
            moveUp(client);
        }
        while (rowDownKey.method_1436()) {
            moveDown(client);
        }
    }

    /**
     * Called from {@link com.dorvivia.moreinventory.mixin.MouseMixin} when the player
     * scrolls. Returns true when the event was consumed (modifier held with vertical
     * scroll) so the hotbar slot selection is skipped.
     */
    public static boolean handleScroll(double vertical) {
        class_310 client = class_310.method_1551();
        // Scrolling is never consumed while any screen is open or when there is no vertical
        // movement.
        if (client.field_1755 != null || vertical == 0) {
            return false;
        }
        if (!canSwap(client) || !isScrollModifierHeld(client)) {
            return false;
        }
        // Scrolling up moves toward row 0.
        if (vertical > 0) {
            moveUp(client);
        } else {
            moveDown(client);
        }
        return true;
    }

    /** Key shortcuts inside the inventory screen. Returns true when consumed. */
    private static boolean handleKey(class_310 client, int key) {
        if (matches(cycleKey, key)) {
            cycle(client);
            return true;
        }
        if (matches(rowUpKey, key)) {
            moveUp(client);
            return true;
        }
        if (matches(rowDownKey, key)) {
            moveDown(client);
            return true;
        }
        return false;
    }

    private static void moveUp(class_310 client) {
        // Clamped at row 0 with no wrap; moveDown likewise stops at the hotbar.
        applyView(client, Math.max(0, currentView - 1));
    }

    private static void moveDown(class_310 client) {
        applyView(client, Math.min(HOTBAR_VIEW, currentView + 1));
    }

    private static void cycle(class_310 client) {
        // This cycles upward and wraps, so 0 goes to 3 (the hotbar) and 3 goes to 2.
        applyView(client, Math.floorMod(currentView - 1, VIEW_COUNT));
    }

    /**
     * Apply a target view: the current row's swap is undone first, then the target
     * row is swapped into the hotbar, so the real hotbar is parked in the selected
     * row's slots.
     */
    private static void applyView(class_310 client, int targetView) {
        // Selecting the same view or being unable to swap changes nothing: no swap, animation,
        // preview or sound.
        if (targetView == currentView || !canSwap(client)) {
            return;
        }

        // The order is required. The current row is swapped back first so the hotbar holds the
        // real hotbar again, then the target row is swapped in.
        if (currentView != HOTBAR_VIEW) {
            swapHotbarWithRow(client, currentView);
        }
        if (targetView != HOTBAR_VIEW) {
            swapHotbarWithRow(client, targetView);
        }

        // Sample the on-screen position before currentView changes, so a press during a slide
        // starts from where the cursor is now.
        animFrom = animatedView();
        animStartMs = System.currentTimeMillis();
        currentView = targetView;
        previewTicks = PREVIEW_TICKS;
        // Higher rows get a higher pitch: the hotbar is 0.9 and row 0 is 1.2.
        float pitch = 0.9f + (HOTBAR_VIEW - targetView) * 0.1f;
        client.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, pitch));
    }

    private static boolean canSwap(class_310 client) {
        return client.field_1724 != null
                && client.field_1761 != null
                // Only while the player's own inventory handler is active.
                && client.field_1724.field_7512 == client.field_1724.field_7498;
    }

    private static void swapHotbarWithRow(class_310 client, int row) {
        int sync = client.field_1724.field_7498.field_7763;
        int rowStart = MAIN_INVENTORY_START + row * ROW_SIZE;
        for (int i = 0; i < ROW_SIZE; i++) {
            // Row slot rowStart + i is paired with hotbar index i; the code relies on a second
            // call for the same row restoring both.
            client.field_1761.method_2906(sync, rowStart + i, i, class_1713.field_7791, client.field_1724);
        }
    }

    private static boolean matches(class_304 keyBinding, int rawKey) {
        class_3675.class_306 bound = KeyBindingHelper.getBoundKeyOf(keyBinding);
        // Only keyboard bindings can match here; a mouse-bound binding never fires inside the
        // screen.
        return bound.method_1442() == class_3675.class_307.field_1668 && bound.method_1444() == rawKey;
    }

    private static boolean isScrollModifierHeld(class_310 client) {
        class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(scrollModifierKey);
        // An unbound modifier counts as never held, so scrolling is never captured.
        if (key.equals(class_3675.field_16237)) {
            return false;
        }
        return switch (key.method_1442()) {
            case field_1668 -> class_3675.method_15987(client.method_22683(), key.method_1444());
            case field_1672 -> GLFW.glfwGetMouseButton(client.method_22683().method_4490(), key.method_1444()) == GLFW.GLFW_PRESS;
            default -> false;
        };
    }
}
