/*
 * Callbacks for a chosen EmotionBean or a chosen EmotionGifBean.
 */
package com.pelvilin.module_im.leancloud.help.emoji;

public interface EmojiClickListener {
    void onEmojiClick(EmotionBean emotion);

    void onEmojiGifClick(EmotionGifBean emotionGif);
}
