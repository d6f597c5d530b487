package net.minecraft;

// Stand-in for Minecraft's SoundSystem: only its PlayResult.
public class class_1140 {
    public enum class_11518 {
        STARTED
    }
}
