/*
 * Callback reporting which menu key was clicked.
 */
package com.pelvilin.module_im.leancloud.help;

public interface ChatKeyClickListener {
    void onClickKey(int menuKey);
}
