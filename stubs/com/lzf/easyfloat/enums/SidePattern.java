/*
 * Stand-in for EasyFloat 1.3's SidePattern (com.lzf.easyfloat), which no Maven repository serves.
 * Written from this project's callers only.
 * Where a float goes when a drag ends: DEFAULT stays where it was dropped; RESULT_HORIZONTAL
 * slides to the nearer of the left and right edges.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT,
    RESULT_HORIZONTAL
}
