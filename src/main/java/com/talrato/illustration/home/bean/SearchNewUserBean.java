/*
 * Wraps the SearchNewUser list from user search. Its only accessors are getCartoonAuthorVO and
 * setCartoonAuthorVO, and both act on the list field.
 */
package com.talrato.illustration.home.bean;

import java.util.List;

public class SearchNewUserBean {

    private List<SearchNewUser> list;

    public List<SearchNewUser> getCartoonAuthorVO() {
        return list;
    }

    public void setCartoonAuthorVO(List<SearchNewUser> list) {
        this.list = list;
    }
}
