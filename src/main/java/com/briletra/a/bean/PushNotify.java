/*
 * Turns the extras Bundle of a JPush notification into a flat object of strings, one field per
 * extra the code reads, through the static getPushNotify factory. The factory fills each field
 * with a setter straight from the Bundle; the remaining methods are plain accessors and a toString
 * of every field. Apart from notification_id, each field holds whatever getString returned, so it
 * is null when that extra is absent.
 */
package com.briletra.a.bean;

import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

/*====== 推送 ======*/

public class PushNotify {
    private String push_id;
    private String msg_id;
    private String app_pkg;
    private String alert;
    private String extra;
    /**
     * When filled by getPushNotify this is never null; an absent extra becomes the text null.
     */
    private String notification_id;//消息id
    private String notification_type;
    private String notification_content_title;
    private String html_res;
    private String html_path;

    /**
     * Returns null for a null bundle and otherwise a new object, even when the bundle holds none
     * of the keys read here.
     */
    public static PushNotify getPushNotify(Bundle bundle) {
        PushNotify notify = null;
        // The empty branch leaves notify null, so callers must check the result before use.
        if (bundle == null) {

        } else {
            notify = new PushNotify();

            // Bundle.getString yields null when the key is missing or its value is not a String,
            // so each field read this way may be null.
            notify.setPush_id(bundle.getString(JPushInterface.EXTRA_PUSH_ID));
            notify.setMsg_id(bundle.getString(JPushInterface.EXTRA_MSG_ID));
            // The package name is read under a literal key, while the other fields use JPushInterface
            // constants.
            notify.setApp_pkg(bundle.getString("app"));
            notify.setAlert(bundle.getString(JPushInterface.EXTRA_ALERT));
            notify.setExtra(bundle.getString(JPushInterface.EXTRA_EXTRA));

            notify.setNotification_type(bundle.getString(JPushInterface.EXTRA_NOTI_TYPE));

            // bundle.get returns Object, so String.valueOf converts any value type: an int 7
            // becomes "7", and a missing key gives the four-letter string "null" instead of null.
            notify.setNotification_id(String.valueOf(bundle.get(JPushInterface.EXTRA_NOTIFICATION_ID)));


            notify.setNotification_content_title(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            notify.setHtml_res(bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_RES));
            notify.setHtml_path(bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH));

        }
        return notify;
    }

    public String getAlert() {
        return alert;
    }

    public String getApp_pkg() {
        return app_pkg;
    }


    public String getExtra() {
        return extra;
    }

    public String getHtml_path() {
        return html_path;
    }

    public String getHtml_res() {
        return html_res;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getNotification_content_title() {
        return notification_content_title;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public String getPush_id() {
        return push_id;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setApp_pkg(String app_pkg) {
        this.app_pkg = app_pkg;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHtml_path(String html_path) {
        this.html_path = html_path;
    }

    public void setHtml_res(String html_res) {
        this.html_res = html_res;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setNotification_content_title(String notification_content_title) {
        this.notification_content_title = notification_content_title;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    @Override
    public String toString() {
        // notification_type is printed without quotes while the other strings are quoted.
        return "PushNotify{" +
                "push_id='" + push_id + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", app_pkg='" + app_pkg + '\'' +
                ", alert='" + alert + '\'' +
                ", extra='" + extra + '\'' +
                ", notification_type=" + notification_type +
                ", notification_id='" + notification_id + '\'' +
                ", notification_content_title='" + notification_content_title + '\'' +
                ", html_res='" + html_res + '\'' +
                ", html_path='" + html_path + '\'' +
                '}';
    }
}
