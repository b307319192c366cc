/*
 * Splits found contacts into two lists of titled groups. The in list holds groups of User entries,
 * and the out list holds groups of ContactsUser entries.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.io.Serializable;
import java.util.List;

/**
 * 查找好友
 */
public class FindFriendsResult extends Buy5Result implements Serializable {

    private List<ContactsUserIn> in;
    private List<ContactsUserOut> out;

    public List<ContactsUserIn> getIn() {
        return in;
    }

    public List<ContactsUserOut> getOut() {
        return out;
    }

    public void setIn(List<ContactsUserIn> in) {
        this.in = in;
    }

    public void setOut(List<ContactsUserOut> out) {
        this.out = out;
    }


    @Override
    public String toString() {
        // Leaves out status, and the text begins with a comma straight after the brace.
        return "FindFriendsResult{" +
                ", in=" + in +
                ", out=" + out +
                '}';
    }
}
