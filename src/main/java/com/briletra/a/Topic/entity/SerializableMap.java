package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the picked users (nick name to user id, or shown text to [user] tag) between screens:
 * a Map is not Serializable as such, so it travels inside this wrapper in a Bundle.
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
