package io.github.evvavo.simplebackpacks.config;

/**
 * Plain POJO holding the mod's config values, serialised to JSON by
 * {@link ConfigManager}.
 */
public final class SimpleBackpacksConfig {

    /**
     * Fields are public and non-final so Gson can fill them; a section absent from the file keeps
     * these defaults.
     */
    public Recipes recipes = new Recipes();
    public Rules rules = new Rules();
    public Loot loot = new Loot();
    public Death death = new Death();
    public Tooltip tooltip = new Tooltip();

    /** Restores every setting to its default. */
    public void resetToDefaults() {
        // Every section is a fresh instance, so a reference held to an old section keeps its old
        // values.
        recipes = new Recipes();
        rules = new Rules();
        loot = new Loot();
        death = new Death();
        tooltip = new Tooltip();
    }

    /**
     * Fills in sections that are missing or {@code null} in a config file read from
     * disk.
     */
    public void normalise() {
        if (recipes == null) {
            recipes = new Recipes();
        }
        if (rules == null) {
            rules = new Rules();
        }
        if (loot == null) {
            loot = new Loot();
        }
        // Runs after the null check, so loot is never null here; this fills in the nested weight
        // tables.
        loot.normalise();
        if (death == null) {
            death = new Death();
        }
        if (tooltip == null) {
            tooltip = new Tooltip();
        }
    }

    /** Which recipes are enabled, checked through resource conditions. */
    public static final class Recipes {

        /**
         * Each field is mapped from a condition flag in ConfigManager.isRecipeEnabled; a new field
         * needs a case there too.
         */
        public boolean backpackSmall = true;

        public boolean backpackMedium = true;

        public boolean backpackBig = true;

        public boolean ironFrameSmall = true;

        public boolean ironFrameMedium = true;

        public boolean ironFrameBig = true;

        /** Backpack shapeless dyeing recipes (backpack + dye). */
        public boolean dyeing = true;

        /** Shapeless frame recycling recipes (backpack -> frame). */
        public boolean frameRecycling = true;
    }

    /** Which kinds of items may be placed in a backpack. */
    public static final class Rules {

        /**
         * Off by default: shulker boxes, bundles and other backpacks stay out unless enabled.
         */
        public boolean allowShulkerBoxes = false;

        public boolean allowBundles = false;
        public boolean allowNestedBackpacks = false;
        public boolean allowStorageItems = false;
    }

    /**
     * Backpacks that can turn up in jungle temples and desert pyramids, and
     * the weights they roll with.
     */
    public static final class Loot {

        /** Off keeps the backpacks out of these structures' loot. */
        public boolean structureLoot = true;

        /**
         * Each structure gets its own instance, so editing one never changes the other.
         */
        public Weights desertPyramid = Weights.desertPyramidDefault();
        public Weights jungleTemple = Weights.jungleTempleDefault();

        void normalise() {
            if (desertPyramid == null) {
                desertPyramid = Weights.desertPyramidDefault();
            }
            if (jungleTemple == null) {
                jungleTemple = Weights.jungleTempleDefault();
            }
        }

        /**
         * Relative weights for each backpack tier and for the empty entry.
         */
        public static final class Weights {

            /**
             * Weights are relative within one pool. The desert default 10/4/1/110 totals 125:
             * small 10 in 125, medium 4, big 1, nothing 110.
             */
            public int small;

            public int medium;

            public int big;

            public int empty;

            /**
             * No-argument constructor for Gson; weights missing from the JSON stay 0.
             */
            public Weights() {
            }

            public Weights(int small, int medium, int big, int empty) {
                this.small = small;
                this.medium = medium;
                this.big = big;
                this.empty = empty;
            }

            static Weights desertPyramidDefault() {
                return new Weights(10, 4, 1, 110);
            }

            /**
             * Totals 132, so a backpack turns up in 12 of 132 rolls.
             */
            static Weights jungleTempleDefault() {
                return new Weights(8, 3, 1, 120);
            }
        }
    }

    /** What happens to backpacks when a player dies. */
    public static final class Death {

        /** Whether backpacks are kept through death. */
        public boolean keepBackpackOnDeath = false;

        /** Whether a backpack scatters its contents on death. */
        public boolean spillContentsOnDeath = false;
    }

    /** What the backpack tooltip shows. */
    public static final class Tooltip {

        /** The description line. */
        public boolean showDescription = true;

        /** The fill line. */
        public boolean showFill = true;

        /** The contents preview. */
        public boolean showContents = false;

        /** How many entries the preview shows. */
        public int contentsLines = 5;
    }
}
