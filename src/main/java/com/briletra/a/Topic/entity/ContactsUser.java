/*
 * A contact's nickname and mobile string. It is Serializable, and both its fields are Strings.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;

public class ContactsUser implements Serializable{

    private String nick_name;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    @Override
    public String toString() {
        return "ContactsUser{" +
                "nick_name='" + nick_name + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
