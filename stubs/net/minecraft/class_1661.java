package net.minecraft;

import java.util.Arrays;

// Stand-in for Minecraft's PlayerInventory: slots 0-8 hotbar, 9-35 main rows, and the selected hotbar slot.
public class class_1661 {
    public class_1799[] stacks = new class_1799[36];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }
}
