package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Response wrapper of the newer endpoints; same fields as AbsBaseModel, but the content is one
 * level deeper: the reply's content object holds the data in its own content field.
 */
public class AbsNewBaseModel<T> extends AbsBaseModel<AbsNewBaseModel.ContentBean<T>> {

    /**
     * The data is at getContent().getContent(). The first call returns this wrapper, which may be
     * null.
     */
    public static class ContentBean<T> extends BaseAbsModel {
        private T content;

        public T getContent() {
            return content;
        }

        public void setContent(T content) {
            this.content = content;
        }
    }
}
