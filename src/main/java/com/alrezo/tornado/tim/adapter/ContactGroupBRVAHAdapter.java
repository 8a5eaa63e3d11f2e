/*
 * Renders a two-level contact list in which group header rows expand to show the contacts under
 * them, with an optional selection mark on each contact. Rows are told apart by item type.
 * TYPE_GROUP rows are cast to ContactGroupModel and TYPE_CONTACT_INFO rows to FriendProfile, so
 * each item must be the class that matches its type. Taps toggle a group's expansion and are also
 * passed to the single OnClickListener the host sets.
 */
package com.alrezo.tornado.tim.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.ContactGroupModel;
import com.alrezo.tornado.tim.model.FriendProfile;

import java.util.List;

public class ContactGroupBRVAHAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int LEVEL_GROUP = 0;
    public static final int TYPE_GROUP = 1;

    public static final int LEVEL_CONTACT_INFO = 1;
    public static final int TYPE_CONTACT_INFO = 2;

    /**
     * When true, each contact row shows a selected or unselected mark taken from
     * FriendProfile.isSelected(); fixed at construction.
     */
    private boolean mSelectable;

    private OnClickListener mOnClickListener;

    public ContactGroupBRVAHAdapter(List<MultiItemEntity> contactGroupModels) {
        this(contactGroupModels, false);
    }

    public ContactGroupBRVAHAdapter(List<MultiItemEntity> contactGroupModels, boolean selectable) {
        super(contactGroupModels);
        this.mSelectable = selectable;
        // Both types are registered here so the base adapter can inflate item_group or
        // item_childmember for each row.
        addItemType(TYPE_GROUP, R.layout.item_group);
        addItemType(TYPE_CONTACT_INFO, R.layout.item_childmember);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_GROUP:

                final ContactGroupModel model = ((ContactGroupModel) item);
                // The arrow icon mirrors the model's expanded state at bind time, so it changes
                // only when the row is rebound.
                int total = model.isExpanded() ? R.drawable.arrow_open : R.drawable.arrow_close;
                helper.setImageDrawable(R.id.groupTag, ContextCompat.getDrawable(mContext, total));
                // A null or empty group name falls back to the default_group_name string. The
                // count is the number of child items followed by the people string, e.g. 3
                // children give "3" and that text.
                helper.setText(R.id.groupName, TextUtils.isEmpty(model.getGroupName()) ? mContext.getResources().getString(R.string.default_group_name) : model.getGroupName())
                        .setText(R.id.contentNum, String.valueOf(model.getSubItems().size()) + mContext.getString(R.string.people));
                helper.getView(R.id.linear_layout_group).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expansion is toggled at the holder's current adapter position before the
                        // listener runs, so the listener is called after the list has changed.
                        if (model.isExpanded()) {
                            ContactGroupBRVAHAdapter.this.collapse(helper.getAdapterPosition());
                        } else {
                            ContactGroupBRVAHAdapter.this.expand(helper.getAdapterPosition());
                        }
                        if (mOnClickListener != null) {
                            mOnClickListener.onClickGroup(helper, model);
                        }
                    }
                });
                break;
            case TYPE_CONTACT_INFO:

                final FriendProfile data = ((FriendProfile) item);
                helper.setText(R.id.name, data.getName());
                // The selection mark is shown only for selectable adapters, but its image is set
                // either way.
                helper.setGone(R.id.chooseTag, mSelectable);
                helper.setImageResource(R.id.chooseTag, data.isSelected() ? R.drawable.selected : R.drawable.unselected);
                Glide.with(mContext)
                        .load(TextUtils.isEmpty(data.getAvatarUrl()) ? data.getAvatarRes() : data.getAvatarUrl())
                        .into((ImageView) helper.getView(R.id.avatar));
                helper.getView(R.id.linear_layout_child).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClickItem(helper, data);
                        }
                    }
                });
                // The divider under a contact shows only when the next row is another contact. It
                // is hidden before a group header and on the last row. With rows [group, A, B,
                // group, C], A shows a divider while B and C do not.
                if ((helper.getAdapterPosition() + 1) < getData().size()) {
                    if (getData().get(helper.getAdapterPosition() + 1).getItemType() == TYPE_GROUP) {
                        helper.setGone(R.id.view_divider, false);
                    } else {
                        helper.setGone(R.id.view_divider, true);
                    }
                } else {
                    helper.setGone(R.id.view_divider, false);
                }
                break;
        }
    }

    /**
     * Only one listener is kept and a later call replaces it. With null, taps are no longer
     * reported, but group rows still expand and collapse.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickGroup(BaseViewHolder helper, ContactGroupModel item);

        void onClickItem(BaseViewHolder helper, FriendProfile item);
    }
}
