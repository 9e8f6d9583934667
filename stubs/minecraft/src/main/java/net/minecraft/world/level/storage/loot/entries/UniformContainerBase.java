// Stand-in for Minecraft's UniformContainerBase, whose builder keeps its weight and quality, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot.entries;

public final class UniformContainerBase {

    public static class Builder<T> {

        private int weight = 1;
        private int quality;

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public int weight() {
            return weight;
        }

        public int quality() {
            return quality;
        }
    }
}
