/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib, a customised 2.x that no Maven
 * repository serves). Written from this project's callers only.
 * LocalMedia: one picture or video, as the picker returns it and as the external preview shows it.
 * path is where it is read from (a file path, or a URL for the preview); androidQToPath a file copy
 * of it where path is not a file; filePath (read only, the customised part) the file to upload:
 * androidQToPath when set, else path. compressPath is the compressed copy the picker made
 * (isCompressed), originalPath the full-size source the preview may show, coverImage a video's
 * cover. fileName is the file's name, taken from filePath when none was set.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocalMedia implements Parcelable {
    private String path;
    private String originalPath;
    private String compressPath;
    private String androidQToPath;
    private String coverImage;
    private String mimeType;
    private String fileName;
    private long size;
    private long duration;
    private boolean original;
    private boolean compressed;

    public LocalMedia() {
    }

    public LocalMedia(String path, String mimeType, long size, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        originalPath = in.readString();
        compressPath = in.readString();
        androidQToPath = in.readString();
        coverImage = in.readString();
        mimeType = in.readString();
        fileName = in.readString();
        size = in.readLong();
        duration = in.readLong();
        original = in.readByte() != 0;
        compressed = in.readByte() != 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(originalPath);
        dest.writeString(compressPath);
        dest.writeString(androidQToPath);
        dest.writeString(coverImage);
        dest.writeString(mimeType);
        dest.writeString(fileName);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    /** The file to upload: androidQToPath when set, else path. */
    public String getFilePath() {
        return TextUtils.isEmpty(androidQToPath) ? path : androidQToPath;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The name set, else the last segment of filePath ("" when there is no path). */
    public String getFileName() {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        String file = getFilePath();
        if (file == null) {
            return "";
        }
        int slash = file.lastIndexOf('/');
        return slash >= 0 ? file.substring(slash + 1) : file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
