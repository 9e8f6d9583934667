// Stand-in for Minecraft's OptionInstance, calling its listener when set, with only what Simple Backpacks calls.
package net.minecraft.client;

import java.util.Objects;

import net.minecraft.network.chat.Component;

public final class OptionInstance<T> {

    private final Component caption;
    private final ValueUpdateListener<T> onValueUpdate;
    private T value;

    /**
     * The tooltip, value text and range are ignored, so set takes any value; Minecraft's
     * OptionInstance keeps them and validates set values.
     */
    public OptionInstance(String captionKey, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString,
                          IntRange values, T initialValue, ValueUpdateListener<T> onValueUpdate) {
        this.caption = Component.translatable(captionKey);
        this.value = initialValue;
        this.onValueUpdate = onValueUpdate;
    }

    public static OptionInstance<Boolean> createBoolean(String captionKey, TooltipSupplier<Boolean> tooltip,
                                                        CaptionBasedToString<Boolean> toString, boolean initialValue,
                                                        ValueUpdateListener<Boolean> onValueUpdate) {
        return new OptionInstance<>(captionKey, tooltip, toString, null, initialValue, onValueUpdate);
    }

    public static <T> TooltipSupplier<T> cachedConstantTooltip(Component tooltip) {
        return value -> tooltip;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            onValueUpdate.onValueUpdate(value);
        }
    }

    @Override
    public String toString() {
        return caption.getString();
    }

    public interface TooltipSupplier<T> {
        Component apply(T value);
    }

    public interface CaptionBasedToString<T> {
        Component toString(Component caption, T value);
    }

    public interface ValueUpdateListener<T> {
        void onValueUpdate(T value);
    }

    public record IntRange(int minInclusive, int maxInclusive) {
    }
}
