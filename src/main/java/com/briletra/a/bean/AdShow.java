/*
 * Carries one ad display payload: two long values, bat and eat, a list of AdItem entries and a
 * version string, all filled and read through plain accessors with no checks between them.
 */
package com.briletra.a.bean;

import java.util.List;

public class AdShow
{
	private long bat;
	private long eat;
	private List<AdItem> list;
	private String ver;

	public long getBat()
	{
		return bat;
	}

	public long getEat()
	{
		return eat;
	}

	public List<AdItem> getList()
	{
		return list;
	}

	public String getVer()
	{
		return ver;
	}

	public void setBat(long beginTime)
	{
		this.bat = beginTime;
	}

	public void setEat(long endTime)
	{
		this.eat = endTime;
	}

	public void setList(List<AdItem> list)
	{
		this.list = list;
	}

	public void setVer(String version)
	{
		this.ver = version;
	}
}
