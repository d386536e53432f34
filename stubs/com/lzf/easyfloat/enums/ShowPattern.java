/*
 * Stand-in for EasyFloat 1.3's ShowPattern (com.lzf.easyfloat), which no Maven repository serves.
 * Written from this project's callers only.
 * When an app float shows: FOREGROUND, only over the app's own screens while the app is in front.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
