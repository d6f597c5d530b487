package net.minecraft;

// Stand-in for Minecraft's InputUtil: keys, and whether one is held on a window.
public class class_3675 {
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);

    public static boolean method_15987(class_1041 window, int code) {
        return window.heldKeys.contains(code);
    }

    // Stand-in for InputUtil.Key: a key's type and code.
    public record class_306(class_307 method_1442, int method_1444) {
    }

    // Stand-in for InputUtil.Type.
    public enum class_307 {
        field_1668, field_1672
    }
}
