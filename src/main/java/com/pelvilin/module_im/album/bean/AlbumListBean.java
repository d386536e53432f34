/*
 * Models one row of an album list: either a date heading or a block of pictures, chosen by the int
 * type that a multi-item adapter reads through getItemType. ParseHelper sets the select-all flag
 * only on heading rows and reads pictures through getData only on content rows.
 */
package com.pelvilin.module_im.album.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AlbumListBean implements MultiItemEntity {
    public static final int PICTURE_CONTENT = 0;//图片内容
    public static final int PICTURE_TITLE = 1;//时间

    /**
     * 是否全选
     */
    private Boolean isCheck = false;
    /**
     * 标题
     */
    private String title;
    /**
     * 日期下的相应图片
     */
    private List<AlbumBean> data;
    /**
     * Holds PICTURE_CONTENT or PICTURE_TITLE. It is set by the constructor or setType, and both
     * getType and getItemType return it.
     */
    private int type;

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AlbumBean> getData() {
        // When no list has been set, each call returns a new empty list, so items added to it are
        // lost; attach a list with setData first.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<AlbumBean> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public AlbumListBean(int type) {
        this.type = type;
    }
}
