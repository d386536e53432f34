package com.pelvilin.module_im.leancloud.help.emoji;

public class EmotionBean {

    public enum BeanType {
        TYPE_NORMAL,
        TYPE_DEL
    }

    private final String iconUrl;
    private final String content;
    private final BeanType type;

    public EmotionBean(BeanType type, String iconUrl, String content) {
        this.type = type;
        this.content = content;
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public BeanType getType() {
        return type;
    }


    /**
     * Converts a Unicode code point to a String containing that value.
     *
     * @param codePoint The Unicode code point
     * @return the String value of the code point
     */
    public static String fromCodePoint(int codePoint) {
        return newString(codePoint);
    }

    /**
     * A BMP code point fits in one char, so the cast loses nothing. A supplementary one such as
     * 0x1F600 becomes a two-char surrogate pair.
     */
    public static String newString(int codePoint) {
        if (Character.charCount(codePoint) == 1) {
            return String.valueOf((char) codePoint);
        } else {
            return new String(Character.toChars(codePoint));
        }
    }

    /**
     * Converts a char to a String containing that value.
     *
     * @param c The char value
     * @return the String value of the char
     */
    public static String fromChar(char c) {
        return Character.toString(c);

    }


}
