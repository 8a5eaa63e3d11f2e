package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * One row of the contact list: a user (id, phone, name, avatar) or, when the name starts with
 * ContactsListView.INDEXTAG, the index letter of the users that follow.
 */
public class MailListBean extends BaseAbsModel {
    public String usersID;
    public String phone;
    public String img;
    public String name;
    /**
     * No getter reads state. It is set only by the constructor or by direct field access.
     */
    public int state;

    public MailListBean() {
    }

    /**
     * The argument order differs from the field order. Name comes before state, and img is last.
     */
    public MailListBean(String usersID, String phone, String name, int state, String img) {
        this.usersID = usersID;
        this.phone = phone;
        this.name = name;
        this.state = state;
        this.img = img;
    }

    public String getUsersID() {
        return usersID;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
