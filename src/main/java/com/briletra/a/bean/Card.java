/*
 * Holds one bank card entry on top of Buy5Entity: three strings and an is_sel flag, each set
 * through a plain setter.
 */
package com.briletra.a.bean;

/**
 * 银行卡
 */
public class Card extends Buy5Entity {

    private String blank_id; //开户行
    private String blank_name; //银行名称
    /**
     * Starts false and is touched only by is_sel() and setIs_sel(); nothing here clears other
     * cards when one is marked.
     */
    private boolean is_sel;
    private String user_blank_card_id; //银行卡号

    public String getBlank_id() {
        return blank_id;
    }

    public String getBlank_name() {
        return blank_name;
    }

    public String getUser_blank_card_id() {
        return user_blank_card_id;
    }

    public boolean is_sel() {
        return is_sel;
    }

    public void setBlank_id(String blank_id) {
        this.blank_id = blank_id;
    }

    public void setBlank_name(String blank_name) {
        this.blank_name = blank_name;
    }

    public void setIs_sel(boolean is_sel) {
        this.is_sel = is_sel;
    }

    public void setUser_blank_card_id(String user_blank_card_id) {
        this.user_blank_card_id = user_blank_card_id;
    }
}
