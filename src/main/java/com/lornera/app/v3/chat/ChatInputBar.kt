/*
 * Builds the chat composer: a row with a voice/text toggle, either a voice bar or a view-based
 * text field, an emoji button and a "more"/send button, with a panel area below it. The string
 * state whichPanelVisible is the single switch for what sits under the row: the "more" panel, the
 * emoji panel, a placeholder the height of the keyboard, or a navigation-bar spacer. An effect
 * keyed on that state shows or hides the soft keyboard, and another keyed on keyboard visibility
 * resets it when the keyboard closes. Text flows both ways between viewModel.inputText and the
 * EditText, and the isUpdatingFromFlow flag keeps programmatic sets from being written back.
 */
package com.lornera.app.v3.chat

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.binaryfork.spanny.Spanny
import com.drake.softinput.hideSoftInput
import com.drake.softinput.showSoftInput
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableDebounce
import com.lornera.app.v3.helper.keyboardHeightForHeight
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.living.EmojiPanel
import com.lornera.myktx.compatDrawable
import com.lornera.myktx.sp2px
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ChatInputLayoutBinding
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.span.VerticalImageSpan
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Used as the AnimatedContent label for the more/send swap.
 */
private const val TAG = "ChatInputBar"

/**
 * The voice-mode flag and the input text come from viewModel, while recording state comes from
 * voiceInputManager. Sending text and the panel's actions are all handed to the caller's
 * callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun ChatInputBar(
    onSend: (String) -> Unit,
    onSendImage: (String) -> Unit,
    onSendVoice: (String, Int) -> Unit,
    showCardEntries: Boolean = false,
    isSellerView: Boolean = false,
    onPickGoods: () -> Unit = {},
    onPickOrder: () -> Unit = {},
    onPickAfterSale: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: ChatViewModel = viewModel(),
    voiceInputManager: VoiceInputManager
) {
    // Used only to launch the inset log inside the keyboard effect.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val context = LocalContext.current

    // Together with the next flow, this can hide the keyboard placeholder: it is skipped only when
    // search is active and the results list is showing.
    val isSearchActiveState = viewModel.isSearchActive.collectAsStateWithLifecycle()
    val showSearchResultsStateFlow = viewModel.showSearchResultsList.collectAsStateWithLifecycle()

    // 当前显示的面板：none / ime / emoji / more
    var whichPanelVisible by remember {
        // Only "none", "ime", "emoji" and "more" are matched below. Any other string falls through
        // to the navigation-bar spacer branch.
        mutableStateOf("none")
    }

    // Held as a State, so the click handlers read voiceMode.value at click time rather than a
    // captured value.
    val voiceMode = viewModel.voiceMode
        .collectAsState()

    // Attached to the AndroidViewBinding modifier and requested once the keyboard appears or the
    // panel becomes "ime".
    val requester = remember { FocusRequester() }

    val ime = WindowInsets.ime

    // Screen width in dp, used below to size the spacer shown while recording.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    // Stays null until the binding's update block first runs, so every use is null-safe and does
    // nothing before the field exists.
    var editText: AppCompatEditText? by remember { mutableStateOf(null) }

    // 输入框是否为空
    var isInputEmpty by remember { mutableStateOf(true) }
    // 标记是否正在从Flow更新文本，避免循环更新
    var isUpdatingFromFlow = false

    // 将 ViewModel 中的文本同步到输入框
    LaunchedEffect(Unit) {
        // Collects for as long as the composable is in the composition. The equality check skips
        // identical text, so a value that came from this field does not reset the cursor or fire
        // the listener again.
        viewModel.inputText.collect { text ->
            editText?.let { editText ->
                if (editText.text?.toString() != text) {
                    // Set around setText so the doAfterTextChanged listener does not push the same
                    // value back into inputText.
                    isUpdatingFromFlow = true
                    editText.setText(text)
                    // Puts the cursor at the end of the new text.
                    editText.setSelection(text.length)
                    isUpdatingFromFlow = false
                }
            }
        }
    }

    // 音频录制状态
    val voiceInputState by voiceInputManager.state.collectAsState()

    val imeVisible = WindowInsets.isImeVisible


    // Restarts on every keyboard visibility change. If the keyboard hides while the panel is
    // "ime", the panel drops to "none", but an "emoji" or "more" panel stays open. If it shows,
    // the effect waits 300 ms and then requests focus. A hide within those 300 ms cancels the
    // wait.
    LaunchedEffect(imeVisible) {
        LLog.d("LaunchedEffect $imeVisible ${whichPanelVisible}")

        if (!imeVisible) {
            if (whichPanelVisible == "ime") {
                whichPanelVisible = "none"
            }
            return@LaunchedEffect
        }

        // 键盘弹出后获取焦点
        delay(300.milliseconds)
        requester.requestFocus()

        // Only logs the IME bottom inset in pixels.
        scope.launch {
            LLog.d("imeVisible $imeVisible imeBottom ${ime.getBottom(density)}")
        }
    }


    // Any value except "ime" hides the keyboard, so opening the emoji or "more" panel closes it
    // and "none" closes everything.
    LaunchedEffect(whichPanelVisible) {
        // 仅用于控制键盘
        if (whichPanelVisible == "ime") {
            requester.requestFocus()
            editText?.showSoftInput()
        } else {
            println("hideSoftInput 111")
            editText?.hideSoftInput()
        }

    }

    // 返回键先收起键盘和面板
    BackHandler(enabled = imeVisible || whichPanelVisible != "none") {
        // Enabled only while the keyboard or a panel is up, so otherwise the back press reaches
        // the next handler. It hides the keyboard first and then always resets the panel to
        // "none".
        if (imeVisible) {
            println("hideSoftInput 222")
            editText?.hideSoftInput()
        }

        whichPanelVisible = "none"
    }

    /**
     * 处理面板显示/隐藏逻辑
     */
    fun togglePanel(tag: String) {
        // Opening a different panel switches to it, and tapping the open one goes back to the
        // keyboard rather than to "none". For example, emoji → tapping emoji gives "ime", and
        // "ime" → togglePanel("ime") stays "ime".
        whichPanelVisible = if (whichPanelVisible != tag) tag else "ime"
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2))
            .animateContentSize(alignment = Alignment.BottomCenter)
    ) {
        // A one-pixel top divider, converted from px to dp.
        HorizontalDivider(
            thickness = 1.pxToDp(),
            color = colorResource(R.color.carbon_grey_300)
        )


        // 录音时占位，高度为屏幕宽度的三分之一
        val heightOfScreen = screenWidthDp / 3

        // Shown for any recording state other than IDLE. Because of integer division, a 360 dp
        // wide screen gives a 120 dp spacer.
        if (voiceInputState != VoiceInputState.IDLE) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(heightOfScreen.dp)
            )
        }

        // 关键输入框部分
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // 语音/文本模式切换按钮
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickableDebounce(){
                        // Reads the old value before flipping it. Entering voice mode clears the
                        // panel and hides the keyboard, and leaving it opens the keyboard panel.
                        val isVoiceMode = voiceMode.value
                        viewModel.setVoiceMode(!isVoiceMode)

                        if (!isVoiceMode) {
                            whichPanelVisible = "none"
                            println("hideSoftInput 333")
                            editText?.hideSoftInput()
                        } else {
                            togglePanel("ime")
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // Shows the keyboard icon in voice mode, as the way back to typing, and the sound
                // icon otherwise.
                Icon(
                    painter = painterResource(
                        id = if (voiceMode.value) R.drawable.ic_baseline_keyboard_24
                        else R.drawable.ar_sound_item_volume_2
                    ),
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.grey_v3)
                )
            }

            Spacer(Modifier.width(4.dp))

            // 输入框
            if (voiceMode.value) {
                // 录音模式
                VoiceInputBar(
                    voiceInputManager,
                    modifier = Modifier
                        .weight(1f) // 填充剩余空间
                        .height(40.dp)
                        .clip(CircleShape)
                        .border(1.dp, colorResource(id = R.color.carbon_grey_200), CircleShape)
                        .background(colorResource(id = R.color.white), CircleShape)
                )
            } else {
                // 文本输入模式
                AndroidViewBinding(
                    ChatInputLayoutBinding::inflate,
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 40.dp)
                        .border(
                            1.dp,
                            colorResource(R.color.carbon_grey_200),
                            RoundedCornerShape(20.dp)
                        )
                        .background(
                            colorResource(R.color.white),
                            RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 12.dp)
                        .focusRequester(requester)
                        .onFocusChanged {
                            // Fires both on gaining and on losing focus, and only gaining focus
                            // acts.
                            LLog.d("onFocusChanged $it")

                            // Gaining focus while the emoji or "more" panel is open replaces it
                            // with "ime", because togglePanel moves to any tag that differs from
                            // the current one.
                            if (it.isFocused) {
                                editText?.showSoftInput()
                                togglePanel("ime")
                            }
                        }
                        .pointerInput(Unit) {
                            // Handles a tap on a field that already has focus while the keyboard
                            // is hidden, for example after the keyboard was closed with a swipe,
                            // where no focus change would fire.
                            detectTapGestures {
                                if (!imeVisible) {
                                    editText?.showSoftInput()
                                    whichPanelVisible = "ime"
                                }
                            }
                        }
                ) {
                    // The update block runs on every recomposition. Here this.editText is the
                    // binding's view, which is different from the outer editText state variable.
                    val input = this.editText
                    input.hint = "输入消息..."
                    // Attaches the listener only when the view differs from the stored reference,
                    // so recompositions don't stack listeners. A freshly inflated view, such as
                    // after returning from voice mode, gets its own listener.
                    if (editText !== input) input.doAfterTextChanged { text ->
                        if (!isUpdatingFromFlow) {
                            viewModel.inputText.value = text?.toString().orEmpty()
                        }
                        // Updated on every change, including flow-driven ones, and drives the
                        // more/send swap and the emoji panel's delete key.
                        isInputEmpty = text.isNullOrEmpty()
                    }
                    input.gravity = Gravity.CENTER_VERTICAL

                    // Copies the current view-model text into a newly inflated field, so text
                    // survives a switch to voice mode and back.
                    val value = viewModel.inputText.value
                    if (input.text?.toString() != value) {
                        isUpdatingFromFlow = true
                        input.setText(value)
                        input.setSelection(value.length)
                        isUpdatingFromFlow = false
                    }
                    editText = input
                }
            }

            Spacer(Modifier.width(4.dp))


            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickableDebounce(){
                        // Toggling emoji also forces text mode, so the panel area below is not
                        // replaced by the recording spacer.
                        togglePanel("emoji")
                        viewModel.setVoiceMode(false)
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(
                        id = if(imeVisible || whichPanelVisible != "emoji"){
                            R.drawable.ic_baseline_tag_faces_24
                        }else{
                            R.drawable.ic_baseline_keyboard_24
                        }
                    ),
                    modifier = Modifier.size(28.dp),
                    tint = colorResource(R.color.grey_v3)
                )
            }
            Spacer(Modifier.width(4.dp))

            // 输入为空或语音模式时显示“更多”，否则显示发送
            AnimatedContent(
                targetState = isInputEmpty || voiceMode.value,
                label = TAG
            ) { isTextFiledMode ->

                if (isTextFiledMode) {
                    // ============ 更多
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clickableDebounce {
                                // The same toggle rule as emoji: tapping "more" twice lands on the
                                // keyboard.
                                togglePanel("more")
                                viewModel.setVoiceMode(false)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_add_circle_outline_24),
                            modifier = Modifier.size(28.dp),
                            tint = colorResource(R.color.grey_v3)
                        )
                    }
                } else {
                    // ============ 发送
                    Box(
                        modifier = Modifier
                            .padding(vertical = 3.dp)
                            .height(32.dp)
                            .clip(CircleShape)
                            .background(
                                colorResource(R.color.green_v6).copy(alpha = 0.1f),
                                CircleShape
                            )
                            .padding(horizontal = 14.dp)
                            .pointerInput(Unit) {
                                // Reads the text straight from the EditText rather than from
                                // inputText, and does not clear the field itself.
                                detectTapGestures {
                                    val text = editText?.text?.toString().orEmpty()
                                    onSend(text)
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "发送"
                            ,
                            color = colorResource(R.color.green_v6),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }


        // The branches are checked in order. The recording spacer wins over any panel, and then
        // come "more", emoji, the keyboard placeholder and the default spacer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.grey_v2)),
            contentAlignment = Alignment.TopStart
        ) {
            // 根据不同状况的动态显示
            if (voiceMode.value && voiceInputState != VoiceInputState.IDLE) {
                // ============ 录音中只保留导航栏高度
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                )
            } else if (whichPanelVisible == "more") {
                // Sized by the same keyboardHeightForHeight modifier as the emoji panel and the
                // keyboard placeholder.
                ChatMorePanel(
                    onSendImage,
                    onPickGoods = onPickGoods,
                    onPickOrder = onPickOrder,
                    showCardEntries = showCardEntries,
                    isSellerView = isSellerView,
                    onPickAfterSale = onPickAfterSale,
                    modifier = Modifier
                        .fillMaxWidth()
                        .keyboardHeightForHeight()
                )
            } else if (whichPanelVisible == "emoji") {
                // ============ emoji panel
                val feedBack = LocalHapticFeedback.current
                EmojiPanel(
                    modifier = Modifier
                        .fillMaxWidth()
                        .keyboardHeightForHeight(),
                    onEmojiClick = {
                        editText?.let { editText ->
                            // 将表情转换为图片 span 插入到光标处
                            val imageSize = 21.sp2px.toInt()
                            // If the emoji's drawable cannot be loaded, return@let skips the
                            // insert entirely.
                            val fetchEmoji =
                                context.compatDrawable(it.imageUri) ?: return@let
                            // The image is a 21 sp square converted to pixels, so its size follows
                            // the device's font and density scaling.
                            fetchEmoji.setBounds(0, 0, imageSize, imageSize)

                            // The span's underlying text is the emoji's name, so inputText and the
                            // sent string carry that name while the field draws the image.
                            val con = Spanny(
                                it.name.toString(),
                                VerticalImageSpan(fetchEmoji)
                            )
                            // Inserts at the cursor, which triggers doAfterTextChanged and so
                            // updates inputText and isInputEmpty.
                            editText.text?.insert(editText.selectionStart, con)
                        }
                    },
                    onEmojiDelete = {
                        editText?.let { editText ->
                            editText.onKeyDown(
                                KeyEvent.KEYCODE_DEL,
                                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                            )

                            // After the simulated delete key, any non-blank remainder gives a
                            // haptic tick. Whitespace-only text is cleared outright, which lets
                            // isInputEmpty become true.
                            if (editText.text?.isNotBlank() == true) {
                                feedBack.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            } else {
                                editText.text?.clear()
                            }
                        }
                    },
                    showDelete = {
                        !isInputEmpty
                    }
                )
            } else if ((imeVisible && (!isSearchActiveState.value || !showSearchResultsStateFlow.value)) || whichPanelVisible == "ime") {
                // ============ 键盘区域的占位
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .keyboardHeightForHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // A faded logo fills the space the keyboard occupies, so the bar keeps its
                    // height while the keyboard animates.
                    AsyncImage(
                        model = R.drawable.nongjuanfenglogowhite_water,
                        modifier =Modifier
                            .height(40.dp),
                        alpha = .5f,
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.carbon_grey_300)),
                    )
                }
            }
            else {
                // When nothing else applies, only the navigation-bar inset is reserved.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                )
            }


        }
    }
}
