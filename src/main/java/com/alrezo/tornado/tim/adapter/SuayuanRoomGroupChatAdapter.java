/*
 * Renders a room's group chat history, one Message per row, as either a system tip row or a chat
 * row that shows the sender's avatar, sender name and content. On each bind, convert first resets
 * the optional panels and the send-status indicators, then branches on the view type. Chat rows
 * take the avatar from the friend list or the shared profile map in LauncherActivity; a profile
 * missing from both is fetched in the background, stored in that map, and the whole list is
 * refreshed. The sender name is built from a chain of fallbacks, and the content is chosen by the
 * type of the message's first element. Voice rows keep a per-item speech-to-text state that
 * changes on taps, and they hand conversion requests to a Callbacks object that must be set
 * through setCallbacks before a user taps to convert.
 */
package com.alrezo.tornado.tim.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.ImageMessage;
import com.alrezo.tornado.tim.model.Message;
import com.alrezo.tornado.tim.model.TextMessage;
import com.alrezo.tornado.tim.model.VoiceMessage;
import com.alrezo.tornado.tim.utils.FileUtil;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSoundElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 房间群聊消息列表的适配器
 */
public class SuayuanRoomGroupChatAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {
    private final String TAG = SuayuanRoomGroupChatAdapter.class.getSimpleName();

    /**
     * View type values that the items report. The constructor maps each value to a layout, and
     * incoming and outgoing rows share one layout, so convert handles both in a single branch.
     */
    public static final int CHAT_TYPE_SYSTEM_MESSAGE = 0;
    public static final int CHAT_TYPE_INCOMING_MESSAGE = 1;
    public static final int CHAT_TYPE_OUTGOING_MESSAGE = 2;

    private int[] screenSize = new int[2];


