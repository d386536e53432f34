/*
 * Callbacks for deleting the mention tip and for clicking it to scroll.
 */
package com.pelvilin.module_im.leancloud.help;

public interface ChatAtTipClickListener {
    void onDelete();

    void onScrollClick();
}
