/*
 * Carries the state one screen hands to another while browsing pictures: the current page's
 * Project list and the selected position. When more pages can be fetched, it also carries the API
 * path, category, page number and type needed to request them. The constructor used decides
 * isCanLoadMore, and Parcelable lets the whole object be written into a Parcel.
 */
package com.talrato.illustration.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 封装页面间传递的简单信息：当前接口路径和页码
 */
public class PageTransBean implements Parcelable {
    /**
     * api path
     */
    public String apiPath;
    /**
     * categoryId
     */
    public String categoryId;
    /**
     * page Num
     */
    public int pageNum;
    /**
     * type
     */
    public String type;
    /**
     * 是否可以加载下一页
     */
    public boolean isCanLoadMore;
    /**
     * 图片list
     */
    public List<Project> projectList;
    /**
     * position 图片的position
     */
    public int positon;

    /**
     * 来源
     */
    public String from;

    /**
     * The constructors without paging arguments set isCanLoadMore to false and leave apiPath,
     * categoryId and type null and pageNum 0; the two with paging arguments set it to true.
     */
    public PageTransBean(List<Project> currentPagePictureList, int position, String from) {
        this.projectList = currentPagePictureList;
        this.positon = position;
        this.isCanLoadMore = false;
        this.from = from;
    }

    public PageTransBean(List<Project> currentPagePictureList, int position,
                         String categoryId, String apiPath, int pageNum, String from) {
        this.projectList = currentPagePictureList;
        this.positon = position;
        this.categoryId = categoryId;
        this.apiPath = apiPath;
        this.pageNum = pageNum;
        this.isCanLoadMore = true;
        this.from = from;
    }

    public PageTransBean(List<Project> currentPagePictureList, int position, String categoryId,
                         String apiPath, int pageNum, String type, String from) {
        this.projectList = currentPagePictureList;
        this.positon = position;
        this.categoryId = categoryId;
        this.apiPath = apiPath;
        this.pageNum = pageNum;
        this.type = type;
        this.isCanLoadMore = true;
        this.from = from;
    }

    /**
     * Unlike the others, this constructor also leaves from null.
     */
    public PageTransBean(List<Project> currentPagePictureList, int position) {
        this.projectList = currentPagePictureList;
        this.positon = position;
        this.isCanLoadMore = false;
    }

    /**
     * Reads in the exact order writeToParcel writes: positon, categoryId, apiPath, pageNum, type,
     * the isCanLoadMore byte, from, then the project list. A change to one order must be made in
     * the other too, or fields are read into the wrong places.
     */
    protected PageTransBean(Parcel in) {
        positon = in.readInt();
        categoryId = in.readString();
        apiPath = in.readString();
        pageNum = in.readInt();
        type = in.readString();
        // The boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isCanLoadMore = in.readByte() != 0;
        from = in.readString();
        // Rebuilds the list with Project.CREATOR, pairing with writeTypedList on the write side.
        projectList = in.createTypedArrayList(Project.CREATOR);

    }

    public static final Creator<PageTransBean> CREATOR = new Creator<PageTransBean>() {
        @Override
        public PageTransBean createFromParcel(Parcel in) {
            return new PageTransBean(in);
        }

        @Override
        public PageTransBean[] newArray(int size) {
            return new PageTransBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(positon);
        dest.writeString(categoryId);
        dest.writeString(apiPath);
        dest.writeInt(pageNum);
        dest.writeString(type);
        dest.writeByte((byte) (isCanLoadMore ? 1 : 0));
        dest.writeString(from);
        dest.writeTypedList(projectList);
    }
}
