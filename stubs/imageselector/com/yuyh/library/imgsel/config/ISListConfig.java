/*
 * Stand-in for ImageSelector 2.x (yuyh, com.yuyh.library.imgsel; not served): the settings of
 * picking from the album: single or multiple, how many, cropping, and the look of the picker's
 * title bar and button.
 */
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Album picker settings copied from Builder. This stub's picker reads only title, multiSelect,
 * maxNum, needCrop and the crop size; the colours, backResId and rememberSelected change nothing
 * here, while the library uses them to style the picker and keep earlier picks. By default it
 * allows up to 9 images with a 1:1 crop at 400 by 400.
 */
public class ISListConfig implements Serializable {
    public boolean multiSelect;
    public boolean rememberSelected;
    public int maxNum;
    public boolean needCrop;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    public int btnBgColor;
    public int btnTextColor;
    public int statusBarColor;
    public int backResId;
    public String title;
    public int titleColor;
    public int titleBgColor;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        rememberSelected = b.rememberSelected;
        maxNum = b.maxNum;
        needCrop = b.needCrop;
        aspectX = b.aspectX;
        aspectY = b.aspectY;
        outputX = b.outputX;
        outputY = b.outputY;
        btnBgColor = b.btnBgColor;
        btnTextColor = b.btnTextColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
        titleColor = b.titleColor;
        titleBgColor = b.titleBgColor;
    }

    public static class Builder implements Serializable {
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private int maxNum = 9;
        private boolean needCrop;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;
        private int btnBgColor = Color.TRANSPARENT;
        private int btnTextColor = Color.WHITE;
        private int statusBarColor = -1;
        private int backResId = -1;
        private String title = "图片";
        private int titleColor = Color.WHITE;
        private int titleBgColor = Color.parseColor("#3F51B5");

        public Builder multiSelect(boolean multiSelect) { this.multiSelect = multiSelect; return this; }
        public Builder rememberSelected(boolean rememberSelected) { this.rememberSelected = rememberSelected; return this; }
        public Builder maxNum(int maxNum) { this.maxNum = maxNum; return this; }
        public Builder needCrop(boolean needCrop) { this.needCrop = needCrop; return this; }
        public Builder btnBgColor(int color) { btnBgColor = color; return this; }
        public Builder btnTextColor(int color) { btnTextColor = color; return this; }
        public Builder statusBarColor(int color) { statusBarColor = color; return this; }
        public Builder backResId(int resId) { backResId = resId; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder titleColor(int color) { titleColor = color; return this; }
        public Builder titleBgColor(int color) { titleBgColor = color; return this; }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
