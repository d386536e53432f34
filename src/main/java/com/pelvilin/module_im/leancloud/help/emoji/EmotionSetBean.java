package com.pelvilin.module_im.leancloud.help.emoji;

import java.util.List;

/**
 * One set of emoji for EmotionViewPager: each page is a grid of lines, each line holding rows
 * cells (EmotionViewPager makes rows the column count), the last cell of a page being the delete
 * key when isDel is set. The constructor takes the line count first, so (3, 7) is the usual
 * keyboard of 3 lines of 7.
 */
public class EmotionSetBean {

    private final int rows;
    private final int lines;
    private final boolean isDel;
    private final List<EmotionBean> emotionBeans;
    private int horizontalSpacing;
    private int verticalSpacing;

    public EmotionSetBean(int lines, int rows, boolean isDel, List<EmotionBean> emotionBeans) {
        this.lines = lines;
        this.rows = rows;
        this.isDel = isDel;
        this.emotionBeans = emotionBeans;
    }

    public int getRows() {
        return rows;
    }

    public int getLines() {
        return lines;
    }

    public boolean isDel() {
        return isDel;
    }

    public List<EmotionBean> getEmotionBeans() {
        return emotionBeans;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
