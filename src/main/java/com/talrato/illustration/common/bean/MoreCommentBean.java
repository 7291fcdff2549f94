/*
 * Models one comment and its replies through its own nested classes. A MoreComment holds the
 * comment fields, its author and a FloorComment, which in turn holds a count and a list of
 * FloorList replies. Unlike CommentBean, the list field holds one MoreComment rather than a List,
 * dates are Long values, and users are the top-level Pertain, since no Pertain is nested here.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

/**
 *  更多评论实体类
 */
public class MoreCommentBean {

    /**
     * list holds a single MoreComment, not a collection, and stays null until setList runs.
     */
    private MoreComment list;

    public MoreComment getList() {
        return list;
    }

    public void setList(MoreComment list) {
        this.list = list;
    }

    public static class MoreComment {

        private String cid;
        private int level;
        private int stars;
        private int star_status;
        private String value;
        /**
         * date is a boxed Long, so it can be null; unboxing it into a long, for example for
         * arithmetic, throws NullPointerException when it was never set.
         */
        private Long date;
        /**
         * Resolves to the top-level Pertain, which has fields such as follow_status,
         * unReadMessageCount and userName, not to CommentBean.Pertain.
         */
        private Pertain pertain;
        private FloorComment floorComment;

        public String getCid() {
            return cid;
        }

        public int getLevel() {
            return level;
        }

        public int getStars() {
            return stars;
        }

        public int getStar_status() {
            return star_status;
        }

        public String getValue() {
            return value;
        }

        public Long getDate() {
            return date;
        }

        public Pertain getPertain() {
            return pertain;
        }

        public FloorComment getFloorComment() {
            return floorComment;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setStar_status(int star_status) {
            this.star_status = star_status;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setDate(Long date) {
            this.date = date;
        }

        public void setPertain(Pertain pertain) {
            this.pertain = pertain;
        }

        public void setFloorComment(FloorComment floorComment) {
            this.floorComment = floorComment;
        }

        /**
         * A separate class from CommentBean.FloorComment with the same count-and-list shape, but
         * its cells are FloorList with Long dates, so neither type can be assigned to the other.
         */
        public static class FloorComment {

            /**
             * count is kept apart from floorList, and nothing here keeps it equal to
             * floorList.size().
             */
            private int count;
            private List<FloorList> floorList;

            public int getCount() {
                return count;
            }

            public List<FloorList> getFloorList() {
                return floorList;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setFloorList(List<FloorList> floorList) {
                this.floorList = floorList;
            }

            /**
             * One reply with the same scalar fields as MoreComment, but with fromPertain and
             * toPertain naming the replying user and the user answered instead of a single author.
             */
            public static class FloorList {

                private String cid;
                private int level;
                private int stars;
                private int star_status;
                private String value;
                /**
                 * Also a nullable Long, as in MoreComment.
                 */
                private Long date;
                private Pertain fromPertain;
                private Pertain toPertain;

                public String getCid() {
                    return cid;
                }

                public int getLevel() {
                    return level;
                }

                public int getStars() {
                    return stars;
                }

                public int getStar_status() {
                    return star_status;
                }

                public String getValue() {
                    return value;
                }

                public Long getDate() {
                    return date;
                }

                public Pertain getFromPertain() {
                    return fromPertain;
                }

                public Pertain getToPertain() {
                    return toPertain;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setStars(int stars) {
                    this.stars = stars;
                }

                public void setStar_status(int star_status) {
                    this.star_status = star_status;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setDate(Long date) {
                    this.date = date;
                }

                public void setFromPertain(Pertain fromPertain) {
                    this.fromPertain = fromPertain;
                }

                public void setToPertain(Pertain toPertain) {
                    this.toPertain = toPertain;
                }
            }
        }
    }
}
