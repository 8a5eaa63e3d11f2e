/*
 * Shows the agency verification form and fills its state from a fetched agency record. The screen
 * reads the view model's current record, keeps a page state holder, and builds a suspend refresh
 * action. That action calls getAgencyInfo and turns a failure into an error page. On success it
 * copies the record's text fields, comma-separated picture URLs and JSON recognition results into
 * the view model's separate state fields, sets whether editing is allowed and may open a status
 * dialog. The holder, refresh action, scope, focus, scroll and refresh states all go down to
 * AgencyAuthContent, so both composables work on the same state.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.moshi.fromJson
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.UploadViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.BaiduFaceMatch
import com.alrezo.tornado.model.bean.BaiduOcrIdCard
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageState

@Composable
fun AgencyAuthScreen(
    modifier: Modifier = Modifier,
    model: AgencyAuthViewModel = viewModel()
) {
    val context = LocalContext.current
    // The scope is passed down to the content, where suspend work such as refreshData can be
    // launched outside composition.
    val scope = rememberCoroutineScope()

    val fengUM = getFengViewModel()
    // The user state comes from the shared view model rather than this screen's model and is
    // handed to the content as a State object.
    val userState = fengUM.userModel.collectAsState()

    // The State object is passed down so the content can read the record itself, while the
    // delegated state below is used for the dialog text.
    val authState = model.model.collectAsState()
    val state by authState
    // With no key, the initial value is chosen only on first composition: a record still held by
    // the view model starts the page as CONTENT. Later changes come only from the refresh action.
    val pageStateHolder = remember {
        mutableStateOf(
            if (state == null)
                PageState.LOADING.obtain()
            else PageState.CONTENT.obtain()
        )
    }
    var pageState by pageStateHolder


    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val loadingDialogState = rememberLoadingState()
    // The dialog is placed before the Scaffold and driven only by loadingDialogState.
    DefaultLoadingDialog(loadingState = loadingDialogState)

    //认证中弹窗
    var dialogState by remember { mutableStateOf(false) }
    if (dialogState) {
        // The dialog cannot be closed by back press or an outside tap, so the confirm button is
        // the only way to hide it.
        AlertDialog(
            onDismissRequest = { dialogState = false },
            confirmButton = {
                TextButton(onClick = {
                    dialogState = false
                }) {
                    Text(text = "确定")
                }
            },
            modifier = Modifier.background(
                colorResource(R.color.white),
                shape = RoundedCornerShape(size = 10.dp)
            ),
            title = {
                Text(
                    text = "资料审核中",
                    textAlign = TextAlign.Center
                )
            },
            text = {
                if (state?.state == 0) {
                    // Only states 0 and 2 get body text. Any other state shows just the title, but
                    // the refresh opens this dialog only for 0 or 2.
                    Text(text = "您的资料正在审核中，审核结果出来后会收到通知。")
                } else if (state?.state == 2) {
                    //状态（0/审核中，1/审核通过，2/审核未通过，4/抢单中）
                    Text(text = "您的资料审核未通过，请更新资料后重新审核。")
                }
            },
            shape = RoundedCornerShape(size = 10.dp),
            containerColor = Color.Transparent,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }


    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on model and refreshState, the lambda is rebuilt only when those change. It writes
    // pageState and dialogState through the remembered holders, so the holders it captures stay
    // current.
    val refreshData: suspend () -> Unit =
        remember(model, refreshState) {
            {
                val result = model.getAgencyInfo()
                result.exceptionOrNull()?.let {
                    // On failure the error text is the exception message, and isRefreshing is
                    // cleared so the swipe indicator stops.
                    pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    refreshState.isRefreshing = false
                }
                if (result.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked.
                    val rsp = result.getOrThrow()
                    pageState = PageState.CONTENT.obtain()
                    refreshState.isRefreshing = false
                    // Writing model.model updates authState for every collector, including the
                    // content below.
                    model.model.value = rsp

                    //字段
                    model.name.value = rsp.agencyName ?: ""
                    model.idNumber.value = rsp.idNumber ?: ""
                    model.phone.value = rsp.agencyPhone ?: ""
                    model.address.value = rsp.address ?: ""

                    //图片
                    rsp.idPicture?.split(",")?.forEachIndexed { index, s ->
                        when (index) {
                            // Parts map by position: for "a,b" front gets a and back gets b, while
                            // face is left as it was. Parts after the third are ignored, and a
                            // null idPicture changes nothing.
                            0 -> model.frontUpVM.value = UploadViewModel(url = s)
                            1 -> model.backUpVM.value = UploadViewModel(url = s)
                            2 -> model.faceUpVM.value = UploadViewModel(url = s)
                        }
                    }

                    //OCR和人脸识别
                    model.frontModel.value =
                        rsp.frontModel?.let { it.fromJson<BaiduOcrIdCard>() }
                    // A null JSON field clears the matching recognition result instead of keeping
                    // the old one.
                    model.backModel.value = rsp.backModel?.let { it.fromJson<BaiduOcrIdCard>() }
                    model.faceModel.value = rsp.faceModel?.let { it.fromJson<BaiduFaceMatch>() }

                    //可编辑
                    model.enableEdit.value = rsp.state !in listOf(0, 1) //不等于审核中且不等于审核成功

                    //审核中或审核未通过时弹窗提示
                    if (rsp.state in listOf(0, 2)) {
                        // State 0 opens the dialog with editing off, and state 2 opens it with
                        // editing on. State 1 turns editing off without a dialog, and any other
                        // state allows editing silently.
                        dialogState = true
                    }
                }
            }
        }

    // The body is the sectioned form of the sibling files (ID, personal, account, upper agency
    // and action blocks); it loads the auth info once the user is logged in.
    Scaffold(
        modifier = modifier,
        topBar = ComposableSingletonsAgencyAuthScreenKt.`lambda$942324076`,
        content = {
            AgencyAuthContent(authState, refreshData, scope, userState, pageStateHolder, focusManager, refreshState, scrollState, it)
        }
    )
}