    /**
     * Registers the layout for each view type; the list passed in is the adapter's backing data.
     */
    public SuayuanRoomGroupChatAdapter(List<Message> data) {
        super(data);
        addItemType(CHAT_TYPE_SYSTEM_MESSAGE, R.layout.item_chat_syatem_message);
        addItemType(CHAT_TYPE_INCOMING_MESSAGE, R.layout.item_chat_incoming_message_simple);
        addItemType(CHAT_TYPE_OUTGOING_MESSAGE, R.layout.item_chat_incoming_message_simple);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        screenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Message item) {
        final Resources resources = mContext.getResources();
        // Holders are recycled, so every optional panel is hidden again here before the content
        // branch shows the ones it needs; without this, a row that once held an image or voice
        // message would keep those panels. In this library setGone(id, true) makes the view
        // visible and false hides it. The loading spinner and the error icon follow the message's
        // send status, and tapping the error icon toasts the item's description.
        helper.setGone(R.id.constraint_layout_image, false)
                .setGone(R.id.image_view_avatar, true)//头像
                .setGone(R.id.linear_layout_voice, false)
                .setGone(R.id.linear_layout_some_option, false)
                .setGone(R.id.relative_layout_process, false)
                .setGone(R.id.text_view_to_text_result, false)
                .setGone(R.id.process_bar, item.getMessage().status() == TIMMessageStatus.Sending)//显示发送中loading
                .setGone(R.id.image_view_error, item.getMessage().status() == TIMMessageStatus.SendFail)//显示发送失败icon
                .setOnClickListener(R.id.image_view_error, v -> {
                    ToastUtil.showToast(item.getDesc());
                });

        // System rows show only the tip text. Both chat types fall through to the same rendering
        // path.
        switch (helper.getItemViewType()) {
            case CHAT_TYPE_SYSTEM_MESSAGE:
                setSystemMessage(helper, item);
                break;
            case CHAT_TYPE_INCOMING_MESSAGE:
            case CHAT_TYPE_OUTGOING_MESSAGE: {
                //==主处理
                TIMMessage message = item.getMessage();

                //==头像
                TIMUserProfile profile = null;
                // The avatar lookup tries the friend list first, then the process-wide profile
                // map, and only when both miss does it start an asynchronous fetch. The local
                // profile variable is kept so the name fallback below can use it.
                if (FriendshipInfo.getInstance().isFriend(message.getSender())) {
                    profile = FriendshipInfo.getInstance().getProfile(message.getSender()).getProfile();
                    item.localUserAvatar = profile.getFaceUrl();
                } else {
                    profile = LauncherActivity.sUserProfileLinkedHashMap.get(message.getSender());
                    if (profile != null) {
                        item.localUserAvatar = profile.getFaceUrl();
                    } else {

                        // On a cache miss, the current user's profile comes from getSelfProfile
                        // and anyone else's from getUsersProfile with a one-element list. Until a
                        // fetch succeeds, this bind has no avatar URL from a profile, and a failed
                        // fetch is only logged, so later binds start the fetch again.
                        if (item.isSelf()) {
                            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                                @Override
                                public void onError(int i, String s) {
                                    LLog.d(TAG, "getUsersProfile onError code: " + i + " desc: " + s);
                                }

                                @Override
                                public void onSuccess(TIMUserProfile timUserProfile) {
                                    // Storing the profile under its identifier, then refreshing
                                    // every row, lets the next bind find the sender in the map and
                                    // show the avatar and name.
                                    LauncherActivity.sUserProfileLinkedHashMap.put(timUserProfile.getIdentifier(), timUserProfile);
                                    SuayuanRoomGroupChatAdapter.this.notifyDataSetChanged();
                                }
                            });
                        } else {
                            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(message.getSender()), new TIMValueCallBack<List<TIMUserProfile>>() {
                                @Override
                                public void onError(int i, String s) {
                                    LLog.d(TAG, "getUsersProfile onError code: " + i + " desc: " + s);
                                }

                                @Override
                                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                    try {
                                        // An empty result is ignored, and so is a result that
                                        // arrives once the adapter no longer has a context. Any
                                        // exception thrown while storing or refreshing is caught
                                        // so it cannot escape the callback.
                                        if (timUserProfiles.size() > 0 && mContext != null) {
                                            TIMUserProfile profile = timUserProfiles.get(0);
                                            LauncherActivity.sUserProfileLinkedHashMap.put(profile.getIdentifier(), profile);
                                            SuayuanRoomGroupChatAdapter.this.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }

                ImageView avatar = helper.getView(R.id.image_view_avatar);
                // A non-empty cached URL is loaded. Otherwise, only other people's messages get
                // the default drawable, and for the current user's own messages without a URL no
                // load is issued.
                if (!TextUtils.isEmpty(item.localUserAvatar)) {
                    Glide.with(avatar).load(item.localUserAvatar).into(avatar);
                } else {
                    if (!message.isSelf()) {
                        Glide.with(avatar).load(R.drawable.nong).into(avatar);
                    }
                }

                //==昵称
                final Spanny spanny = new Spanny();
                // The sender name is built only for group conversations. Each step runs only while
                // the name is still empty: the app's own user name for the current user's
                // messages, the sender's remark, the group name card, the sender's nickname, the
                // cached profile's nickname, the cached profile's remark, and finally the raw
                // sender id. For example, another member with no remark and the name card "Amy" is
                // shown as "Amy".
                if (message.getConversation().getType() == TIMConversationType.Group) {
                    String userNameFinal = "";

                    if (message.isSelf()) {
                        userNameFinal = FengViewModel.getUserBean().getUserName();
                    }

                    if (TextUtils.isEmpty(userNameFinal)) {
                        if (message.getSenderProfile() != null) {
                            userNameFinal = (message.getSenderProfile().getRemark());
                        }
                    }
                    if (TextUtils.isEmpty(userNameFinal)) {
                        if (message.getSenderGroupMemberProfile() != null) {
                            userNameFinal = (message.getSenderGroupMemberProfile().getNameCard());
                        }
                    }

                    if (TextUtils.isEmpty(userNameFinal)) {
                        if (message.getSenderProfile() != null) {
                            userNameFinal = (message.getSenderProfile().getNickName());
                        }
                    }

                    if (TextUtils.isEmpty(userNameFinal)) {
                        if (profile != null && profile.getNickName() != null) {
                            userNameFinal = profile.getNickName();
                        }
                    }

                    if (TextUtils.isEmpty(userNameFinal)) {
                        if (profile != null && profile.getRemark() != null) {
                            userNameFinal = profile.getRemark();
                        }
                    }

                    if (TextUtils.isEmpty(userNameFinal))
                        userNameFinal = message.getSender();

                    // The name becomes the bold green prefix of the row text, and the content is
                    // appended after it.
                    spanny.append(userNameFinal, new ForegroundColorSpan(resources.getColor(R.color.green_v6)), new StyleSpan(Typeface.BOLD));
                }

                /**
                 * 解析消息内容
                 */
                //==消息内容
                switch (message.getElement(0).getType()) {
                    case Text:
                    case Face:
                        List<TIMElem> elements = new ArrayList<>();
                        for (int i = 0; i < message.getElementCount(); i++) {
                            elements.add(message.getElement(i));
                        }
                        // A bold green full-width colon separates the name from the message text,
                        // which is trimmed and shown in bold white.
                        spanny
                                .append("：", new ForegroundColorSpan(resources.getColor(R.color.green_v6)), new StyleSpan(Typeface.BOLD))
                                .append(StringUtils.trim(TextMessage.getString(elements, mContext, 18)), new ForegroundColorSpan(resources.getColor(R.color.white)), new StyleSpan(Typeface.BOLD));
                        break;
                    case Image:
                        // The image panel is shown, its old click listener is cleared, and the
                        // view is tagged with this item. The tag lets a later download callback
                        // check that the view still belongs to the same message.
                        helper.setGone(R.id.constraint_layout_image, true);

                        final ImageView rcImageView = helper.getView(R.id.image_view_message);
                        rcImageView.setOnClickListener(null);
                        rcImageView.setTag(R.id.image_view_message, item);

                        // Casting the first element is safe here because its type was just checked
                        // to be Image.
                        TIMImageElem e = (TIMImageElem) message.getElement(0);
                        helper.setGone(R.id.process_bar, message.status() == TIMMessageStatus.Sending)//显示发送中loading
                                .setGone(R.id.image_view_error, message.status() == TIMMessageStatus.SendFail)//显示发送失败icon
                                .setOnClickListener(R.id.image_view_error, v -> {
                                });

                        // A message that is still sending shows a thumbnail made from its local
                        // file path. A sent message shows the server thumbnail and gets a
                        // tap-to-open action for the original image. Other statuses set no image
                        // in this branch.
                        switch (message.status()) {
                            case Sending:
                                final Bitmap bmp = ImageMessage.getThumb(e.getPath());
                                // The bitmap is passed through Glide into a target that only calls
                                // setImageBitmap, so the view receives the bitmap as Glide
                                // delivers it.
                                Glide.with(mContext).asBitmap().load(bmp)
                                        .into(new BitmapImageViewTarget(rcImageView) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                rcImageView.setImageBitmap(resource);
                                            }
                                        });
                                break;

                            case SendSucc:
                                //先展示缩略图

                                for (final TIMImage timImage : e.getImageList()) {
                                    if (timImage.getType() == TIMImageType.Thumb) {
                                        String thumb = timImage.getUuid();
                                        // The thumbnail is cached under its UUID. A cache hit is
                                        // decoded directly, and a miss is downloaded to that same
                                        // cache path, so later binds take the cached branch.
                                        if (FileUtil.isCacheFileExist(thumb)) {
                                            final Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getCacheFilePath(thumb));
                                            Glide.with(mContext).asBitmap().load(bitmap)
                                                    .into(new BitmapImageViewTarget(rcImageView) {
                                                        @Override
                                                        protected void setResource(Bitmap resource) {
                                                            rcImageView.setImageBitmap(resource);
                                                        }
                                                    });
                                        } else {
                                            timImage.getImage(FileUtil.getCacheFilePath(timImage.getUuid()),new TIMCallBack() {
                                                @Override
                                                public void onError(int i, String s) {
                                                    Log.e(TAG, "getImage failed. code: " + i + " errmsg: " + s);
                                                }
                                                @Override
                                                public void onSuccess() {
                                                    final Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getCacheFilePath(thumb));
                                                    // The download callback can arrive later, so it
                                                    // skips loading when the context is gone or the
                                                    // view now shows another message.
                                                    if (mContext != null && rcImageView.getTag(R.id.image_view_message) == item)
                                                        Glide.with(mContext).asBitmap().load(bitmap)
                                                                .into(new BitmapImageViewTarget(rcImageView) {
                                                                    @Override
                                                                    protected void setResource(Bitmap resource) {
                                                                        rcImageView.setImageBitmap(resource);
                                                                    }
                                                                });
                                                }
                                            });
                                        }
                                    }
                                    //原图用于点击查看大图
                                    if (timImage.getType() == TIMImageType.Original) {
                                        // The tap opens the original image through the item, so
                                        // any item with an image element must be an ImageMessage
                                        // or the cast fails when the user taps.
                                        rcImageView.setOnClickListener(view -> {
                                            ((ImageMessage) item).navToImageview(timImage, mContext);
                                        });
                                    }
                                }
                                break;
                        }
                        break;
                    case Sound:
                        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
                        // The duration is truncated to an int and shown with a double-prime
                        // suffix.
                        int duration = (int) elem.getDuration();
                        //==扩展数据，保存语音转文字的结果
                        String json = message.getCustomStr();
                        // The message's custom string stores the conversion result as JSON under
                        // the keys toText and toTextError. An empty string is replaced with an
                        // empty object, so parsing yields an empty map and both lookups below
                        // return null.
                        if (TextUtils.isEmpty(json)) {
                            json = "{}";
                        }
                        final Map<String, Object> jsonMap = mGson.fromJson(json, Map.class);
                        String toTextResult = "";

                        final Spanny toTextResultSpan = new Spanny();
                        try {
                            // A successful result is preferred; otherwise the error text is shown
                            // in translucent white. When a stored result exists and the row is
                            // still in state 0, it moves to state 2, so a result saved earlier
                            // appears expanded on first bind. A value that is not a String fails
                            // the cast, and the exception is caught, leaving the result empty.
                            toTextResult = (String) jsonMap.get("toText");
                            if (TextUtils.isEmpty(toTextResult)) {
                                toTextResult = (String) jsonMap.get("toTextError");
                                if (!TextUtils.isEmpty(toTextResult)) {
                                    toTextResultSpan.append(toTextResult, new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparency_white_90)));
                                }
                            } else {
                                toTextResultSpan.append(toTextResult);
                                if (item.localToTextState == 0) {
                                    item.localToTextState = 2;
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // A row in the expanded state with no text at all shows a translucent
                        // placeholder saying no text was recognized, so expanding never leaves a
                        // blank panel.
                        if (item.localToTextState == 2 && TextUtils.isEmpty(toTextResult)) {
                            toTextResult = "未识别到文字";
                            toTextResultSpan.append(toTextResult, new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparency_white_90)));
                        }
                        /**
                         * 转文字操作：普通状态 / 转换中(-1) / 转换后展开(2) / 收起(1)
                         */
                        helper.setGone(R.id.linear_layout_voice, true)
                                .setGone(R.id.linear_layout_some_option, true)
                                .setText(R.id.text_view_voice, duration + "″")
                                .setGone(R.id.relative_layout_process, item.localToTextState < 0)
                                .setText(R.id.text_view_some_option, (item.localToTextState < 0) ? "处理中" : (item.localToTextState == 2) ? "收起文字" : "转文字")
                                .setText(R.id.text_view_to_text_result, toTextResultSpan)
                                .setGone(R.id.text_view_to_text_result, (item.localToTextState != 0 && item.localToTextState != 1 && !TextUtils.isEmpty(toTextResult)) ? (true) : (false));
                        // The voice icon's drawable must be an AnimationDrawable or this cast
                        // fails. The same drawable is handed to playAudio so playback can drive
                        // the animation.
                        AnimationDrawable animAudio = (AnimationDrawable) ((ImageView) helper.getView(R.id.image_view_voice)).getDrawable();

                        helper.getView(R.id.linear_layout_voice).setOnClickListener(view -> ((VoiceMessage) item).playAudio(animAudio));
                        // A stored conversion error takes priority over the state machine: the tap
                        // only toasts that error. Because the map was captured at bind time, the
                        // check reflects the custom string as it was then.
                        helper.setOnClickListener(R.id.linear_layout_some_option, view -> {
                            if (!TextUtils.isEmpty("" + jsonMap.getOrDefault("toTextError", ""))) {
                                ToastUtil.showToast("" + jsonMap.getOrDefault("toTextError", ""));
                                return;
                            }
                            switch (item.localToTextState) {
                                // Starting a conversion updates the spinner and label in place,
                                // without rebinding, and then asks the host to convert. This line
                                // throws if no Callbacks object has been set.
                                case 0:
                                    item.localToTextState = -1;
                                    helper.setGone(R.id.relative_layout_process, true).setText(R.id.text_view_some_option, "处理中");
                                    mCallbacks.toText(message);
                                    break;
                                case -1:
                                    // Tapping while processing only resets the state to 0; the
                                    // row's look changes at its next rebind.
                                    item.localToTextState = 0;
                                    break;
                                // States 2 and 1 swap between expanded and collapsed, and each tap
                                // rebinds just this row so the result panel and label follow.
                                case 2:
                                    item.localToTextState = 1;
                                    notifyItemChanged(helper.getAdapterPosition());
                                    break;
                                case 1:
                                    item.localToTextState = 2;
                                    notifyItemChanged(helper.getAdapterPosition());
                                    break;
                            }
                        });
                        break;
                    case Custom:
                        // The custom element's bytes are decoded as UTF-8 JSON into a
                        // CustomMessageModel, and its numeric type chooses a phrase appended after
                        // the sender name. Unlisted types append nothing, so only the name shows.
                        // Any decoding failure is caught and printed, leaving the name alone.
                        TIMCustomElem element = (TIMCustomElem) message.getElement(0);
                        try {
                            CustomMessageModel customMessage = new Gson().fromJson(new String(element.getData(), "UTF-8"), new TypeToken<CustomMessageModel>() {
                            }.getType());
                            switch (customMessage.getType()) {
                                case 7://点赞
                                    spanny.append(" 点赞了", new ForegroundColorSpan(resources.getColor(R.color.transparency_white_90)), new StyleSpan(Typeface.BOLD));
                                    break;
                                case 8://通话开始
                                    spanny.append(" 主播开启可视对话了", new ForegroundColorSpan(resources.getColor(R.color.transparency_white_90)), new StyleSpan(Typeface.BOLD));
                                    break;
                                case 9://通话结束
                                    spanny.append(" 主播结束可视对话了", new ForegroundColorSpan(resources.getColor(R.color.transparency_white_90)), new StyleSpan(Typeface.BOLD));
                                    break;
                                case 11://观众进入
                                    spanny.append(" 来了", new ForegroundColorSpan(resources.getColor(R.color.transparency_white_90)), new StyleSpan(Typeface.BOLD));
                                    break;

                                case 13://关注了房间动态
                                    spanny.append(" 关注了房间动态", new ForegroundColorSpan(resources.getColor(R.color.transparency_white_90)), new StyleSpan(Typeface.BOLD));
                                    // The follow-too button is visible only while the item's
                                    // follow state is 0. addOnClickListener routes its tap to the
                                    // adapter's child-click listener instead of handling it here.
                                    helper.setText(R.id.text_view_some_option, "我也关注")
                                            .setGone(R.id.linear_layout_some_option, item.localFollowState == 0)
                                            .addOnClickListener(R.id.linear_layout_some_option);
                                    break;
                                case 14://分享了房间
                                    spanny.append(" 分享了房间", new ForegroundColorSpan(resources.getColor(R.color.transparency_white_90)), new StyleSpan(Typeface.BOLD));
                                    // The share-too button is visible only on other people's
                                    // messages and uses the same child-click routing.
                                    helper.setText(R.id.text_view_some_option, "我也分享")
                                            .setGone(R.id.linear_layout_some_option, !item.isSelf())
                                            .addOnClickListener(R.id.linear_layout_some_option);
                                    break;

                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        break;
                }
                // The finished name and content text is set once, after every content branch has
                // appended to it.
                helper.setText(R.id.text_view_message, spanny)
                        .setOnClickListener(R.id.text_view_message, view -> ToastUtil.showToastDebug("todo"));
            }
            break;
        }
    }

