/*
 * Stand-in for PictureSelector's PictureParameterStyle (com.luck.picture.lib, a customised 2.x that
 * no Maven repository serves). Written from this project's callers only.
 * PictureParameterStyle: the look of the external preview; isShowTitle shows the "n/total" title
 * bar (on by default).
 */
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public boolean isShowTitle = true;
}
