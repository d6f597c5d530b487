package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import javax.imageio.ImageIO;

import com.google.gson.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.*;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;

// Stand-in for Minecraft with Fabric Loader: loads the mod from fabric.mod.json, then drives it by typed commands.
public class Main {
    private static final Map<String, Integer> KEYS = Map.of("R", GLFW.GLFW_KEY_R,
            "LEFT_ALT", GLFW.GLFW_KEY_LEFT_ALT, "UP", GLFW.GLFW_KEY_UP, "DOWN", GLFW.GLFW_KEY_DOWN);
    public static JsonObject lang;

    public final class_310 client = new class_310();
    private final class_312 mouse = new class_312();

    public Main() throws Exception {
        if (lang == null) {
            load();
        }
        client.field_1724 = new class_746();
        run("tick");
    }

    /**
     * Reads typed commands from standard input, whereas Minecraft's Main parses launch options and
     * opens the game window.
     */
    public static void main(String[] args) throws Exception {
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new Main()::run);
    }

    /** Fabric Loader's part: mixins, then client entrypoints. */
    private static void load() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = json(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                for (Method handler : Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Only HEAD injections into method_1598 are collected, and they are called by
                    // reflection. Mixin instead weaves every listed handler into its target class.
                    if (inject != null && inject.at()[0].value().equals("HEAD") && inject.method()[0].equals("method_1598")) {
                        handler.setAccessible(true);
                        class_312.SCROLL_HEAD.add(handler);
                    }
                }
            }
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        lang = json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        KeyBindingHelper.REGISTERED.forEach(key -> KEYS.forEach((name, code) -> {
            if (code == key.boundKey.method_1444()) {
                System.out.println(lang.get(key.name) + " = " + name);
            }
        }));
    }

    public void run(String line) {
        try {
            command(line, line.split(" "));
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IOException e) {
            System.out.println("bad argument: " + line);
        }
    }

    private void command(String line, String[] args) throws IOException {
        class_746 player = client.field_1724;
        class_1661 inventory = player.method_31548();
        class_437 screen = client.field_1755;
        switch (args[0]) {
            case "give" -> inventory.stacks[Integer.parseInt(args[1])] = new class_1799(args[2], args.length > 3 ? Integer.parseInt(args[3]) : 1);
            case "key" -> {
                int code = keyCode(args[1]);
                if (screen != null) {
                    screen.afterKeyPress.listeners.forEach(listener -> listener.afterKeyPress(screen, new class_11908(code)));
                } else {
                    KeyBindingHelper.REGISTERED.stream().filter(key -> key.boundKey.method_1444() == code).forEach(key -> key.timesPressed++);
                }
            }
            case "hold" -> client.method_22683().heldKeys.add(keyCode(args[1]));
            case "scroll" -> mouse.method_1598(client.method_22683().method_4490(), 0, Double.parseDouble(args[1]));
            case "tick" -> {
                for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                }
            }
            case "open" -> {
                if (!args[1].matches("inventory|chest")) {
                    throw new IllegalArgumentException();
                }
                boolean chest = args[1].equals("chest");
                client.field_1755 = chest ? new class_437() : new class_490();
                player.field_7512 = chest ? new class_1703(1) : player.field_7498;
                // The scaled size is fixed at 320 by 240 to match the image that render paints,
                // rather than taken from the window.
                ScreenEvents.AFTER_INIT.listeners.forEach(listener -> listener.afterInit(client, client.field_1755, 320, 240));
            }
            case "close" -> {
                client.field_1755 = null;
                player.field_7512 = player.field_7498;
            }
            case "render" -> ImageIO.write(render(), "png", new File(args[1]));
            case "inv" -> {
                for (int row = 1; row <= 4; row++) {
                    System.out.println((row < 4 ? "Row " + row : "Hotbar") + ": "
                            + Arrays.toString(Arrays.copyOfRange(inventory.stacks, row % 4 * 9, row % 4 * 9 + 9)));
                }
                System.out.println("Selected slot: " + inventory.selectedSlot);
            }
            default -> System.out.println("unknown command: " + line);
        }
    }

    public BufferedImage render() {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        class_332 context = new class_332(image);
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, new class_9779()));
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.afterRender.listeners.forEach(listener -> listener.afterRender(screen, context, 0, 0, 0));
        }
        return image;
    }

    private static int keyCode(String name) {
        return Optional.ofNullable(KEYS.get(name)).orElseThrow(IllegalArgumentException::new);
    }

    private static JsonObject json(String path) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(path))).getAsJsonObject();
    }
}
