package com.alrezo.tornado.ui.main.more.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.utils.PreferenceUtils

/**
 * Picks the size of the floating video window: 0 smaller, 1 default, 2 larger
 * (PreferenceUtils.videoZoomType).
 */
class VideoZoomSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Read from the preference once per composition. This state only redraws the radio
            // buttons.
            val selected = remember { mutableIntStateOf(PreferenceUtils.getVideoZoomType()) }
            Column(Modifier.padding(16.dp)) {
                Text("小窗视频大小", Modifier.padding(bottom = 8.dp))
                // The list index is the stored zoom type, so ZOOM_NAMES must stay in the order 0,
                // 1, 2 given in the class comment.
                ZOOM_NAMES.forEachIndexed { index, name ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Stored at once on tap; there is no confirm step.
                                PreferenceUtils.setVideoZoomType(index)
                                selected.intValue = index
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null so the whole row takes the tap, not just the button.
                        RadioButton(selected = selected.intValue == index, onClick = null)
                        Text(name, Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
    }

    companion object {
        private val ZOOM_NAMES = listOf("较小", "默认", "较大")

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, VideoZoomSettingActivity::class.java)
    }
}
