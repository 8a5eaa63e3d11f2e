/*
 * Renders a chat conversation from a list of Hyphenate EMMessage objects, picking one of four row
 * layouts from each message's direction and type. getItemViewType maps a message to a type code,
 * onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder casts the
 * holder back to fill in the name, avatar, text or image and the time line. Text bodies go through
 * getExpressionString, which finds bracketed tokens and replaces known emoji keys with scaled
 * bitmaps. The Context is taken from the parent in onCreateViewHolder and reused by binding, click
 * handlers and emoji decoding, so binding needs a holder to have been created first.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.model.bean.EmojiBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.EmojiUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.RoundImageView;

import easeui.ui.chatUserInfo.SingleUerInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent on every onCreateViewHolder call and null before the first one; binding,
     * the click listeners and the emoji bitmap decoding all read it.
     */
    private Context context;
    private List<EMMessage> dataList;
    /**
     * Type codes: sent rows use 100 and 101, received rows 200 and 201. Any other message gets the
     * base adapter's type, which onCreateViewHolder turns into an empty row.
     */
    private final int SENDTXT = 100;
    private final int SENDIMAGE = 101;
    private final int FROMTXT = 200;
    private final int FROMIMAGE = 201;
    /**
     * Indexed in step with EmojiUtils.initStr: the key at index i is drawn with
     * emojiBeen.get(i).imgID, so this list must have an entry for every index that dealExpression
     * loops over.
     */
    private List<EmojiBean> emojiBeen;
    /**
     * Reference width in pixels for received images: they are laid out 2/5 of it wide and 3/5 of
     * it tall, so 1080 gives 432 by 648.
     */
    private int width;


    /**
     * Keeps the caller's list itself rather than a copy, so clear() also empties the caller's
     * list, and changes the caller makes show up after a notify call.
     */
    public ChatAdapter(List<EMMessage> dataList, int width, List<EmojiBean> emojiBeen) {
        this.dataList = dataList;
        this.width = width;
        this.emojiBeen = emojiBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor receives no Context, so the parent's Context is captured here for use
        // while binding.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        View view;
        LLog.d("onCreateViewHolder111", viewType + "");
        if (viewType == SENDTXT) {
            view = LayoutInflater.from(context).inflate(R.layout.right_message, parent, false);
            holder = new SendTxtViewHolder(view);
        } else if (viewType == SENDIMAGE) {
            view = LayoutInflater.from(context).inflate(R.layout.right_message_img, parent, false);
            holder = new SendImageViewHolder(view);
        } else if (viewType == FROMTXT) {
            view = LayoutInflater.from(context).inflate(R.layout.left_messsage, parent, false);
            holder = new FromTxtViewHolder(view);
        } else if (viewType == FROMIMAGE) {
            view = LayoutInflater.from(context).inflate(R.layout.left_message_img, parent, false);
            holder = new FromImageViewHolder(view);
        } else {
            view = new View(context);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the bare View.
            holder = new RecyclerView.ViewHolder(view) {
            };
        }
        // For a type outside the four codes (a message that is not TXT or IMAGE) an empty row
        // holder is returned.
        return holder;
    }

    /**
     * Checks direction first and then body type; for example a received image gives FROMIMAGE
     * (201) and a sent text gives SENDTXT (100). Other message types and directions fall back to
     * the base adapter's type, which is 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        EMMessage msg = dataList.get(position);
        LLog.d("getItemViewType", msg.direct() + "\n" + msg.getType());
        if (msg.direct() == EMMessage.Direct.RECEIVE) {
            if (msg.getType() == EMMessage.Type.TXT) {
                type = FROMTXT;
            } else if (msg.getType() == EMMessage.Type.IMAGE) {
                type = FROMIMAGE;
            } else {
                type = super.getItemViewType(position);
            }
        } else if (msg.direct() == EMMessage.Direct.SEND) {
            if (msg.getType() == EMMessage.Type.TXT) {
                type = SENDTXT;
            } else if (msg.getType() == EMMessage.Type.IMAGE) {
                type = SENDIMAGE;
            } else {
                type = super.getItemViewType(position);
            }
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final EMMessage message = dataList.get(position);
        EMTextMessageBody body;
        if (holder instanceof FromTxtViewHolder) {
            ((FromTxtViewHolder) holder).imgUserFromTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataList.get(position).getFrom() != null) {
                        ToastUtil.showToast(dataList.get(position).getFrom());

                        Intent intent1 = new Intent(context, SingleUerInfoActivity.class);
                        intent1.putExtra(SingleUerInfoActivity.USERIDS_KEY,message.getFrom());
                        context.startActivity(intent1);
                    }
                }
            });
            body = (EMTextMessageBody) message.getBody();
            ((FromTxtViewHolder) holder).txtContenFromTxt.setText(getExpressionString(context, body.getMessage()));
            // Shows the time only when more than one whole minute separates this message from the
            // one before it. Integer division rounds down: a gap of 150000 ms gives 2 and shows
            // the time, while 119999 ms gives 1 and hides it. Rows at positions 0 and 1 skip this
            // check and keep the visibility their layout or recycled view already had.
            if (position > 1) {
                //求时间差
                long times = (message.getMsgTime() - dataList.get(position - 1).getMsgTime()) / (60 * 1000);
                if (times > 1) {
                    ((FromTxtViewHolder) holder).txtTimeFromTxt.setVisibility(View.VISIBLE);
                    ((FromTxtViewHolder) holder).txtTimeFromTxt.setText(DateUtils.timeT(message.getMsgTime() + ""));
                } else {
                    ((FromTxtViewHolder) holder).txtTimeFromTxt.setVisibility(View.GONE);
                }
            }
            // The display name and avatar URL come from the custom message attributes "name" and
            // "icon". If either read throws HyphenateException, the stack trace is printed and the
            // rest of the block is skipped, so a failed name read also skips the avatar load.
            try {
                String name = message.getStringAttribute("name");
                ((FromTxtViewHolder) holder).txtNameFromTxt.setText(name);
                String timeUrl = message.getStringAttribute("icon");
                // The default user logo stays on screen until the URL has loaded.
                Glide.with(context)
                        .load(timeUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.user_logo_default))
                        .into(((FromTxtViewHolder) holder).imgUserFromTxt);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        } else if (holder instanceof FromImageViewHolder) {
            ((FromImageViewHolder) holder).imgUserFromImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as for received text rows, but without the toast: only a non-null
                    // sender opens the user info screen.
                    if (dataList.get(position).getFrom() != null) {

                        Intent intent = new Intent(context,SingleUerInfoActivity.class);
                        intent.putExtra(SingleUerInfoActivity.USERIDS_KEY,message.getFrom());
                        context.startActivity(intent);
                    }
                }
            });
            try {
                String name = message.getStringAttribute("name");
                ((FromImageViewHolder) holder).txtNameFromImg.setText(name);
                String timeUrl = message.getStringAttribute("icon");
                Glide.with(context)
                        .load(timeUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.user_logo_default))
                        .into(((FromImageViewHolder) holder).imgUserFromImg);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // The image view is sized explicitly from width before loading. The cast requires the
            // view's parent in left_message_img to be a RelativeLayout.
            final EMImageMessageBody body1 = (EMImageMessageBody) message.getBody();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((FromImageViewHolder) holder).imgContentFromImg.getLayoutParams();
            layoutParams.width = width * 2 / 5;
            layoutParams.height = width * 3 / 5;
            ((FromImageViewHolder) holder).imgContentFromImg.setLayoutParams(layoutParams);
            // The picture is fetched from the body's remote URL, with the user logo drawable as
            // its placeholder.
            Glide.with(context)
                    .load(body1.getRemoteUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.user_logo_default))
                    .into(((FromImageViewHolder) holder).imgContentFromImg);
            ((FromImageViewHolder) holder).imgContentFromImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a received picture only shows a debug toast.
                    ToastUtil.showToastDebug("图片点击事件");
                }
            });
        } else if (holder instanceof SendTxtViewHolder) {
            body = (EMTextMessageBody) message.getBody();
            ((SendTxtViewHolder) holder).txtContenSendTxt.setText(getExpressionString(context, body.getMessage()));
            // Same one-minute rule as for received text, with the same integer rounding and the
            // same skip for positions 0 and 1.
            if (position > 1) {
                long times = (message.getMsgTime() - dataList.get(position - 1).getMsgTime()) / (60 * 1000);
                if (times > 1) {
                    ((SendTxtViewHolder) holder).txtTimeSendTxt.setText(DateUtils.timeT(message.getMsgTime() + ""));
                    ((SendTxtViewHolder) holder).txtTimeSendTxt.setVisibility(View.VISIBLE);
                } else {
                    ((SendTxtViewHolder) holder).txtTimeSendTxt.setVisibility(View.GONE);
                }
            }
            // The avatar on sent text rows comes from the static LauncherActivity.userBean, while
            // sent image rows below read the "userImage" preference instead.
            Glide.with(context)
                    .load(LauncherActivity.userBean.getContent().getUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.user_logo_default))
                    .into(((SendTxtViewHolder) holder).imgUserSendTxt);
        } else if (holder instanceof SendImageViewHolder) {
            // An empty default means no stored preference value loads an empty string, and the
            // placeholder covers the view.
            Glide.with(context)
                    .load(PreferenceUtils.getPrefString(context, "userImage", ""))
                    .apply(new RequestOptions().placeholder(R.drawable.user_logo_default))
                    .into(((SendImageViewHolder) holder).imgUserSendImg);
            // Sent pictures are not resized here, so they keep the size the right_message_img
            // layout gives them.
            final EMImageMessageBody body1 = (EMImageMessageBody) message.getBody();
            Glide.with(context)
                    .load(body1.getRemoteUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.user_logo_default))
                    .into(((SendImageViewHolder) holder).imgContentSendImg);
            ((SendImageViewHolder) holder).imgContentSendImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToastDebug("图片点击事件");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (dataList != null) {
            LLog.d("getItemCount", dataList.size() + "");
            return dataList.size();
        }
        LLog.d("getItemCount", "0");
        return 0;
    }

    /**
     * Each holder looks up its views once per inflated row; the ids must exist in the layout
     * inflated for its type code, or the fields stay null.
     */
    class FromTxtViewHolder extends RecyclerView.ViewHolder {
        TextView txtNameFromTxt, txtTimeFromTxt, txtContenFromTxt;
        RoundImageView imgUserFromTxt;

        public FromTxtViewHolder(View itemView) {
            super(itemView);
            txtNameFromTxt = (TextView) itemView.findViewById(R.id.txt_name_fromtxt);
            txtContenFromTxt = (TextView) itemView.findViewById(R.id.txt_content_fromtxt);
            txtTimeFromTxt = (TextView) itemView.findViewById(R.id.txt_time_fromtxt);
            imgUserFromTxt = (RoundImageView) itemView.findViewById(R.id.img_user_fromtxt);
        }
    }

    class FromImageViewHolder extends RecyclerView.ViewHolder {
        TextView txtNameFromImg;
        RoundImageView imgUserFromImg;
        ImageView imgContentFromImg;

        public FromImageViewHolder(View itemView) {
            super(itemView);
            txtNameFromImg = (TextView) itemView.findViewById(R.id.txt_name_fromimg);
            imgUserFromImg = (RoundImageView) itemView.findViewById(R.id.img_user_fromimg);
            imgContentFromImg = (ImageView) itemView.findViewById(R.id.img_content_fromimg);
        }
    }

    class SendTxtViewHolder extends RecyclerView.ViewHolder {
        TextView txtContenSendTxt, txtTimeSendTxt;
        RoundImageView imgUserSendTxt;

        public SendTxtViewHolder(View itemView) {
            super(itemView);
            txtContenSendTxt = (TextView) itemView.findViewById(R.id.txt_content_sendtxt);
            txtTimeSendTxt = (TextView) itemView.findViewById(R.id.txt_time_sendtxt);
            imgUserSendTxt = (RoundImageView) itemView.findViewById(R.id.img_user_sendtxt);
        }
    }

    class SendImageViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imgUserSendImg;
        ImageView imgContentSendImg;

        public SendImageViewHolder(View itemView) {
            super(itemView);
            imgUserSendImg = (RoundImageView) itemView.findViewById(R.id.img_user_sendimg);
            imgContentSendImg = (ImageView) itemView.findViewById(R.id.img_content_sendimg);
        }
    }


    /**
     * Returns text with every bracketed token that matches a known emoji key replaced by its image;
     * a failure inside dealExpression is swallowed, so unmatched or failed text comes back plain.
     */
    public SpannableString getExpressionString(Context context, String text) {
        SpannableString spannableString = new SpannableString(text);
        // 正则表达式比配字符串里是否含有表情，如： 我好[开心]啊
        String zhengze = "\\[[^\\]]+\\]";
        // The pattern matches '[' followed by one or more characters other than ']' and then ']',
        // so "我好[开心]啊" yields the single token "[开心]".
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        // Start 0 means every match is considered. Any exception is swallowed, and spans already
        // set before the failure stay in the returned text.
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
        }
        return spannableString;
    }

    /**
     * 添加表情
     *
     * @param context
     * @param spannableString
     * @param patten
     * @param start
     * @throws Exception
     */
    private void dealExpression(Context context, SpannableString spannableString,
                                Pattern patten, int start) throws Exception {
        // For each bracketed match, searches the emoji key strings in order; the first equal key
        // wins, its drawable is decoded, scaled to a 43 dp square and set as an ImageSpan over
        // exactly that token. For example "[开心]" starting at index 2 is spanned from 2 to 6.
        // Tokens that match no key stay as plain text.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // 跳过起始位置之前的匹配
            if (matcher.start() < start) {
                continue;
            }
            // The loop bound is EmojiUtils.initImg.length while the body indexes initStr and
            // emojiBeen, so both must be at least that long.
            for (int i = 0; i < EmojiUtils.initImg.length; i++) {
                if (key.equals(EmojiUtils.initStr[i])) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                            emojiBeen.get(i).imgID);
                    // 对表情做成正方形
                    bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dip2px(context, 43), ScreenUtils.dip2px(context, 43), true);
                    ImageSpan imageSpan = new ImageSpan(bitmap);
                    int end = matcher.start() + key.length();
                    // 将该图片替换字符串中规定的位置中
                    spannableString.setSpan(imageSpan, matcher.start(), end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
    }

    /**
     * Empties the list in place without notifying; the caller has to notify the adapter afterward
     * to refresh the view.
     */
    public void clear() {
        dataList.clear();
    }

    /**
     * Replaces the list reference, logs its whole toString, and redraws every row.
     */
    public void notifyDataChange(ArrayList<EMMessage> datas) {
        this.dataList = datas;
        LLog.d("notifyDataChangeUnCheck", datas.toString());
        notifyDataSetChanged();
    }
}