    /**
     * Only a GroupTips first element sets the tip text, which comes from the item's summary.
     */
    private void setSystemMessage(BaseViewHolder helper, Message item) {
        /**
         * 如果消息是群组提示类型，则此消息为群组提示消息，不属于聊天消息
         * 单独显示即可
         */
        TIMMessage message = item.getMessage();

        switch (message.getElement(0).getType()) {
            case GroupTips:
                helper.setText(R.id.systemMessage, item.getSummary());
                break;
        }
    }

    /**
     * A shared Gson instance is used to parse voice messages' custom strings on each bind.
     */
    private final Gson mGson = new Gson();
    /**
     * Null until setCallbacks is called. Tapping convert on a voice row dereferences it, so the
     * host must set it before any voice rows can be tapped.
     */
    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Hooks supplied by the host screen for actions that need more than this adapter.
     */
    public interface Callbacks {
        void onClickOrderView(final CustomMessageModel model);

        TIMUserProfile onGetSingleSelfProfile();

        TIMUserProfile onGetSinglePeerProfile();

        /**
         * Called when a voice row moves from state 0 to -1. The row shows a result only after the
         * message's custom string carries toText or toTextError and the row is bound again.
         */
        void toText(TIMMessage message);

        void toTextCancel(TIMMessage message);
    }
}
