/*
 * Gates actions behind a login check and draws three icon glyphs whose colour fades as an offset
 * State grows. The two login helpers run the given action only when FengSettings reports a
 * logged-in user. Otherwise they show a toast and start the login screen through the caller's
 * result launcher, and they differ only in the last integer passed to the login intent. The three
 * composables share one formula driven by offset divided by range, and differ in glyph, size and
 * font. A separate helper opens a merchant's shop page.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont

private fun requireLoginThen(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    action: () -> Unit
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        // The login result is delivered to the caller's launcher, and action is not run in this
        // branch.
        launcher.launch(LoginV2Activity.newIntent(context, true, 0))
    } else {
        action()
    }
}

private fun requireLoginThenAt3(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    action: () -> Unit
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        // Same as requireLoginThen, except the login intent gets 3 instead of 0.
        launcher.launch(LoginV2Activity.newIntent(context, true, 3))
    } else {
        action()
    }
}

// Icon colour and shadow fade from white towards black as the offset approaches the range.
@Composable
private fun FadingIconfont20(context: Context, range: Float, offset: State<Float>) {
    // Reading offset.value subscribes this composable to the State, so it recomposes whenever the
    // offset changes. With range 100, offset 0 gives channel 255 (white) and blur 2. Offset 50
    // gives 127 (127.5 truncated by toInt) and blur 1. Offset 100 gives 0 (black) and no blur.
    Text(
        text = "\ue655",
        style = TextStyle(
            color = Color(
                (255 * (1 - offset.value / range)).toInt(),
                (255 * (1 - offset.value / range)).toInt(),
                (255 * (1 - offset.value / range)).toInt()
            ),
            shadow = Shadow(
                color = colorResource(id = R.color.black),
                offset = Offset.Zero,
                blurRadius = 2f * (1 - offset.value / range)
            ),
        ),
        fontSize = 20.sp,
        fontFamily = FontFamily(context.getFontIconfont())
    )
}

@Composable
private fun FadingIconfont23(context: Context, range: Float, offset: State<Float>) {
    // Uses the same fade as FadingIconfont20 at 23sp, with another glyph from the font returned by
    // getFontIconfont.
    Text(
        text = "\ue736",
        style = TextStyle(
            color = Color(
                (255 * (1 - offset.value / range)).toInt(),
                (255 * (1 - offset.value / range)).toInt(),
                (255 * (1 - offset.value / range)).toInt()
            ),
            shadow = Shadow(
                color = colorResource(id = R.color.black),
                offset = Offset.Zero,
                blurRadius = 2f * (1 - offset.value / range)
            ),
        ),
        fontSize = 23.sp,
        fontFamily = FontFamily(context.getFontIconfont())
    )
}

@Composable
private fun FadingMaterialIcon(range: Float, offset: State<Float>) {
    // Uses the same fade at 25sp, but the glyph comes from the bundled outlined material font
    // resource instead of the iconfont.
    Text(
        text = "\ue5e0",
        style = TextStyle(
            color = Color(
                (255 * (1 - offset.value / range)).toInt(),
                (255 * (1 - offset.value / range)).toInt(),
                (255 * (1 - offset.value / range)).toInt()
            ),
            shadow = Shadow(
                color = colorResource(id = R.color.black),
                offset = Offset.Zero,
                blurRadius = 2f * (1 - offset.value / range)
            ),
        ),
        fontSize = 25.sp,
        fontFamily = FontFamily(Font(R.font.google_material_font_outlined_v4_0_0_0_original))
    )
}

private fun openMerchantShop(context: Context, contentState: State<UserBean.Content?>) {
    // The !! throws NullPointerException when the content is null or has no merchantID, so call
    // this only after content has loaded.
    val mid = contentState.value?.merchantID!!
    context.startActivity(ShopDetailsMergeActivity.newIntent(context, mid))
}
