package net.minecraft;

// Stand-in for Minecraft's RegistryEntry and its Reference.
public interface class_6880<T> {
    T value();

    record class_6883<T>(T value) implements class_6880<T> {
    }
}
