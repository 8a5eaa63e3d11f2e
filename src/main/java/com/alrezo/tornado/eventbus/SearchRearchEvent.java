package com.alrezo.tornado.eventbus;

/**
 * Search text sent back from the search detail page so that the search page keeps it in its
 * history.
 */
public class SearchRearchEvent {

    /**
     * Stored as given, with no null check or default.
     */
    private final String search;

    public SearchRearchEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
