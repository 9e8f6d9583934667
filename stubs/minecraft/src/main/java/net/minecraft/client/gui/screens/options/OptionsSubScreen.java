// Stand-in for Minecraft's OptionsSubScreen, with only what Simple Backpacks calls.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {

    protected final Screen lastScreen;
    protected final Options options;
    protected final HeaderAndFooterLayout layout = new HeaderAndFooterLayout();
    protected OptionsList list;

    protected OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void init() {
        // Only the list and footer are built here; Minecraft also adds the title header and
        // positions the elements.
        list = addRenderableWidget(new OptionsList());
        addOptions();
        addFooter();
        layout.visitWidgets(this::addRenderableWidget);
    }

    protected abstract void addOptions();

    protected void addFooter() {
        layout.addToFooter(LinearLayout.horizontal())
                .addChild(Button.builder(CommonComponents.GUI_DONE, button -> onClose()).build());
    }

    public void onClose() {
        minecraft.gui.setScreen(lastScreen);
    }
}
