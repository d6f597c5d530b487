package net.minecraft;

// Stand-in for Minecraft's InventoryScreen.
public class class_490 extends class_437 {
}
