package com.alrezo.tornado.adapter;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FindAddressListModel;

/**
 * Address book rows: receiver, phone and full address, with a default checkbox and edit and
 * delete actions when the list is editable. Every tap goes to {@link AdapterClick}.
 */
public class AddressManagerAdapter extends BaseQuickAdapter<FindAddressListModel.ContentBeanX.ContentBean, BaseViewHolder> {
    private final boolean mEditable;
    private AdapterClick mAdapterClick;

    public AddressManagerAdapter(boolean editable) {
        super(R.layout.item_address_manager);
        mEditable = editable;
    }

    public void setAdapterClick(AdapterClick adapterClick) {
        mAdapterClick = adapterClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FindAddressListModel.ContentBeanX.ContentBean item) {
        // Only isDefault == 1 checks the box; any other value leaves it unchecked.
        helper.setText(R.id.text_view_name, item.getReceive())
                .setText(R.id.text_view_phone, item.getReceivephone())
                .setText(R.id.text_view_address, item.getProvinceCityArea() + " " + item.getDetailedAddress())
                .setChecked(R.id.check_box_default, item.getIsDefault() == 1)
                .setGone(R.id.linear_layout_actions, mEditable);
        // Listeners are set again on every bind, so each one captures the item bound now. Without
        // a listener, a tap does nothing.
        helper.itemView.setOnClickListener(v -> {
            if (mAdapterClick != null) {
                // getAdapterPosition() is read at tap time and is -1 if the row was removed in the
                // meantime.
                mAdapterClick.clickItem(helper.getAdapterPosition(), item);
            }
        });
        // The checkbox has already toggled itself when this runs. It shows isDefault again only
        // after the row is rebound.
        helper.getView(R.id.check_box_default).setOnClickListener(v -> {
            if (mAdapterClick != null) {
                mAdapterClick.checkDefaultAddress(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.text_view_edit).setOnClickListener(v -> {
            if (mAdapterClick != null) {
                mAdapterClick.clickEditAddress(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.text_view_delete).setOnClickListener(v -> {
            if (mAdapterClick != null) {
                mAdapterClick.clickDeleteAddress(helper.getAdapterPosition(), item);
            }
        });
    }

    public interface AdapterClick {
        void checkDefaultAddress(int position, FindAddressListModel.ContentBeanX.ContentBean clickBean);

        void clickEditAddress(int position, FindAddressListModel.ContentBeanX.ContentBean clickBean);

        void clickDeleteAddress(int position, FindAddressListModel.ContentBeanX.ContentBean clickBean);

        void clickItem(int position, FindAddressListModel.ContentBeanX.ContentBean clickBean);
    }
}
