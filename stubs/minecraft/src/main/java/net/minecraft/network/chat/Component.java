// Stand-in for Minecraft's Component, untranslated, with only what Simple Backpacks calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {

    private final String text;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting style) {
        // Each call replaces the style; Minecraft merges the formatting into the existing style.
        this.style = style;
        return this;
    }

    public String getString() {
        return text;
    }

    public Object[] getArgs() {
        return args.clone();
    }

    public ChatFormatting getStyle() {
        return style;
    }
}
