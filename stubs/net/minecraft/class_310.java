package net.minecraft;

// Stand-in for Minecraft's MinecraftClient: the player, screen, window and managers the mod reads.
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_327 field_1772 = new class_327();
    public class_437 field_1755;
    /**
     * Always present here, whereas in Minecraft it is null until a world is joined.
     */
    public class_636 field_1761 = new class_636();
    private final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }
}
