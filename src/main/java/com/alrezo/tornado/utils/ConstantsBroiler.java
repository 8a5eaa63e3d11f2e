/*
 * Shared constants: two response status words, two application identifiers, a token tag, extra key
 * names, and the numbered task types documented on BroilerTaskType. The class has no behaviour. A
 * caller pairs a key with a value, for example EXTRA_TASK_TYPE with one of the BroilerTaskType
 * ints, and the reading side must use the same key string.
 */
package com.alrezo.tornado.utils;

public class ConstantsBroiler {

    public static final String RESPONSE_SUCCESS = "success";
    public static final String RESPONSE_FAIL = "fail";


    /**
     * NJF_PACKAGE_NAME_ID equals this file's own package name, while BROILER_APPLICATION_ID is a
     * separate identifier, so the two are not interchangeable.
     */
    public static final String NJF_PACKAGE_NAME_ID = "com.alrezo.tornado";
    public static final String BROILER_APPLICATION_ID = "com.lornera.broiler";
    public static final String TOKEN_TAG = "njf2016";
    /**
     * These are key names, not values, so changing either string changes what any code reading
     * under the old key finds.
     */
    public static final String EXTRA_TOKEN = "njf_token";
    public static final String EXTRA_TASK_TYPE = "task_type";

    /**
     * 0：空页面：需要授权的页面 isShowingEmptyView()
     * 启动参数：扬撒城动态ID/user_id
     * 1：一键发聚菜
     * 2：一键发点评
     * 3：一键发说说
     * 4：首次养活-添加
     * 5：首次养活-修改
     * 6：首次养活-续养-批次
     * 7：预支养活-批次
     * 8：首次养活-续养-单个
     * 9：预支养活-单个
     * 10：二次团购详情
     * 11：订单管理模块
     * 12：合并订单模块
     */
    public static final class BroilerTaskType {

        /**
         * Keys for per-task arguments; each key name carries the task it belongs to, e.g.
         * EXTRA_TASK_TYPE_ZERO_KEY_ID with TASK_TYPE_ZERO.
         */
        public static final String EXTRA_TASK_TYPE_ONE_KEY_ID = "extra_task_type_one_key_id";
        public static final String EXTRA_TASK_TYPE_MERGE_ORDER_NO = "extra_task_type_merge_order_no";
        /**
         * The two deprecated keys go with task types 10 and 11; of those two ints, only
         * TASK_TYPE_ELEVEN is itself marked deprecated.
         */
        @Deprecated
        public static final String EXTRA_TASK_TYPE_TWO_GROUP_BUY_DETAILS_KEY_ID = "extra_task_type_two_group_buy_details_key_id";
        @Deprecated
        public static final String EXTRA_TASK_TYPE_ORDER_MANAGER_KEY_ID = "extra_task_type_order_manager_key_id";
        public static final String EXTRA_TASK_TYPE_ORDER_MANAGER_SALE_TYPE = "extra_task_type_order_manager_sale_type";
        public static final String EXTRA_TASK_TYPE_AFTERMARKET_SALE_STATE = "extra_task_type_aftermarket_sale_state";
        public static final String EXTRA_TASK_TYPE_AFTERMARKET_ORDER_NO = "extra_task_type_aftermarket_order_no";
        public static final String EXTRA_TASK_TYPE_ZERO_KEY_ID = "extra_task_type_zero_key_id";

        /**
         * 空页面：需要授权的页面 isShowingEmptyView()/扬撒城动态ID/user_id
         */
        public static final int TASK_TYPE_ZERO = 0;
        /**
         * 一键发聚菜
         */
        public static final int TASK_TYPE_ONE = 1;
        /**
         * 一键发点评
         */
        public static final int TASK_TYPE_TWO = 2;
        /**
         * 一键发说说
         */
        public static final int TASK_TYPE_THREE = 3;
        /**
         * 首次养活-添加
         */
        public static final int TASK_TYPE_FOUR = 4;
        /**
         * 首次养活-修改
         */
        public static final int TASK_TYPE_FIVE = 5;
        /**
         * 首次养活-续养-批次
         */
        public static final int TASK_TYPE_SIX = 6;
        /**
         * 预支养活-批次
         */
        public static final int TASK_TYPE_SEVEN = 7;
        /**
         * 首次养活-续养-单个
         */
        public static final int TASK_TYPE_EIGHT = 8;
        /**
         * 预支养活-单个
         */
        public static final int TASK_TYPE_NINE = 9;
        /**
         * 二次团购详情
         */
        public static final int TASK_TYPE_TEN = 10;
        /**
         * 订单管理模块
         */
        @Deprecated
        public static final int TASK_TYPE_ELEVEN = 11;
        /**
         * 合并订单模块
         */
        public static final int TASK_TYPE_TWELVE = 12;

        /**
         * -1 lies outside the 0 to 12 range of real task types, so it can never be mistaken for
         * one of them.
         */
        public static final int TASK_TYPE_EMPTY = -1;

    }
}
