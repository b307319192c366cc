/*
 * Carries a level and a total as one value object; the only constructor needs both, setters can
 * change them later, and toString prints both.
 */
package com.briletra.a.bean;

public class PartnerEvent {

	private int level;
	private int total;
	
	public PartnerEvent(int level,int total){
		this.level = level;
		this.total = total;
	}
	public int getLevel() {
		return level;
	}
	public int getTotal() {
		return total;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	@Override
	public String toString() {
		return "PartnerEvent{level=" + level + ", total=" + total + "}";
	}
	
	
	
}
