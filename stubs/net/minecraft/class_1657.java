package net.minecraft;

// Stand-in for Minecraft's PlayerEntity: an inventory, its own screen handler and the open one.
public class class_1657 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723();
    public class_1703 field_7512 = field_7498;

    public class_1661 method_31548() {
        return inventory;
    }
}
