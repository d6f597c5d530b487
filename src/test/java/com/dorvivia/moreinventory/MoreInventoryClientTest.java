package com.dorvivia.moreinventory;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

class MoreInventoryClientTest {
    Main game;
    class_1661 inventory;

    @BeforeEach
    void start() throws Exception {
        game = new Main();
        inventory = game.client.field_1724.method_31548();
        for (int i = 0; i < 36; i++) {
            // Each slot gets its own item name, so assertView can tell which slot an item started
            // in.
            run("give " + i + " item" + i);
        }
    }

    void run(String... lines) {
        for (String line : lines) {
            game.run(line);
        }
    }

    /** Only the view's row and the hotbar have traded items. */
    void assertView(int view) {
        assertEquals(view, MoreInventoryClient.currentView());
        for (int i = 0; i < 36; i++) {
            // For view 2, slot 27 should hold item0 and slot 0 should hold item27. View 3 matches
            // no row and fails the view < 3 test, so every slot keeps its own item.
            int from = i / 9 - 1 == view ? i % 9 : i < 9 && view < 3 ? 9 + view * 9 + i : i;
            assertEquals("item" + from, inventory.method_5438(i).item());
        }
    }

    /** A pixel of the preview grid at the top right. */
    int gridPixel(int x, int y) {
        // The grid's corner is at (152, 17) in the 320 by 240 image. getRGB on this RGB image
        // reports full alpha, so black reads as 0xFF000000.
        return game.render().getRGB(152 + x, 17 + y);
    }

    int[] cellCenters() {
        // Cell n is at column n % 9 and row n / 9, with an 18 pixel pitch, plus 9 to reach its
        // centre; cell 10 gives (27, 27).
        return IntStream.range(0, 36).map(cell -> gridPixel(cell % 9 * 18 + 9, cell / 9 * 18 + 9)).toArray();
    }

    @Test
    void loadRegistersFourNamedKeyBindings() {
        // Names lose a fixed 17 character prefix. The codes are the GLFW codes for left Alt, R, up
        // and down, listed in registration order.
        assertEquals(List.of("scroll_modifier 342", "next_row 82", "row_up 265", "row_down 264"), KeyBindingHelper.REGISTERED.stream()
                .map(key -> key.name.substring(17) + " " + key.boundKey.method_1444()).toList());
        for (class_304 key : KeyBindingHelper.REGISTERED) {
            assertEquals(class_2960.method_60655("hotbarswitch", "swap"), key.category.id());
            assertTrue(Main.lang.has(key.name));
        }
    }

    @Test
    void rowKeysCycleOrStopAtEndsUndoingEachSwapWithRisingPitch() {
        PrintStream out = System.out;
        ByteArrayOutputStream sounds = new ByteArrayOutputStream();
        // The stub sound manager prints each sound, so swapping System.out captures one line per
        // sound played.
        System.setOut(new PrintStream(sounds));
        // Starting at the hotbar view 3, R steps to 2, 1 and 0, then wraps back to 3.
        for (int view : new int[] {2, 1, 0, 3}) {
            run("key R", "tick");
            assertView(view);
        }
        System.setOut(out);
        // "sound ui.button.click pitch " is 28 characters, so only the pitch remains. It rises
        // with each step and drops on the wrap.
        assertEquals(List.of("1.0", "1.1", "1.2", "0.9"), sounds.toString().lines().map(line -> line.substring(28)).toList());
        // Four UP presses from view 3 stop at 0 instead of wrapping, and four DOWN presses stop at
        // 3.
        run("key UP", "key UP", "key UP", "key UP", "tick");
        assertView(0);
        run("key DOWN", "key DOWN", "key DOWN", "key DOWN", "tick");
        assertView(3);
    }

    @Test
    void scrollWithModifierSwitchesRowElseIsLeftToGame() {
        // Without Alt, the stub mouse moves the slot, and 0 minus 1 wraps to 8.
        run("scroll 1");
        assertEquals(8, inventory.selectedSlot);
        // With Alt held, the scroll changes the view and leaves the slot at 8, and a scroll of 0
        // changes nothing.
        run("hold LEFT_ALT", "scroll 1", "scroll 0");
        assertView(2);
        assertEquals(8, inventory.selectedSlot);
        run("scroll -1");
        assertView(3);
        // Once the inventory is open, the second scroll leaves the view at 2.
        run("scroll 1", "open inventory", "scroll 1");
        assertView(2);
    }

    @Test
    void noSwitchWhileAnotherHandlerIsOpen() {
        // The first R is still pending when the chest opens, and the tick after it must not act on
        // it.
        run("key R", "open chest", "key R", "tick");
        assertTrue(ScreenKeyboardEvents.afterKeyPress(game.client.field_1755).listeners.isEmpty());
        assertView(3);
    }

    @Test
    void viewResetsToHotbarForNewPlayer() {
        run("key R", "tick");
        (game.client.field_1724 = new class_746()).method_31548().stacks = inventory.stacks;
        run("tick");
        assertView(3);
    }

    @Test
    void hudPreviewHighlightsActiveRowFor60Ticks() throws Exception {
        run("key UP", "tick");
        Thread.sleep(200);
        // The row is still lit after 60 ticks, counting the tick that switched it, and turns black
        // on the 61st.
        assertEquals(0xFF55FF55, gridPixel(20, 2 * 18));
        run("tick 59");
        assertEquals(0xFF55FF55, gridPixel(20, 2 * 18));
        run("tick");
        assertEquals(0xFF000000, gridPixel(20, 2 * 18));
    }

    @Test
    void inventoryScreenKeySwitchesRowUnderPreviewOfRowsInPlace() throws Exception {
        run("open inventory");
        int[] cells = cellCenters();
        run("key R");
        assertView(2);
        Thread.sleep(200);
        // The grid looks the same before and after the switch, so it shows the rows in place
        // rather than the swapped slots.
        assertArrayEquals(cells, cellCenters());
    }
}
