package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.lornera.app.v3.helper.AsyncImage

/**
 * The "mine" page of the articles home: the user's header with follow, fan and visitor counts, and
 * the entries to the user's own lists.
 */
@Composable
fun XcHomeMineScreen(
    onUserList1: () -> Unit,
    onUserList2: () -> Unit,
    onUserList3: () -> Unit,
    onArticles1: () -> Unit,
    onArticles4: () -> Unit,
    onWallet: () -> Unit,
    onCollection: () -> Unit,
    onHistories: () -> Unit,
    onComment: () -> Unit,
    onMessage: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: XcHomeMineViewModel = viewModel(),
) {
    val user by viewModel.userInfo.observeAsState()
    // Runs once per view model. Only a success stores the result; on failure the previous user,
    // possibly null, stays, leaving the header blank and the counts "-". The user id is read when
    // the effect starts.
    LaunchedEffect(viewModel) {
        viewModel.xcDynamicHome(FengViewModel.userBean.userID).onSuccess { viewModel.userInfo.value = it }
    }
    LazyColumn(modifier.fillMaxSize()) {
        item {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    user?.userImage,
                    Modifier.size(60.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(Modifier.padding(start = 12.dp)) {
                    Text(user?.userName.orEmpty(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(user?.signature.orEmpty(), color = Color.Gray, fontSize = 13.sp)
                }
            }
        }
        item {
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), Arrangement.SpaceEvenly) {
                MineCount("关注", user?.attention, onUserList1)
                MineCount("粉丝", user?.fans, onUserList2)
                // The visitor count is always null and shows "-", but the tap still opens the
                // third list.
                MineCount("访客", null, onUserList3)
            }
            HorizontalDivider()
        }
        item { MineEntry("我的文章", onArticles1) }
        item { MineEntry("文章状态", onArticles4) }
        item { MineEntry("钱包", onWallet) }
        item { MineEntry("我的收藏", onCollection) }
        item { MineEntry("历史浏览", onHistories) }
        item { MineEntry("我的评论", onComment) }
        item { MineEntry("我的消息", onMessage) }
    }
}

@Composable
private fun MineCount(label: String, count: Int?, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Null shows "-", so an unloaded count is not mistaken for 0.
        Text(count?.toString() ?: "-", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = Color.Gray, fontSize = 13.sp)
    }
}

@Composable
private fun MineEntry(label: String, onClick: () -> Unit) {
    // clickable comes before background, so the whole white item takes the tap.
    ListItem(
        headlineContent = { Text(label) },
        modifier = Modifier.clickable(onClick = onClick).background(Color.White)
    )
}
