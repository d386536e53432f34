/*
 * Maps each forwardable record kind to a numeric code and a display label, and converts stored
 * codes back to constants.
 */
package com.pelvilin.module_im.chat.entity.forward;

public enum RecordTypeEnum {
    Text(1, "文本"),
    Image(2, "图片"),
    Video(3, "视频"),
    Record(4, "聊天记录"),
    Address(5, "位置"),
    Card(6, "个人名片"),
    ThirdShare(7, "平台分享"),
    GIF(8, "GIF"),
    Other(9, "其他");

    /**
     * Codes run 1 to 9 and are distinct, so each code matches exactly one constant.
     */
    private int recordType;
    private String des;

    RecordTypeEnum(int recordType, String des) {
        this.recordType = recordType;
        this.des = des;
    }

    public int getValue() {
        return recordType;
    }

    public String getDes() {
        return des;
    }

    /**
     * Scans values() in declaration order, so typeOfValue(4) returns Record.
     */
    public static RecordTypeEnum typeOfValue(int type) {
        for (RecordTypeEnum rte : RecordTypeEnum.values()) {
            if (rte.getValue() == type) {
                return rte;
            }
        }
        // Unknown values fall back to Text.
        return RecordTypeEnum.Text;
    }
}
