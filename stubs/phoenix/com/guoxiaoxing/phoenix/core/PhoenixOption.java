// Stand-in for the Phoenix picker (not served): the pick options the app hands its gallery screen.
package com.guoxiaoxing.phoenix.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;

import java.util.ArrayList;
import java.util.List;

public class PhoenixOption implements Parcelable {
    private int fileType = MimeType.ofAll();
    private int maxPickNumber;
    private long videoFilterTime;
    private int mediaFilterSize;
    private List<MediaEntity> pickedMediaList = new ArrayList<>();

    public PhoenixOption() {
    }

    protected PhoenixOption(Parcel in) {
        fileType = in.readInt();
        maxPickNumber = in.readInt();
        videoFilterTime = in.readLong();
        mediaFilterSize = in.readInt();
        pickedMediaList = in.createTypedArrayList(MediaEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileType);
        dest.writeInt(maxPickNumber);
        dest.writeLong(videoFilterTime);
        dest.writeInt(mediaFilterSize);
        dest.writeTypedList(pickedMediaList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoenixOption> CREATOR = new Creator<PhoenixOption>() {
        @Override
        public PhoenixOption createFromParcel(Parcel in) {
            return new PhoenixOption(in);
        }

        @Override
        public PhoenixOption[] newArray(int size) {
            return new PhoenixOption[size];
        }
    };

    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption pickedMediaList(List<MediaEntity> pickedMediaList) {
        this.pickedMediaList = new ArrayList<>(pickedMediaList);
        return this;
    }

    public int getFileType() {
        return fileType;
    }

    public int getMaxPickNumber() {
        return maxPickNumber;
    }

    public long getVideoFilterTime() {
        return videoFilterTime;
    }

    public int getMediaFilterSize() {
        return mediaFilterSize;
    }

    public List<MediaEntity> getPickedMediaList() {
        return pickedMediaList;
    }
}
