package com.pelvilin.module_im.leancloud.help.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmojiconHandler {

    /**
     * Cache filled by praseEmoji. It stays null until the first getEmotionList call.
     */
    private static List<EmotionBean> emotionBeanList;

    /**
     * Height of a full text line at the view's text size, measured from the top to the bottom font
     * metric and rounded up.
     */
    public static int getFontHeight(TextView textView) {
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    /**
     * 添加表情
     */
    public static void addEmojis(Context context, Spannable spannable, int emojiconSize) {
        int textLength = 0;
        int i;
        String resId;
        Drawable drawable;
        List<EmotionBean> emotionBeanList = getEmotionList();

        int size = emojiconSize;
        textLength = spannable.length();
        // Old emoji spans are cleared first, so running this again on edited text does not leave
        // stale or stacked images.
        VerticalImageSpan[] list = spannable.getSpans(0, textLength, VerticalImageSpan.class);

        for (VerticalImageSpan span : list) {
            spannable.removeSpan(span);
        }

        i = 0;
        while(i < textLength) {
            drawable = null;
            resId = null;
            // Walks by code point rather than by char, so a surrogate pair is matched as one emoji
            // and i advances by charCount (1 or 2).
            int codePoint = Character.codePointAt(spannable, i);
            int charCount = Character.charCount(codePoint);
            // Code points up to 0xFF (for example 'a' = 0x61) are never looked up. Higher ones are
            // compared as strings with each bean's content, and the first match wins.
            if(codePoint > 0xFF) {
                for (EmotionBean bean : emotionBeanList) {
                    if (EmotionBean.fromCodePoint(codePoint).equals(bean.getContent())) {
                        resId = bean.getIconUrl();
                        break;
                    }
                }
            }

            if (resId != null) {
                drawable = EmojiconHandler.getDrawable(context, resId);
            }

            if(drawable != null) {
                drawable.setBounds(0, 0, size, size);
                VerticalImageSpan span = new VerticalImageSpan(drawable);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does
                // not extend the image span.
                spannable.setSpan(span, i, i + charCount, 33);
            }

            i += charCount;
        }

    }

    public static List<EmotionBean> getEmotionList() {
        return emotionBeanList != null ? emotionBeanList : praseEmoji(DefEmoticons.emojiArray);
    }


    private static List<EmotionBean> praseEmoji(String[] emoticon) {
        String key = null;
        String value = null;
        List<EmotionBean> tempEmoticons = new ArrayList<>();

        for (int i = 0; i < emoticon.length; i++) {
            if (TextUtils.isEmpty(emoticon[i])) {
                continue;
            }
            // Each entry is read as "file.ext,content". Entries that do not split into exactly two
            // parts on commas are skipped.
            String[] split = emoticon[i].trim().split(",");

            if(split.length == 2) {
                key = null;
                String icon1 = split[0];

                if(icon1.contains(".")) {
                    key = "drawable://" + icon1.substring(0, icon1.lastIndexOf("."));
                }

                value = split[1];

                EmotionBean emotionBean = new EmotionBean(EmotionBean.BeanType.TYPE_NORMAL, key, value);
                tempEmoticons.add(emotionBean);
            }
        }


        emotionBeanList = tempEmoticons;
        return emotionBeanList;
    }

    public static Drawable getDrawable(Context context, String uri) {
        try {
            // strip the "drawable://" prefix
            uri = uri.substring(11);
            // The remaining name is resolved by name against the app's drawable resources at
            // runtime. A missing resource ends in NotFoundException and a null result.
            int idx = context.getResources().getIdentifier(uri, "drawable", context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(idx);
            return drawable;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static EmotionSetBean generateEmotionBeanSet() {
        List<EmotionBean> emotionBeans = EmojiconHandler.getEmotionList();
        EmotionSetBean emotionSetBean = new EmotionSetBean(3, 7, true, emotionBeans);
        // With zero spacing, EmotionViewPager sizes each cell purely from the pager's width and
        // height divided by the grid counts.
        emotionSetBean.setHorizontalSpacing(0);
        emotionSetBean.setVerticalSpacing(0);
        return emotionSetBean;
    }


}
