package com.briletra.a.result;

import com.briletra.a.bean.Card;

import java.util.List;

/**
 * The seller's bank cards and the real name they are held under.
 */
public class CardResult extends Buy5Result {

	private String realname;
	private List<Card> cards;

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public List<Card> getCards() {
		return cards;
	}

	public void setCards(List<Card> cards) {
		this.cards = cards;
	}
}
