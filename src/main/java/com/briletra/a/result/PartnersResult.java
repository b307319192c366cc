package com.briletra.a.result;

import com.briletra.a.Topic.entity.User;

import java.util.List;

/**
 * One page of the partners of a level, with the level's total count.
 */
public class PartnersResult extends Buy5Result {

	private int level;
	private int total;
	private List<User> users;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}
}
