/*
 * One category entry with an id, name, description, cover, two counters and the display type
 * dtype.
 */
package com.briletra.a.Topic.entity;

public class CategorieItem {



    private String cid;
    private String name;
    private String description;
    private String cover;
    /**
     * Both counters are ints and read 0 when unset, so a missing count looks the same as zero.
     */
    private int users_count;
    private int topics_count;
    /**
     * How the entry's topics are shown; TopicHomeFragment compares it with
     * Buy5Interface.TOPICS_CATEGORY_TYPE_TEXT.
     */
    private String dtype;


    public String getCid() {
        return cid;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getDtype() {
        return dtype;
    }

    public String getName() {
        return name;
    }

    public int getTopics_count() {
        return topics_count;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopics_count(int topics_count) {
        this.topics_count = topics_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }



    @Override
    public String toString() {
        // Printed under the label Childs and without dtype, so logs of this object never show the
        // display type.
        return "Childs{" +
                "cid='" + cid + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", cover='" + cover + '\'' +
                ", users_count=" + users_count +
                ", topics_count=" + topics_count +
                '}';
    }
}
