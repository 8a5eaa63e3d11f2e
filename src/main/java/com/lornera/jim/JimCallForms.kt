package com.lornera.jim

import com.raldazo.im.interfaces.IUserInfoManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.FriendInfo
import com.raldazo.im.model.GroupInfo
import com.raldazo.im.model.UserInfo

// Call forms of the extensions in JimExtHelper.kt, for callers that pass the receiver as the first
// argument or read the group as a property.

val Conversation.groupInfo: GroupInfo?
    get() = getGroupInfo()

/**
 * The property getter above compiles to getGroupInfo(Conversation) on the JVM; this name keeps the
 * two signatures from clashing.
 */
@JvmName("groupInfoOf")
fun getGroupInfo(conversation: Conversation): GroupInfo? = conversation.getGroupInfo()

fun getUserInfo(conversation: Conversation): UserInfo? = conversation.getUserInfo()

/**
 * Plain forwards to the manager's own members; the result is passed back unchanged.
 */
suspend fun fetchUserInfoSync(manager: IUserInfoManager, userId: String): Result<UserInfo> =
    manager.fetchUserInfoSync(userId)

suspend fun fetchGroupInfoSync(manager: IUserInfoManager, groupId: String): Result<GroupInfo> =
    manager.fetchGroupInfoSync(groupId)

suspend fun fetchFriendInfoSync(manager: IUserInfoManager, userId: String): Result<FriendInfo> =
    manager.fetchFriendInfoSync(userId)
