package com.alrezo.model.bean;

/**
 * Response wrapper whose single content object carries one contact record.
 */
public class KefuBean { //title：结果信息
    public String error;

    public Content content;
    public String result;//是否执行成功
    public String date;//当前时间
    /**
     * Non-static inner class, so every instance is tied to an enclosing KefuBean and cannot be
     * built on its own.
     */
    public class Content{
        public int keyID;//键
        public String address;//地址
        public String phone;//电话
        public String userName;//姓名
        public String userID;//id
        public String userImage;//头像
        public String createtime;//创建时间
        public int state;//状态
        public String workTime;//工作时间
    }
}
