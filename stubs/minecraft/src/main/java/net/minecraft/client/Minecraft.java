// Stand-in for Minecraft's client, with only what Simple Backpacks calls.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;

public final class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final Gui gui = new Gui(this);

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
