/*
 * Wraps a single top-level Pertain user record for one conversation entry; it stays null until
 * set.
 */
package com.talrato.illustration.common.bean;

public class ConversationBean {

    private Pertain pertain;

    public Pertain getPertain() {
        return pertain;
    }

    public void setPertain(Pertain pertain) {
        this.pertain = pertain;
    }
}
