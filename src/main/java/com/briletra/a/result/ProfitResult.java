/*
 * Extends the shared result type with a list of Purse values and a content string.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Purse;

import java.util.List;

public class ProfitResult extends Buy5Result{
    private List<Purse>purses;
    /**
     * content is public, so it can also be read or written directly; toString leaves it out.
     */
    public String content;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ProfitResult{" +
                "purses=" + purses +
                '}';
    }

    public List<Purse> getPurses() {

        return purses;
    }

    public void setPurses(List<Purse> purses) {
        this.purses = purses;
    }
}
