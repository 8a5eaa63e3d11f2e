/*
 * Shows a row of share targets for the loaded article and runs the share through ShareViewModel.
 * Each icon tap passes a platform code to onLogin. onLogin either shares at once or first sends a
 * logged-out user to LoginV2Activity, whose activity result resumes through shareTo. shareTo uses
 * cached share parameters when present; otherwise it shows the loading dialog and launches doShare
 * on the composition scope.
 */
package com.lornera.app.v3.wemedia.article

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.Image
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.shareLink
import kotlinx.coroutines.launch

@Composable
fun QuickShareTo(
    modifier: Modifier = Modifier,
    viewModel: ArticleDetailsViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() },
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // One loading state drives DefaultLoadingDialog and is also passed to doShare.
    val state = rememberLoadingState()
    DefaultLoadingDialog(state)

    // Throws if the article has not loaded yet, so this row must only be composed once
    // viewModel.article holds a value.
    val bean = viewModel.article.value!!

    // Declared inside the composition, so it captures bean, state and scope from the current pass.
    fun shareTo(platform: Platform) {
        // A cached shareParam is shared straight away; otherwise the loading dialog stays up while
        // doShare fetches the parameters on the composition's coroutine scope.
        if (shareViewModel.shareParam != null) {
            // Hides any dialog still showing before handing off to shareLink.
            state.show = false
            shareViewModel.shareParam!!.let { param ->
                shareLink(platform, param.miniPath, param.title, param.text, param.url, param.file)
            }
        } else {
            state.show = true
            ToastUtil.showToast("加载中...")
            scope.launch {
                doShare(bean, state, shareViewModel, platform)
            }
        }
    }

    // A result leads to a share only when it is RESULT_OK and the user is now logged in, so a
    // cancelled login does nothing.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
                result.data?.let { data ->
                    val resultType = data.getIntExtra("extra_type_int", 0)
                    // A missing extra gives code 0, the same code the mini program icon sends.
                    val platform = Platform(resultType)
                    shareTo(platform)
                }
            }
        }

    // Every share button goes through this gate, so sharing never starts for a logged-out user;
    // after login the launcher result resumes the same share.
    fun onLogin(platform: Int) {
        val isLogin = FengSettings.isLogin()
        if (!isLogin) {
            ToastUtil.showToast("请先登录")
            // The platform code goes into the login intent, and the result handler above reads a
            // code back from extra_type_int.
            launcher.launch(
                LoginV2Activity.newIntent(
                    context,
                    true,
                    platform
                )
            )
        } else {
            // A logged-in user skips the login round trip and shares directly with the given code.
            val resultType = platform
            val p = Platform(resultType)
            shareTo(p)
        }
    }

    // Each icon is clipped to a circle before clickable, so the touch ripple stays round. The 10dp
    // padding enlarges the tap area around the 24dp image.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "分享至")
        Spacer(Modifier.weight(1f))
        // Platform codes passed to onLogin: 1 for the WeChat icon, 2 for moments, 0 for the mini
        // program.
        Image(
            painter = painterResource(id = R.drawable.share_wechat),
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onLogin(1) }
                .padding(10.dp)
                .size(24.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.share_moments),
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onLogin(2) }
                .padding(10.dp)
                .size(24.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.mini_program),
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onLogin(0) }
                .padding(10.dp)
                .size(24.dp)
        )
    }
}
