/*
 * Holds the fixed parts of the "my articles" UI as composable lambdas in one object: labels,
 * dialog titles and bodies, a back icon, a divider, a refresh header and a list header. Each
 * lambda is created once, when the object is first accessed, so callers pass the same instance on
 * every recomposition. The receiver type of each lambda decides which slots it fits. RowScope
 * lambdas fit row-content slots such as button content, LazyItemScope fits lazy-list items, and
 * the rest take no receiver. No state is shared: each lambda reads only resources, plus the state
 * handed to the refresh header.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Static composable lambdas used by the "my articles" screen and its dialogs.
internal object ComposableSingletons {
    /**
     * painterResource resolves the drawable during composition, so the icon follows the current
     * resource configuration.
     */
    internal val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    /**
     * The RowScope receiver lets this label be passed as row content, for example a button's
     * content slot; the text means "publish article".
     */
    internal val publishArticleText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "发文章",
        )
    }

    /**
     * Uses the Material (not Material3) Divider, drawn at a thickness of half a dp.
     */
    internal val topBarDivider: @Composable () -> Unit = @Composable {
        Divider(thickness = 0.5.dp)
    }

    /**
     * Passes the caller's UltraSwipeRefreshState unchanged to ClassicRefreshHeader, so the header
     * shows whatever progress that state holds.
     */
    internal val refreshHeader: @Composable (state: UltraSwipeRefreshState) -> Unit =
        @Composable {
            ClassicRefreshHeader(
                it
            )
        }

    /**
     * The Int parameter num is never read, so the "pending list" text is the same for any count,
     * zero included.
     */
    internal val pendingListHeader: @Composable LazyItemScope.(num: Int) -> Unit =
        @Composable {
            // Order matters here: background comes before padding, so the grey fills the full
            // width including the 10dp side and 5dp top and bottom padding. Swapping the two would
            // leave the padding uncoloured.
            Text(
                text = "待处理列表",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.grey_v2))
                    .padding(
                        horizontal = 10.dp,
                        vertical = 5.dp
                    )
            )
        }


    /**
     * Edit-notice dialog parts: "cancel", "continue editing", the title "friendly reminder" and a
     * body saying an edited article must be reviewed again.
     */
    internal val editNoticeCancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "取消"
        )
    }

    internal val editNoticeConfirmText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "继续修改"
        )
    }

    internal val editNoticeTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "温馨提示"
        )
    }

    internal val editNoticeText: @Composable () -> Unit = @Composable {
        Text(
            text = "文章修改后需要重新审核。"
        )
    }

    internal val understoodText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "明白"
        )
    }

    internal val editText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "编辑"
        )
    }


    /**
     * Delete dialog parts. The confirm label is set in bold, and it is the only label in this
     * object with an explicit font weight.
     */
    internal val deleteCancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "取消"
        )
    }
    internal val deleteConfirmText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "删除",
            fontWeight = FontWeight.Bold
        )
    }
    internal val deleteNoticeTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "删除文章后无法恢复！"
        )
    }
    internal val deleteNoticeText: @Composable () -> Unit = @Composable {
        Text(
            text = "请三思后再确认。"
        )
    }

    /**
     * Row actions take their green from R.color.green_v5, read with colorResource during
     * composition. The plain dialog labels keep the default text colour.
     */
    internal val editActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "编辑",
            color = colorResource(id =R.color.green_v5)
        )
    }
    internal val deleteActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "删除",
            color = colorResource(id =R.color.green_v5)
        )
    }

    /**
     * Republish dialog parts: the body says republishing needs no review and takes effect as soon
     * as it is confirmed.
     */
    internal val republishCancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "取消"
        )
    }
    internal val republishConfirmText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "确认上架"
        )
    }

    internal val republishNoticeTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "文章重新上架"
        )
    }
    internal val republishNoticeText: @Composable () -> Unit = @Composable {
        Text(
            text = "文章重新上架不需要审核，点击确认马上上架展示。"
        )
    }

    /**
     * Action label meaning "put back on shelf", in the same green as the other action labels.
     */
    internal val republishActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "上架",
            color = colorResource(id =R.color.green_v5)
        )
    }
    internal val offShelfEditActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "编辑",
            color = colorResource(id =R.color.green_v5)
        )
    }

    internal val offShelfDeleteActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "删除",
            color = colorResource(id =R.color.green_v5)
        )
    }

    /**
     * Shows the same "understood" text as understoodText but is a separate value.
     */
    internal val appealPendingConfirmText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "明白"
        )
    }
    internal val appealPendingTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "申诉处理中"
        )
    }

    internal val appealPendingText: @Composable () -> Unit = @Composable {
        Text(
            text = "你对文章的申诉我们已经收到，平台会尽快处理，处理结果请继续关注此页面或系统消息。"
        )
    }

    /**
     * The appeal dialog here has only a cancel label and a title; this object holds no confirm
     * label for it.
     */
    internal val appealCancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "取消"
        )
    }
    internal val appealTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "提交申诉"
        )
    }
    /**
     * Renders the same text and colour as editActionText and offShelfEditActionText.
     */
    internal val secondEditActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "编辑",
            color = colorResource(id =R.color.green_v5)
        )
    }
    internal val secondDeleteActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "删除",
            color = colorResource(id =R.color.green_v5)
        )
    }

    /**
     * Action label meaning "pin to top".
     */
    internal val pinActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "置顶",
            color = colorResource(id =  R.color.green_v5)
        )
    }

    internal val publishedEditActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "编辑",
            color = colorResource(id =  R.color.green_v5)
        )
    }

    /**
     * Off-shelf dialog: the body says the article moves to the "taken down" list and can be
     * republished at any time without review, provided it was not modified.
     */
    internal val offShelfNoticeTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "文章暂时下架"
        )
    }

    internal val offShelfNoticeText: @Composable () -> Unit = @Composable {
        Text(
            text = "文章暂时下架后陈列在“已下架”中，你随时可以操作重新上架，且不需要审核（未修改的前提下）。"
        )
    }

    internal val offShelfCancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "取消"
        )
    }
    internal val offShelfConfirmText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "下架"
        )
    }

    /**
     * Same word as offShelfConfirmText, but coloured green like the other action labels.
     */
    internal val offShelfActionText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "下架",
            color = colorResource(id =  R.color.green_v5)
        )
    }

}
