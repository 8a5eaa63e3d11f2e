/*
 * Binds Tencent IM chat messages to RecyclerView rows, picking one of three row layouts (system,
 * incoming, outgoing) from each Message's item type. convert fills the shared time header. For
 * incoming and outgoing rows it then loads the avatar, either from the host's Callbacks profiles
 * or from an asynchronous SDK profile request, and passes the content area to setMessage, which
 * builds views from the type of the message's first element. screenSize is refreshed whenever a
 * holder is created and is the width base for setMessage and image sizing. Because rows are
 * recycled, setMessage clears every content view before filling one, and several asynchronous
 * replies check a tag on the holder's views before touching them.
 */
package com.alrezo.tornado.tim.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.ImageMessage;
import com.alrezo.tornado.tim.model.Message;
import com.alrezo.tornado.tim.model.TextMessage;
import com.alrezo.tornado.tim.model.VoiceMessage;
import com.alrezo.tornado.tim.ui.AddFriendActivity;
import com.alrezo.tornado.tim.ui.ProfileActivity;
import com.alrezo.tornado.tim.ui.VideoActivity;
import com.alrezo.tornado.tim.utils.ChatURLSpan;
import com.alrezo.tornado.tim.utils.FileUtil;
import com.alrezo.tornado.ui.main.more.MoreActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFileElem;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSnapshot;
import com.tencent.TIMSoundElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.TIMVideoElem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row layouts are chosen by the base multi-item adapter from each Message's item type, so every
 * Message given to this adapter must report one of the three constants registered in the
 * constructor.
 */
public class ChatBRVAHAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {
    /**
     * View-type values: the constructor maps each to a row layout, and convert switches on the
     * same values to decide how to fill the row.
     */
    public static final int CHAT_TYPE_SYSTEM_MESSAGE = 0;
    public static final int CHAT_TYPE_INCOMING_MESSAGE = 1;
    public static final int CHAT_TYPE_OUTGOING_MESSAGE = 2;
    /**
     * Log tag used by the error callbacks of the SDK profile, image, snapshot and video requests.
     */
    private final String TAG = ChatBRVAHAdapter.class.getSimpleName();
    /**
     * Starts as two zeros and is replaced in onCreateDefViewHolder before any holder is bound;
     * only screenSize[0] is read, as the base for the content, custom-card and image widths.
     */
    private int[] screenSize = new int[2];
    /**
     * May stay null; every use in this adapter checks for null first, then either falls back to an
     * SDK lookup or skips the action.
     */
    private Callbacks mCallbacks;

    /**
     * Host hooks that supply profiles the host already holds, so a bound row need not make an SDK
     * request, and that receive taps on order cards.
     */
    public interface Callbacks {

        /**
         * 获取单聊对端资料
         */
        TIMUserProfile onGetSinglePeerProfile();

        /**
         * 获取单聊本端资料
         */
        TIMUserProfile onGetSingleSelfProfile();

        /**
         * Called for a tap on a type 2 or type 3 order card, on either the whole card container or
         * any image in its horizontal image strip.
         */
        void onClickOrderView(CustomMessageModel model);

    }

    /**
     * Replaces the current callbacks. Rows bound before this call keep whatever avatar and
     * listeners they got; the new callbacks take effect on their next bind.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Registers one layout per view type; convert later assumes each layout contains the ids it
     * sets, such as systemMessageTime, avatar and bubble_layout_content.
     */
    public ChatBRVAHAdapter(List<Message> data) {
        super(data);
        addItemType(CHAT_TYPE_SYSTEM_MESSAGE, R.layout.item_chat_syatem_message);
        addItemType(CHAT_TYPE_INCOMING_MESSAGE, R.layout.item_chat_incoming_message);
        addItemType(CHAT_TYPE_OUTGOING_MESSAGE, R.layout.item_chat_outgoing_message);
    }

