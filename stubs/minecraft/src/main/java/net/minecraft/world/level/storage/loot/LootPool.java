// Stand-in for Minecraft's LootPool, whose builder keeps its rolls and entries, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import net.minecraft.world.level.storage.loot.entries.UniformContainerBase;

public final class LootPool {

    public static Builder lootPool() {
        return new Builder();
    }

    public static final class Builder {

        private IntSupplier rolls = () -> 1;
        private final List<UniformContainerBase.Builder<?>> entries = new ArrayList<>();

        public Builder setRolls(IntSupplier rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(UniformContainerBase.Builder<?> entry) {
            entries.add(entry);
            return this;
        }

        /**
         * Minecraft's builder has no such getters; here the kept rolls and entries can be read
         * back.
         */
        public IntSupplier rolls() {
            return rolls;
        }

        public List<UniformContainerBase.Builder<?>> entries() {
            return List.copyOf(entries);
        }
    }
}
