/*
 * Declares the Retrofit interface for the messaging server's user, friend and group HTTP
 * endpoints. Each path starts with the companion's host constant, so it is an absolute URL and
 * replaces whatever base URL the Retrofit instance was built with. Reads pass query parameters,
 * most of them with defaults. Writes send a typed request body, which the Retrofit instance's
 * converter serializes. Every method suspends and returns a BusServerResponse wrapper, typed Unit
 * where no payload is read back.
 */
package com.lornera.jim.http

import com.lornera.jim.model.ApplyFriendRequest
import com.lornera.jim.model.BlockUserListData
import com.lornera.jim.model.BlockUsersRequest
import com.lornera.jim.model.BusServerResponse
import com.lornera.jim.model.ConfirmFriendRequest
import com.lornera.jim.model.DelFriendRequest
import com.lornera.jim.model.DissolveGroupRequest
import com.lornera.jim.model.FriendApplicationListData
import com.lornera.jim.model.FriendListData
import com.lornera.jim.model.GroupInfoData
import com.lornera.jim.model.GroupListData
import com.lornera.jim.model.GroupMembersData
import com.lornera.jim.model.QuitGroupRequest
import com.lornera.jim.model.SearchFriendRequest
import com.lornera.jim.model.SearchMyGroupsRequest
import com.lornera.jim.model.SetFriendDisplayNameRequest
import com.lornera.jim.model.SetGroupAnnouncementRequest
import com.lornera.jim.model.SetGroupDisplayNameRequest
import com.lornera.jim.model.SetGroupMuteRequest
import com.lornera.jim.model.SetGrpMembersMuteRequest
import com.lornera.jim.model.UpdateGroupInfoRequest
import com.lornera.jim.model.UpdateUserSettingsRequest
import com.lornera.jim.model.UserInfoData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations; the shared proxy is
 * created in JimServiceKt.
 */
interface JimService {

    companion object {
        /**
         * Must stay a compile-time constant because the annotation arguments below are built from
         * it by string templates; changing it moves every endpoint at once.
         */
        const val apiHost = "https://api.messaging.example:9003"
    }

    @GET("$apiHost/jim/users/info")
    suspend fun getUserInfo(
        @Query("user_id") userId: String
    ): BusServerResponse<UserInfoData>

    @POST("$apiHost/jim/users/updsettings")
    suspend fun usersUpdSettings(@Body body: UpdateUserSettingsRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/users/blockusers/add")
    suspend fun addBlockUsers(@Body body: BlockUsersRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/users/blockusers/del")
    suspend fun delBlockUsers(@Body body: BlockUsersRequest): BusServerResponse<Unit>

    /**
     * Paging is cursor based: pass null offset for the first page, then the offset the previous
     * page returned; size (the query's count) defaults to 20.
     */
    @GET("$apiHost/jim/users/blockusers/list")
    suspend fun getBlockUsers(
        @Query("count") size: Int = 20,
        @Query("offset") offset: String? = null
    ): BusServerResponse<BlockUserListData>

    @POST("$apiHost/jim/friends/apply")
    suspend fun applyFriend(@Body body: ApplyFriendRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/friends/confirm")
    suspend fun confirmFriend(@Body body: ConfirmFriendRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/friends/del")
    suspend fun delFriend(@Body body: DelFriendRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/friends/setdisplayname")
    suspend fun setFriendDisplayName(@Body body: SetFriendDisplayNameRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/friends/search")
    suspend fun searchFriends(@Body body: SearchFriendRequest): BusServerResponse<FriendListData>

    /**
     * Uses page-number paging, unlike the cursor offsets of the block, group and member lists. The
     * defaults ask for page 1 with 50 entries, and Retrofit leaves order_tag out of the URL when
     * it is null.
     */
    @GET("$apiHost/jim/friends/list")
    suspend fun getFriendList(
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 50,
        @Query("order_tag") orderTag: String? = null
    ): BusServerResponse<FriendListData>

    /**
     * Takes no paging parameters, unlike getFriendList.
     */
    @GET("$apiHost/jim/friends/listall")
    suspend fun getFriendListAll(): BusServerResponse<FriendListData>

    /**
     * None of these parameters is nullable, so all three are always sent; the defaults give
     * start=0&count=20&order=0.
     */
    @GET("$apiHost/jim/friends/applications")
    suspend fun getFriendApplications(
        @Query("start") start: Long = 0,
        @Query("count") count: Int = 20,
        @Query("order") order: Int = 0
    ): BusServerResponse<FriendApplicationListData>

    @GET("$apiHost/jim/groups/info")
    suspend fun getGroupInfo(
        @Query("group_id") groupId: String
    ): BusServerResponse<GroupInfoData>

    @POST("$apiHost/jim/groups/update")
    suspend fun updateGroupInfo(@Body body: UpdateGroupInfoRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/groups/setdisplayname")
    suspend fun setGroupDisplayName(@Body body: SetGroupDisplayNameRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/groups/setgrpannouncement")
    suspend fun setGroupAnnouncement(@Body body: SetGroupAnnouncementRequest): BusServerResponse<Unit>

    /**
     * The payload is the announcement as a plain String rather than a data class, and it is read
     * from a different path than setGroupAnnouncement writes to.
     */
    @GET("$apiHost/jim/groups/settings/announcement/get")
    suspend fun getGroupAnnouncement(
        @Query("group_id") groupId: String
    ): BusServerResponse<String>

    @POST("$apiHost/jim/groups/management/setmute")
    suspend fun setGroupMute(@Body body: SetGroupMuteRequest): BusServerResponse<Unit>

    /**
     * Separate from setGroupMute: this request goes to the per-member mute path instead of the
     * group-wide one.
     */
    @POST("$apiHost/jim/groups/management/setgrpmembersmute")
    suspend fun setGrpMembersMute(@Body body: SetGrpMembersMuteRequest): BusServerResponse<Unit>

    /**
     * Body is an untyped map, so key names and value types are not checked at compile time and
     * must match what the server expects. Its value type is kept without a wildcard, which Retrofit
     * refuses in a parameter type.
     */
    @POST("$apiHost/jim/groups/members/del")
    suspend fun kickMember(@Body body: Map<String, @JvmSuppressWildcards Any?>): BusServerResponse<Unit>

    @POST("$apiHost/jim/groups/members/quit")
    suspend fun quitGroup(@Body body: QuitGroupRequest): BusServerResponse<Unit>

    @POST("$apiHost/jim/groups/dissolve")
    suspend fun dissolveGroup(@Body body: DissolveGroupRequest): BusServerResponse<Unit>

    /**
     * Cursor paging like getBlockUsers, but here offset comes before count, so callers passing
     * arguments by position must swap them. A null offset is dropped from the query for the first
     * page.
     */
    @GET("$apiHost/jim/groups/mygroups")
    suspend fun getMyGroups(
        @Query("offset") offset: String? = null,
        @Query("count") count: Int = 100
    ): BusServerResponse<GroupListData>

    @POST("$apiHost/jim/groups/mygroups/search")
    suspend fun searchMyGroups(@Body body: SearchMyGroupsRequest): BusServerResponse<GroupListData>

    /**
     * groupId is required. limit defaults to 100, and offset follows the same null-for-first-page
     * cursor rule as the other cursor lists.
     */
    @GET("$apiHost/jim/groups/members/list")
    suspend fun getGroupMembers(
        @Query("group_id") groupId: String,
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: String? = null
    ): BusServerResponse<GroupMembersData>
}
