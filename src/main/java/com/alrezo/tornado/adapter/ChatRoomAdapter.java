/*
 * Renders each chat Message into one row layout with a name text and a content text, and the item
 * type decides what goes into each. Type 0 puts the summary into the name view and blanks the
 * content. Type 1 builds a sender label through a fallback chain and shows it before the summary.
 * Type 2 shows the summary with no name. When the first message element is a custom element, its
 * payload is parsed from UTF-8 JSON with Gson, and the payload's numeric type decides whether the
 * name appears.
 */
package com.alrezo.tornado.adapter;

import android.text.TextUtils;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.tim.model.Message;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

/**
 * 聊天列表适配器
 */
public class ChatRoomAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Every item type uses this single layout; only the text put into its two views differs.
     */
    public ChatRoomAdapter() {
        super(R.layout.chatroomadapter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        switch (item.getItemType()) {
            case 0:
                //系统消息
                helper.setText(R.id.txt_name,item.getSummarySpannableString()).setText(R.id.txt_content,"");
                break;
            case 1:
                //带发送者名称的消息
                TIMMessage message = item.getMessage();

                // The sender label is tried in order: profile remark, group member name card,
                // profile nickname, then the raw sender identifier. Each step runs only while the
                // label is still empty, so a sender with no remark but a name card "Ann" ends up
                // as "Ann：".
                String showName = "";
                if (message.getSenderProfile() != null) {
                    showName = message.getSenderProfile().getRemark();
                }
                if (TextUtils.isEmpty(showName) && message.getSenderGroupMemberProfile() != null) {
                    showName = message.getSenderGroupMemberProfile().getNameCard();
                }
                if (TextUtils.isEmpty(showName) && message.getSenderProfile() != null) {
                    showName = message.getSenderProfile().getNickName();
                }
                if (TextUtils.isEmpty(showName)) {
                    showName = message.getSender();
                }
                // The full-width colon is added only when some label was found, so a row with no
                // name never shows a lone separator.
                if (!TextUtils.isEmpty(showName)) {
                    showName += "：";
                }

                // Only the element at index 0 chooses the branch; later elements are not
                // inspected.
                switch (message.getElement(0).getType()) {
                    case Custom:
                        //自定义
                        TIMCustomElem customElem = (TIMCustomElem) message.getElement(0);
                        try {
                            // The custom payload bytes are decoded as UTF-8 and parsed into the
                            // model. If decoding or parsing throws, the exception is caught below
                            // and this method sets neither text view for the row.
                            String data = new String(customElem.getData(), "UTF-8");
                            Gson gson = new Gson();
                            CustomMessageModel customMessageModel = gson.fromJson(data, new TypeToken<CustomMessageModel>() {
                            }.getType());
                            // Types 1, 2, 3, 5 and 6 show the sender label, and 8 and 9 blank the
                            // name. Any other type value sets neither view.
                            switch (customMessageModel.getType()) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    helper.setText(R.id.txt_name,showName).setText(R.id.txt_content,item.getSummarySpannableString());
                                    break;
                                case 8:
                                case 9:
                                    helper.setText(R.id.txt_name,"").setText(R.id.txt_content,item.getSummarySpannableString());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        helper.setText(R.id.txt_name,showName).setText(R.id.txt_content,item.getSummarySpannableString());
                        break;
                }
                break;
            case 2:
                //不显示发送者名称的消息
                message = item.getMessage();

                // This branch follows the same parsing path as type 1, but no sender label is
                // computed.
                switch (message.getElement(0).getType()) {
                    case Custom:
                        TIMCustomElem customElem = (TIMCustomElem) message.getElement(0);
                        try {
                            String data = new String(customElem.getData(), "UTF-8");
                            Gson gson = new Gson();
                            CustomMessageModel customMessageModel = gson.fromJson(data, new TypeToken<CustomMessageModel>() {
                            }.getType());
                            // Every listed payload type blanks the name and shows the summary.
                            // Unlisted types set nothing.
                            switch (customMessageModel.getType()) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                    helper.setText(R.id.txt_name,"").setText(R.id.txt_content,item.getSummarySpannableString());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        helper.setText(R.id.txt_name,"").setText(R.id.txt_content,item.getSummarySpannableString());
                        break;
                }
                break;
        }
    }
}
