/*
 * Describes one author returned by user search, with follow status, head frame url, opusId,
 * avatar, intro, name and the author's Project list. SearchNewUserBean holds a list of these,
 * which SearchUserRequest fills from the /api/search/searchUserInfoByKeyWords reply. Each setter
 * stores its argument unchanged.
 */
package com.talrato.illustration.home.bean;

import com.talrato.illustration.common.bean.Project;

import java.util.List;

public class SearchNewUser {

    private int followedStatus;
    private String headPictureFrameUrl;
    private int opusId;
    private String authorAvatar;
    private String authorIntro;
    /**
     * This is a boxed Long, so it is null until set, and unboxing it before then throws a
     * NullPointerException; the int fields default to 0 instead.
     */
    private Long authorId;
    private String authorName;
    /**
     * Shared by reference with whatever list was passed to setProjectsBOList, and null until that
     * call.
     */
    private List<Project> projectsBOList;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public String getAuthorIntro() {
        return authorIntro;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getFollowedStatus() {
        return followedStatus;
    }

    public String getHeadPictureFrameUrl() {
        return headPictureFrameUrl;
    }

    public int getOpusId() {
        return opusId;
    }

    public List<Project> getProjectsBOList() {
        return projectsBOList;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorIntro(String authorIntro) {
        this.authorIntro = authorIntro;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setFollowedStatus(int followedStatus) {
        this.followedStatus = followedStatus;
    }

    public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
        this.headPictureFrameUrl = headPictureFrameUrl;
    }

    public void setOpusId(int opusId) {
        this.opusId = opusId;
    }

    public void setProjectsBOList(List<Project> projectsBOList) {
        this.projectsBOList = projectsBOList;
    }

}
