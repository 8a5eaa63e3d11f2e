package com.alrezo.tornado.model.bean;

/**
 * Response wrapper of the newer endpoints: same fields as AbsBaseModel, but the content comes
 * wrapped once more, so callers read {@code model.getContent().getContent()}.
 */
public class AbsNewBaseModel<T> extends AbsBaseModel<AbsNewBaseModel.ContentBean<T>> {

    public static class ContentBean<T> {

        private T content;

        public T getContent() {
            return content;
        }

        public void setContent(T content) {
            this.content = content;
        }
    }
}
