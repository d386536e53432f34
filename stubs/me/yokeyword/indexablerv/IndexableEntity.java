/*
 * Stand-in for indexablerv's IndexableEntity (me.yokeyword.indexablerv), which no Maven repository
 * serves. Written from this project's callers only.
 * An item of an IndexableLayout list: getFieldIndexBy() is the text it is grouped and sorted by;
 * the layout hands the sort key it made from that text to setFieldPinyinIndexBy (there is no
 * pinyin here: see IndexableLayout). setFieldIndexBy sets the text (the layout never calls it).
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
