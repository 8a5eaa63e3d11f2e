/*
 * Shows a feedback form as a Compose screen and submits it to the server. When the screen first
 * appears, two concurrent lookups fill a customer service phone row and a service hours row. The
 * user types feedback text and an 11-character phone number, and the submit button checks both
 * before posting them together with the current user ID. While the request runs, a shared loading
 * state shows a dialog, and both request callbacks clear it. A successful reply triggers a back
 * press, which leaves the screen.
 */
package com.lornera.app.v3.more

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.http.MyAppService
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.GsonUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.NetWorkBuilder
import com.alrezo.tornado.utils.NetWorkUtils
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.zhy.http.okhttp.callback.StringCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Call

/**
 * TopAppBar is an experimental Material3 API, so the whole composable opts in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The owner can be null when no back dispatcher is provided, so every back action below uses
    // safe calls and does nothing in that case.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    // customPhone and onlineTime are written only by the startup lookups and start as empty
    // strings, so their rows show blank text until a lookup succeeds.
    val customPhone = remember { mutableStateOf("") }
    val onlineTime = remember { mutableStateOf("") }
    // content and phone back the two text fields and are read at submit time; remember keeps them
    // only while this composable stays in composition.
    val content = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    // commitHandler and its network callbacks write loadingState.show, and DefaultLoadingDialog at
    // the end reads it, so both must share this one instance.
    val loadingState = rememberLoadingState()
    val focusManager = LocalFocusManager.current

    // The Unit key runs the lookups once when the screen enters composition, and leaving
    // composition cancels the coroutines still pending.
    LaunchedEffect(Unit) {
        // Each lookup is a separate child coroutine with its own runCatching, so the two run in
        // parallel and a failure in one still lets the other fill its row.
        launch {
            kotlin.runCatching {
                // blockingFirst blocks its thread until the first emission, so the call is moved
                // to the IO dispatcher; the state write after it happens back on the effect's own
                // context.
                val response = withContext(Dispatchers.IO) {
                    MyAppService.myAppService.getTypeBySystemInfo(2).blockingFirst()
                }
                // The row is filled only when result equals "success"; a missing nested content
                // becomes an empty string, and any other result leaves the row as it was.
                if (response.result == "success") {
                    customPhone.value = response.content?.content.orEmpty()
                }
            }.onFailure { t -> LLog.d("FeedbackScreen", ResponseError.handle(t)) }
        }
        // Same flow as above, but type 3 fills onlineTime instead of customPhone.
        launch {
            kotlin.runCatching {
                val response = withContext(Dispatchers.IO) {
                    MyAppService.myAppService.getTypeBySystemInfo(3).blockingFirst()
                }
                if (response.result == "success") {
                    onlineTime.value = response.content?.content.orEmpty()
                }
            }.onFailure { t -> LLog.d("FeedbackScreen", ResponseError.handle(t)) }
        }
    }

    // The lambda is rebuilt only when loadingState or dispatcher changes; it reads content and
    // phone through .value at click time, so it always sees the current input.
    val commitHandler = remember(loadingState, dispatcher) {
        {
            // isBlank also rejects text made only of whitespace, which shows a toast and sends
            // nothing.
            if (content.value.isBlank()) {
                ToastUtil.showToast("提交内容不能为空")
            } else if (phone.value.trim().length != 11) {
                ToastUtil.showToast("请输入正确的手机号码")
            } else {
                // The dialog is shown before the request starts, and each outcome below sets it
                // back to false.
                loadingState.show = true
                // The phone is sent untrimmed, but an input that passed the check above is already
                // exactly 11 characters with no surrounding spaces.
                val params = mapOf(
                    "userID" to FengViewModel.userBean.userID.toString(),
                    "content" to content.value,
                    "phone" to phone.value
                )
                (NetWorkUtils.post().url(Constants.BASE_URL + "other/saveUserSuggest.do?") as NetWorkBuilder)
                    .params(params).build().execute(object : StringCallback() {
                        // On a transport error, the dialog is hidden and the exception message is
                        // shown as a toast, even if that message is null; the form keeps its
                        // input.
                        override fun onError(call: Call, e: Exception?, id: Int) {
                            loadingState.show = false
                            ToastUtil.showToast(e?.message)
                        }

                        // This callback runs for any reply body, so it hides the dialog first and
                        // only then decides between success and failure.
                        override fun onResponse(response: String, id: Int) {
                            loadingState.show = false
                            LLog.e("FeedbackScreen", "$response:::::意见反馈")
                            // Success is decided only by GsonUtils.isJson returning 0; any other
                            // return shows a failure toast and keeps the user on the form.
                            if (GsonUtils.isJson(response) == 0) {
                                ToastUtil.showToast("内容提交成功，请耐心等待处理")
                                // A back press through the dispatcher closes the screen after a
                                // success; if the dispatcher is null, the screen stays open.
                                dispatcher?.onBackPressedDispatcher?.onBackPressed()
                            } else {
                                ToastUtil.showToast("提交失败")
                            }
                        }
                    })
            }
        }
    }

    // The Scaffold passes the top bar's inset as padding, and the Box below applies it so the
    // content starts under the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = "意见反馈") },
                navigationIcon = {
                    val backHandler = remember(dispatcher) {
                        { dispatcher?.onBackPressedDispatcher?.onBackPressed(); Unit }
                    }
                    IconButton(onClick = backHandler) { Icon(Icons.Default.ArrowBack, null) }
                }
            )
        },
        content = { padding ->
            val tapHandler = remember(focusManager) {
                // The handler is remembered per focusManager so that recomposition does not build
                // a new gesture handler each time.
                PointerInputEventHandler {
                    // onPress clears focus, which dismisses the keyboard, as soon as a press lands
                    // on the background; tryAwaitRelease then suspends until the press ends or is
                    // cancelled.
                    detectTapGestures(
                        onPress = {
                            focusManager.clearFocus()
                            tryAwaitRelease()
                        })
                }
            }
            Box(modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(colorResource(id = R.color.backgroung_gray))
                .pointerInput(Unit, tapHandler), contentAlignment = Alignment.TopStart) {
                // The outer column scrolls vertically, so the form stays reachable when the
                // keyboard or a small screen shrinks the space; navigationBarsPadding keeps the
                // bottom clear of the navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A white card holds every row, field and the button, drawn over the gray Box
                    // background.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.white)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Fixed 50dp rows keep the label and its value on one centred line.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "客服电话",
                                modifier = Modifier.padding(start = 10.dp),
                                color = colorResource(id = R.color.grey_v4),
                                fontSize = 14.sp
                            )
                            // Shows the text from the first lookup; it stays empty if that lookup
                            // failed or did not return success.
                            Text(
                                text = customPhone.value,
                                modifier = Modifier.padding(start = 10.dp),
                                color = colorResource(id = R.color.black),
                                fontSize = 14.sp
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "人工服务时间",
                                modifier = Modifier.padding(start = 10.dp),
                                color = colorResource(id = R.color.grey_v4),
                                fontSize = 14.sp
                            )
                            // Shows the text from the second lookup, with the same empty default.
                            Text(
                                text = onlineTime.value,
                                modifier = Modifier.padding(start = 8.dp),
                                color = colorResource(id = R.color.black),
                                fontSize = 14.sp
                            )
                        }
                        // wrapContentHeight centres the label vertically within its fixed 40dp
                        // height.
                        Text(
                            text = "意见反馈",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .wrapContentHeight(Alignment.CenterVertically)
                                .padding(start = 10.dp),
                            color = colorResource(id = R.color.grey_v4),
                            fontSize = 14.sp
                        )

                        // The feedback field has no length cap; defaultMinSize gives it at least
                        // 150dp, and it grows with multi-line text.
                        TextField(
                            value = content.value,
                            onValueChange = { content.value = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 150.dp)
                                .padding(10.dp),
                            textStyle = TextStyle(fontSize = 14.sp),
                            placeholder = {
                                Text(
                                    text = "写下您的投诉和建议，帮助我们更好的改进",
                                    fontSize = 13.sp
                                )
                            },
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = colorResource(id = R.color.black),
                                unfocusedTextColor = colorResource(id = R.color.black),
                                focusedContainerColor = colorResource(id = R.color.grey_v2),
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2),
                                disabledContainerColor = colorResource(id = R.color.grey_v2),
                                // 关键：取消底部横线
                                focusedIndicatorColor = colorResource(id = R.color.grey_v2),
                                unfocusedIndicatorColor = colorResource(id = R.color.grey_v2),
                            )
                        )

                        // Label for the phone field, laid out the same way as the feedback label.
                        Text(
                            text = "请填写您的手机号码，方便与您联系",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .wrapContentHeight(Alignment.CenterVertically)
                                .padding(start = 10.dp),
                            color = colorResource(id = R.color.grey_v4),
                            fontSize = 14.sp
                        )

                        // Any edit that would make the value longer than 11 characters is dropped
                        // whole, so pasting 12 or more characters leaves the previous value
                        // unchanged.
                        TextField(
                            value = phone.value,
                            onValueChange = {
                                if (it.length <= 11) phone.value = it
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            textStyle = TextStyle(fontSize = 13.sp),
                            placeholder = { Text(text = "请填写您的手机号码", fontSize = 13.sp) },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            singleLine = true,
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = colorResource(id = R.color.black),
                                unfocusedTextColor = colorResource(id = R.color.black),
                                focusedContainerColor = colorResource(id = R.color.grey_v2),
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2),
                                disabledContainerColor = colorResource(id = R.color.grey_v2),
                                // 关键：取消底部横线
                                focusedIndicatorColor = colorResource(id = R.color.grey_v2),
                                unfocusedIndicatorColor = colorResource(id = R.color.grey_v2),
                            )
                        )

                        // The button's container is transparent and its content padding is zero,
                        // so the inner Column fills the full 40dp area and draws the visible red
                        // pill.
                        Button(
                            onClick = commitHandler,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 40.dp, vertical = 16.dp)
                                .height(40.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // CircleShape on a wide, short box rounds both ends into a pill behind
                            // the centred label.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.red), shape = CircleShape),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) { Text(text = "提交")
                            }
                        }
                    }
                }
            }
        }
    )

    // Placed after the Scaffold so the dialog draws above the form whenever loadingState.show is
    // true.
    DefaultLoadingDialog(loadingState)
}
