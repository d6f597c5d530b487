package net.minecraft;

// Stand-in for Minecraft's KeyBinding: a named, bound key counting the presses not yet handled.
public class class_304 {
    public final String name;
    public final class_11900 category;
    public class_3675.class_306 boundKey;
    public int timesPressed;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.name = name;
        this.category = category;
        boundKey = new class_3675.class_306(type, code);
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    // Stand-in for KeyBinding.Category.
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
