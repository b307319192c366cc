/*
 * A top-level category with an id, a name and its child CategorieItem entries.
 */
package com.briletra.a.Topic.entity;

import java.util.List;

/**
 * 干货专辑列表总类
 */
public class Categorie {

    private String cid;
    private String name;
    /**
     * Nothing initialises this list, so it stays null until set.
     */
    private List<CategorieItem> childs;

    public List<CategorieItem> getChilds() {
        return childs;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public void setChilds(List<CategorieItem> childs) {
        this.childs = childs;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return "Categorie{" +
                "cid='" + cid + '\'' +
                ", name='" + name + '\'' +
                ", childs=" + childs +
                '}';
    }
}
