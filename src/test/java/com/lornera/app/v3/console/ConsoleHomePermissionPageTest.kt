package com.lornera.app.v3.console

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.mutableStateOf
import com.alrezo.tornado.start.Start
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sh.calvin.reorderable.rememberReorderableLazyGridState

/** Console home job: a page that first had no features shows those of the permission that the user picks next. */
@RunWith(RobolectricTestRunner::class)
class ConsoleHomePermissionPageTest {

    @Test
    fun aPageThatFirstHadNoFeaturesShowsThoseOfTheNextPermission() {
        val permission = mutableStateOf(Permission(id = "a1", name = "空模块", permissions = emptyList()))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val gridState = rememberLazyGridState()
            ThirdPermissionScreen(permission = permission.value, state = rememberReorderableLazyGridState(lazyGridState = gridState) { _, _ -> })
        }
        Start.idle()
        // the user picks another main permission: page 0 now holds its first page
        permission.value = Permission(id = "s1", name = "账户", permissions = listOf(Permission(id = "s11", name = "用户管理")))
        val texts = activity.waitForText("用户管理")
        assertTrue(texts.toString(), "用户管理" in texts)
    }
}
