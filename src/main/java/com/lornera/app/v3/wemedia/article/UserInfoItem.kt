/*
 * Draws an article's author row and drives following that author. The article comes from the view
 * model's LiveData. The follow state on the chip comes from the shared
 * globalArticleViewModel.fansState events, filtered to this author. Tapping the chip passes the
 * result launcher and the follow action to onAddClick. After a login round trip, the launcher
 * calls follow itself, and follow shows the loading dialog and runs attentionUser in the
 * composable's scope.
 */
package com.lornera.app.v3.wemedia.article

import android.app.Activity.RESULT_OK
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Author row: avatar, name, optional time and place, and a follow chip. It expects the view
 * model's article to be loaded already, because several reads use !! and fail on null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun UserInfoItem(
    modifier: Modifier = Modifier,
    showMore: Boolean = true,
    viewModel: ArticleDetailsViewModel = viewModel()
) {
    // The row recomposes each time the article LiveData posts a new value, and every read below
    // goes through this one state.
    val contentBean = viewModel.article.observeAsState()

    // Follow-state updates for this author, published by the shared article view model
    val stateFlow = remember(contentBean.value!!.userID) {
        // The flow is rebuilt only when the author id changes, so a newly loaded article by the
        // same author keeps the existing flow and its collected value. Events are pairs whose
        // first part is a user id.
        globalArticleViewModel.fansState
            .filter { it?.first == contentBean.value?.userID }
            .filterNotNull()
            .map {
                // An event for this author that carries a null state falls back to the article's
                // own fansStats, which shows the stored value again.
                val fansStats: Int? = it.second
                fansStats ?: contentBean.value!!.fansStats
            }
    }
    // The article's fansStats is shown until this author's first event arrives.
    val stateFans = stateFlow.collectAsState(initial = contentBean.value!!.fansStats)
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // operating controls the dialog composed just below, and it is also passed to attentionUser
    // together with the article state.
    val operating = rememberLoadingState()
    DefaultLoadingDialog(loadingState = operating)
    //关注接口调用
    val follow: () -> Unit = remember(operating, coroutineScope, viewModel, contentBean) {
        {
            // The work runs in the composition's scope while the loading state drives the dialog
            // shown above.
            operating.show = true
            // launch returns at once, so the chip's click handler never waits for the server call.
            coroutineScope.launch {
                // The server toggles the follow; attentionUser stores the new fansStats on the
                // article and publishes it, so other screens observing fansState update too.
                viewModel.attentionUser(contentBean, operating)
            }
        }
    }

    // The launcher is handed to onAddClick; its callback resumes the follow when the launched
    // activity returns.
    val authLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == RESULT_OK) {
                // Follow resumes after the login screen only when it returned OK, the user is now
                // logged in, and the extra type is 0. A missing extra also reads as 0.
                if (FengSettings.isLogin() == true) {
                    val type = result.data?.getIntExtra("extra_type_int", 0)
                    if (type == 0) {
                        // This is the same remembered follow action the chip uses, so the loading
                        // dialog appears here as well.
                        follow()
                    }
                }
            }
        }
    )

    // The avatar, a weighted text column and the optional chip share one row; the column's weight
    // of 1 pushes the chip to the far end.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // A width of 32dp with an aspect ratio of 1 gives a 32dp square, and Crop fills that
        // square before the circle clip and grey border are drawn.
        AsyncImage(
            model = contentBean.value!!.userImage,
            modifier = Modifier
                .width(32.dp)
                .aspectRatio(1f)
                .clickableNoRipple(onClick = {
                    // The avatar and the name both open the author's page.
                    context.startActivity(XcUserHomeActivity.newIntent(context, contentBean.value!!.userID))
                })
                .clip(CircleShape)
                .border(1.dp, colorResource(id = R.color.grey_v2), shape = CircleShape),
            contentScale = ContentScale.Crop
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(1.dp),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp)
        ) {
            // Ellipsis with a single line keeps a long name inside the weighted column, so it
            // cannot push the chip off the row.
            Text(
                text = contentBean.value!!.userName ?: "",
                modifier = Modifier.clickableNoRipple(onClick = {
                    context.startActivity(XcUserHomeActivity.newIntent(context, contentBean.value!!.userID))
                }),
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (showMore) {
                // Everything after the last colon is cut, so "12:30:45" becomes "12:30".
                val time = contentBean.value!!.creatime?.substringBeforeLast(":")
                // The place is taken from addressName first, then addressValue, then address, and
                // is empty if all three are null.
                val address = contentBean.value!!.addressName
                    ?: contentBean.value!!.addressValue ?: (contentBean.value!!.address ?: "")
                // A time with no colon, such as "today", is kept whole, because
                // substringBeforeLast returns the full string when the delimiter is missing. Time
                // and place are joined by one space.
                Text(
                    text = "$time $address",
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 11.sp,
                    maxLines = 1
                )
            }
        }

        // The follow chip is hidden on the viewer's own articles.
        if (FengViewModel.userBean.userID != contentBean.value!!.userID) {
            // Fill, icon, label text and label colour all switch on stateFans, so a single new
            // fansState event recolours and relabels the whole chip in one recomposition.
            Chip(
                onClick = {
                    onAddClick(authLauncher, context, follow)
                }, colors = ChipDefaults.chipColors(
                    backgroundColor = when (stateFans.value) {
                        // States 0 and 2 mean not yet followed. The chip gets a light green fill,
                        // and every other state gets a white one.
                        0, 2 -> {
                            // copy(0.2f) sets the alpha to 20% and keeps the green's colour
                            // channels.
                            colorResource(id = R.color.green_v1).copy(0.2f)
                        }

                        else -> {
                            Color.White
                        }
                    }
                )) {
                // The icon follows the same state groups as the fill: 0 and 2 together, 3 on its
                // own, and every other value.
                when (stateFans.value) {
                    0, 2 -> {
                        Icon(
                            painterResource(id = R.drawable.baseline_add_24),
                            modifier = Modifier.width(16.dp),
                            tint = colorResource(id = R.color.green_v1)
                        )
                    }

                    // State 3 is mutual following and shows a swap icon. States other than 0, 2
                    // and 3 show no icon.
                    3 -> {
                        Icon(
                            painterResource(id = R.drawable.baseline_swap_horiz_24),
                            modifier = Modifier.width(16.dp),
                            tint = colorResource(id = R.color.grey_v3)
                        )
                    }

                    else -> {

                    }
                }
                // 0 and 2 read "关注" (follow), 3 reads "相互关注" (mutual), and any other value reads
                // "已关注" (followed).
                Text(
                    text = when (stateFans.value) {
                        0 -> {
                            "关注"
                        }

                        2 -> {
                            "关注"
                        }

                        3 -> {
                            "相互关注"
                        }

                        else -> {
                            "已关注"
                        }
                    },
                    color = colorResource(
                        id = when (stateFans.value) {
                            // Green is kept for the two unfollowed states to match the icon tint,
                            // and every other state uses grey.
                            0 -> {
                                R.color.green_v1
                            }

                            2 -> {
                                R.color.green_v1
                            }

                            else -> {
                                R.color.grey_v3
                            }
                        }
                    ),
                    fontSize = 12.sp
                )
            }
        }
    }
}
