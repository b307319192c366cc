/*
 * Holds one wallet entry on top of Buy5Entity: float amounts, int type and state codes, bank
 * details, a related Order, a title, a read count and an optional nested PurseShare. Values are
 * only stored and returned; nothing here checks that tx_income relates to income or that the bank
 * fields match a Card. toString prints every field, including the nested Order and PurseShare
 * through their own toString.
 */
package com.briletra.a.bean;

/**
 * 钱包
 */
public class Purse extends Buy5Entity {
    private String user_purse_id;
    /**
     * Set through setT, whose parameter is named type; no codes for it are defined in this class.
     */
    private int t;
    private float income;
    private int tx_state;
    private float tx_income;
    private Order order;
    /**
     * A long here, while Order keeps createdat as a String, so code moving a time between the two
     * must convert it.
     */
    private long createdat;
    private String realname;
    private String blank_name;
    private String blank_id; //银行卡id
    private String reason;
    private String title;
    private int read_count;
    private PurseShare share;

    public String getBlank_id() {
        return blank_id;
    }

    public String getBlank_name() {
        return blank_name;
    }

    public long getCreatedat() {
        return createdat;
    }

    public float getIncome() {
        return income;
    }

    public Order getOrder() {
        return order;
    }

    public int getRead_count() {
        return read_count;
    }

    public String getRealname() {
        return realname;
    }

    public String getReason() {
        return reason;
    }

    public PurseShare getShare() {
        return share;
    }

    public int getT() {
        return t;
    }

    public String getTitle() {
        return title;
    }

    public float getTx_income() {
        return tx_income;
    }

    public int getTx_state() {
        return tx_state;
    }

    public String getUser_purse_id() {
        return user_purse_id;
    }

    public void setBlank_id(String blank_id) {
        this.blank_id = blank_id;
    }

    public void setBlank_name(String blank_name) {
        this.blank_name = blank_name;
    }

    public void setCreatedat(long createdat) {
        this.createdat = createdat;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShare(PurseShare share) {
        this.share = share;
    }

    public void setT(int type) {
        this.t = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTx_income(float tx_income) {
        this.tx_income = tx_income;
    }

    public void setTx_state(int tx_state) {
        this.tx_state = tx_state;
    }

    public void setUser_purse_id(String user_purse_id) {
        this.user_purse_id = user_purse_id;
    }

    @Override
    public String toString() {
        // Unset strings print as null, and nested objects use their own toString, which for
        // PurseShare is the default Object form since it overrides none.
        return "Purse{" +
                "user_purse_id='" + user_purse_id + '\'' +
                ", t=" + t +
                ", income=" + income +
                ", tx_state=" + tx_state +
                ", tx_income=" + tx_income +
                ", order=" + order +
                ", createdat=" + createdat +
                ", realname='" + realname + '\'' +
                ", blank_name='" + blank_name + '\'' +
                ", blank_id='" + blank_id + '\'' +
                ", reason='" + reason + '\'' +
                ", title='" + title + '\'' +
                ", read_count=" + read_count +
                ", share=" + share +
                '}';
    }

    /**
     * Static nested class, so it can be created without a Purse; it keeps a cover string, an int
     * share_id and a share_type string, and does not extend Buy5Entity.
     */
    public static class PurseShare {
        private String cover;
        private int share_id;
        private String share_type;

        public String getCover() {
            return cover;
        }

        public int getShare_id() {
            return share_id;
        }

        public String getShare_type() {
            return share_type;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setShare_id(int share_id) {
            this.share_id = share_id;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }
    }
}
