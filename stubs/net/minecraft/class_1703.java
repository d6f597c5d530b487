package net.minecraft;

// Stand-in for Minecraft's ScreenHandler: the sync id the server knows it by.
public class class_1703 {
    public final int field_7763;

    public class_1703(int syncId) {
        field_7763 = syncId;
    }
}
