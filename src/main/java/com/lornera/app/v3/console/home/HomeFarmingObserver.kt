/*
 * Reloads the home overview through the view model on every resume after the first, launching the
 * work in a Compose scope. Results go to overviewBaseInfo, and error or empty-data text goes to
 * loadingInfo.
 */
package com.lornera.app.v3.console.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeFarmingObserver(
    private val composeScope: CoroutineScope,
    private val first: MutableState<Boolean>,
    private val currentTenant: State<Tenant?>,
    private val viewModel: Home2025ViewModel,
    private val user: State<UserBean.Content?>,
    private val loadingInfo: MutableState<String?>,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // The first resume is skipped; later resumes reload the overview
        if (first.value) {
            // The flag belongs to the caller, so setting it true again re-arms the skip.
            first.value = false
        } else {
            composeScope.launch {
                currentTenant.value ?: return@launch

                val viewModel = viewModel
                val remember = loadingInfo
                val user = user.value!!
                // A user ID of 0 ends the reload before any request is sent.
                if (user.userID == 0) return@launch

                viewModel.overviewBase().let {

                    // On failure only the message is shown; the when below then does nothing
                    // because isSuccess is false.
                    it.onFailure {
                        remember.value = it.message
                    }

                    when {
                        it.isSuccess -> {
                            val bean = it.getOrNull()
                            remember.value = null
                            viewModel.overviewBaseInfo.value =
                                bean?.also {
                                    // The bean is stamped with the tenant id that is current when
                                    // the result arrives.
                                    it.localTenantId = ConsoleRepository.currentTenantId
                                }
                            // A successful null result clears overviewBaseInfo and then shows a
                            // fixed message.
                            if (bean == null) remember.value = "暂无数据"
                        }
                    }
                }
            }
        }
    }
}
