/*
 * Plain data holder for one entry of a tag's project list. It carries a pid, a type, a raw
 * createMillionTime value, a star count and a starStatus, plus nested Cover and Pertain objects.
 * Every field is read and written only through its getter and setter, with no checks and no
 * defaults beyond Java's 0 and null. Cover, pertain, images and the strings therefore stay null
 * until set, and callers must test them before use.
 */
package com.talrato.illustration.home.bean;

import java.util.List;

public class TagItem {
    private String pid;

    private int type;

    /**
     * Stored as a raw long with no unit handling here; it stays 0 when never set.
     */
    private long createMillionTime;

    private int stars;

    private Cover cover;

    private Pertain pertain;

    /**
     * Set independently of stars; nothing in this class keeps the two consistent.
     */
    private int starStatus;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateMillionTime() {
        return createMillionTime;
    }

    public void setCreateMillionTime(long createMillionTime) {
        this.createMillionTime = createMillionTime;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public Cover getCover() {
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public Pertain getPertain() {
        return pertain;
    }

    public void setPertain(Pertain pertain) {
        this.pertain = pertain;
    }

    public int getStarStatus() {
        return starStatus;
    }

    public void setStarStatus(int starStatus) {
        this.starStatus = starStatus;
    }

    /**
     * Holds avatar_url, nickname, uid and level for the entry; any of the strings may be null.
     */
    public static class Pertain {

        private String avatar_url;

        private String nickname;

        private String uid;

        private int level;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        /**
         * The accessors are spelled NickName while the field is nickname. Anything that matches
         * properties by accessor name sees a different spelling than anything that matches by
         * field name.
         */
        public String getNickName() {
            return nickname;
        }

        public void setNickName(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    public static class Cover {

        private List<Image> images;

        /**
         * Kept separately from images, so it can differ from images.size(); nothing here syncs
         * them.
         */
        private int total;

        public List<Image> getImages() {
            return images;
        }

        public void setImages(List<Image> images) {
            this.images = images;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * width and height are plain ints that default to 0 when absent. Nothing checks them against
     * the picture at image_url.
     */
    public static class Image {
        private String image_url;

        private int width;

        private int height;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
