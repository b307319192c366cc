/*
 * Carries a name, a single image string and a list of image strings as a plain serializable bean.
 * Nothing links image to the entries of image_list, and the setters store whatever values they are
 * given.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

public class Stone implements Serializable{

    private String name;
    private String image;
    private List<String> image_list;

    public String getImage() {
        return image;
    }

    public List<String> getImage_list() {
        return image_list;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Stone{" +
            "name='" + name + '\'' +
            ", image_list=" + image_list +
            ", images='" + image + '\'' +
            '}';
    }
}
