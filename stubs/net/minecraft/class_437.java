package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.event.Event;

// Stand-in for Minecraft's Screen, with the per-screen events that Fabric API adds to it.
public class class_437 {
    public final Event<ScreenEvents.AfterRender> afterRender = new Event<>();
    public final Event<ScreenKeyboardEvents.AfterKeyPress> afterKeyPress = new Event<>();
}
