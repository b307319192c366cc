/*
 * Holds one good as a mutable, serializable bean: a listing group of fields with a nested Brand
 * and lists of image strings and Channel entries, then later groups of seller fields, a transient
 * picker flag and per-order amounts. Accessors store and return fields directly, except getPrice
 * and getMprice, which cut the float prices to int. The Brand and both lists are kept by
 * reference, so whoever set them shares them with every reader. toString reports only the fields
 * declared before it.
 */
package com.briletra.a.bean;

import java.io.Serializable;
import java.util.List;

public class Good implements Serializable {

    private String user_try_good_id;
    private int good_id;
    private String title;
    private String cover;
    /**
     * price and mprice are stored as floats, but getPrice and getMprice return ints, while
     * toString prints the raw floats.
     */
    private float price;
    private float mprice;
    private float vote;
    private int comments_count;
    private int collects_count;
    /**
     * is_collect, is_try and is_vote are plain ints; nothing in this class limits their values.
     */
    private int is_collect;
    private int is_try;
    private int is_vote;
    private String share_url;
    private String tryimage;
    private String bgimg;
    private String price_per;
    private int vote_count;
    /**
     * Held by reference: getBrand returns the same Brand that was set, or null when none was.
     */
    private Brand brand;
    private List<String> images;
    /**
     * Both lists are stored and returned as the same List objects, so edits made through a getter
     * change this good's lists too; a null list stays null.
     */
    private List<Channel> channels;

    public String getBgimg() {
        return bgimg;
    }

    public Brand getBrand() {
        return brand;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public int getCollects_count() {
        return collects_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getCover() {
        return cover;
    }

    public int getGood_id() {
        return good_id;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_try() {
        return is_try;
    }

    public int getIs_vote() {
        return is_vote;
    }

    /**
     * Truncates toward zero: a stored mprice of 99.9f returns 99, and -0.5f returns 0.
     */
    public int getMprice() {
        return (int) mprice;
    }

    public int getPrice() {
        return (int) price;
    }

    public String getPrice_per() {
        return price_per;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getTryimage() {
        return tryimage;
    }

    public String getUser_try_good_id() {
        return user_try_good_id;
    }

    /**
     * Unlike the prices, vote is returned as a float without truncation.
     */
    public float getVote() {
        return vote;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setCollects_count(int collects_count) {
        this.collects_count = collects_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_try(int is_try) {
        this.is_try = is_try;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }

    public void setMprice(float mprice) {
        this.mprice = mprice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPrice_per(String price_per) {
        this.price_per = price_per;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryimage(String tryimage) {
        this.tryimage = tryimage;
    }

    public void setUser_try_good_id(String user_try_good_id) {
        this.user_try_good_id = user_try_good_id;
    }

    public void setVote(float vote) {
        this.vote = vote;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    @Override
    public String toString() {
        // Covers only the fields declared above this method; state, stock_count, the picker flag,
        // number and the order amounts declared below do not appear.
        return "Good{" +
                "user_try_good_id='" + user_try_good_id + '\'' +
                ", good_id=" + good_id +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", images=" + images +
                ", price=" + price +
                ", mprice=" + mprice +
                ", vote=" + vote +
                ", comments_count=" + comments_count +
                ", collects_count=" + collects_count +
                ", is_collect=" + is_collect +
                ", is_try=" + is_try +
                ", is_vote=" + is_vote +
                ", share_url='" + share_url + '\'' +
                ", channels=" + channels +
                ", tryimage='" + tryimage + '\'' +
                ", brand=" + brand +
                ", bgimg='" + bgimg + '\'' +
                ", price_per='" + price_per + '\'' +
                ", vote_count=" + vote_count +
                '}';
    }

    /** Fields of a seller's own good (goods/manage, goods/edit_good). */
    private int state;
    /**
     * Of the seller fields only state has a setter; stock_count, fare_name, fare_price, fx and
     * content have getters, but no method here writes them.
     */
    private int stock_count;
    private String fare_name;
    private int fare_price;
    private float fx;
    private String content;
    /** Ticked in the goods picker; never sent by the server. */
    private transient boolean select;

    /** 1 on sale, 2 deleted, 3 off the shelf. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStock_count() {
        return stock_count;
    }

    public String getFare_name() {
        return fare_name;
    }

    public int getFare_price() {
        return fare_price;
    }

    /** Commission for whoever shares the good, in percent of its price. */
    public float getFx() {
        // Returned as a float with no conversion; no method here combines it with the price.
        return fx;
    }

    public String getContent() {
        return content;
    }

    /**
     * The field is transient, so Java serialization drops it and a deserialized Good reads false
     * here.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** 件数（订单中的商品） */
    private int number;

    /**
     * Defaults to 0 when never set; nothing stops negative values.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /** 买家实付价 */
    private float user_price;

    /**
     * Unlike getPrice and getMprice, the order amounts keep their fraction, so a stored 9.5f reads
     * back as 9.5.
     */
    public float getUser_price() {
        return user_price;
    }

    public void setUser_price(float user_price) {
        this.user_price = user_price;
    }

    /** 卖家实收价 */
    private float to_user_price;

    public float getTo_user_price() {
        return to_user_price;
    }

    public void setTo_user_price(float to_user_price) {
        this.to_user_price = to_user_price;
    }

    /** 优惠金额 */
    private float yh_price;

    /**
     * Each order amount is stored on its own; nothing here computes one from the others or checks
     * that they agree.
     */
    public float getYh_price() {
        return yh_price;
    }

    public void setYh_price(float yh_price) {
        this.yh_price = yh_price;
    }
}
