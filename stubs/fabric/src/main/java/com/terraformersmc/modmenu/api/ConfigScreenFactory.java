// Stand-in for ModMenu's ConfigScreenFactory, with only what Simple Backpacks calls.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
