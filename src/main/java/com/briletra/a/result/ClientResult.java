/*
 * Standalone data holder for a cid string and an int status; unlike the sibling result types, it
 * does not extend the shared parent class.
 */
package com.briletra.a.result;

public class ClientResult {
    @Override
    public String toString() {
        return "ClientResult{" +
                "cid='" + cid + '\'' +
                ", status=" + status +
                '}';
    }

    private String cid;
    private int status;

    public String getCid() {
        return cid;
    }

    public int getStatus() {
        return status;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
