// Stand-in for the Phoenix picker (not served): one picked image or video.
package com.guoxiaoxing.phoenix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaEntity implements Parcelable {
    private String localPath;
    private String compressPath;
    private String mimeType;
    private int fileType;
    private long duration;
    private long size;
    private boolean checked;

    public MediaEntity() {
    }

    protected MediaEntity(Parcel in) {
        localPath = in.readString();
        compressPath = in.readString();
        mimeType = in.readString();
        fileType = in.readInt();
        duration = in.readLong();
        size = in.readLong();
        checked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(compressPath);
        dest.writeString(mimeType);
        dest.writeInt(fileType);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeInt(checked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
