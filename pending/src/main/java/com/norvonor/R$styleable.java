package com.norvonor;

/**
 * Attributes that can be used with a CircularProgressView.
 */
public final class R$styleable {
    /**
     * Entries equal the R$attr cpv ids, in order. Each CircularProgressView_* constant is an index
     * into this array: for example, index 2 holds 2130969032, which is cpvProgress. Reordering the
     * array breaks every offset.
     */
    public static final int[] CircularProgressView = new int[]{2130969030, 2130969031, 2130969032, 2130969033, 2130969034};

    /**
     * <p>Offset of the {@code cpvBackColor} attribute's value in the {@link #CircularProgressView} array.
     */
    public static final int CircularProgressView_cpvBackColor = 0;

    /**
     * <p>Offset of the {@code cpvBackWidth} attribute's value in the {@link #CircularProgressView} array.
     */
    public static final int CircularProgressView_cpvBackWidth = 1;

    /**
     * <p>Offset of the {@code cpvProgress} attribute's value in the {@link #CircularProgressView} array.
     */
    public static final int CircularProgressView_cpvProgress = 2;

    /**
     * <p>Offset of the {@code cpvProgressColor} attribute's value in the {@link #CircularProgressView} array.
     */
    public static final int CircularProgressView_cpvProgressColor = 3;

    /**
     * <p>Offset of the {@code cpvProgressWidth} attribute's value in the {@link #CircularProgressView} array.
     */
    public static final int CircularProgressView_cpvProgressWidth = 4;

    private R$styleable() {
    }
}
