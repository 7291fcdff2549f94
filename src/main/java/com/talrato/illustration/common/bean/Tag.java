/*
 * Represents one tag with an id, a default name, an optional Chinese name and an int flag, and can
 * be carried in a Parcel. getDisplayName picks between the two names by the same fallback rule
 * Project uses for titles.
 */
package com.talrato.illustration.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Tag implements Parcelable {

    private String tid;
    private String name;
    private String chineseName;
    private int foreignIdentify;


    /**
     * Public no-argument constructor, so callers can build a Tag and fill it through setters.
     */
    public Tag() {

    }


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setForeignIdentify(int foreignIdentify) {
        this.foreignIdentify = foreignIdentify;
    }

    public int getForeignIdentify() {
        return foreignIdentify;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getChineseName() {
        return chineseName;
    }


    /**
     * With chineseTab true it returns chineseName unless that is null or empty, in which case it
     * falls back to name; for example, chineseName null and name "sky" give "sky". With chineseTab
     * false it always returns name.
     */
    public String getDisplayName(boolean chineseTab) {
        if (chineseTab) {
            if (TextUtils.isEmpty(chineseName)) {
                return name;
            }
            return chineseName;
        }
        return name;
    }

    /**
     * Reads tid, name, foreignIdentify and chineseName, the same order writeToParcel uses, which
     * differs from the field declaration order.
     */
    protected Tag(Parcel in) {
        tid = in.readString();
        name = in.readString();
        foreignIdentify = in.readInt();
        chineseName = in.readString();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeInt(foreignIdentify);
        dest.writeString(chineseName);
    }
}
