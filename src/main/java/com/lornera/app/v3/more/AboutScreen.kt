/*
 * Builds the about page as a scrollable Compose screen with several parts: a top bar whose back
 * button forwards to the back dispatcher, the launcher icon with the app name and installed
 * version, a card of five tappable rows, and a footer with a filing number. Four of the rows share
 * the local openPlatformArticle helper, which starts PlatformAboutActivity with a type code and a
 * title. The fifth row starts IntroActivity, and tapping the footer number opens WebViewActivity.
 * Every navigation starts from the Context taken from LocalContext, and the only state the screen
 * keeps is the remembered scroll position.
 */
package com.lornera.app.v3.more

import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.launcher.intro.IntroActivity
import com.alrezo.tornado.ui.main.more.PlatformAboutActivity
import com.alrezo.tornado.utils.CheckUpdateUtil
import com.alrezo.tornado.web.WebViewActivity

/**
 * Address opened when the filing number in the footer is tapped.
 */
private const val ICP_BEIAN_URL = "https://beian.miit.gov.cn/"
/**
 * Shown verbatim in the footer and left selectable so it can be copied.
 */
private const val ICP_BEIAN_NO = "粤ICP备2022021730号-2A"

/**
 * 关于页。
 *
 * @param modifier 作用于外层 Scaffold。
 */
@Composable
fun AboutScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Nullable when the composition provides no owner; both safe calls then short-circuit, so the
    // back button does nothing.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // 打开平台文章页，articleType 为文章类型编号
    fun openPlatformArticle(articleType: String, title: String) {
        // Both values are string extras, so a code such as "5" arrives as the String "5", not as
        // an Int.
        val intent = Intent(context, PlatformAboutActivity::class.java).apply {
            putExtra("articleType", articleType)
            putExtra("title", title)
        }
        // The helper is a local function closing over context, so each call starts the activity
        // from the Context of the current composition.
        context.startActivity(intent)
    }

    // In the content below, contentPadding is applied first so the page starts under the
    // TopAppBar. The grey background comes before verticalScroll and fills the whole viewport,
    // while navigationBarsPadding comes after it, so the inset is part of the scrolled content and
    // the footer can scroll clear of the navigation bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "关于",
                        fontSize = 16.sp,
                        color = colorResource(R.color.black)
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
        ) {
            // Centred through align, which is available because the image is a direct child of the
            // outer Column.
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally)
                    .size(100.dp)
            )
            Text(
                text = "农卷风",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp),
                color = colorResource(R.color.word_color),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
            // Both values are read during composition without remember, so CheckUpdateUtil is
            // queried again on every recomposition of this scope.
            val versionName = CheckUpdateUtil.getCurrentVersionName(context)
            val versionCode = CheckUpdateUtil.getCurrentVersionCode(context)
            // Name first, then code in parentheses; for example, name 2.1.0 and code 210 give
            // "v2.1.0(210)".
            Text(
                text = "v$versionName($versionCode)",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp),
                color = colorResource(R.color.word_color),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The inner column forms one card: only the first row clips its top corners and only
            // the last row clips its bottom corners, each by 10dp, so the middle rows stay square
            // and the dividers sit flush between them.
            Column(
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                // The top-only rounded clip marks this as the first row of the card; moving it to
                // another row would round the wrong edge.
                AboutArrowRow(
                    text = "平台介绍",
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 10.dp,
                                topEnd = 10.dp
                            )
                        ),
                    onClick = { openPlatformArticle("0", "平台介绍") }
                )
                // A 1dp divider sits between each pair of rows, which gives four dividers for the
                // five rows.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.line_bg)
                )
                AboutArrowRow(
                    text = "平台规则",
                    onClick = { openPlatformArticle("5", "平台规则") }
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.line_bg)
                )
                AboutArrowRow(
                    text = "平台协议",
                    onClick = { openPlatformArticle("6", "平台协议") }
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.line_bg)
                )
                AboutArrowRow(
                    text = "平台更多",
                    onClick = { openPlatformArticle("7", "平台更多") }
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.line_bg)
                )
                // Uses IntroActivity.newIntent instead of the article helper, so this row sends no
                // articleType or title extras.
                AboutArrowRow(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                bottomStart = 10.dp,
                                bottomEnd = 10.dp
                            )
                        ),
                    text = "新功能介绍",
                    onClick = {
                        context.startActivity(IntroActivity.newIntent(context))
                    }
                )
            }
            // Footer centred under the card, with the label and the number side by side.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 10.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "ICP 备案号：",
                    color = colorResource(R.color.gray),
                    fontSize = 14.sp
                )
                // SelectionContainer lets the number be long-pressed and copied, while the
                // clickable on the same Text still handles a plain tap.
                SelectionContainer {
                    Text(
                        text = ICP_BEIAN_NO,
                        modifier = Modifier.clickable {
                            // A tap starts WebViewActivity with ICP_BEIAN_URL.
                            context.startActivity(
                                WebViewActivity.newIntent(context, ICP_BEIAN_URL)
                            )
                        },
                        color = colorResource(R.color.green),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Draws a white, full-width 50dp row with the label on the left and an arrow at the right edge.
 * The caller's modifier comes first in the chain, so a clip passed in by AboutScreen runs before
 * the background and clickable, and shapes both the fill and the ripple.
 */
@Composable
private fun AboutArrowRow(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(colorResource(R.color.white))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            fontSize = 14.sp,
            color = colorResource(R.color.black)
        )
        // The weighted spacer takes all leftover width, which pushes the arrow to the end however
        // long the label is.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            modifier = Modifier.width(15.dp)
        )
        // Keeps a 16dp end margin that mirrors the label's 16dp start padding.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
