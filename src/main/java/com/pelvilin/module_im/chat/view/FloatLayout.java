/*
 * Draws a fixed 150-by-150 pixel group of one to five FloatView children. setmData rebuilds the
 * children from a list's size, giving each a size, angle, rotation and, for five, a colour that
 * depends on the count and index. onLayout then places each child in a pixel box chosen by the
 * same count and index. Both methods must agree on order, since the child added i-th is the one
 * placed in slot i.
 */
package com.pelvilin.module_im.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pelvilin.module_im.chat.entity.BrowerBean;

import java.util.ArrayList;

public class FloatLayout extends FrameLayout {

    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs, so the view is always 150 by 150 raw pixels; every
        // box in onLayout is sized against this square, whose centre is (75,75).
        setMeasuredDimension(150, 150);
    }

    public void setBackGround(int resource){
        setBackgroundResource(resource);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // FrameLayout places the children first. The layout calls below then overwrite those
        // positions for counts one to five, while any other count keeps FrameLayout's placement.
        super.onLayout(changed, l, t, r, b);
        // 孩子摆放
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildCount() == 1) {
                // A lone child gets a 100-pixel box centred in the square, matching setSize(100)
                // in setmData.
                getChildAt(i).layout(25, 25, 125, 125);
            }
            if (getChildCount() == 2) {
                // Two 60-pixel boxes, each one 48 pixels right of the last: i=0 spans 30..90 and
                // i=1 spans 78..138, so they overlap by 12, both at height 45..105.
                getChildAt(i).layout(30 + 60 * i - 12 * i, 45, 90 + 60 * i - 12 * i, 105);
            }
            if (getChildCount() == 3) {
                if (i==0){
                    // Three 50-pixel boxes: two along the bottom at x 31..81 and 73..123, and one
                    // above them at x 50..100, y 29..79.
                    getChildAt(i).layout(31,67, 81,117);
                }else if (i==1){
                    getChildAt(i).layout(31+42,67, 81+42,117);
                }else if (i==2){
                    getChildAt(i).layout(50, 29, 100,79);
                }
            }

            if (getChildCount() == 4) {

                if (i==0){
                    getChildAt(i).layout(20,50, 70,100);
                }else if (i==1){
                    getChildAt(i).layout(80,50, 130,100);
                }else if (i==2){
                    getChildAt(i).layout(50, 80, 100,130);
                }else if (i==3){
                    getChildAt(i).layout(50,20, 100,70);
                }
            }

            if (getChildCount() == 5) {
                // 角度点得算一下 ---- i*72，再加上半份的偏移
                int dengfen = 360 / getChildCount();
                // Each of the five children sits on a circle of radius 30 around (75,75). hudu is
                // i*72 degrees turned into radians, plus the integer 36.
                double hudu = Math.toRadians(i * dengfen) + (360 / getChildCount()) / 2;
                double top = Math.sin(hudu) * 30.0 + 75.0;
                double left = Math.cos(hudu) * 30.0 + 75.0;
                int SELF_SIZE = 50;
                // The computed point is the centre of a 50-pixel box, since the integer SELF_SIZE
                // / 2 is 25. A centre of (75,45) gives the box 50,20,100,70, and the casts drop
                // fractional pixels toward zero.
                int l1 = (int) (left - SELF_SIZE / 2);
                int t1 = (int) (top - SELF_SIZE / 2);
                int r1 = (int) (left + SELF_SIZE / 2);
                int b1 = (int) (top + SELF_SIZE / 2);
                getChildAt(i).layout(l1, t1, r1, b1);
            }


        }
    }



    /**
     * Only the list's size is used; no element is read. A list of more than five shows a toast and
     * returns, leaving the current children in place, while an empty list removes every child and
     * adds none.
     */
    public void setmData(ArrayList<BrowerBean> list) {
        if (list.size()<=5){
            removeAllViews();  //最多是5个
        }else {
            Toast.makeText(getContext(), "最多5个", Toast.LENGTH_LONG).show();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each branch tests the total size, so only one branch runs for a given list, and
            // every child gets the same base settings for that count.
            if (list.size()==1){
                FloatView itemView = new FloatView(getContext());
                itemView.setSize(100);
                itemView.setIsOnly(true);
                addView(itemView);
            }
            if (list.size()==2){
                FloatView itemView = new FloatView(getContext());
                itemView.setSize(60);
                // Of two items, only the second gets setIsOnly(true).
                if (i!=0){
                    itemView.setIsOnly(true);
                }else {
                    itemView.setIsOnly(false);
                }
                itemView.setAngle(50);
                addView(itemView);
            }

            if (list.size()==3){

                FloatView itemView = new FloatView(getContext());
                itemView.setSize(50);
                itemView.setAngle(45);
                itemView.setIsOnly(false);
                // For three items, rotation is set both on the View and through FloatView's
                // setRotat. The four-item branch sets only the View rotation.
                if (i==1){
                    itemView.setRotation(-115);
                    itemView.setRotat(-115);
                }else if (i==2){
                    itemView.setRotation(120);
                    itemView.setRotat(120);
                }else {
                    itemView.setRotation(5);
                    itemView.setRotat(5);
                }
                addView(itemView);
            }
            if (list.size()==4){
                FloatView itemView = new FloatView(getContext());
                itemView.setSize(50);
                itemView.setAngle(45);
                itemView.setIsOnly(false);
                if (i==0){
                    itemView.setRotation(45);
                }else if (i==1) {
                    itemView.setRotation(-135);
                }else if (i==2) {
                    itemView.setRotation(-45);
                }else {
                    itemView.setRotation(135);
                }
                addView(itemView);
            }
            if (list.size()==5){
                FloatView itemView = new FloatView(getContext());
                itemView.setSize(50);
                itemView.setAngle(60);
                itemView.setIsOnly(false);
                if (i==0){
                    itemView.setRotation(-225);
                    itemView.setColor(Color.BLACK);
                }else if (i==1) {
                    itemView.setColor(Color.RED);
                    itemView.setRotation(-150);
                }else if (i==2) {
                    itemView.setRotation(-80);
                    itemView.setColor(Color.GRAY);
                }else if (i==3) {
                    itemView.setRotation(-10);
                    itemView.setColor(Color.GREEN);
                }else {
                    itemView.setRotation(62);
                    itemView.setColor(Color.BLUE);
                }
                addView(itemView);
            }
        }
    }


}
