package com.alrezo.tornado.adapter;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel;
import com.alrezo.tornado.utils.StringUtils;

/**
 * 收支明细列表：每行显示说明、时间和收支金额。
 */
public class AccountAdapter extends BaseQuickAdapter<CashDetailModel.ContentBean.DataBean, BaseViewHolder> {

    public AccountAdapter() {
        super(R.layout.account_item);
    }

    /**
     * Any state other than 1 gets a minus sign, not only 0. The amount's sign comes from state
     * alone.
     */
    @Override
    protected void convert(BaseViewHolder helper, CashDetailModel.ContentBean.DataBean item) {
        // state 1 是收入，0 是支出；金额保留两位小数
        helper.setText(R.id.txt_remark, item.getRemark())
                .setText(R.id.txt_time, item.getCreateTime())
                .setText(R.id.txt_money, (item.getState() == 1 ? "+" : "-") + StringUtils.doubleToString(item.getMoney(), 2));
    }
}
