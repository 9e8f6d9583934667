// Stand-in for Minecraft's Screen, with only what Simple Backpacks calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    private final List<AbstractWidget> children = new ArrayList<>();
    protected Minecraft minecraft;

    /**
     * The title is dropped; Minecraft's Screen stores it.
     */
    protected Screen(Component title) {
    }

    public List<AbstractWidget> children() {
        return List.copyOf(children);
    }

    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void removed() {
    }
}
