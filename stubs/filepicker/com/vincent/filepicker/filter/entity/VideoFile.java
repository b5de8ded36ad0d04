/*
 * Stand-in for FilePicker (com.vincent.filepicker, MultiTypeFilePicker; not served): a picked video.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

/**
 * No duration or thumbnail here, unlike the library's VideoFile.
 */
public class VideoFile extends BaseFile {

    public VideoFile() {
    }

    protected VideoFile(Parcel in) {
        super(in);
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
