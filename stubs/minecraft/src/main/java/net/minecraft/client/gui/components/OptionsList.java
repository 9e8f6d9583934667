// Stand-in for Minecraft's OptionsList, with only what Simple Backpacks calls.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.OptionInstance;
import net.minecraft.network.chat.Component;

public class OptionsList extends AbstractWidget {

    private final List<Object> rows = new ArrayList<>();

    public OptionsList() {
        super(Component.literal(""));
    }

    public void addHeader(Component text) {
        rows.add(text);
    }

    /**
     * Keeps the raw option; Minecraft builds a widget row.
     */
    public void addBig(OptionInstance<?> option) {
        rows.add(option);
    }

    public List<Object> rows() {
        return List.copyOf(rows);
    }
}
