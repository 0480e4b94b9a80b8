/*
 * Serializable wrapper around a public, reassignable list of strings.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SuggestData implements Serializable {

    public List<String> itemsSuggest;
    public SuggestData() {
        List<String> list = new ArrayList<>();
        this.itemsSuggest = list;
    }

    /**
     * Keeps the caller's list reference, so null stays null.
     */
    public SuggestData(List<String> list) {
        this.itemsSuggest = list;
    }
}
