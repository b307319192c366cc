/*
 * Holds one channel of a good: two strings and two float prices, kept in a list by Good.
 */
package com.briletra.a.bean;

import java.io.Serializable;

public class Channel implements Serializable {

    private String from;
    private String furl;
    private float mprice;
    private float price;

    public String getFrom() {
        return from;
    }

    public String getFurl() {
        return furl;
    }

    /**
     * The cast truncates toward zero, so a stored 12.9f reads back as 12; getPrice does the same.
     */
    public int getMprice() {
        return (int) mprice;
    }

    public int getPrice() {
        return (int) price;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public void setMprice(float mprice) {
        this.mprice = mprice;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
