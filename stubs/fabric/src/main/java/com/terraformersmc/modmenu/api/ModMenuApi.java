// Stand-in for ModMenu's ModMenuApi, with only what Simple Backpacks calls.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
