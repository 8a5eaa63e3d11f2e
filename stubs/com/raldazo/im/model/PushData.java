package com.raldazo.im.model;

/**
 * Plain holder for push fields with no validation. Null or empty values are stored as given, and
 * each getter returns null until its setter is called.
 */
public class PushData {

    private String mContent;
    private String mExtra;
    private String mTitle;
    private String mJgOptions;

    /**
     * Push 内容。
     *
     * @return 返回 Push 内容。
     */
    public String getContent() {
        return mContent;
    }

    /**
     * Push 内容。
     *
     * @param mContent 设置 Push 的内容。
     */
    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    /**
     * Push 扩展信息字段。
     *
     * @return 返回字段信息。
     */
    public String getExtra() {
        return mExtra;
    }

    /**
     * Push 扩展信息。
     *
     * @param mExtra 设置 Push 的扩展信息。
     */
    public void setExtra(String mExtra) {
        this.mExtra = mExtra;
    }

    /**
     * Push 消息的标题。
     *
     * @return 返回标题。
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Push 消息的标题。
     *
     * @param mTitle 设置 Push 的标题。
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getJgOptions() {
        return mJgOptions;
    }

    /**
     * The options are kept as an unparsed string, so any format rules belong to the code that
     * builds or reads it.
     */
    public void setJgOptions(String mJgOptions) {
        this.mJgOptions = mJgOptions;
    }
}
