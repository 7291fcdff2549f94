/*
 * Holds one artwork project record with its nested author, cover, template, video and hot-comment
 * objects, and moves the whole tree through an Android Parcel. Plain getters and setters expose
 * each field. getDisplayTitle and getDisplayDesc choose between the Chinese and default text, with
 * a fallback when the Chinese text is empty. The Parcel constructor and writeToParcel handle the
 * fields in one fixed sequence: first the strings and numbers, then five nested Parcelables, then
 * the two Tag lists. Any field added to one side must therefore go in at the same position on the
 * other.
 */
package com.talrato.illustration.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class Project implements Parcelable {

    /**
     * Item-kind codes 1 through 5 for list entries; they are compile-time constants and take no
     * part in the parcel layout.
     */
    public static final int LIST_ITEM_IMG_GROUP = 1;
    public static final int LIST_ITEM_NORMAL = 2;
    public static final int LIST_ITEM_VIDEO = 3;
    public static final int LIST_ITEM_EVENTS = 4;
    public static final int LIST_ITEM_RANKING = 5;

    private String pid;
    private String title;
    private String desc;
    private int stars;
    private int status;
    private int likes;
    private int comments;
    private Pertain pertain;
    private int shares;
    /**
     * Snake-case field exposed as getStarStatus/setStarStatus; like_status follows the same
     * pattern with getLikeStatus/setLikeStatus.
     */
    private int star_status;
    private int like_status;
    /**
     * Two separate Tag lists, tags and wholeTags; both are parceled, tags first and then
     * wholeTags.
     */
    private List<Tag> tags;
    private int type;
    private int downloads;
    /**
     * Stored as a long and parceled with writeLong/readLong, so it keeps its full 64-bit range,
     * unlike the int counters around it.
     */
    private long createMillionTime;
    private int prefer;
    private Cover cover;
    private Template template;
    private Video video;
    private int classify;
    private HotComment hotComment;
    private List<Tag> wholeTags;
    private String scheme;
    /**
     * Public map and the one field that neither writeToParcel nor the Parcel constructor touches,
     * so a Project rebuilt from a Parcel has reportInfo null.
     */
    public Map<String, Object> reportInfo;
    private String notifyIcon;
    private String activityTitle;
    private String activityEndTime;
    /**
     * Optional localized text; getDisplayTitle uses it only when a Chinese tab is requested and
     * the text is non-empty, and chineseDesc plays the same part for getDisplayDesc.
     */
    private String chineseTitle;
    private String chineseDesc;
    private int foreignDescIdentify;
    /**
     * Kept as an int rather than a boolean; its accessors are spelled getAddWatermark and
     * setAddWatermark, with a lowercase m.
     */
    private int addWaterMark;
    private String shareUrl;

    public List<Tag> getWholeTags() {
        return wholeTags;
    }

    public void setWholeTags(List<Tag> wholeTags) {
        this.wholeTags = wholeTags;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public Cover getCover() {
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public int getPrefer() {
        return prefer;
    }

    public void setPrefer(int prefer) {
        this.prefer = prefer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateMillionTime() {
        return createMillionTime;
    }

    public void setCreateMillionTime(long createMillionTime) {
        this.createMillionTime = createMillionTime;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getDownloads() {
        return downloads;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStatus() {
        return status;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public Pertain getPertain() {
        return pertain;
    }

    public void setPertain(final Pertain pertain) {
        this.pertain = pertain;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getStarStatus() {
        return star_status;
    }

    public void setStarStatus(int star_status) {
        this.star_status = star_status;
    }

    public int getLikeStatus() {
        return like_status;
    }

    public void setLikeStatus(int like_status) {
        this.like_status = like_status;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HotComment getHotComment() {
        return hotComment;
    }

    public void setHotComment(final HotComment hotComment) {
        this.hotComment = hotComment;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }

    public String getNotifyIcon() {
        return notifyIcon;
    }

    public void setNotifyIcon(String notifyIcon) {
        this.notifyIcon = notifyIcon;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getChineseTitle() {
        return chineseTitle;
    }

    public void setChineseTitle(String chineseTitle) {
        this.chineseTitle = chineseTitle;
    }

    public String getChineseDesc() {
        return chineseDesc;
    }

    public void setChineseDesc(String chineseDesc) {
        this.chineseDesc = chineseDesc;
    }

    public int getForeignDescIdentify() {
        return foreignDescIdentify;
    }

    public void setForeignDescIdentify(int foreignDescIdentify) {
        this.foreignDescIdentify = foreignDescIdentify;
    }

    public int getAddWatermark() {
        return addWaterMark;
    }

    public void setAddWatermark(int addWaterMark) {
        this.addWaterMark = addWaterMark;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Writes the same template field as setTemplate, so either spelling can be called and the last
     * call wins.
     */
    public void setTemplete(Template template) {
        this.template = template;
    }


    /**
     * With chineseTab true it returns chineseTitle unless TextUtils.isEmpty reports it null or
     * zero-length, in which case it falls back to title; with chineseTab false it always returns
     * title. Example: chineseTab true, chineseTitle "" and title "Dawn" give "Dawn". The result is
     * still null when the chosen text is null.
     */
    public String getDisplayTitle(boolean chineseTab) {
        if (chineseTab) {
            if (TextUtils.isEmpty(chineseTitle)) {
                return title;
            }
            return chineseTitle;
        }
        return title;
    }

    /**
     * Same fallback rule as getDisplayTitle, applied to chineseDesc and desc: with chineseTab true
     * and chineseDesc "Night" the result is "Night", and with chineseDesc null it returns desc.
     */
    public String getDisplayDesc(boolean chineseTab) {
        if (chineseTab) {
            if (TextUtils.isEmpty(chineseDesc)) {
                return desc;
            }
            return chineseDesc;
        }
        return desc;
    }



    /**
     * Holds one image of a group together with its position (currentIndex out of total) and the
     * belongPid string. Unlike the other nested classes it does not implement Parcelable, so it
     * cannot be put in a Parcel or Bundle as it stands.
     */
    public static class ImageViewCover {
        private String imageUrl;
        private int total;
        private int currentIndex;
        private String belongPid;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public String getBelongPid() {
            return belongPid;
        }

        public void setBelongPid(String belongPid) {
            this.belongPid = belongPid;
        }
    }

    /**
     * Three-string media record; the Parcel constructor reads cover_url, name and video_url in
     * exactly the order writeToParcel writes them.
     */
    public static class Video implements Parcelable {

        private String cover_url;
        private String name;
        private String video_url;

        /**
         * Protected and the only constructor shown, so outside the package and subclasses a Video
         * is normally rebuilt through CREATOR.
         */
        protected Video(Parcel in) {
            cover_url = in.readString();
            name = in.readString();
            video_url = in.readString();
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cover_url);
            dest.writeString(name);
            dest.writeString(video_url);
        }
    }

    /**
     * Image-set cover; total is parceled as its own int, separately from the images list, and
     * nothing here keeps the two values in step.
     */
    public static class Cover implements Parcelable {

        private int total;
        private List<Image> images;

        protected Cover(Parcel in) {
            total = in.readInt();
            // createTypedArrayList returns null when the writer passed a null list, so images
            // stays null after a round trip rather than becoming empty.
            images = in.createTypedArrayList(Image.CREATOR);
        }

        public static final Creator<Cover> CREATOR = new Creator<Cover>() {
            @Override
            public Cover createFromParcel(Parcel in) {
                return new Cover(in);
            }

            @Override
            public Cover[] newArray(int size) {
                return new Cover[size];
            }
        };

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Image> getImages() {
            return images;
        }

        public void setImages(List<Image> images) {
            this.images = images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(total);
            dest.writeTypedList(images);
        }
    }

    /**
     * The parcel layout (templateid, resource_name, resource_title, time, type, progress) differs
     * from the field declaration order; what matters is that the read and write sequences match
     * each other.
     */
    public static class Template implements Parcelable {
        private String resource_title;
        private String resource_name;
        private int templateid;
        private int time;
        private int type;
        private List<String> progress;

        protected Template(Parcel in) {
            templateid = in.readInt();
            resource_name = in.readString();
            resource_title = in.readString();
            time = in.readInt();
            type = in.readInt();
            // progress is a list of strings; writeStringList records a null list as a null marker,
            // and createStringArrayList reads it back as null.
            progress = in.createStringArrayList();
        }

        public static final Creator<Template> CREATOR = new Creator<Template>() {
            @Override
            public Template createFromParcel(Parcel in) {
                return new Template(in);
            }

            @Override
            public Template[] newArray(int size) {
                return new Template[size];
            }
        };

        public String getResource_title() {
            return resource_title;
        }

        public void setResource_title(String resource_title) {
            this.resource_title = resource_title;
        }

        public String getResource_name() {
            return resource_name;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public int getTemplateid() {
            return templateid;
        }

        public void setTemplateid(int templateid) {
            this.templateid = templateid;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getProgress() {
            return progress;
        }

        public void setProgress(List<String> progress) {
            this.progress = progress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(templateid);
            dest.writeString(resource_name);
            dest.writeString(resource_title);
            dest.writeInt(time);
            dest.writeInt(type);
            dest.writeStringList(progress);
        }
    }

    /**
     * Author summary attached to a project and reused by HotComment for a comment's author. It has
     * a public no-argument constructor, unlike Video, Cover and Template, so it can be built
     * directly and filled through setters.
     */
    public static class Pertain implements Parcelable {
        private String uid;
        private String nickname;
        private String avatar_url;
        private int level;
        private String bio;
        private int follow_status;
        private int fansCount;
        private String headPictureFrameUrl;

        /**
         * Reads eight values in the order writeToParcel writes them: uid, nickname, avatar_url,
         * level, bio, follow_status, fansCount, headPictureFrameUrl.
         */
        protected Pertain(Parcel in) {
            uid = in.readString();
            nickname = in.readString();
            avatar_url = in.readString();
            level = in.readInt();
            bio = in.readString();
            follow_status = in.readInt();
            fansCount = in.readInt();
            headPictureFrameUrl = in.readString();
        }

        public Pertain() {

        }

        public static final Creator<Pertain> CREATOR = new Creator<Pertain>() {
            @Override
            public Pertain createFromParcel(Parcel in) {
                return new Pertain(in);
            }

            @Override
            public Pertain[] newArray(int size) {
                return new Pertain[size];
            }
        };

        public String getHeadPictureFrameUrl() {
            return headPictureFrameUrl;
        }

        public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
            this.headPictureFrameUrl = headPictureFrameUrl;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        /**
         * getFollow_status/setFollow_status and getFollowStatus/setFollowStatus both read and
         * write the single follow_status field, so a value set through either pair is visible
         * through the other.
         */
        public int getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public int getFollowStatus() {
            return follow_status;
        }

        public void setFollowStatus(int follow_status) {
            this.follow_status = follow_status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(nickname);
            dest.writeString(avatar_url);
            dest.writeInt(level);
            dest.writeString(bio);
            dest.writeInt(follow_status);
            dest.writeInt(fansCount);
            dest.writeString(headPictureFrameUrl);
        }
    }

    /**
     * A single highlighted comment. Its author is a nested Pertain, written with writeParcelable
     * so that the class name goes into the parcel and a null author comes back as null.
     */
    public static class HotComment implements Parcelable {
        private String commentid;
        private String value;
        /**
         * Held as a String, unlike the int stars counter on Project, and parceled with
         * writeString/readString.
         */
        private String stars;
        private int starStatus;
        /**
         * Parceled as a long with writeLong/readLong.
         */
        private long date;
        private Project.Pertain pertain;

        public HotComment() {

        }

        protected HotComment(Parcel in) {
            commentid = in.readString();
            value = in.readString();
            stars = in.readString();
            starStatus = in.readInt();
            date = in.readLong();
            // Pertain's class loader is passed so that readParcelable can resolve the class name
            // stored by writeParcelable.
            pertain = in.readParcelable(Pertain.class.getClassLoader());
        }

        public static final Creator<HotComment> CREATOR = new Creator<HotComment>() {
            @Override
            public HotComment createFromParcel(Parcel in) {
                return new HotComment(in);
            }

            @Override
            public HotComment[] newArray(int size) {
                return new HotComment[size];
            }
        };

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(final String commentid) {
            this.commentid = commentid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(final String value) {
            this.value = value;
        }

        public String getStars() {
            return stars;
        }

        public void setStars(final String stars) {
            this.stars = stars;
        }

        public int getStarStatus() {
            return starStatus;
        }

        public void setStarStatus(final int starStatus) {
            this.starStatus = starStatus;
        }

        public long getDate() {
            return date;
        }

        public void setDate(final long date) {
            this.date = date;
        }

        public Project.Pertain getPertain() {
            return pertain;
        }

        public void setPertain(final Project.Pertain pertain) {
            this.pertain = pertain;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(commentid);
            dest.writeString(value);
            dest.writeString(stars);
            dest.writeInt(starStatus);
            dest.writeLong(date);
            dest.writeParcelable(pertain, 0);
        }
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same sequence: 24 string and numeric
     * fields, then hotComment, cover, template, video and pertain, then tags and wholeTags. A
     * mismatch in order or type would make every later read pick up the wrong bytes.
     */
    protected Project(Parcel in) {
        pid = in.readString();
        title = in.readString();
        desc = in.readString();
        stars = in.readInt();
        status = in.readInt();
        likes = in.readInt();
        comments = in.readInt();
        shares = in.readInt();
        star_status = in.readInt();
        like_status = in.readInt();
        type = in.readInt();
        downloads = in.readInt();
        createMillionTime = in.readLong();
        prefer = in.readInt();
        classify = in.readInt();
        scheme = in.readString();
        notifyIcon = in.readString();
        activityTitle = in.readString();
        activityEndTime = in.readString();
        chineseTitle = in.readString();
        chineseDesc = in.readString();
        foreignDescIdentify = in.readInt();
        addWaterMark = in.readInt();
        shareUrl = in.readString();

        // Each nested object is read with its own class loader, matching the writeParcelable
        // calls, which store the concrete class name ahead of the data; a nested object written as
        // null comes back as null.
        hotComment = in.readParcelable(HotComment.class.getClassLoader());
        cover = in.readParcelable(Cover.class.getClassLoader());
        template = in.readParcelable(Template.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        pertain = in.readParcelable(Pertain.class.getClassLoader());

        // Both Tag lists are rebuilt with Tag.CREATOR; a list written as null is recreated as
        // null, and an empty one as an empty ArrayList.
        tags = in.createTypedArrayList(Tag.CREATOR);
        wholeTags = in.createTypedArrayList(Tag.CREATOR);
    }

    /**
     * Static entry point the Parcelable contract requires; Android reads this field to rebuild
     * Projects from a Parcel and to allocate Project arrays.
     */
    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel in) {
            return new Project(in);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written; each nested class does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed sequence the Parcel constructor reads. The incoming flags are
     * not passed on, and the nested objects are written with 0 as their flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(stars);
        dest.writeInt(status);
        dest.writeInt(likes);
        dest.writeInt(comments);
        dest.writeInt(shares);
        dest.writeInt(star_status);
        dest.writeInt(like_status);
        dest.writeInt(type);
        dest.writeInt(downloads);
        dest.writeLong(createMillionTime);
        dest.writeInt(prefer);
        dest.writeInt(classify);
        dest.writeString(scheme);
        dest.writeString(notifyIcon);
        dest.writeString(activityTitle);
        dest.writeString(activityEndTime);
        dest.writeString(chineseTitle);
        dest.writeString(chineseDesc);
        dest.writeInt(foreignDescIdentify);
        dest.writeInt(addWaterMark);
        dest.writeString(shareUrl);

        // writeParcelable records each object's class name before its data, which is why the
        // reader has to supply a class loader.
        dest.writeParcelable(hotComment, 0);
        dest.writeParcelable(cover, 0);
        dest.writeParcelable(template, 0);
        dest.writeParcelable(video, 0);
        dest.writeParcelable(pertain, 0);

        // Tag lists go last, written with writeTypedList, so each Tag writes itself through
        // Tag.writeToParcel without a class name.
        dest.writeTypedList(tags);
        dest.writeTypedList(wholeTags);
    }

}
