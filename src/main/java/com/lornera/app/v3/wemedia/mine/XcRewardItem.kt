package com.lornera.app.v3.wemedia.mine

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.XcReward
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity

/**
 * One reward of the wallet list: who rewarded which article, when, and the amount; a tap opens
 * the rewarded article.
 */
@Composable
fun XcRewardItem(reward: XcReward, context: Context) {
    // clickable comes before padding, so the whole padded row is tappable, not just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .clickable { context.startActivity(ArticleDetailsActivity.newIntent(context, reward.detaisKeyID)) }
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes only the width left after the amount, so the amount always
        // stays visible and long titles are cut to one line.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(text = reward.title, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = reward.userName, fontSize = 12.sp, color = colorResource(id = R.color.grey_v3))
            Text(text = reward.createtime, fontSize = 11.sp, color = colorResource(id = R.color.grey_v3))
        }
        // String.format uses the default locale. For example, 3.5 shows as "+¥3.50", and a locale
        // with a decimal comma shows "+¥3,50".
        Text(
            text = "+¥${String.format("%.2f", reward.rewardAmount)}",
            color = colorResource(id = R.color.red),
            fontSize = 15.sp
        )
    }
}
