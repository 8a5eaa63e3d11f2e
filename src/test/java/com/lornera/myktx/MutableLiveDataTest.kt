package com.lornera.myktx

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MutableLiveDataTest {

    @Test
    fun refreshNotifiesObserversAgainAndPostRefreshAppliesTheNewValue() {
        val data = MutableLiveData(3)
        val seen = mutableListOf<Int?>()
        data.observeForever { seen += it }
        data.refresh()
        data.postRefresh { (it.value ?: 0) + 1 }
        ShadowLooper.idleMainLooper()
        // observeForever delivers 3 at once and refresh delivers 3 again; postRefresh's 3 + 1
        // arrives only after the main looper runs.
        assertEquals(listOf(3, 3, 4), seen)
    }
}
