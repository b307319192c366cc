/*
 * Extends the shared result type with two float amounts, a card count, one Purse and a list of
 * Purse values, each stored and returned unchanged.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Purse;

import java.util.List;

public class PursesHomeResult extends Buy5Result{

    /**
     * A float holds about seven significant digits, so an amount like 12345.67 is stored as the
     * nearest float value, not exactly.
     */
    private float shop_purse;
    private float share_purse;
    private int cards_count;
    private Purse purse;
    private List<Purse> purses;

    public float getShop_purse() {
        return shop_purse;
    }

    /**
     * Prints all five fields, with the floats rendered in Java's default float format.
     */
    @Override
    public String toString() {
        return "PursesHomeResult{" +
                "shop_purse=" + shop_purse +
                ", share_purse=" + share_purse +
                ", cards_count=" + cards_count +
                ", purse=" + purse +
                ", purses=" + purses +
                '}';
    }

    public float getShare_purse() {
        return share_purse;
    }

    public int getCards_count() {
        return cards_count;
    }

    public Purse getPurse() {
        return purse;
    }

    public List<Purse> getPurses() {
        return purses;
    }

    public void setShop_purse(float shop_purse) {
        this.shop_purse = shop_purse;
    }

    public void setShare_purse(float share_purse) {
        this.share_purse = share_purse;
    }

    public void setCards_count(int cards_count) {
        this.cards_count = cards_count;
    }

    public void setPurse(Purse purse) {
        this.purse = purse;
    }

    public void setPurses(List<Purse> purses) {
        this.purses = purses;
    }
}
