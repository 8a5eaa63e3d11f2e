package com.alrezo.tornado.uiv2.monitor.room

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.binaryfork.spanny.Spanny
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.OnHoverAttachListener
import com.raldazo.im.internal.model.ConcreteMessage
import com.raldazo.im.model.Message
import com.raldazo.im.model.messages.ImageMessage
import com.raldazo.im.model.messages.TextMessage
import com.luck.picture.lib.basic.PictureSelector
import com.telmetra.emojilib.util.getEmojiString
import com.lornera.app.http.model.jim.JimCallbackMessageData
import com.lornera.app.moshi.fromJson
import com.lornera.app.v3.chat.ChatCardClickHandler
import com.lornera.app.v3.chat.CommodityCardBubble
import com.lornera.app.v3.helper.jim.findJimError
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.GroupDoEnterMessage
import com.lornera.jim.custom.model.GroupDoFollowMessage
import com.lornera.jim.custom.model.GroupDoLikeMessage
import com.lornera.jim.custom.model.GroupDoSharedMessage
import com.lornera.jim.custom.model.LIVE_TRANSIENT_TYPES
import com.lornera.myktx.compatColor
import com.lornera.myktx.compatString
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemChatIncomingMessageCardBinding
import com.alrezo.tornado.databinding.ItemChatIncomingMessageNoteBinding
import com.alrezo.tornado.databinding.ItemChatIncomingMessageSimpleBinding
import com.alrezo.tornado.databinding.ItemChatSyatemMessageBinding
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    companion object {
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            val bundle = Bundle()
            val fragment = MonitorRoomFragment()
            bundle.putInt("see_window_key_id", seeWindowKeyID)
            bundle.putInt("merchant_id", merchantID)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val handler: Handler = Handler(Looper.getMainLooper())

    // Sets up the chat message list: registers the view types and their layouts,
    // binds each row's views and data, and adds the header row.
    private fun setupChatAdapter(setup: BindingAdapter, recyclerView: RecyclerView) {


        // Rows built from raw callback payloads get their own layout ID, which is how onBind tells
        // them apart from ConcreteMessage rows that share the same binding class.
        setup.addType<JimCallbackMessageData> { R.layout.item_chat_incoming_message_simple2 }
        // The layout is picked from contentType alone, so a new message type has to be added here
        // and handled in onBind; anything unlisted falls through to the system-message row.
        setup.addType<ConcreteMessage> {
            when {
                contentType == "njf:cardCommodity" -> R.layout.item_chat_incoming_message_card
                (listOf("jg:text", "jg:img") + LIVE_TRANSIENT_TYPES).contains(
                    contentType
                ) -> R.layout.item_chat_incoming_message_simple

                else -> R.layout.item_chat_syatem_message
            }
        }
        // RoomImHeader models are bound by the final else branch in onBind, so any other unmatched
        // layout ID would also be read as a RoomImHeader.
        setup.addType<RoomImHeader> { R.layout.item_chat_incoming_message_note }


        setup.onBind {
            when (itemViewType) {
                R.layout.item_chat_incoming_message_simple -> {
                    val model = getModel<ConcreteMessage>()
                    val binding = getBinding<ItemChatIncomingMessageSimpleBinding>()
                    // Rows are recycled, so every view whose state differs by message type is
                    // reset to a default first (image hidden, error and progress hidden) and only
                    // switched on by the matching branch below.
                    run {
                        if (model.direction != Message.MessageDirection.SEND) {
                            binding.imageViewAvatar.load(model.senderPortrait) {
                                error(R.drawable.nong)
                            }
                        }
                        // Own messages show no avatar; the load call is also skipped for them, so
                        // a recycled view may still hold the previous sender's image while hidden.
                        binding.imageViewAvatar.isVisible =
                            model.direction != Message.MessageDirection.SEND
                        binding.constraintLayoutImage.isGone = true
                        binding.linearLayout.setBackgroundColor(
                            compatColor(
                                if (model.direction == Message.MessageDirection.SEND) {
                                    R.color.transparency_80
                                } else {
                                    R.color.transparency_34
                                }
                            )
                        )
                        binding.imageViewError.isGone = true
                        binding.processBar.isGone = true
                        // Only SENDING/UPLOADING show the progress bar and only FAIL shows the
                        // error icon; every other state keeps both hidden from the resets above.
                        when (model.state) {

                            Message.MessageState.SENDING,
                            Message.MessageState.UPLOADING -> {
                                binding.processBar.isVisible = true
                            }

                            Message.MessageState.FAIL -> {
                                binding.imageViewError.isVisible = true
                                // The error is looked up when tapped, not when bound; with no
                                // stored error the toast falls back to a generic send-failed text.
                                binding.imageViewError.setOnClickListener { _ ->
                                    val error =
                                        model.findJimError()
                                    ToastUtil.showToast(error?.description ?: "发送失败")
                                }
                            }

                            else -> {

                            }
                        }


                        // The sender name leads every row: own messages show the fixed "你", others
                        // the sender name or an empty string when it is null.
                        val spanny = Spanny(
                            if (model.direction == Message.MessageDirection.SEND) {
                                "你"
                            } else {
                                model.senderName.orEmpty()
                            },
                            ForegroundColorSpan(compatColor(R.color.green_v6)),
                            StyleSpan(Typeface.BOLD)
                        )



                        when (val content = model.content) {
                            is TextMessage -> {
                                // The trailing space appended to the text keeps the last emoji or
                                // character apart from the end of the span.
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    getEmojiString(
                                        requireContext(),
                                        content.content.orEmpty() + " "
                                    ),
                                    ForegroundColorSpan(compatColor(R.color.white)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }

                            is ImageMessage -> {
                                binding.constraintLayoutImage.isVisible = true
                                with(binding.imageViewMessage) {
                                    // Until the message is SENT there is no remote thumbnail, so
                                    // the local file path is shown instead.
                                    load(
                                        if (model.state == Message.MessageState.SENT) {
                                            content.thumbnailUrl
                                        } else {
                                            content.localPath
                                        }
                                    )
                                }
                                binding.imageViewMessage.setOnClickListener {
                                    // The preview always opens the full-size url at index 0, never
                                    // the thumbnail or local path.
                                    PictureSelector.create(context)
                                        .openPreview().isHidePreviewDownload(false)
                                        .setSelectorUIStyle(SelectorHelper.uiStyle)
                                        .setImageEngine(CoilEngine)
                                        .startActivityPreview(
                                            0,
                                            false,
                                            SelectorHelper.convert2LocalMedias(
                                                content.url
                                            )
                                        )
                                }
                            }

                            is GroupDoEnterMessage, is GroupDoLikeMessage -> {
                                // Enter and like notices have no colon separator; the digest
                                // follows the name directly.
                                spanny.append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.transparency_white_80)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }

                            is GroupDoSharedMessage -> {
                                spanny.append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.transparency_white_80)),
                                    StyleSpan(Typeface.BOLD)
                                )
                                // linearLayoutSomeOption is shown only by the share and follow
                                // branches and is not reset above, so a recycled row may keep it
                                // visible from an earlier binding.
                                binding.textViewSomeOption.text = "我也分享"
                                // The share shortcut is hidden on one's own share notice, compared
                                // by user ID as a string.
                                binding.linearLayoutSomeOption.isVisible =
                                    model.senderUserId != FengViewModel.userBean.userID.toString()
                                binding.linearLayoutSomeOption.setOnClickListener {
                                    // The shortcut reuses the fragment's own share button by
                                    // simulating a click, so both paths run the same handler.
                                    this@MonitorRoomFragment.binding.relativeLayoutShare.callOnClick()
                                }
                            }

                            is GroupDoFollowMessage -> {
                                spanny.append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.transparency_white_80)),
                                    StyleSpan(Typeface.BOLD)
                                )
                                binding.textViewSomeOption.text = "我也关注"
                                binding.linearLayoutSomeOption.isVisible =
                                    viewModel.contentModel.value!!.localFollowState == 0 && model.senderUserId != FengViewModel.userBean.userID.toString()
                                binding.linearLayoutSomeOption.setOnClickListener {
                                    this@MonitorRoomFragment.binding.relativeLayoutFollow.callOnClick()
                                }
                            }

                            else -> {
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }

                        }
                        binding.textViewMessage.text = spanny
                    }
                }

                R.layout.item_chat_incoming_message_simple2 -> {
                    val model = getModel<JimCallbackMessageData>()
                    // The payload-only rows reuse the simple row's binding class, so
                    // item_chat_incoming_message_simple2 must keep the same view IDs as
                    // item_chat_incoming_message_simple or this cast fails at bind time.
                    val binding = getBinding<ItemChatIncomingMessageSimpleBinding>()
                    run {
                        binding.imageViewAvatar.load(model.senderPortrait) {
                            error(R.drawable.nong)
                        }
                        binding.imageViewAvatar.isVisible = true
                        binding.constraintLayoutImage.isGone = true
                        val spanny = Spanny(
                            (model.senderName).orEmpty(),
                            ForegroundColorSpan(compatColor(R.color.green_v6)),
                            StyleSpan(Typeface.BOLD)
                        )
                        // The payload arrives as a JSON string; a null, empty or malformed string
                        // leaves msgContent null, and every field read below then falls back to an
                        // empty string instead of throwing.
                        val msgContent =
                            runCatching { model.msgContent?.fromJson<Map<String, *>>() }.getOrNull()
                        when (val content = model.msgType) {

                            "jg:text" -> {
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    getEmojiString(
                                        requireContext(),
                                        (msgContent?.get("content") as? String).orEmpty() + " "
                                    ),
                                    ForegroundColorSpan(compatColor(R.color.white)),
                                    StyleSpan(Typeface.BOLD)
                                )

                            }


                            "jg:img" -> {
                                binding.constraintLayoutImage.isVisible = true
                                with(binding.imageViewMessage) {
                                    load(msgContent?.get("thumbnail") as? String ?: "")
                                }
                                binding.imageViewMessage.setOnClickListener {
                                    PictureSelector.create(context)
                                        .openPreview().isHidePreviewDownload(false)
                                        .setSelectorUIStyle(SelectorHelper.uiStyle)
                                        .setImageEngine(CoilEngine)
                                        .startActivityPreview(
                                            0,
                                            false,
                                            SelectorHelper.convert2LocalMedias(
                                                msgContent?.get("url") as? String ?: ""
                                            )
                                        )
                                }
                            }

                            else -> {
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    model.msgType.orEmpty(),
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }
                        }
                        binding.textViewMessage.text = spanny
                    }
                }

                R.layout.item_chat_syatem_message -> {
                    val model = getModel<ConcreteMessage>()
                    val binding = getBinding<ItemChatSyatemMessageBinding>()
                    with(binding.systemMessage) {
                        // System rows are bound but kept hidden, so unknown message types take up
                        // no visible space.
                        isGone = true
                        val content = model.content
                        this.text = content.contentType
                    }
                }

                R.layout.item_chat_incoming_message_card -> {
                    val model = getModel<ConcreteMessage>()
                    val binding = getBinding<ItemChatIncomingMessageCardBinding>()
                    with(binding.composeViewCard) {
                        // Disposing on view-tree lifecycle destroy keeps the composition alive
                        // while the row is recycled and released with the fragment's view.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        this.setContentWithTheme(false) {
                            val content =
                                model.content as? CardCommodityMessage ?: return@setContentWithTheme
                            CommodityCardBubble(
                                content,
                                true,
                                true,
                                {
                                    ChatCardClickHandler.handleClick(context, content, false)
                                },
                                Modifier.clip(RoundedCornerShape(10.dp))
                            )
                        }
                    }
                }


                else -> {
                    val value = getModel<RoomImHeader>()
                    val binding = getBinding<ItemChatIncomingMessageNoteBinding>()
                    with(binding.textViewMessage) {
                        this.text = value.content
                    }

                }
            }
        }

        setup.setOnHoverAttachListener(object : OnHoverAttachListener {
            override fun attach(v: View) {
            }

            override fun detach(v: View) {
            }
        })
        // The tip header is added once per setup call; calling setup again would add a second
        // header.
        setup.addHeader(
            RoomImHeader(compatString(R.string.monitor_room_tip)),
            animation = true
        )

    }

}
