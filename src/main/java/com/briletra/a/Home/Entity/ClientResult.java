/*
 * A plain bean pairing a client id string with a numeric status, with a no-argument constructor,
 * getters, setters and a toString that prints both fields.
 */
package com.briletra.a.Home.Entity;

public class ClientResult
{
    private String cid;

    private int status;

    public ClientResult()
    {
    }

    public String getCid()
    {
        return cid;
    }

    public int getStatus()
    {
        return status;
    }

    public void setCid(String cid)
    {
        this.cid = cid;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return "ClientResult{" +
                "cid='" + cid + '\'' +
                ", status=" + status +
                '}';
    }
}
