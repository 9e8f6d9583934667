package io.github.evvavo.simplebackpacks.compat;

import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.network.chat.Component;

/**
 * Thin wrapper over OptionsList for adding rows to options screens.
 */
public final class Screens {

    private Screens() {}

    /**
     * Adds a header row to an options list.
     */
    public static void addHeader(OptionsList list, Component text) {
        list.addHeader(text);
    }
}
