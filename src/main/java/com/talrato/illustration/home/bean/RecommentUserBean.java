/*
 * Carries one recommended author: id, name, avatar, recommendation text, follow status and a list
 * of that author's Project items. It is a plain holder with a getter and a setter for each field
 * and no checks, so every value is exactly the one last set.
 */
package com.talrato.illustration.home.bean;

import com.talrato.illustration.common.bean.Project;

import java.util.List;

public class RecommentUserBean {

    private int followedStatus;
    /**
     * authorId is a boxed Long, so it stays null until it is set, and unboxing it to long before
     * then throws a NullPointerException.
     */
    private Long authorId;
    private String authorName;
    private String authorAvatar;
    private String recommendWords;
    private List<Project> projectsBOList;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getFollowedStatus() {
        return followedStatus;
    }

    public List<Project> getProjectsBOList() {
        return projectsBOList;
    }

    public String getRecommendWords() {
        return recommendWords;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setFollowedStatus(int followedStatus) {
        this.followedStatus = followedStatus;
    }

    public void setProjectsBOList(List<Project> projectsBOList) {
        this.projectsBOList = projectsBOList;
    }

    public void setRecommendWords(String recommendWords) {
        this.recommendWords = recommendWords;
    }
}
