/*
 * Holds a list of NotifySwitch entries, each pairing a string notifyType with an int switchState,
 * with only getters and setters.
 */
package com.talrato.illustration.usercenterlib.bean;

import java.util.List;

public class NotifySwitchBean {

    private List<NotifySwitch> list;

    public List<NotifySwitch> getList() {
        return list;
    }

    public void setList(List<NotifySwitch> list) {
        this.list = list;
    }

    /**
     * An inner, non-static class: creating one with new needs an enclosing NotifySwitchBean
     * instance, unlike the static nested entry classes in the other beans.
     */
    public class NotifySwitch {
        private String notifyType;
        private int switchState;

        public String getNotifyType() {
            return notifyType;
        }

        public void setNotifyType(String notifyType) {
            this.notifyType = notifyType;
        }

        public int getSwitchState() {
            return switchState;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }
    }
}
