/*
 * Integer ids for the five cpv attributes, matching in value and order the entries of
 * R$styleable.CircularProgressView.
 */
package com.norvonor;

public final class R$attr {
    public static final int cpvBackColor = 2130969030;

    public static final int cpvBackWidth = 2130969031;

    public static final int cpvProgress = 2130969032;

    public static final int cpvProgressColor = 2130969033;

    public static final int cpvProgressWidth = 2130969034;

    private R$attr() {
    }
}
