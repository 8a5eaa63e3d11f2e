/*
 * Binds each chat conversation row: name, last-message summary, time, avatar and an unread badge,
 * then adds identity badges from instant-messaging profile data. Each bind first hides the tag,
 * merchant-tag and add-friend views and makes the avatar unclickable, because rows are recycled
 * and the later branches only turn on what applies. One-to-one rows read the profile from
 * FriendshipInfo for friends or from the conversation's own TIMUserProfile otherwise. Group rows
 * read custom data from GroupInfo for joined groups or from the conversation's TIMGroupDetailInfo
 * otherwise. Merchant badges open a shop detail screen when tapped.
 */
package com.alrezo.tornado.tim.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.Conversation;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.ui.AddFriendActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMUserProfile;

import java.util.Map;

public class ConversationBRVAHAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public static final String TAG = ConversationBRVAHAdapter.class.getSimpleName();


    public ConversationBRVAHAdapter() {
        super(R.layout.item_conversation);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Conversation item) {
        // A styled summary is used when present, otherwise the plain summary; the time text comes
        // from TimeUtil.getTimeStr.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.last_message, item.getLastMessageSummarySpannableString() == null ? item.getLastMessageSummary() : item.getLastMessageSummarySpannableString())
                .setText(R.id.message_time, TimeUtil.getTimeStr(item.getLastMessageTime()));
        // A non-empty avatar URL takes precedence over the local avatar resource; Glide accepts
        // either.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getAvatar()) ? item.getAvatarRes() : item.getAvatar()).into((ImageView) helper.getView(R.id.avatar));
        long unRead = item.getUnreadNum();
        // The badge is visible only for a positive count. Counts above 99 show the time_more
        // string instead of digits, so 100 shows that string and 99 shows "99".
        helper.setVisible(R.id.unread_num, unRead > 0);
        String unreadTip = String.valueOf(unRead);
        helper.setText(R.id.unread_num, unRead > 99 ? mContext.getResources().getString(R.string.time_more) : unreadTip);
        // Reset to hidden before any branch runs, since a recycled holder may still show badges or
        // the add-friend icon from another conversation.
        helper.setGone(R.id.text_view_tag, false);
        helper.setGone(R.id.linear_layout_tag_and_name, false);
        helper.setGone(R.id.image_view_add_friend, false);
        // Attaching a click listener below makes the avatar clickable again. This reset keeps a
        // listener left over from an earlier stranger row from handling taps on other rows.
        helper.getView(R.id.avatar).setClickable(false);
        // A null type leaves only the common fields; types other than C2C and Group add nothing.
        if (item.getType() != null) {
            switch (item.getType()) {
                case C2C:
                    // Friends use the cached friendship profile. Role 1 gets the 官方 (official)
                    // tag, 2 the 商家 (merchant) label with a shop name, 3 the 代理商 (agent) tag and 4
                    // the 代理商家 (agent merchant) label with a shop name; any other role adds no
                    // badge.
                    if (FriendshipInfo.getInstance().isFriend(item.getIdentify())) {
                        FriendProfile profile = FriendshipInfo.getInstance().getProfile(item.getIdentify());
                        if (profile.getProfile().getRole() == 1) {
                            helper.setGone(R.id.text_view_tag, true);
                            helper.setText(R.id.text_view_tag, "官方");
                        } else if (profile.getProfile().getRole() == 2) {
                            helper.setGone(R.id.linear_layout_tag_and_name, true);
                            helper.setText(R.id.text_view_tag_name, "商家");
                            // The shop name is the custom field's bytes decoded with the platform
                            // default charset. Names longer than 8 characters become their first 6
                            // plus "...", so a 10-character name shows 6 characters and the
                            // ellipsis, while an 8-character name stays whole. A missing field
                            // leaves the label empty.
                            String shopName = "";
                            if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) {
                                if (new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")).length() > 8) {
                                    shopName = new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")).substring(0, 6) + "...";
                                } else {
                                    shopName = new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName"));
                                }
                            }
                            helper.setText(R.id.text_view_tag_value, shopName);
                            // On tap, the merchant custom field is decoded and parsed as an int
                            // shop id for ShopDetailsMergeActivity. If the field is absent nothing
                            // happens; text that is not a plain integer makes Integer.parseInt
                            // throw NumberFormatException.
                            helper.getView(R.id.linear_layout_tag_and_name).setOnClickListener(v -> {
                                if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant") != null) {
                                    ShopDetailsMergeActivity.intentThere(mContext, Integer.parseInt(new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
                                }
                            });
                        } else if (profile.getProfile().getRole() == 3) {
                            helper.setGone(R.id.text_view_tag, true);
                            helper.setText(R.id.text_view_tag, "代理商");
                        } else if (profile.getProfile().getRole() == 4) {
                            helper.setGone(R.id.linear_layout_tag_and_name, true);
                            helper.setText(R.id.text_view_tag_name, "代理商家");
                            // Same shop-name rule as for role 2.
                            String shopName = "";
                            if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) {
                                if (new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")).length() > 8) {
                                    shopName = new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")).substring(0, 6) + "...";
                                } else {
                                    shopName = new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName"));
                                }
                            }
                            helper.setText(R.id.text_view_tag_value, shopName);
                            // Same merchant-id parsing and tap rule as for role 2.
                            helper.getView(R.id.linear_layout_tag_and_name).setOnClickListener(v -> {
                                if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant") != null) {
                                    ShopDetailsMergeActivity.intentThere(mContext, Integer.parseInt(new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
                                }
                            });
                        }
                    } else {
                        // Non-friends fall back to the profile stored on the conversation; when
                        // that is null the row keeps only its common fields.
                        TIMUserProfile profile = item.getTIMUserProfile();
                        if (profile != null) {
                            // The display name prefers the remark, then the nickname, then the raw
                            // identifier, skipping null or empty values.
                            String identify = "";
                            if (!TextUtils.isEmpty(profile.getRemark())) {
                                identify = profile.getRemark();
                            } else if (!TextUtils.isEmpty(profile.getNickName())) {
                                identify = profile.getNickName();
                            } else {
                                identify = profile.getIdentifier();
                            }
                            // Replaces the avatar set earlier with the profile's face URL when one
                            // is present.
                            Glide.with(mContext).load(TextUtils.isEmpty(profile.getFaceUrl()) ? item.getAvatarRes() : profile.getFaceUrl()).into((ImageView) helper.getView(R.id.avatar));
                            helper.setText(R.id.name, identify);
                            helper.getView(R.id.name).requestLayout();

                            // Strangers get the add-friend icon and an avatar tap that opens
                            // AddFriendActivity for this conversation's identifier.
                            helper.setGone(R.id.image_view_add_friend, true);
                            helper.setOnClickListener(R.id.avatar, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mContext.startActivity(AddFriendActivity.newIntent(mContext, item.getIdentify()));
                                }
                            });

                            // Same role mapping as for friends, except that role 1 hides the
                            // add-friend icon again while the avatar tap stays attached.
                            if (profile.getRole() == 1) {
                                helper.setGone(R.id.text_view_tag, true);
                                helper.setText(R.id.text_view_tag, "官方");
                                helper.setGone(R.id.image_view_add_friend, false);
                            } else if (profile.getRole() == 2) {
                                helper.setGone(R.id.linear_layout_tag_and_name, true);
                                helper.setText(R.id.text_view_tag_name, "商家");
                                String shopName = "";
                                // Same truncation rule: more than 8 characters become 6 plus
                                // "...".
                                if (profile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) {
                                    if (new String(profile.getCustomInfo().get("Tag_Profile_Custom_ShopName")).length() > 8) {
                                        shopName = new String(profile.getCustomInfo().get("Tag_Profile_Custom_ShopName")).substring(0, 6) + "...";
                                    } else {
                                        shopName = new String(profile.getCustomInfo().get("Tag_Profile_Custom_ShopName"));
                                    }
                                }
                                helper.setText(R.id.text_view_tag_value, shopName);
                                helper.getView(R.id.linear_layout_tag_and_name).setOnClickListener(v -> {
                                    // An absent merchant field makes the tap do nothing; a
                                    // non-integer value makes parseInt throw.
                                    if (profile.getCustomInfo().get("Tag_Profile_Custom_Merchant") != null) {
                                        ShopDetailsMergeActivity.intentThere(mContext, Integer.parseInt(new String(profile.getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
                                    }
                                });
                            } else if (profile.getRole() == 3) {
                                helper.setGone(R.id.text_view_tag, true);
                                helper.setText(R.id.text_view_tag, "代理商");
                            } else if (profile.getRole() == 4) {
                                helper.setGone(R.id.linear_layout_tag_and_name, true);
                                helper.setText(R.id.text_view_tag_name, "代理商家");
                                String shopName = "";
                                if (profile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) {
                                    if (new String(profile.getCustomInfo().get("Tag_Profile_Custom_ShopName")).length() > 8) {
                                        shopName = new String(profile.getCustomInfo().get("Tag_Profile_Custom_ShopName")).substring(0, 6) + "...";
                                    } else {
                                        shopName = new String(profile.getCustomInfo().get("Tag_Profile_Custom_ShopName"));
                                    }
                                }
                                helper.setText(R.id.text_view_tag_value, shopName);
                                helper.getView(R.id.linear_layout_tag_and_name).setOnClickListener(v -> {
                                    if (profile.getCustomInfo().get("Tag_Profile_Custom_Merchant") != null) {
                                        ShopDetailsMergeActivity.intentThere(mContext, Integer.parseInt(new String(profile.getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
                                    }
                                });
                            }
                        }
                    }
                    break;
                case Group:
                    // Joined groups read custom data from the cached GroupInfo profile. Other
                    // groups use the detail info stored on the conversation, which also replaces
                    // the avatar and name.
                    if (GroupInfo.getInstance().isInGroup(item.getIdentify())) {
                        Map<String, byte[]> custom = GroupInfo.getInstance().getGroupProfile(item.getIdentify()).getProfile().getCustom();
                        if (custom.size() > 0) {
                            // The 官方 tag appears only when GROUP_ROLE is present and its bytes,
                            // converted by StringUtils.byteToString, equal "1". An empty map or
                            // any other value leaves the tag hidden.
                            if (custom.get("GROUP_ROLE") != null
                                    && !TextUtils.isEmpty(StringUtils.byteToString(custom.get("GROUP_ROLE")))
                                    && StringUtils.byteToString(custom.get("GROUP_ROLE")).equals("1")) {
                                helper.setGone(R.id.text_view_tag, true);
                                helper.setText(R.id.text_view_tag, "官方");
                            }
                        }
                    } else {
                        // When no detail info is stored, the row keeps the conversation's own name
                        // and avatar and gets no tag.
                        TIMGroupDetailInfo timGroupDetailInfo = item.getTIMGroupDetailInfo();
                        if (timGroupDetailInfo != null) {
                            Glide.with(mContext).load(TextUtils.isEmpty(timGroupDetailInfo.getFaceUrl()) ? item.getAvatarRes() : timGroupDetailInfo.getFaceUrl()).into((ImageView) helper.getView(R.id.avatar));
                            helper.setText(R.id.name, timGroupDetailInfo.getGroupName());
                            helper.getView(R.id.name).requestLayout();
                            Map<String, byte[]> custom = timGroupDetailInfo.getCustom();
                            if (custom.size() > 0) {
                                // Same GROUP_ROLE rule as for joined groups.
                                if (custom.get("GROUP_ROLE") != null
                                        && !TextUtils.isEmpty(StringUtils.byteToString(custom.get("GROUP_ROLE")))
                                        && StringUtils.byteToString(custom.get("GROUP_ROLE")).equals("1")) {
                                    helper.setGone(R.id.text_view_tag, true);
                                    helper.setText(R.id.text_view_tag, "官方");
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }
}
