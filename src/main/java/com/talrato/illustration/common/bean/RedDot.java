/*
 * Wraps a list of RedDotInfo entries, each holding a string type and three int values
 * (everyDayShow, status, latestCount), all behind plain accessors with no logic.
 */
package com.talrato.illustration.common.bean;

import java.util.List;

public class RedDot {

    private List<RedDotInfo> list;

    public List<RedDotInfo> getList() {
        return list;
    }

    public void setList(List<RedDotInfo> list) {
        this.list = list;
    }

    /**
     * Static nested, so a RedDotInfo can be created without an enclosing RedDot instance.
     */
    public static class RedDotInfo {
        private String type;
        private int everyDayShow;
        private int status;
        private int latestCount;

        public int getEveryDayShow() {
            return everyDayShow;
        }

        public int getLatestCount() {
            return latestCount;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setEveryDayShow(int everyDayShow) {
            this.everyDayShow = everyDayShow;
        }

        public void setLatestCount(int latestCount) {
            this.latestCount = latestCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
