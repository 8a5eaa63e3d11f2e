/*
 * Loads and edits one group chat's profile for a profile screen, publishing each piece as a
 * MutableStateFlow the UI observes. init records the id, builds a GROUP Conversation and starts
 * loadData, which awaits group info (local cache first, then the server), members, the SDK's mute
 * and pin flags, and the announcement, in that order. The edit methods call the server or the SDK,
 * change the matching flow only when the call succeeds, and report the outcome through a Boolean
 * callback. init must run before any method that touches conversation.
 */
package com.lornera.app.v3.chat.profile

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IConversationManager
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.ConversationInfo
import com.lornera.app.v3.chat.GroupRemarkCache
import com.lornera.jim.custom.model.GroupExtra
import com.lornera.jim.custom.model.getGroupExtra
import com.lornera.jim.fetchGroupInfoSync
import com.lornera.jim.http.jimService
import com.lornera.jim.model.GroupMemberData
import com.lornera.jim.model.QuitGroupRequest
import com.lornera.jim.model.SetGroupAnnouncementRequest
import com.lornera.jim.model.SetGroupDisplayNameRequest
import com.lornera.jim.model.UpdateGroupInfoRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GroupProfileViewModel : ViewModel() {
    
    // Constants
    companion object {
        private const val TAG = "GroupProfileVM"
        private const val DEFAULT_DISPLAY_ROWS = 4
        private const val GRID_COLUMNS = 5
        /**
         * 4 rows of 5 columns make 20 grid cells, and subtracting one leaves 19 members visible
         * while collapsed, keeping one cell free of members.
         */
        private const val DEFAULT_DISPLAY_COUNT = DEFAULT_DISPLAY_ROWS * GRID_COLUMNS - 1  // 19
    }
    
    // State
    private var conversationId: String = ""
    /**
     * Set only by init. setMute, setTop, clearMessages and loadData read it, and reading it before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var conversation: Conversation
    
    /**
     * Filled once by loadMembers with a single page of at most the 100 requested, so both helpers
     * below count only those members.
     */
    val members = MutableStateFlow<List<GroupMemberData>>(emptyList())
    
    val groupPortrait = MutableStateFlow<String?>(null)
    
    val conversationInfo = MutableStateFlow<ConversationInfo?>(null)
    
    val isMute = MutableStateFlow(false)
    
    val isTop = MutableStateFlow(false)
    
    val groupName = MutableStateFlow("")

    val grpDisplayName = MutableStateFlow("")

    val groupExtra = MutableStateFlow<GroupExtra?>(null)

    val announcement = MutableStateFlow("")
    
    /**
     * Read by getDisplayMembers to choose between the full list and the first
     * DEFAULT_DISPLAY_COUNT.
     */
    val isExpanded = MutableStateFlow(false)
    
    /**
     * Starts true so the screen shows loading before init has started any request.
     */
    val isLoading = MutableStateFlow(true)
    
    val error = MutableStateFlow<String?>(null)
    
    /**
     * Calling this again replaces conversation and launches a second loadData without cancelling
     * the first, so both coroutines may write the same flows.
     */
    fun init(conversationId: String) {
        this.conversationId = conversationId
        this.conversation = Conversation(Conversation.ConversationType.GROUP, conversationId)
        
        loadData()
    }
    
    private fun loadData() {
        viewModelScope.launch {
            isLoading.value = true
            // Clears any error from an earlier load so a retry starts clean.
            error.value = null
            
            // Each step is awaited before the next, so member and announcement requests only start
            // after the group-info request ends. The three load helpers catch their own
            // exceptions, so the catch below sees only failures from the conversation-info step.
            try {
                // Load group info - first cached, then fresh from API (awaits fetch)
                loadGroupInfo()
                
                // Load members
                loadMembers()
                
                // Load conversation info
                val conversationManager = JIM.getInstance().getConversationManager()
                val info = conversationManager.getConversationInfo(conversation)
                conversationInfo.value = info
                // A null ConversationInfo leaves both switches off rather than keeping earlier
                // values.
                isMute.value = info?.isMute ?: false
                isTop.value = info?.isTop ?: false
                
                // Load announcement
                loadAnnouncement()
                
                isLoading.value = false
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load data", e)
                // Shown as a fixed message, and isLoading is cleared on this path too so the
                // spinner never stays up after a failure.
                error.value = "加载失败"
                isLoading.value = false
            }
        }
    }
    
    /**
     * Two phases: cached values appear at once, then a successful server reply overwrites the
     * name, portrait and display name. groupExtra comes only from the cache and is not refreshed
     * here, and a null portrait in the reply replaces a cached one.
     */
    private suspend fun loadGroupInfo() {
        try {
            // 1. Show cached data immediately
            val userInfoManager = JIM.getInstance().getUserInfoManager()
            val cachedInfo = userInfoManager.getGroupInfo(conversationId)
            if (cachedInfo != null) {
                groupName.value = cachedInfo.groupName ?: ""
                groupPortrait.value = cachedInfo.portrait
                groupExtra.value = getGroupExtra(cachedInfo)
            }
            // Show cached display name immediately (GroupRemarkCache fallback)
            grpDisplayName.value = GroupRemarkCache.get(conversationId)

            // 2. Fetch fresh data from API
            val response = jimService.getGroupInfo(conversationId)
            // A failed or empty reply keeps whatever the cache supplied.
            if (response.isSuccess && response.data != null) {
                groupName.value = response.data!!.groupName ?: ""
                groupPortrait.value = response.data!!.groupPortrait
                // Store display name from this group's info
                response.data!!.grpDisplayName.let {
                    grpDisplayName.value = it ?: ""
                    // Persist to GroupRemarkCache
                    GroupRemarkCache.put(conversationId, it ?: "")
                }
            }
        } catch (e: Exception) {
            // Logging only; values already set from the cache stay, and loadData goes on to load
            // members.
            Log.e(TAG, "Failed to load group info", e)
        }
    }
    
    private suspend fun loadMembers() {
        try {
            val response = jimService.getGroupMembers(conversationId, limit = 100)
            if (response.isSuccess) {
                // A successful reply without data or items empties the list instead of keeping the
                // old one.
                members.value = response.data?.items ?: emptyList()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load members", e)
        }
    }
    
    private suspend fun loadAnnouncement() {
        try {
            val response = jimService.getGroupAnnouncement(conversationId)
            if (response.isSuccess) {
                // A successful reply with null data shows an empty announcement.
                announcement.value = response.data ?: ""
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load announcement", e)
        }
    }
    
    fun toggleExpanded() {
        isExpanded.value = !isExpanded.value
    }
    
    /**
     * The SDK replies through ISimpleCallback; isMute changes only in onSuccess, so on error the
     * switch keeps its previous value and the caller gets false.
     */
    fun setMute(enabled: Boolean, callback: (Boolean) -> Unit = {}) {
        val conversationManager = JIM.getInstance().getConversationManager()
        conversationManager.setMute(conversation, enabled, object : IConversationManager.ISimpleCallback {
            override fun onSuccess() {
                isMute.value = enabled
                Log.d(TAG, "Set mute success: $enabled")
                callback(true)
            }
            
            override fun onError(errorCode: Int) {
                Log.e(TAG, "Set mute failed: $errorCode")
                callback(false)
            }
        })
    }
    
    /**
     * Same pattern as setMute, applied to the pinned flag.
     */
    fun setTop(enabled: Boolean, callback: (Boolean) -> Unit = {}) {
        val conversationManager = JIM.getInstance().getConversationManager()
        conversationManager.setTop(conversation, enabled, object : IConversationManager.ISimpleCallback {
            override fun onSuccess() {
                isTop.value = enabled
                Log.d(TAG, "Set top success: $enabled")
                callback(true)
            }
            
            override fun onError(errorCode: Int) {
                Log.e(TAG, "Set top failed: $errorCode")
                callback(false)
            }
        })
    }
    
    /**
     * groupName changes only after the server accepts the new name. callback(true) fires only
     * after fetchGroupInfoSync returns, so if that call throws, the catch reports false even
     * though the rename already succeeded.
     */
    fun updateGroupName(newName: String, callback: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            try {
                val response = jimService.updateGroupInfo(UpdateGroupInfoRequest(conversationId, newName))
                if (response.isSuccess) {
                    groupName.value = newName
                    // Sync cache
                    val userInfoManager = JIM.getInstance().getUserInfoManager()
                    fetchGroupInfoSync(userInfoManager, conversationId)
                    Log.d(TAG, "Update group name success: $newName")
                    callback(true)
                } else {
                    callback(false)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update group name", e)
                callback(false)
            }
        }
    }

    /**
     * Update the current user's group display name (per-group nickname).
     */
    fun updateGroupDisplayName(newName: String, callback: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            try {
                // On success both the flow and GroupRemarkCache are updated, so the next
                // loadGroupInfo shows the new name before its network request finishes.
                val response = jimService.setGroupDisplayName(SetGroupDisplayNameRequest(conversationId, newName))
                if (response.isSuccess) {
                    grpDisplayName.value = newName
                    // Sync to persistent cache
                    GroupRemarkCache.put(conversationId, newName)
                    Log.d(TAG, "Update group display name success: $newName")
                    callback(true)
                } else {
                    callback(false)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update group display name", e)
                callback(false)
            }
        }
    }

    /**
     * Update group announcement via JIM API, then refresh the cached group info.
     */
    fun updateAnnouncement(newAnnouncement: String, callback: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            try {
                // Follows updateGroupName: the flow changes only on success, and
                // fetchGroupInfoSync must finish before callback(true).
                val response = jimService.setGroupAnnouncement(SetGroupAnnouncementRequest(conversationId, newAnnouncement))
                if (response.isSuccess) {
                    announcement.value = newAnnouncement
                    // Sync cache
                    val userInfoManager = JIM.getInstance().getUserInfoManager()
                    fetchGroupInfoSync(userInfoManager, conversationId)
                    Log.d(TAG, "Update announcement success: $newAnnouncement")
                    callback(true)
                } else {
                    callback(false)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update announcement", e)
                callback(false)
            }
        }
    }
    
    fun clearMessages(callback: (Boolean) -> Unit) {
        val messageManager = JIM.getInstance().getMessageManager()
        // No flow changes here, so any UI reaction to the cleared history is left to the callback.
        messageManager.clearMessages(conversation, 0, object : IMessageManager.ISimpleCallback {
            override fun onSuccess() {
                Log.d(TAG, "Clear messages success")
                callback(true)
            }
            
            override fun onError(errorCode: Int) {
                Log.e(TAG, "Clear messages failed: $errorCode")
                callback(false)
            }
        })
    }
    
    fun quitGroup(callback: (Boolean) -> Unit) {
        // No state is reset on success; the caller decides what to do after leaving the group.
        viewModelScope.launch {
            try {
                val response = jimService.quitGroup(QuitGroupRequest(conversationId))
                if (response.isSuccess) {
                    Log.d(TAG, "Quit group success")
                    callback(true)
                } else {
                    callback(false)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to quit group", e)
                callback(false)
            }
        }
    }
    
    // UI Helpers
    fun getDisplayMembers(): List<GroupMemberData> {
        // Reads the flows' current values once and is not reactive, so callers must call it again
        // when members or isExpanded change. With 25 members this returns the first 19 while
        // collapsed and all 25 once expanded.
        return if (isExpanded.value) {
            members.value
        } else {
            members.value.take(DEFAULT_DISPLAY_COUNT)
        }
    }
    
    fun shouldShowExpandButton(): Boolean {
        // With 19 members this is false because everything already fits; with 20 it is true.
        return members.value.size > DEFAULT_DISPLAY_COUNT
    }
}
