// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; options of a message content search.
package com.raldazo.im.model;

import java.util.List;

public class MessageQueryOptions {

    private final String mSearchContent;
    private final List<String> mContentTypes;

    private MessageQueryOptions(Builder builder) {
        mSearchContent = builder.mSearchContent;
        mContentTypes = builder.mContentTypes;
    }

    public String getSearchContent() {
        return mSearchContent;
    }

    public List<String> getContentTypes() {
        return mContentTypes;
    }

    public static class Builder {
        private String mSearchContent;
        private List<String> mContentTypes;

        public Builder setSearchContent(String searchContent) {
            mSearchContent = searchContent;
            return this;
        }

        public Builder setContentTypes(List<String> contentTypes) {
            mContentTypes = contentTypes;
            return this;
        }

        public MessageQueryOptions build() {
            return new MessageQueryOptions(this);
        }
    }
}
