/*
 * Pairs a MainStatus value with a message string; the constructor takes status then msg, and
 * setters can replace either.
 */
package com.briletra.a.bean;

/**
 * 用于event总线传送数据的实体类
 */
public class MainEvent {
    private String msg;//传送的消息
    private MainStatus status;//广播的类型

    public MainEvent(MainStatus status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public MainStatus getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(MainStatus status) {
        this.status = status;
    }

    /**
     * Any of these four constants, or null, can be stored, since the constructor and setter accept
     * null.
     */
    public enum MainStatus {
        MAIN_CLOSE_SLIDING,//关闭左侧边栏
        MAIN_UPDATE_SLIDING,//更新左侧边栏,即已经登陆
        MAIN_BACK_HOME,//返回首页
        MAIN_LOGIN,//用户需要登陆
    }
}
