/*
 * Base model for API responses: a status code, a content size kept as a string, and a version
 * string. Most result models in this package extend it, and the fields are protected so subclasses
 * such as BrandResult can read status directly.
 */
package com.briletra.a.result;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * api返回封装模型.
 */
public class Buy5Result implements Serializable {
    /**
     * 状态.
     */
    protected int status;
    /**
     * 单内容大小 btye.
     */
    protected String rsize;
    /**
     * 版本
     */
    protected String ver;
    public int getStatus()
    {
        return status;
    }

    public String getRsize()
    {
        return rsize;
    }

    public void setRsize(String rsize)
    {
        this.rsize = rsize;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getVer() {
        // A null or empty version comes back as the empty string, so callers can compare or
        // display it without a null check; the other getters return their fields unchanged.
        return TextUtils.isEmpty(ver)?"":ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        return "Buy5Result{" +
                "status=" + status +
                ", rsize='" + rsize + '\'' +
                ", ver='" + ver + '\'' +
                '}';
    }
}
