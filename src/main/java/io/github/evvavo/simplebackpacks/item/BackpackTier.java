/*
 * Sizes of the backpack tiers in rows of nine slots: SMALL holds 9, MEDIUM 27 and BIG 54.
 */
package io.github.evvavo.simplebackpacks.item;

public enum BackpackTier {
    SMALL(1),
    MEDIUM(3),
    BIG(6);

    private final int rows;

    BackpackTier(int rows) {
        this.rows = rows;
    }

    public int rows() {
        return this.rows;
    }

    public int containerSize() {
        return this.rows * 9;
    }
}
