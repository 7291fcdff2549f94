/*
 * Describes one image by URL, height, width and pid, and implements Parcelable so it can be
 * written to an Android Parcel and rebuilt from one.
 */
package com.talrato.illustration.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    private String image_url;
    private int height;
    private int width;
    private String pid;

    public String getImage_url() {
        return image_url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getPid() {
        return pid;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Image() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: image_url, height,
     * width, pid. Swapping the two int reads would silently exchange height and width.
     */
    protected Image(Parcel in) {
        image_url = in.readString();
        height = in.readInt();
        width = in.readInt();
        pid = in.readString();
    }

    /**
     * The Parcelable contract requires this public static CREATOR; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeString(pid);
    }
}
