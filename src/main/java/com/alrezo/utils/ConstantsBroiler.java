/*
 * Groups string constants for a token extra and its tag, two package ids and response markers. A
 * nested class numbers task types from -1 to 12 and names the extra keys that carry their
 * arguments.
 */
package com.alrezo.utils;

public class ConstantsBroiler {

    public static final String EXTRA_TOKEN = "njf_token";

    /**
     * Same literal as Constants.tokenTag; changing one without the other makes them disagree.
     */
    public static final String TOKEN_TAG = "njf2016";

    public static final String BROILER_APPLICATION_ID = "com.lornera.broiler";

    public static final String NJF_PACKAGE_NAME_ID = "com.alrezo.tornado";

    public static final String EXTRA_TASK_TYPE = "task_type";

    /**
     * Same literals as Constants.RESPONSUCCESS and RESPONFAIL.
     */
    public static final String RESPONSE_SUCCESS = "success";

    public static final String RESPONSE_FAIL = "fail";

    /**
     * Task codes are plain ints: -1 is the empty code below every real one, 0 to 12 are the tasks,
     * and TASK_TYPE_ELEVEN is deprecated.
     */
    public static final class BroilerTaskType{

        public static final int TASK_TYPE_EMPTY = -1;

        public static final int TASK_TYPE_ZERO = 0; //交易管理--订单管理，携带saleType和orderCode

        public static final int TASK_TYPE_ONE = 1; //交易管理--售后服务管理


        public static final int TASK_TYPE_TWO = 2; //两次买团 团购进度提醒，参数带 orderCode


        public static final int TASK_TYPE_THREE = 3; //保险通知，参数不带

        public static final int TASK_TYPE_FOUR = 4; //发件通知，参数带 orderCode（编号）

        public static final int TASK_TYPE_FIVE = 5; //团购进度提醒，参数带 orderCode（编号）



        public static final int TASK_TYPE_SIX = 6; //返回首页，参数不带


        public static final int TASK_TYPE_SEVEN = 7; //保存图片到相册，参数带（String PATH，图片路径）


        public static final int TASK_TYPE_EIGHT = 8; //采食料



        public static final int TASK_TYPE_NINE = 9; //修改头像、昵称、用户ID 等


        public static final int TASK_TYPE_TEN = 10;


        @Deprecated
        public static final int TASK_TYPE_ELEVEN = 11;

        public static final int TASK_TYPE_TWELVE = 12; //获取默认收货地址

        /**
         * Task ZERO's saleType and order code travel under this pair of keys, named after the
         * order manager task.
         */
        public static final String EXTRA_TASK_TYPE_ORDER_MANAGER_SALE_TYPE = "extra_task_type_order_manager_sale_type";
        public static final String EXTRA_TASK_TYPE_ORDER_MANAGER_KEY_ID = "extra_task_type_order_manager_key_id";

        public static final String EXTRA_TASK_TYPE_TWO_GROUP_BUY_DETAILS_KEY_ID = "extra_task_type_two_group_buy_details_key_id";


        public static final String EXTRA_TASK_TYPE_AFTERMARKET_SALE_STATE = "extra_task_type_aftermarket_sale_state";

        public static final String EXTRA_TASK_TYPE_AFTERMARKET_ORDER_NO = "extra_task_type_aftermarket_order_no";


        public static final String EXTRA_TASK_TYPE_ONE_KEY_ID = "extra_task_type_one_key_id";
    }
}
