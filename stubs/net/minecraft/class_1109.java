package net.minecraft;

// Stand-in for Minecraft's PositionedSoundInstance: a sound event and its pitch.
public record class_1109(class_6880<class_3414> sound, float pitch) implements class_1113 {
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound, pitch);
    }
}
