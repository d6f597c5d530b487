package net.minecraft;

// Stand-in for Minecraft's ClientPlayerInteractionManager: SWAP clicks on the player's handler.
public class class_636 {
    /**
     * Ignores the sync id and the action type.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        // Handler slots 9-35 are inventory slots 9-35, 36-44 the hotbar.
        class_1799[] stacks = player.method_31548().stacks;
        int slot = slotId < 36 ? slotId : slotId - 36;
        class_1799 held = stacks[slot];
        stacks[slot] = stacks[button];
        stacks[button] = held;
    }
}
