package net.minecraft;

// Stand-in for Minecraft's PlayerScreenHandler: the player's own handler, sync id 0.
public class class_1723 extends class_1703 {
    public class_1723() {
        super(0);
    }
}
