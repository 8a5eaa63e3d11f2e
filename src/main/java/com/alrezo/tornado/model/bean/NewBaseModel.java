package com.alrezo.tornado.model.bean;

/**
 * Response of a save: content.content is the key of the saved record.
 */
public class NewBaseModel extends AbsBaseModel<NewBaseModel.ContentBean> {

    /**
     * Unlike most beans here, it does not extend BaseAbsModel, and it has a setter.
     */
    public static class ContentBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
