/*
 * Renders the closing part of the authorisation form inside the caller's Column: fee and benefit
 * notes, two links with hand-drawn underlines that open article pages in WebViewActivity, the
 * consent checkbox, a result dialog and the submit button. The edit flag, the auth details model
 * and the current user are collected as state, and consent is a locally remembered flag. The
 * button handler checks consent and login itself. It then hands the shared ScrollState, the
 * loading state, the dialog flag and the collected values to onActionClick, which validates the
 * fields and submits. The button label comes from actionInfoButtonText for the same model.
 */
package com.lornera.app.v3.agency.mine

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.spToPx
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.web.WebViewActivity
import kotlinx.coroutines.launch

// Fee notice, agreement links, consent checkbox, result dialog and confirm button
// of the agency authorisation screen.
@Composable
internal fun ColumnScope.ActionInfo(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    viewModel: AgencyAuthViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Collected with initial false, so both the checkbox and the button stay disabled until the
    // view model emits.
    val enableEditState = viewModel.enableEdit.collectAsState(initial = false)
    // The model may be null until it loads; the fee text, the dialog text and the button label all
    // read it.
    val modelState = viewModel.model.collectAsState()
    // Consent starts unticked each time this composable enters composition, and only the checkbox
    // changes it.
    val agreed = remember {
        mutableStateOf(false)
    }
    // 13sp in pixels, the same size as the link text, is used to lift the first underline; with
    // font scaling it grows along with the text.
    val spPx = spToPx(sp = 13.sp)
    val strokePx = dpToPx(dp = 1.dp)

    val carbonGrey = colorResource(id = R.color.carbon_grey_700)
    val pathEffectUnderline = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

    Column(modifier = modifier.padding(10.dp)) {
        Text(text = "备注", modifier = Modifier.padding(horizontal = 10.dp), fontSize = 13.sp)
        // A missing model or authMoney formats as 0.00, and 300.0 shows as 300.00, in the device
        // locale's number format.
        Text(
            text = "1、需交${String.format("%.2f", (modelState.value?.authMoney ?: 0.0))}元认证费用",
            modifier = Modifier.padding(horizontal = 10.dp),
            color = colorResource(id = R.color.grey_v3),
            fontSize = 13.sp
        )
        Text(
            text = "2、认证成功即可进行推广获取佣金",
            modifier = Modifier.padding(horizontal = 10.dp),
            color = colorResource(id = R.color.grey_v3),
            fontSize = 13.sp
        )
        Text(
            text = "3、可获得平台培训、协助",
            modifier = Modifier.padding(horizontal = 10.dp),
            color = colorResource(id = R.color.grey_v3),
            fontSize = 13.sp
        )
        // Holds the link's latest layout so drawBehind can size the underline; onTextLayout writes
        // it after each layout pass.
        val textLayoutResultState = remember {
            mutableStateOf<TextLayoutResult?>(null)
        }
        // clickable comes before padding, so the 10dp side padding is part of the tap area;
        // drawBehind comes after it, so its origin is the text's top-left corner rather than the
        // padded edge.
        Text(
            text = "4、认证须知>",
            fontSize = 13.sp,
            modifier = Modifier
                .clickableNoRipple {
                    context.startActivity(
                        WebViewActivity.newIntent(
                            context = context,
                            url = "https://www.agent-portal.example/system_article_index.html?keyID=61"
                        )
                    )
                }
                .padding(horizontal = 10.dp)
                .drawBehind {
                    // Nothing is drawn until onTextLayout has stored a layout, so the first frame
                    // has no underline.
                    textLayoutResultState.value?.let { textLayoutResult ->
                        val padding = spPx
                        // The dashed-free underline sits one 13sp height above the text's bottom
                        // edge to offset the space the layout reserves below the glyphs. With a
                        // 40px tall layout and 13sp equal to 34px, it is drawn at y = 6.
                        val underlineY = textLayoutResult.size.height - padding
                        // The line runs from x 0 to the layout's width, so it spans exactly the
                        // text and not the padded box.
                        drawLine(
                            color = carbonGrey,
                            start = Offset(
                                0f,
                                underlineY
                            ),
                            end = Offset(
                                textLayoutResult.size.width.toFloat(),
                                underlineY
                            ),
                            strokeWidth = strokePx
                        )
                    }
                },
            color = colorResource(id = R.color.grey_v3),
            onTextLayout = {
                textLayoutResultState.value = it
            }
        )
    }
    // This row sits in the caller's ColumnScope, outside the padded Column above, so it has only
    // vertical and end padding.
    Row(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .padding(end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A separate holder for the agreement link, so its underline uses that text's own layout
        // size.
        val textLayoutResultState1 = remember {
            mutableStateOf<TextLayoutResult?>(null)
        }
        // Shown as checked whenever editing is disabled
        Checkbox(
            checked = enableEditState.value.not() || agreed.value,
            onCheckedChange = { agreed.value = it },
            enabled = enableEditState.value,
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.green_v5)
            )
        )
        Text(text = "同意", fontSize = 13.sp)
        // Tapping the agreement title opens its article page; only the checkbox records consent,
        // not this link.
        Text(
            text = "《农卷风代理商运营暨数据变现变股权和代理融资协议》",
            fontSize = 13.sp,
            color = colorResource(id = R.color.green_v5),
            modifier = Modifier
                .clickableNoRipple {
                    context.startActivity(
                        WebViewActivity.newIntent(
                            context = context,
                            url = "https://www.agent-portal.example/system_article_index.html?keyID=62"
                        )
                    )
                }
                .padding(start = 5.dp)
                .drawBehind {
                    // This underline sits on the layout's bottom edge, for example y 40 for a
                    // 40px-tall layout, without the 13sp lift used by the first link.
                    textLayoutResultState1.value?.let { textLayoutResult ->
                        val underlineY = textLayoutResult.size.height.toFloat()
                        drawLine(
                            color = carbonGrey,
                            start = Offset(
                                0f,
                                underlineY
                            ),
                            end = Offset(
                                textLayoutResult.size.width.toFloat(),
                                underlineY
                            ),
                            strokeWidth = strokePx
                        )
                    }
                },
            onTextLayout = {
                textLayoutResultState1.value = it
            }
        )
    }
    // A null user blocks the request with a login prompt, checked only after consent.
    val userState = fengViewModel.userModel.collectAsState()

    // The loading dialog is declared once here; onActionClick receives loadingState and turns it
    // on before submitting.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)
    // This flag is handed to onActionClick, which receives it as agreedChange.
    val showDialog = remember {
        mutableStateOf(false)
    }
    // The dialog cannot be dismissed by back press or an outside tap; only the close button or
    // onDismissRequest clears showDialog.
    if (showDialog.value) {
        val dialogShape = RoundedCornerShape(10.dp)
        // Because containerColor is transparent, the white fill comes from the modifier's
        // background, drawn in the same rounded shape.
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDialog.value = false
                    }
                ) {
                    Text(text = "关闭")
                }
            },
            modifier = Modifier.background(color = colorResource(id = R.color.white), shape = dialogShape),
            title = {
                Text(text = "请等待认证结果")
            },
            text = {
                Text(text = "请将您的认证费用支付给您的邀请人：${modelState.value?.parentUserName}(${modelState.value?.parentPhone})")
            },
            shape = dialogShape,
            containerColor = Color.Transparent,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }
    // The button is enabled only while editing is enabled, so every click path below runs with
    // enableEdit true; the checkbox's forced-checked look when editing is off never reaches this
    // handler.
    Button(
        onClick = {
            if (agreed.value.not()) {
                Toast.makeText(context, "请同意认证确认书", Toast.LENGTH_SHORT).show()
                scope.launch {
                    // Scrolls to the bottom so the consent checkbox, placed near the end of the
                    // scrollable form, comes into view after the warning.
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
                // Returning here means consent is checked before login and before any form field.
                return@Button
            }
            if (userState.value == null) {
                // This point is reached only with consent given; onActionClick then checks the
                // form fields.
                Toast.makeText(context, "请登录后进行操作", Toast.LENGTH_SHORT).show()
                return@Button
            }
            onActionClick(
                context, viewModel, scope, loadingState, modelState.value, scrollState,
                userState.value, enableEditState.value, agreed.value, showDialog
            )
        },
        modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
            .padding(vertical = 10.dp),
        enabled = enableEditState.value,
        shape = CircleShape
    ) {
        // While the model is null, state and payState are both null, so the label falls through to
        // the last branch of actionInfoButtonText.
        actionInfoButtonText(modelState.value)
    }
}
