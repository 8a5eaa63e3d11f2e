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
    val scope = rememberCoroutineScope()

    val fengUM = getFengViewModel()
    val user by fengUM.userModel.collectAsState()

    val state by model.model.collectAsState()
    // Computed only on first composition; the remember has no key, so later changes to state do
    // not update it. After that, only refreshData changes it.
    var pageState by remember {
        mutableStateOf(
            if (state == null)
                PageState.LOADING.obtain()
            else PageState.CONTENT.obtain()
        )
    }


    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val loadingDialogState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingDialogState)

    //认证中弹窗
    var dialogState by remember { mutableStateOf(false) }
    // Back press and outside taps are disabled, so the confirm button is the way to close it.
    if (dialogState) {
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
    // Keyed on model and refreshState so the lambda is rebuilt only when they change. It writes
    // pageState and dialogState through their delegates, so those writes still reach the current
    // state holders.
    val refreshData: suspend () -> Unit =
        remember(model, refreshState) {
            {
                val result = model.getAgencyInfo()
                // On failure, only the error page and the refresh indicator change. The form
                // fields and images keep their earlier values.
                result.exceptionOrNull()?.let {
                    pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    refreshState.isRefreshing = false
                }
                if (result.isSuccess) {
                    // Cannot throw here, because isSuccess was just checked.
                    val rsp = result.getOrThrow()
                    pageState = PageState.CONTENT.obtain()
                    refreshState.isRefreshing = false
                    // Writing model.model also feeds the collected state, which drives the status
                    // area, the dialog text and the button labels.
                    model.model.value = rsp

                    //字段
                    model.name.value = rsp.agencyName ?: ""
                    model.idNumber.value = rsp.idNumber ?: ""
                    model.phone.value = rsp.agencyPhone ?: ""
                    model.address.value = rsp.address ?: ""

                    //图片
                    rsp.idPicture?.split(",")?.forEachIndexed { index, s ->
                        when (index) {
                            0 -> model.frontUpVM.value = UploadViewModel(url = s)
                            1 -> model.backUpVM.value = UploadViewModel(url = s)
                            2 -> model.faceUpVM.value = UploadViewModel(url = s)
                        }
                    }

                    //OCR和人脸识别
                    model.frontModel.value =
                        rsp.frontModel?.let { it.fromJson<BaiduOcrIdCard>() }
                    model.backModel.value = rsp.backModel?.let { it.fromJson<BaiduOcrIdCard>() }
                    model.faceModel.value = rsp.faceModel?.let { it.fromJson<BaiduFaceMatch>() }

                    //可编辑
                    model.enableEdit.value = rsp.state !in listOf(0, 1) //不等于审核中且不等于审核成功

                    //审核中或审核未通过时弹窗提示
                    if (rsp.state in listOf(0, 2)) {
                        dialogState = true
                    }
                }
            }
        }

    Scaffold(
        modifier = modifier,
        topBar = { AgencyAuthScreenTopBar() },
        content = {
            UltraSwipeRefreshLoader(
                state = refreshState,
                onRefresh = refreshData,
                onLoadMore = null,
                pageState = pageState,
                stateLayoutModifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    //状态
                    StateArea(authModel = state)

                    //上传
                    UploadArea()

                    //姓名身份认证
                    InfoArea()

                    //联系方式
                    ContactArea()

                    Spacer(modifier = Modifier.height(50.dp))

                    //提交按钮
                    if (state?.state == 0 || state?.state == 1 || state?.state == 2 || state == null) {
                        Row(
                            modifier = Modifier
                                .padding(bottom = 30.dp, start = 15.dp, end = 15.dp, top = 15.dp)
                                .fillMaxWidth()
                                .heightIn(10.dp, 50.dp)
                                .button()
                                .background(MaterialTheme.colorScheme.primary)
                                .clickable(
                                    role = Role.Button,
                                    onClick = { /* Do nothing */ }),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            //代理认证
                            val text = state?.let {
                                if (it.auditOpinion == null) {
                                    if (listOf(0, 2).contains(it.state)) {
                                        null
                                    } else {
                                        "更新认证"
                                    }
                                } else {
                                    "更新认证"
                                }
                            } ?: "立即认证"

                            println("auditOpinion = ${state?.auditOpinion}")

                            Text(
                                text = text,
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 14.sp,
                            )

                            // Reached only for "更新认证". If auditOpinion is non-null, "查看详情" is
                            // shown. If auditOpinion is null, the state here is not 0 or 2, so the
                            // label falls back to "".
                            if (text != "立即认证") {
                                Spacer(modifier = Modifier.width(30.dp))

                                Text(
                                    text = state?.let {
                                        if (it.auditOpinion == null) {
                                            if (listOf(0, 2).contains(it.state)) {
                                                "查看详情"
                                            } else {
                                                null
                                            }
                                        } else {
                                            "查看详情"
                                        }
                                    } ?: "",
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 14.sp,
                                    textDecoration = TextDecoration.Underline
                                )
                            }
                        }
                    }


                }
            }
        }
    )
}
