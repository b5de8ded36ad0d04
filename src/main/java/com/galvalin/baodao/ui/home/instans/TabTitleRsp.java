/*
 * Holds a tab's title and id, the two display flags isCheck and addBlank, and a needReadCount
 * counter, and can be written to and read from a Parcel. Each constructor sets a subset of the
 * fields and leaves the rest at their defaults: empty strings, false and 0.
 */
package com.galvalin.baodao.ui.home.instans;

import android.os.Parcel;
import android.os.Parcelable;

public class TabTitleRsp implements Parcelable {

    public String title = "";
    public boolean isCheck = false;
    public boolean addBlank = false;
    public String id = "";

    public TabTitleRsp() {
    }

    public TabTitleRsp(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public TabTitleRsp(String title) {
        this.title = title;
    }

    public TabTitleRsp(String title, boolean isCheck) {
        this.title = title;
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public TabTitleRsp(String title, boolean isCheck, boolean addBlank) {
        this.title = title;
        this.isCheck = isCheck;
        this.addBlank = addBlank;
    }

    public boolean isAddBlank() {
        return addBlank;
    }

    public void setAddBlank(boolean addBlank) {
        this.addBlank = addBlank;
    }

    /**
     * This counter is neither written by writeToParcel nor read by the Parcel constructor, so a
     * copy read from a parcel starts at 0.
     */
    public int needReadCount=0;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, isCheck, addBlank and id in the order the Parcel constructor reads them;
        // each boolean goes as one byte, and a nonzero byte reads back as true.
        dest.writeString(this.title);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addBlank ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
    }

    protected TabTitleRsp(Parcel in) {
        this.title = in.readString();
        this.isCheck = in.readByte() != 0;
        this.addBlank = in.readByte() != 0;
        this.id = in.readString();
    }

    public static final Creator<TabTitleRsp> CREATOR = new Creator<TabTitleRsp>() {
        @Override
        public TabTitleRsp createFromParcel(Parcel source) {
            return new TabTitleRsp(source);
        }

        @Override
        public TabTitleRsp[] newArray(int size) {
            return new TabTitleRsp[size];
        }
    };
}
