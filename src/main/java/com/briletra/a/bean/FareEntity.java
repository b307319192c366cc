/*
 * Describes one fare option by id, name and int price, plus an isSel flag; unlike most beans here
 * it does not extend Buy5Entity.
 */
package com.briletra.a.bean;

/**
 * 包邮
 */
public class FareEntity {
    private int fare_id;
    private String fare_name;
    /**
     * Stored as an int, so a fractional amount cannot be held here; the unit is not fixed by this
     * class.
     */
    private int fare_price;
    private boolean isSel;

    public FareEntity() {
    }

    public int getFare_id() {
        return fare_id;
    }

    public String getFare_name() {
        return fare_name;
    }

    public int getFare_price() {
        return fare_price;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setFare_id(int fare_id) {
        this.fare_id = fare_id;
    }

    public void setFare_name(String fare_name) {
        this.fare_name = fare_name;
    }

    public void setFare_price(int fare_price) {
        this.fare_price = fare_price;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }
}
