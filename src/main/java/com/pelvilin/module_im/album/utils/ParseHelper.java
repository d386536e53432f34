/*
 * Static helpers over a flat list in which heading rows sit before the content rows of their date.
 * The lookups walk backward from a position to the nearest heading, or in both directions up to
 * the bounding headings. The other helpers read or set check and edit flags on the rows or on
 * every picture. An index at or past the list size throws.
 */
package com.pelvilin.module_im.album.utils;

import com.pelvilin.module_im.album.bean.AlbumBean;
import com.pelvilin.module_im.album.bean.AlbumListBean;

import java.util.ArrayList;
import java.util.List;

public class ParseHelper {

    /**
     * 获取position的前一个 AlbumListBean.PICTURE_TITLE 的Position
     */
    public static int getShopPosition(List<AlbumListBean> albumList, int index) {
        // Returns 0 both when the heading is at 0 and when none is found; for example, types
        // [T,C,C,T,C] give 0 for index 2 and 3 for index 4.
        int resultIndex = 0;
        for (int i = index; i >= 0; i--) {
            int nItemType = albumList.get(i).getItemType();
            if (nItemType == AlbumListBean.PICTURE_TITLE) {
                resultIndex = i;
                break;
            }
        }
        return resultIndex;
    }

    /**
     * 获取相同日期的数据
     */
    public static List<AlbumListBean> getPicList(List<AlbumListBean> albumList, int index) {
        List<AlbumListBean> datas = new ArrayList<>();
        // Scans forward from index, including it, up to the next heading, then scans backward from
        // index-1. Results therefore come out as [C2,C1] for [T,C1,C2,T] with index 2, and a
        // heading at index yields only the group before it.
        for (int i = index; i < albumList.size(); i++) {
            if (albumList.get(i).getItemType() != AlbumListBean.PICTURE_TITLE) {
                if (albumList.get(i).getItemType() == AlbumListBean.PICTURE_CONTENT) {
                    //添加数据
                    datas.add(albumList.get(i));
                }
            } else {
                break;
            }
        }
        for (int i = index - 1; i >= 0; i--) {
            if (albumList.get(i).getItemType() != AlbumListBean.PICTURE_TITLE) {
                if (albumList.get(i).getItemType() == AlbumListBean.PICTURE_CONTENT) {
                    //添加数据
                    datas.add(albumList.get(i));
                }
            } else {
                break;
            }
        }
        return datas;
    }

    /**
     * 获取这个相册 的时间
     */
    public static AlbumListBean getDateBean(List<AlbumListBean> albumList, int position) {
        for (int i = position; i >= 0; i--) {
            if (albumList.get(i).getItemType() == AlbumListBean.PICTURE_TITLE) {
                return albumList.get(i);
            }
        }
        // Null when no heading sits at or before position.
        return null;
    }


    public static boolean check(List<AlbumBean> data) {
        // An empty list counts as fully checked. The loop does not stop at the first unchecked
        // picture.
        boolean isCheck = true;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isCheck()) {
                isCheck = false;
            }
        }
        return isCheck;
    }

    /**
     * 检查 是否有日期被勾选
     */
    public static boolean checkDate(List<AlbumListBean> data) {
        boolean isCheck = false;
        for (int i = 0; i < data.size(); i++) {
            // A null flag counts as unchecked.
            if (data.get(i).getCheck() != null) {
                if (data.get(i).getCheck()) {
                    isCheck = true;
                }
            }
        }
        return isCheck;
    }

    /**
     * 获取选中的相册
     */
    public static List<AlbumBean> getCheckedList(List<AlbumListBean> data) {
        List<AlbumBean> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Flattens the checked pictures of all content rows in list order; heading rows add
            // nothing.
            if (data.get(i).getItemType() == AlbumListBean.PICTURE_CONTENT) {
                for (int j = 0; j < data.get(i).getData().size(); j++) {
                    if (data.get(i).getData().get(j).isCheck()) {
                        result.add(data.get(i).getData().get(j));
                    }
                }
            }
        }
        return result;
    }


    /**
     * editMode
     * true编辑模式
     */
    public static void changeEdit(List<AlbumListBean> data, boolean editMode) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == AlbumListBean.PICTURE_CONTENT) {
                for (int j = 0; j < data.get(i).getData().size(); j++) {
                     data.get(i).getData().get(j).setEdit(editMode);
                }
            }
        }
    }

    /**
     * isCheck
     * true 全选
     */
    public static void changeCheck(List<AlbumListBean> data, boolean isCheck) {
        for (int i = 0; i < data.size(); i++) {
            // Heading rows take isCheck, and every other row has its flag cleared to false; only
            // pictures inside content rows get isCheck too.
            data.get(i).setCheck(isCheck && data.get(i).getItemType() == AlbumListBean.PICTURE_TITLE);
            if (data.get(i).getItemType() == AlbumListBean.PICTURE_CONTENT) {
                for (int j = 0; j < data.get(i).getData().size(); j++) {
                    data.get(i).getData().get(j).setCheck(isCheck);
                }
            }
        }
    }
}
