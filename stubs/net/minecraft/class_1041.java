package net.minecraft;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Minecraft's Window: a handle and the keys held down on it.
public class class_1041 {
    public final Set<Integer> heldKeys = new HashSet<>();

    public long method_4490() {
        return hashCode();
    }
}
