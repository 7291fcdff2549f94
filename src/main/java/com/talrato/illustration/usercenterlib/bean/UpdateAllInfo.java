/*
 * Bundles an int forbiddenIp with an UpdateInfo object; as Cloneable, Object.clone copies it field
 * by field, so a clone shares the same UpdateInfo reference.
 */
package com.talrato.illustration.usercenterlib.bean;

public class UpdateAllInfo implements Cloneable {

    private int forbiddenIp;
    private UpdateInfo updateInfo;

    public int getForbiddenIp() {
        return forbiddenIp;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setForbiddenIp(int forbiddenIp) {
        this.forbiddenIp = forbiddenIp;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