    /**
     * Captures screenSize from the parent's context each time a holder is created, so it is set
     * before convert or setMessage first reads it.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        screenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Fills a recycled holder for one message: the time header first, then a branch per view type.
     * The incoming and outgoing branches end in setMessage for the bubble content.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final Message message) {
        // Here true shows the view and false removes it, so the time line appears only when the
        // message's getHasTime is true. Its text is set below for every row, shown or not.
        helper.setGone(R.id.systemMessageTime, message.getHasTime());
        helper.setText(R.id.systemMessageTime, TimeUtil.getChatTimeStr(message.getMessage().timestamp()));
        // System rows get only their tips text. Incoming and outgoing rows share the revoke
        // handling and setMessage, but differ in avatar source and status widgets.
        switch (helper.getItemViewType()) {
            case CHAT_TYPE_SYSTEM_MESSAGE:
                setSystemMessage(helper, message);
                break;
            case CHAT_TYPE_INCOMING_MESSAGE:
                // Records whose message the holder shows, so a late profile reply for an earlier
                // sender can be dropped.
                helper.itemView.setTag(message.getMessage().getSender());
                // A revoked message shows its summary in the time line, whose visibility was
                // already set above from getHasTime, and hides relative_layout. The early return
                // skips the avatar, the click listeners and setMessage.
                if (message.getMessage().status() == TIMMessageStatus.HasRevoked) {
                    helper.setText(R.id.systemMessageTime, message.getSummary());
                    helper.setGone(R.id.relative_layout, false);
                    return;
                } else {
                    // Restores the row, because this recycled holder may last have shown a revoked
                    // message that hid it.
                    helper.setGone(R.id.relative_layout, true);
                }
                TIMMessage timMessage = message.getMessage();
                // Group chats show a sender name above the bubble; single chats hide it in the
                // else branch.
                if (timMessage.getConversation().getType() == TIMConversationType.Group) {
                    helper.setGone(R.id.sender, true);
                    // Name fallback order: the sender profile's remark, then the group member name
                    // card, then the profile nickname, then the raw sender id. Each later step
                    // runs only while the name so far is empty.
                    String sender = "";
                    if (timMessage.getSenderProfile() != null) {
                        sender = timMessage.getSenderProfile().getRemark();
                    }
                    if (TextUtils.isEmpty(sender) && timMessage.getSenderGroupMemberProfile() != null) {
                        sender = timMessage.getSenderGroupMemberProfile().getNameCard();
                    }
                    if (TextUtils.isEmpty(sender) && timMessage.getSenderProfile() != null) {
                        sender = timMessage.getSenderProfile().getNickName();
                    }
                    helper.setText(R.id.sender, TextUtils.isEmpty(sender) ? timMessage.getSender() : sender);
                    // For friends, the avatar URL comes from the local FriendshipInfo cache. When
                    // that profile is absent or its URL is empty, no load is started for this row.
                    if (FriendshipInfo.getInstance().isFriend(message.getMessage().getSender())) {
                        if (FriendshipInfo.getInstance().getProfile(message.getMessage().getSender()) != null && !TextUtils.isEmpty(FriendshipInfo.getInstance().getProfile(message.getMessage().getSender()).getAvatarUrl())) {
                            // 优先使用好友的头像地址
                            if (mContext != null) {
                                // The placeholder is shown until the friend's avatar arrives or if
                                // the load fails.
                                Glide.with(mContext).load(FriendshipInfo.getInstance().getProfile(message.getMessage().getSender()).getAvatarUrl()).apply(new RequestOptions().placeholder(R.drawable.head_other)).into((ImageView) helper.getView(R.id.avatar));
                            }
                        }

                    } else {
                        // A non-friend's profile is fetched asynchronously. The holder may have
                        // been rebound to another sender's message by the time it arrives, and
                        // then the reply is dropped.
                        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(message.getMessage().getSender()), new TIMValueCallBack<List<TIMUserProfile>>() {

                            @Override
                            public void onError(int i, String s) {
                                // A failed lookup is only logged, so the avatar keeps whatever the
                                // holder last showed.
                                LLog.d(TAG, "getUsersProfile onError" + " code: " + i + " desc: " + s);
                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                // Uses the sender tag set at the top of the incoming branch; a
                                // reply for any other sender means the holder now shows a
                                // different message, so nothing is loaded.
                                if (!message.getMessage().getSender().equals(helper.itemView.getTag())) {
                                    return;
                                }
                                try {
                                    // An empty reply list loads nothing. Only the first profile is
                                    // used, since the request asked for a single user. Any
                                    // exception here is printed and the avatar is left as is.
                                    if (timUserProfiles.size() > 0 && mContext != null) {
                                        Glide.with(mContext).load(timUserProfiles.get(0).getFaceUrl()).apply(new RequestOptions().placeholder(R.drawable.head_other)).into((ImageView) helper.getView(R.id.avatar));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else {
                    // Single chat: no sender name is shown, and the avatar comes from the host's
                    // peer profile when the callbacks supply one.
                    helper.setGone(R.id.sender, false);
                    // onGetSinglePeerProfile is called twice, once for the null check and once for
                    // the URL, so it is expected to return the same profile each time.
                    if (mCallbacks != null && mCallbacks.onGetSinglePeerProfile() != null) {
                        Glide.with(mContext).load(mCallbacks.onGetSinglePeerProfile().getFaceUrl()).apply(new RequestOptions().placeholder(R.drawable.head_other)).into((ImageView) helper.getView(R.id.avatar));
                    } else {
                        // Without a host profile, the peer's face URL is requested from the SDK
                        // using the wrapper's getSender.
                        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(message.getSender()), new TIMValueCallBack<List<TIMUserProfile>>() {

                            @Override
                            public void onError(int i, String s) {
                                LLog.d(TAG, "getUsersProfile onError" + " code: " + i + " desc: " + s);
                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                try {
                                    // A zero-size list loads nothing; exceptions are printed and
                                    // leave the avatar unchanged.
                                    if (timUserProfiles.size() != 0 && mContext != null) {
                                        Glide.with(mContext).load(timUserProfiles.get(0).getFaceUrl()).apply(new RequestOptions().placeholder(R.drawable.head_other)).into((ImageView) helper.getView(R.id.avatar));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    }
                }

                // The listener is replaced on every bind, so a recycled avatar opens the profile
                // of the current sender: the profile page for friends, the add-friend screen
                // otherwise.
                if (FriendshipInfo.getInstance().isFriend(message.getMessage().getSender())) {
                    helper.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Visitor sessions get no navigation from the avatar; the tap is
                            // consumed and ignored.
                            if (!FengSettings.isTimVisitor())
                                ProfileActivity.navToProfile(mContext, message.getMessage().getSender());
                        }
                    });
                } else {
                    helper.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!FengSettings.isTimVisitor())
                                mContext.startActivity(AddFriendActivity.newIntent(mContext, message.getMessage().getSender()));
                        }
                    });
                }

                // Runs after the header and avatar setup; setMessage resets and fills the content
                // area for any element type.
                setMessage(helper, message);
                // Besides the header, each bubble has its own timestamp built from the same
                // message time.
                helper.setText(R.id.message_timestamp, TimeUtil.getChatTimeStr(message.getMessage().timestamp()));
                break;
            case CHAT_TYPE_OUTGOING_MESSAGE:
                // Outgoing rows handle revocation the same way as incoming rows, returning before
                // the avatar, status and read-state setup.
                if (message.getMessage().status() == TIMMessageStatus.HasRevoked) {
                    helper.setText(R.id.systemMessageTime, message.getSummary());
                    helper.setGone(R.id.relative_layout, false);
                    return;
                } else {
                    helper.setGone(R.id.relative_layout, true);
                }
                // The self avatar comes from the host profile when present; an empty face URL
                // there means no load at all, and the SDK is not asked.
                if (mCallbacks != null && mCallbacks.onGetSingleSelfProfile() != null) {
                    if (!TextUtils.isEmpty(mCallbacks.onGetSingleSelfProfile().getFaceUrl()) && mContext != null) {
                        Glide.with(mContext).load(mCallbacks.onGetSingleSelfProfile().getFaceUrl()).apply(new RequestOptions().placeholder(R.drawable.head_me)).into((ImageView) helper.getView(R.id.avatar));
                    }
                } else {
                    // Fallback: asks the SDK for the current user's profile on each bind of an
                    // outgoing row that has no host profile.
                    TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {


                        @Override
                        public void onError(int i, String s) {
                            LLog.d(TAG, "getSelfProfile onError" + " code: " + i + " desc: " + s);
                        }

                        @Override
                        public void onSuccess(TIMUserProfile timUserProfile) {
                            try {
                                // Loads only a non-empty face URL; exceptions, including a null
                                // profile, are printed and ignored.
                                if (!TextUtils.isEmpty(timUserProfile.getFaceUrl()) && mContext != null) {
                                    Glide.with(mContext).load(timUserProfile.getFaceUrl()).apply(new RequestOptions().placeholder(R.drawable.head_me)).into((ImageView) helper.getView(R.id.avatar));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                setMessage(helper, message);
                // Maps send status to two indicators: Sending shows the spinner, SendSucc shows
                // neither, SendFail shows the error icon. Statuses not listed change neither view.
                switch (message.getMessage().status()) {
                    case Sending:
                        helper.setGone(R.id.sendError, false);
                        helper.setGone(R.id.sending, true);
                        break;
                    case SendSucc:
                        helper.setGone(R.id.sendError, false);
                        helper.setGone(R.id.sending, false);
                        break;
                    case SendFail:
                        helper.setGone(R.id.sendError, true);
                        helper.setGone(R.id.sending, false);
                        break;
                }

                // Shows one of two fixed labels, chosen by whether the SDK reports that the peer
                // has read this message.
                helper.setText(R.id.text_view_read_state, message.getMessage().isPeerReaded() ? "已读" : "未读");
                // The description line is shown only for a non-empty getDesc; when empty its text
                // is also cleared, so the recycled view keeps no old text.
                helper.setGone(R.id.description, !TextUtils.isEmpty(message.getDesc()));
                helper.setText(R.id.message_timestamp, TimeUtil.getChatTimeStr(message.getMessage().timestamp())).setText(R.id.description, TextUtils.isEmpty(message.getDesc()) ? "" : message.getDesc());
                break;
        }
    }

    /**
     * Fills a system row from its first element. Only GroupTips elements set text, using the
     * wrapper's summary; other element types leave systemMessage unchanged.
     */
    private void setSystemMessage(BaseViewHolder helper, Message item) {
        TIMMessage timMessage = item.getMessage();
        // Reads element 0 directly, so a system message is expected to have at least one element.
        TIMElem elem = timMessage.getElement(0);
        switch (elem.getType()) {
            case GroupTips:
                helper.setText(R.id.systemMessage, item.getSummary());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the content for incoming and outgoing rows. It first resets the three content views
     * and their listeners, then, based on the first element's type, shows one of them and fills
     * it.
     */
    private void setMessage(final BaseViewHolder helper, final Message item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.linear_layout_message_content).getLayoutParams();
        // Text bubbles are limited to 70% of screenSize[0]; with 1080 this is 1080 * 7 / 10 = 756
        // in integer arithmetic. Custom cards below widen the same params to 80%.
        layoutParams.width = screenSize[0] * 7 / 10;

        FrameLayout bubbleLayout = helper.getView(R.id.bubble_layout_content);
        // Clears views and click handling left from the message this holder showed before, since
        // each case adds fresh child views.
        bubbleLayout.removeAllViews();
        bubbleLayout.setOnClickListener(null);
        // The tag holds this binding's Message. The video download callbacks compare it by
        // reference with their own item to detect that the row was rebound.
        bubbleLayout.setTag(R.id.bubble_layout_content, item);

        FrameLayout customViewContainer = helper.getView(R.id.frame_layout_custom_view_container);
        // The custom-card container is 80% of screenSize[0] minus 8dp; with 1080 and dpToPx(8)
        // returning 24 that is 864 - 24 = 840.
        customViewContainer.getLayoutParams().width = screenSize[0] * 8 / 10 - ScreenUtils.dpToPx(mContext, 8);
        customViewContainer.removeAllViews();
        customViewContainer.setOnClickListener(null);

        // All three content views start hidden; each element case below shows only the one it
        // uses, and custom type 7 shows none.
        helper.setGone(R.id.bubble_image_view, false);
        helper.setGone(R.id.bubble_layout_content, false);
        helper.setGone(R.id.frame_layout_custom_view_container, false);

        final TIMMessage timMessage = item.getMessage();
        // Only the first element decides the layout. The text case still reads every element,
        // while the other cases cast element 0 to their SDK type.
        switch (timMessage.getElement(0).getType()) {
            case Text:
            case Face:
                helper.setGone(R.id.bubble_layout_content, true);

                // A new TextView is created on every bind and added to the cleared bubble, so
                // bubbles never reuse text views.
                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setGravity(Gravity.AXIS_PULL_AFTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                // Auto-linking during the setText below turns web addresses, emails, phones and
                // map addresses into URLSpans, which the span rewrite then finds.
                textView.setAutoLinkMask(Linkify.ALL);
                textView.setTextIsSelectable(true);
                List<TIMElem> elems = new ArrayList<TIMElem>();
                // Collects every element, not only the first, so a message that mixes text and
                // face elements renders them all in one view.
                for (int i = 0; i < timMessage.getElementCount(); ++i) {
                    elems.add(timMessage.getElement(i));
                    if (timMessage.getElement(i).getType() == TIMElemType.Text) {


                    }
                }

                // TextMessage.getString turns the element list into the displayed text, using the
                // context it is given.
                textView.setText(TextMessage.getString(elems, mContext));
                // Needed for link spans to react to taps; without a movement method, clicks on the
                // spans do nothing.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                CharSequence text = textView.getText();
                // Text with no detected links may not be a Spannable, and then the rewrite is
                // skipped. Without any URLSpans, the view keeps the auto-linked text as set.
                if (text instanceof Spannable) {
                    Spannable s = (Spannable) text;
                    URLSpan[] spans = s.getSpans(0, text.length(), URLSpan.class);
                    if (spans.length > 0) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                        for (URLSpan span : spans) {
                            ssb.removeSpan(span);
                            // Each span is removed from the copy and replaced by a ChatURLSpan
                            // with the same URL over the same range. The start and end are read
                            // from the original text, whose indexes match the copy.
                            ssb.setSpan(new ChatURLSpan(span.getURL()), s.getSpanStart(span), s.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }

                        textView.setAutoLinkMask(0); //避免 Android 自动 LINK 效果覆盖 自定义需要实现的效果
                        textView.setText(ssb);
                    }
                }

                // After addView the text view carries FrameLayout.LayoutParams generated by the
                // bubble, which is what makes the cast below hold; the gravity set then centers it
                // on the next layout.
                bubbleLayout.addView(textView);
                FrameLayout.LayoutParams linearParams = ( FrameLayout.LayoutParams)textView.getLayoutParams();
                linearParams.gravity = Gravity.CENTER;
                break;
            case Image:
                // Images use the fixed bubble_image_view rather than a created view; its drawable
                // and click listener are cleared first so the last message's picture does not
                // linger.
                helper.setGone(R.id.bubble_image_view, true);
                final ImageView rcImageView = helper.getView(R.id.bubble_image_view);
                final ViewGroup.LayoutParams layoutParamsImageView = rcImageView.getLayoutParams();
                rcImageView.setImageDrawable(null);
                rcImageView.setOnClickListener(null);

                // Each row keeps its own target, so a late load fills only the row it started for.
                final SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Resizes the image view to the bitmap's shape before showing it. The long
                        // side is set to size, and the short side scales with the aspect ratio but
                        // never drops below size / 3.
                        float imageWidth = resource.getWidth();
                        float imageHeight = resource.getHeight();
                        LLog.d(TAG, "imageWidth:" + imageWidth + " imageHeight:" + imageHeight);

                        // Half of screenSize[0] minus 40dp; with 1080 and dpToPx(40) returning 120
                        // this is (1080 - 120) / 2 = 480.
                        int size = (screenSize[0] - ScreenUtils.dpToPx(mContext, 40)) / 2;
                        // Landscape example with size 480: 800x400 has ratio 2, so the view is 480
                        // wide and 480 * 400 / 800 = 240 tall. 2000x400 has ratio 5, so its height
                        // is capped at 160. A ratio of exactly 3 takes the last branch and is
                        // 480x480.
                        if (imageWidth > imageHeight) {
                            layoutParamsImageView.width = size;
                            float ratio = imageWidth / imageHeight;
                            if (ratio > 3f) {
                                layoutParamsImageView.height = size / 3;
                            } else if (ratio < 3f) {
                                layoutParamsImageView.height = (int) (size * imageHeight / imageWidth);
                            } else {
                                layoutParamsImageView.height = size;
                            }

                        } else if (imageWidth < imageHeight) {
                            // Portrait mirrors landscape: 400x800 has ratio 0.5 and gets width
                            // 240, height 480; 400x2000 has ratio 0.2 and width 160. A ratio of
                            // exactly 1/3 takes the last branch, giving 480x480.
                            layoutParamsImageView.height = size;
                            float ratio = imageWidth / imageHeight;
                            if (ratio > 1f / 3f) {
                                layoutParamsImageView.width = (int) (size * imageWidth / imageHeight);
                            } else if (ratio < 1f / 3f) {
                                layoutParamsImageView.width = size / 3;
                            } else {
                                layoutParamsImageView.width = size;
                            }

                        } else {
                            // Square bitmaps fill a size-by-size view.
                            layoutParamsImageView.width = size;
                            layoutParamsImageView.height = size;
                        }
                        rcImageView.setImageBitmap(resource);
                    }


                };
                final TIMImageElem imageElem = (TIMImageElem) timMessage.getElement(0);
                // While sending, the thumbnail is built from the local file path. After success
                // the SDK image list is used. Other statuses load nothing, so the view stays empty
                // after the reset above.
                switch (timMessage.status()) {
                    case Sending:
                        // ImageMessage.getThumb receives the element's local path, and its result
                        // is loaded as a bitmap into this row's target.
                        Glide.with(mContext).asBitmap().load(ImageMessage.getThumb(imageElem.getPath())).into(target);
                        break;
                    case SendSucc:
                        // An SDK image element can list several sizes; only the Thumb entry is
                        // displayed, and only the Original entry opens the viewer on tap.
                        for (final TIMImage image : imageElem.getImageList()) {
                            if (image.getType() == TIMImageType.Thumb) {
                                final String uuid = image.getUuid();
                                // Files are cached under their UUID, so a thumbnail already
                                // downloaded is decoded from disk with no network request.
                                if (FileUtil.isCacheFileExist(uuid)) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getCacheFilePath(uuid));
                                    Glide.with(mContext).asBitmap().load(bitmap).into(target);
                                } else {
                                    // Downloads the thumbnail to its cache path; onSuccess then
                                    // decodes the same path, and later binds find it there.
                                    image.getImage(FileUtil.getCacheFilePath(image.getUuid()), new TIMCallBack() {

                                        @Override
                                        public void onError(int i, String s) {
                                            Log.e(TAG, "getImage failed. code: " + i + " errmsg: " + s);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getCacheFilePath(uuid));
                                            // mContext is checked before Glide.with because the
                                            // download reply may come after the adapter's context
                                            // is gone.
                                            if (mContext != null) {
                                                Glide.with(mContext).asBitmap().load(bitmap).into(target);
                                            }
                                        }
                                    });
                                }
                            }

                            // Tapping opens the original image through the wrapper. The cast
                            // requires image elements to be wrapped in ImageMessage, and it runs
                            // on tap, not at bind.
                            if (image.getType() == TIMImageType.Original) {
                                rcImageView.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        ((ImageMessage) item).navToImageview(image, mContext);
                                    }
                                });
                            }
                        }
                        break;
                }

                break;
            case Sound:
                // Voice bubbles are built from scratch: a horizontal row with an animated speaker
                // icon and a duration label.
                helper.setGone(R.id.bubble_layout_content, true);
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER);

                // The icon and label are built with the application instance, while sizes and
                // colors come from mContext.
                final ImageView imageView = new ImageView(MyApplication.instance);
                imageView.setBackgroundResource(timMessage.isSelf() ? R.drawable.right_voice : R.drawable.left_voice);
                // The left or right voice background must be an animation drawable for this cast;
                // the same drawable object is passed to playAudio so playback can animate this
                // row's icon.
                final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();

                TextView textView_voice = new TextView(MyApplication.instance);
                textView_voice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView_voice.setTextColor(mContext.getResources().getColor(R.color.black));
                TIMSoundElem elem = (TIMSoundElem) timMessage.getElement(0);
                // Shows the SDK duration followed by a prime mark; a duration of 5 shows as 5’.
                textView_voice.setText(String.valueOf(elem.getDuration()) + "’");

                // Dips to pixels by display density, truncated to int; at density 3 the icon is 42
                // by 54 pixels.
                int px18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, mContext.getResources().getDisplayMetrics());
                int px14 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());

                ViewGroup.LayoutParams layoutParams_textView_voice = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup.LayoutParams layoutParams_imageView_voice = new LinearLayout.LayoutParams(px14, px18);

                // Own messages put the label before the icon, so the icon sits at the outer right
                // edge. Peer messages reverse the order. The 10 margin is in raw pixels and goes
                // on whichever child comes second.
                if (timMessage.isSelf()) {
                    linearLayout.addView(textView_voice);
                    ((LinearLayout.LayoutParams) layoutParams_imageView_voice).setMargins(10, 0, 0, 0);

                    imageView.setLayoutParams(layoutParams_imageView_voice);
                    linearLayout.addView(imageView);
                } else {
                    imageView.setLayoutParams(layoutParams_imageView_voice);
                    linearLayout.addView(imageView);

                    ((LinearLayout.LayoutParams) layoutParams_textView_voice).setMargins(10, 0, 0, 0);
                    textView_voice.setLayoutParams(layoutParams_textView_voice);
                    linearLayout.addView(textView_voice);
                }

                bubbleLayout.addView(linearLayout);

                // The whole bubble plays the clip; the cast requires sound elements to be wrapped
                // in VoiceMessage.
                bubbleLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((VoiceMessage) item).playAudio(animationDrawable);
                    }
                });
                break;
            case Video:
                // Video bubbles show a snapshot image, and a tap opens the player once the video
                // file is cached.
                helper.setGone(R.id.bubble_layout_content, true);
                TIMVideoElem videoElem = (TIMVideoElem) timMessage.getElement(0);
                switch (timMessage.status()) {
                    case Sending:
                        // While sending, the snapshot is decoded from its local path; if decoding
                        // gives null, the bubble stays empty.
                        Bitmap bmp = BitmapFactory.decodeFile(videoElem.getSnapshotPath(), new BitmapFactory.Options());
                        if (bmp != null) {
                            ImageView imageView_video = new ImageView(mContext);
                            imageView_video.setImageBitmap(bmp);
                            bubbleLayout.addView(imageView_video);
                        }
                        break;
                    case SendSucc:
                        // After sending, the snapshot is found by UUID in the file cache, or
                        // downloaded there first.
                        final TIMSnapshot snapshot = videoElem.getSnapshotInfo();
                        if (FileUtil.isCacheFileExist(snapshot.getUuid())) {
                            Bitmap bmp_snap = BitmapFactory.decodeFile(FileUtil.getCacheFilePath(snapshot.getUuid()), new BitmapFactory.Options());
                            if (bmp_snap != null) {
                                ImageView imageView_snap = new ImageView(mContext);
                                imageView_snap.setImageBitmap(bmp_snap);
                                bubbleLayout.addView(imageView_snap);
                            }
                        } else {
                            // Adds the image to the bubbleLayout captured at bind time, unless the
                            // row has been rebound to another message before the download finishes.
                            snapshot.getImage(FileUtil.getCacheFilePath(snapshot.getUuid()), new TIMCallBack() {

                                @Override
                                public void onError(int i, String s) {
                                    Log.e(TAG, "get snapshot failed. code: " + i + " errmsg: " + s);
                                }

                                @Override
                                public void onSuccess() {
                                    // The reference check on the bubble tag drops replies for a
                                    // row that now shows another message. A null context also ends
                                    // the callback.
                                    if (mContext == null || bubbleLayout.getTag(R.id.bubble_layout_content) != item) {
                                        return;
                                    }
                                    Bitmap bmp_video = BitmapFactory.decodeFile(FileUtil.getCacheFilePath(snapshot.getUuid()), new BitmapFactory.Options());
                                    if (bmp_video != null) {
                                        ImageView imageView_snap = new ImageView(mContext);
                                        imageView_snap.setImageBitmap(bmp_video);
                                        bubbleLayout.addView(imageView_snap);
                                    }
                                }
                            });
                        }

                        // Playback needs the video file in the cache; the tap listener is set only
                        // once it is there, so before that a tap on the bubble does nothing.
                        final String fileName = videoElem.getVideoInfo().getUuid();
                        if (FileUtil.isCacheFileExist(fileName)) {
                            bubbleLayout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, VideoActivity.class);
                                    // VideoActivity gets the cached file path in the path extra.
                                    intent.putExtra("path", FileUtil.getCacheFilePath(fileName));
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            // Downloads the video to its cache path at bind time; after success,
                            // the same tag check as the snapshot decides whether this row gets the
                            // tap listener.
                            videoElem.getVideoInfo().getVideo(FileUtil.getCacheFilePath(fileName), new TIMCallBack() {

                                @Override
                                public void onError(int i, String s) {
                                    Log.e(TAG, "get video failed. code: " + i + " errmsg: " + s);
                                }

                                @Override
                                public void onSuccess() {
                                    if (mContext == null || bubbleLayout.getTag(R.id.bubble_layout_content) != item) {
                                        return;
                                    }
                                    bubbleLayout.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, VideoActivity.class);
                                            intent.putExtra("path", FileUtil.getCacheFilePath(fileName));
                                            mContext.startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                        break;
                }
                break;
            case File:
                // Files show only their name in a text bubble, with no tap action.
                helper.setGone(R.id.bubble_layout_content, true);

                TIMFileElem fileElem = (TIMFileElem) timMessage.getElement(0);
                TextView textView_file = new TextView(mContext);
                textView_file.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView_file.setTextColor(mContext.getResources().getColor(R.color.black));
                textView_file.setText(fileElem.getFileName());
                bubbleLayout.addView(textView_file);
                break;
            case Custom:
                // Custom elements carry UTF-8 JSON that is parsed into CustomMessageModel; the
                // model's type picks a card layout.
                final TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);

                try {
                    Gson gson = new Gson();
                    // Any exception while decoding or building a card goes to the catch below. An
                    // empty payload makes Gson return null, and getType then throws into that
                    // catch.
                    final CustomMessageModel customMessageModel = gson.fromJson(new String(customElem.getData(), "UTF-8"), new TypeToken<CustomMessageModel>() {
                    }.getType());
                    // Type 3 and type 2 are order cards gated by ownership, 5 is a user card, 1 is
                    // a commodity card, 7 shows nothing, and any other type shows the summary as
                    // plain text.
                    switch (customMessageModel.getType()) {
                        case 3:
                            // The card is shown only when the order's user ID matches the current
                            // user's ID or its merchant ID matches the current merchant ID from
                            // FengViewModel.getUserBean(). Otherwise a fixed gray label goes into
                            // the text bubble.
                            if (customMessageModel.getOrderFromUserID() == FengViewModel.getUserBean().getUserID() || customMessageModel.getOrderFromMerchantID() == FengViewModel.getUserBean().getMerchantID()) {
                                // Cards widen the content area from 70% to 80% of screenSize[0];
                                // the same params object was narrowed at the top of setMessage, so
                                // every bind sets the width again.
                                layoutParams.width = screenSize[0] * 8 / 10;
                                helper.setGone(R.id.frame_layout_custom_view_container, true);
                                // Inflated against the bubble FrameLayout but not attached, so its
                                // layout params are FrameLayout params; the view is added to the
                                // custom container later.
                                View commodityView = mLayoutInflater.inflate(R.layout.chat_commodity_view, helper.getView(R.id.bubble_layout_content), false);
                                TextView textView_commodity_name = commodityView.findViewById(R.id.text_view_commodity_name);
                                TextView textView_specification_name = commodityView.findViewById(R.id.text_view_specification_name);

                                ImageView imageView_on_sale = commodityView.findViewById(R.id.image_view_on_sale);
                                ImageView imageView_pre_sale = commodityView.findViewById(R.id.image_view_pre_sale);
                                ImageView imageView_group_sale = commodityView.findViewById(R.id.image_view_group_sale);
                                ImageView imageView_activity_sale = commodityView.findViewById(R.id.image_view_activity_sale);

                                TextView textView_price = commodityView.findViewById(R.id.text_view_price);

                                LinearLayout orderInfoLinearLayout = commodityView.findViewById(R.id.linear_layout_order_info);

                                TextView textView_order_number = commodityView.findViewById(R.id.text_view_order_number);
                                TextView textView_order_date = commodityView.findViewById(R.id.text_view_order_date);
                                TextView textView_order_state = commodityView.findViewById(R.id.text_view_order_state);
                                TextView textView_after_sale_state = commodityView.findViewById(R.id.text_view_after_sale_state);

                                LinearLayout messageTypeLinearLayout = commodityView.findViewById(R.id.linear_layout_message_type);
                                TextView textView_message_type = commodityView.findViewById(R.id.text_view_message_type);
                                RelativeLayout relativeLayout = commodityView.findViewById(R.id.relative_layout_container);
                                relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                                RecyclerView recyclerViewMultiGoods = commodityView.findViewById(R.id.recycler_view_multi_info);
                                LinearLayout linearLayoutGoodsInfo = commodityView.findViewById(R.id.linear_layout_goods_info);
                                // A type 3 order always shows the goods info row, because its
                                // image list below always has exactly one entry.
                                linearLayoutGoodsInfo.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                // The strip is a one-item list holding getOrderImage, even when
                                // that value is null.
                                list.add(customMessageModel.getOrderImage());

                                recyclerViewMultiGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                // Inside this nested adapter, helper, item and mContext refer to
                                // its own row and inherited fields, not the outer ones. mCallbacks
                                // still resolves to the outer adapter's field.
                                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_image_single, list) {

                                    @Override
                                    protected void convert(BaseViewHolder helper, String item) {
                                        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                                        helper.setOnClickListener(R.id.image_view_goods_icon, new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                if (mCallbacks != null) {
                                                    mCallbacks.onClickOrderView(customMessageModel);
                                                }
                                            }
                                        });

                                    }
                                };
                                recyclerViewMultiGoods.setAdapter(baseQuickAdapter);

                                textView_commodity_name.setText(customMessageModel.getOrderGoodsName());
                                textView_specification_name.setText(customMessageModel.getOrderName());

                                // All four badges are hidden first so a recycled card shows none
                                // from before; then at most one is shown, since getOrderSaleType
                                // is compared with 1 to 4 one by one.
                                imageView_on_sale.setVisibility(View.GONE);
                                imageView_pre_sale.setVisibility(View.GONE);
                                imageView_group_sale.setVisibility(View.GONE);
                                imageView_activity_sale.setVisibility(View.GONE);

                                if (customMessageModel.getOrderSaleType() == 1) {
                                    imageView_on_sale.setVisibility(View.VISIBLE);
                                }
                                if (customMessageModel.getOrderSaleType() == 2) {
                                    imageView_pre_sale.setVisibility(View.VISIBLE);
                                }
                                if (customMessageModel.getOrderSaleType() == 3) {
                                    imageView_group_sale.setVisibility(View.VISIBLE);
                                }
                                if (customMessageModel.getOrderSaleType() == 4) {
                                    imageView_activity_sale.setVisibility(View.VISIBLE);
                                }

                                // Total formatted to two decimals by StringUtils.doubleToString
                                // and prefixed with the yuan sign.
                                textView_price.setText("¥" + StringUtils.doubleToString(customMessageModel.getOrderTotalMoney(), 2));

                                orderInfoLinearLayout.setVisibility(View.VISIBLE);

                                // A merged order number, when present, replaces the single order
                                // number after the same label prefix.
                                if (TextUtils.isEmpty(customMessageModel.getMergeOrderNo())) {
                                    textView_order_number.setText("订单号：" + customMessageModel.getOrderNo());
                                } else {
                                    textView_order_number.setText("订单号：" + customMessageModel.getMergeOrderNo());
                                }
                                textView_order_date.setText(customMessageModel.getOrderDate());
                                textView_order_state.setVisibility(View.VISIBLE);
                                textView_order_state.setText(OrderStateConvert.convertOrderState(customMessageModel.getOrderState()));

                                textView_after_sale_state.setVisibility(View.VISIBLE);
                                // Type 3 cards also show the after-sale state, mapped to text by
                                // ShouhouTypeUtil; type 2 cards do not.
                                textView_after_sale_state.setText(ShouhouTypeUtil.getShouhouState(customMessageModel.getAfterSaleState()));

                                messageTypeLinearLayout.setVisibility(View.VISIBLE);
                                // The regex is one character class that removes '[', '|', ']', '*'
                                // and all whitespace from the summary; for example "[Order] paid
                                // *" becomes "Orderpaid".
                                textView_message_type.setText(item.getSummary().replaceAll("[\\[|\\]\\s*]", ""));

                                // The card goes into the custom container, not the bubble; a tap
                                // anywhere on it reports the parsed model to the host.
                                customViewContainer.addView(commodityView);
                                customViewContainer.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (mCallbacks != null) {
                                            mCallbacks.onClickOrderView(customMessageModel);
                                        }
                                    }
                                });
                            } else {
                                // No-permission path: only the bubble becomes visible and holds
                                // the fixed label, while the custom container stays hidden from
                                // the reset.
                                helper.setGone(R.id.bubble_layout_content, true);
                                TextView textView_text = new TextView(mContext);
                                textView_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                textView_text.setTextColor(mContext.getResources().getColor(R.color.gray));
                                textView_text.setText("[无权查看该订单消息]");
                                bubbleLayout.addView(textView_text);
                            }
                            break;
                        case 2:
                            // Type 2 uses the same ownership test as type 3 and the same card
                            // layout, adding merged-order images and a shipping address block.
                            if (customMessageModel.getOrderFromUserID() == FengViewModel.getUserBean().getUserID() || customMessageModel.getOrderFromMerchantID() == FengViewModel.getUserBean().getMerchantID()) {
                                layoutParams.width = screenSize[0] * 8 / 10;
                                helper.setGone(R.id.frame_layout_custom_view_container, true);
                                View commodityView = mLayoutInflater.inflate(R.layout.chat_commodity_view, helper.getView(R.id.bubble_layout_content), false);

                                TextView textView_commodity_name = commodityView.findViewById(R.id.text_view_commodity_name);
                                TextView textView_specification_name = commodityView.findViewById(R.id.text_view_specification_name);

                                ImageView imageView_on_sale = commodityView.findViewById(R.id.image_view_on_sale);
                                ImageView imageView_pre_sale = commodityView.findViewById(R.id.image_view_pre_sale);
                                ImageView imageView_group_sale = commodityView.findViewById(R.id.image_view_group_sale);
                                ImageView imageView_activity_sale = commodityView.findViewById(R.id.image_view_activity_sale);

                                TextView textView_price = commodityView.findViewById(R.id.text_view_price);

                                LinearLayout orderInfoLinearLayout = commodityView.findViewById(R.id.linear_layout_order_info);

                                TextView textView_order_number = commodityView.findViewById(R.id.text_view_order_number);
                                TextView textView_order_date = commodityView.findViewById(R.id.text_view_order_date);
                                TextView textView_order_state = commodityView.findViewById(R.id.text_view_order_state);

                                TextView textView_confirm_address_tip = commodityView.findViewById(R.id.text_view_confirm_address_tip);
                                LinearLayout addressInfoLinearLayout = commodityView.findViewById(R.id.linear_layout_address_info);
                                TextView textView_received = commodityView.findViewById(R.id.text_view_received);
                                TextView textView_received_phone = commodityView.findViewById(R.id.text_view_received_phone);
                                TextView textView_received_address = commodityView.findViewById(R.id.text_view_received_address);

                                LinearLayout messageTypeLinearLayout = commodityView.findViewById(R.id.linear_layout_message_type);
                                TextView textView_message_type = commodityView.findViewById(R.id.text_view_message_type);
                                RelativeLayout relativeLayout = commodityView.findViewById(R.id.relative_layout_container);
                                relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                                RecyclerView recyclerViewMultiGoods = commodityView.findViewById(R.id.recycler_view_multi_info);
                                LinearLayout linearLayoutGoodsInfo = commodityView.findViewById(R.id.linear_layout_goods_info);
                                List<String> list = new ArrayList<>();
                                if (customMessageModel.getMergeOrderImage() != null) {
                                    // Merged orders list their images as one comma-separated
                                    // string, copied into a mutable list so the fallback below can
                                    // add to it.
                                    list = new ArrayList<>(Arrays.asList(customMessageModel.getMergeOrderImage().split(",")));
                                }
                                // Falls back to getOrderImage only when the list is still empty,
                                // meaning getMergeOrderImage was null. An empty string splits into
                                // one empty entry, so the list has size 1 and no fallback happens.
                                if (list.size() == 0) {
                                    list.add(customMessageModel.getOrderImage());
                                }

                                // With several images, only the horizontal strip is shown and the
                                // single-goods info row is hidden.
                                if (list.size() > 1) {
                                    linearLayoutGoodsInfo.setVisibility(View.GONE);
                                } else {
                                    linearLayoutGoodsInfo.setVisibility(View.VISIBLE);
                                }

                                recyclerViewMultiGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_image_single, list) {

                                    @Override
                                    protected void convert(BaseViewHolder helper, String item) {
                                        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                                        helper.setOnClickListener(R.id.image_view_goods_icon, v -> {
                                            if (mCallbacks != null) {
                                                mCallbacks.onClickOrderView(customMessageModel);
                                            }
                                        });
                                    }
                                };
                                recyclerViewMultiGoods.setAdapter(baseQuickAdapter);

                                textView_commodity_name.setText(customMessageModel.getOrderGoodsName());
                                textView_specification_name.setText(customMessageModel.getOrderName());

                                imageView_on_sale.setVisibility(View.GONE);
                                imageView_pre_sale.setVisibility(View.GONE);
                                imageView_group_sale.setVisibility(View.GONE);
                                imageView_activity_sale.setVisibility(View.GONE);

                                if (customMessageModel.getOrderSaleType() == 1) {
                                    imageView_on_sale.setVisibility(View.VISIBLE);
                                }
                                if (customMessageModel.getOrderSaleType() == 2) {
                                    imageView_pre_sale.setVisibility(View.VISIBLE);
                                }
                                if (customMessageModel.getOrderSaleType() == 3) {
                                    imageView_group_sale.setVisibility(View.VISIBLE);
                                }
                                if (customMessageModel.getOrderSaleType() == 4) {
                                    imageView_activity_sale.setVisibility(View.VISIBLE);
                                }

                                textView_price.setText("¥" + StringUtils.doubleToString(customMessageModel.getOrderTotalMoney(), 2));

                                orderInfoLinearLayout.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(customMessageModel.getMergeOrderNo())) {
                                    textView_order_number.setText("订单号：" + customMessageModel.getOrderNo());
                                } else {
                                    textView_order_number.setText("订单号：" + customMessageModel.getMergeOrderNo());
                                }
                                textView_order_date.setText(customMessageModel.getOrderDate());
                                textView_order_state.setVisibility(View.VISIBLE);
                                textView_order_state.setText(OrderStateConvert.convertOrderState(customMessageModel.getOrderState()));

                                messageTypeLinearLayout.setVisibility(View.VISIBLE);
                                textView_message_type.setText(item.getSummary().replaceAll("[\\[|\\]\\s*]", ""));

                                customViewContainer.addView(commodityView);
                                customViewContainer.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (mCallbacks != null) {
                                            mCallbacks.onClickOrderView(customMessageModel);
                                        }
                                    }
                                });

                                // The address tip and block are shown only when isConfirmAddress
                                // is true, and their three texts are set only then.
                                textView_confirm_address_tip.setVisibility(customMessageModel.isConfirmAddress() ? View.VISIBLE : View.GONE);
                                addressInfoLinearLayout.setVisibility(customMessageModel.isConfirmAddress() ? View.VISIBLE : View.GONE);
                                if (customMessageModel.isConfirmAddress()) {
                                    textView_received.setText("收货人：" + customMessageModel.getReceive());
                                    textView_received_phone.setText("电话：" + customMessageModel.getReceivePhone());
                                    textView_received_address.setText("地址：" + customMessageModel.getReceiveAddress());
                                }
                            } else {
                                helper.setGone(R.id.bubble_layout_content, true);
                                TextView textView_text = new TextView(mContext);
                                textView_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                textView_text.setTextColor(mContext.getResources().getColor(R.color.gray));
                                textView_text.setText("[无权查看该订单消息]");
                                bubbleLayout.addView(textView_text);
                            }
                            break;
                        // Type 5 is a user card with avatar, name, gender icon and identifier. It
                        // has no ownership check and opens that user's profile on tap.
                        case 5: {
                            layoutParams.width = screenSize[0] * 8 / 10;
                            helper.setGone(R.id.frame_layout_custom_view_container, true);
                            View customMessageView = mLayoutInflater.inflate(R.layout.chat_user_message_view, helper.getView(R.id.bubble_layout_content), false);
                            ImageView imageView_user_image = customMessageView.findViewById(R.id.image_view_user_image);
                            TextView textView_user_name = customMessageView.findViewById(R.id.text_view_user_name);
                            ImageView imageView_user_gender = customMessageView.findViewById(R.id.image_view_user_gender);
                            TextView textView_user_id = customMessageView.findViewById(R.id.text_view_user_id);
                            TextView textView_message_type = customMessageView.findViewById(R.id.text_view_message_type);
                            RelativeLayout relativeLayout = customMessageView.findViewById(R.id.relative_layout_container);
                            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                            // No placeholder is set, so the image view shows nothing until the
                            // user image loads.
                            Glide.with(mContext).load(customMessageModel.getUserImage()).into(imageView_user_image);
                            textView_user_name.setText(customMessageModel.getUserName());
                            imageView_user_gender.setVisibility(View.VISIBLE);

                            // Gender 1 shows the male icon and 2 the female icon; any other value
                            // hides the icon, after the line above made it visible again for
                            // recycled views.
                            if (customMessageModel.getUserGender() == 1) {
                                imageView_user_gender.setImageResource(R.drawable.male);
                            } else if (customMessageModel.getUserGender() == 2) {
                                imageView_user_gender.setImageResource(R.drawable.female);
                            } else {
                                imageView_user_gender.setVisibility(View.GONE);
                            }

                            textView_user_id.setText(customMessageModel.getIdentify());
                            textView_message_type.setText(item.getSummary().replaceAll("[\\[|\\]\\s*]", ""));

                            customViewContainer.addView(customMessageView);
                            // The tap follows the same rule as avatar taps: profile for friends,
                            // add-friend screen otherwise, and nothing for visitor sessions.
                            customViewContainer.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // A card with no identifier shows a toast and opens nothing.
                                    if (TextUtils.isEmpty(customMessageModel.getIdentify())) {
                                        ToastUtil.showToast("无效的个人名片");
                                        return;
                                    }
                                    if (FriendshipInfo.getInstance().isFriend(customMessageModel.getIdentify())) {
                                        if (!FengSettings.isTimVisitor())
                                            ProfileActivity.navToProfile(mContext, customMessageModel.getIdentify());
                                    } else {
                                        if (!FengSettings.isTimVisitor())
                                            mContext.startActivity(AddFriendActivity.newIntent(mContext, customMessageModel.getIdentify()));
                                    }
                                }
                            });
                            break;
                        }
                        // Type 1 is a commodity card shown to anyone, with a single commodity
                        // image and a from-price instead of order details.
                        case 1: {
                            layoutParams.width = screenSize[0] * 8 / 10;
                            helper.setGone(R.id.frame_layout_custom_view_container, true);
                            View commodityView = mLayoutInflater.inflate(R.layout.chat_commodity_view, helper.getView(R.id.bubble_layout_content), false);
                            TextView textView_commodity_name = commodityView.findViewById(R.id.text_view_commodity_name);
                            TextView textView_specification_name = commodityView.findViewById(R.id.text_view_specification_name);
                            ImageView imageView_on_sale = commodityView.findViewById(R.id.image_view_on_sale);
                            ImageView imageView_pre_sale = commodityView.findViewById(R.id.image_view_pre_sale);
                            ImageView imageView_group_sale = commodityView.findViewById(R.id.image_view_group_sale);
                            ImageView imageView_activity_sale = commodityView.findViewById(R.id.image_view_activity_sale);
                            TextView textView_price = commodityView.findViewById(R.id.text_view_price);
                            LinearLayout messageTypeLinearLayout = commodityView.findViewById(R.id.linear_layout_message_type);
                            TextView textView_message_type = commodityView.findViewById(R.id.text_view_message_type);

                            RelativeLayout relativeLayout = commodityView.findViewById(R.id.relative_layout_container);
                            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                            RecyclerView recyclerViewMultiGoods = commodityView.findViewById(R.id.recycler_view_multi_info);
                            LinearLayout linearLayoutGoodsInfo = commodityView.findViewById(R.id.linear_layout_goods_info);
                            linearLayoutGoodsInfo.setVisibility(View.VISIBLE);
                            List<String> list = new ArrayList<>();
                            // The strip holds exactly one entry, getCommodityImage, so the goods
                            // info row above is always visible.
                            list.add(customMessageModel.getCommodityImage());

                            recyclerViewMultiGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_image_single, list) {

                                @Override
                                protected void convert(BaseViewHolder helper, String item) {
                                    Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                                    helper.setOnClickListener(R.id.image_view_goods_icon, new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Opens the commodity details page with the key id,
                                            // image, price converted to a string, name and agency
                                            // UUID. The card container tap below passes the same
                                            // arguments.
                                            mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, customMessageModel.getCommodityDetailsKeyID(), customMessageModel.getCommodityImage(), "" + customMessageModel.getCommodityPrice(), customMessageModel.getCommodityName(), customMessageModel.getAgencyUUID()));
                                        }
                                    });
                                }
                            };
                            recyclerViewMultiGoods.setAdapter(baseQuickAdapter);

                            textView_commodity_name.setText(customMessageModel.getCommodityName());

                            imageView_on_sale.setVisibility(View.GONE);
                            imageView_pre_sale.setVisibility(View.GONE);
                            imageView_group_sale.setVisibility(View.GONE);
                            imageView_activity_sale.setVisibility(View.GONE);

                            // Unlike the order cards, several badges can show at once, one for
                            // each of 1 to 4 that getSaleTypes contains.
                            if (customMessageModel.getSaleTypes().contains("1")) {
                                imageView_on_sale.setVisibility(View.VISIBLE);
                            }
                            if (customMessageModel.getSaleTypes().contains("2")) {
                                imageView_pre_sale.setVisibility(View.VISIBLE);
                            }
                            if (customMessageModel.getSaleTypes().contains("3")) {
                                imageView_group_sale.setVisibility(View.VISIBLE);
                            }
                            if (customMessageModel.getSaleTypes().contains("4")) {
                                imageView_activity_sale.setVisibility(View.VISIBLE);
                            }

                            // Price to two decimals with a trailing from-price marker, showing it
                            // as a starting price.
                            textView_price.setText("¥" + StringUtils.doubleToString(customMessageModel.getCommodityPrice(), 2) + "起");

                            messageTypeLinearLayout.setVisibility(View.VISIBLE);
                            textView_message_type.setText(item.getSummary().replaceAll("[\\[|\\]\\s*]", ""));

                            customViewContainer.addView(commodityView);
                            customViewContainer.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, customMessageModel.getCommodityDetailsKeyID(), customMessageModel.getCommodityImage(), "" + customMessageModel.getCommodityPrice(), customMessageModel.getCommodityName(), customMessageModel.getAgencyUUID()));
                                }
                            });
                            break;
                        }
                        // Type 7 adds nothing and leaves all three content views hidden, so the
                        // row shows only its avatar, time and status.
                        case 7:
                            break;
                        // Unknown custom types fall back to a gray text bubble with the wrapper's
                        // summary.
                        default:
                            helper.setGone(R.id.bubble_layout_content, true);
                            TextView textView_text = new TextView(mContext);
                            textView_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            textView_text.setTextColor(mContext.getResources().getColor(R.color.gray));
                            textView_text.setText(item.getSummary());
                            bubbleLayout.addView(textView_text);
                            break;
                    }
                    break;
                } catch (Exception e) {
                    // Fallback for any parse or build failure. The custom container is hidden, and
                    // the bubble shows a fixed gray invalid-message label.
                    e.printStackTrace();
                    // The card container may already hold views added before the exception, so
                    // hiding it keeps a half-built card off screen.
                    helper.setGone(R.id.frame_layout_custom_view_container, false);
                    helper.setGone(R.id.bubble_layout_content, true);

                    TextView textView_text = new TextView(mContext);
                    textView_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView_text.setTextColor(mContext.getResources().getColor(R.color.gray));
                    textView_text.setText("[无效消息]");
                    bubbleLayout.addView(textView_text);
                    break;
                }
            // Reached only for element types not listed above; the Custom case never falls in here
            // because both its try and catch end with break.
            default:
                helper.setGone(R.id.bubble_layout_content, true);
                TextView textView_default = new TextView(mContext);
                textView_default.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView_default.setTextColor(mContext.getResources().getColor(R.color.gray));
                textView_default.setText("[需要升级新版 app 查看消息]");
                // Tapping the gray upgrade label opens MoreActivity; the label is the only child
                // of the bubble in this case.
                textView_default.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(MoreActivity.newIntent(mContext));
                    }
                });
                bubbleLayout.addView(textView_default);
                break;
        }
    }
}
