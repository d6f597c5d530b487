package net.minecraft;

// Stand-in for Minecraft's SoundManager: prints each sound it plays.
public class class_1144 {
    public class_1140.class_11518 method_4873(class_1113 sound) {
        class_1109 played = (class_1109) sound;
        System.out.printf("sound %s pitch %.1f%n", played.sound().value().id().path(), played.pitch());
        return class_1140.class_11518.STARTED;
    }
}
