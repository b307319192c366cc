package com.briletra.a.Topic.entity;

/**
 * A holder of a user's id, nickname, signature text and head image string, all Strings. Unlike the
 * other entities, it uses camelCase names and declares its no-argument constructor.
 */
public class FocusUser {
    // 用户id
    private String userId;
    // 用户名
    private String nickName;
    // 用户签名
    private String userWords;
    // 用户头像
    private String userHeadImage;

    /**
     * All fields start null and are filled only through the setters.
     */
    public FocusUser(){

    }

    public String getNickName() {
        return nickName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserWords() {
        return userWords;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserWords(String userWords) {
        this.userWords = userWords;
    }

    @Override
    public String toString() {
        return "FocusUser{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userWords='" + userWords + '\'' +
                ", userHeadImage='" + userHeadImage + '\'' +
                '}';
    }
}
