/*
 * Holds the app's stored settings in one object. Most properties are delegates from the serialize
 * library, each bound to a string key and stored under the "FengSettings" mmap ID. Announcement
 * history, read merchant notice IDs, the location text and the voice-tip counts are handled by
 * hand as strings in the default shared preferences. Some of those strings are JSON, encoded with
 * gson or the moshi helpers. Some are split per user by FengViewModel.userBean.userID, so their
 * answers depend on who is the current user when they are called. clearUserPreference wipes the
 * default preferences and then writes back the few values that must survive.
 */
package com.alrezo.tornado.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.preference.PreferenceManager
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy
import com.drake.serialize.serialize.serialLiveData
import com.google.gson.reflect.TypeToken
import com.lornera.android.nongapi.helper.gson
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.lornera.jim.model.JimErrorCodeItem
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.GetAreaListModel
import com.alrezo.tornado.model.bean.ReadAnnouncementHistoryModel
import com.alrezo.tornado.uiv2.FengViewModel

/**
 * The mmapID gives every serial delegate in this object one shared store, separate from the
 * default shared preferences that the hand-written methods further down read and write.
 */
@SerializeConfig(mmapID = "FengSettings")
object FengSettings {

    /**
     * Storage keys: changing one of these strings leaves any value saved under the old key
     * unreachable, so existing installs fall back to the property's default.
     */
    private const val KEY_SHOW_PRIVACY_POLICY = "key_show_privacy_policy"
    private const val RUN_LAUNCHER_VERSION_1 = "RUN_LAUNCHER_VERSION_1"
    private const val BETA_CLOSE_IM = "beta_close_im"
    private const val BETA_START_DEMO = "beta_start_demo"
    private const val BUILD_URL_TYPE = "build_url_type_2"
    private const val BUILD_URL_DIY_URL = "build_url_diy_url"
    private const val BUILD_URL_DIY_API_URL = "build_url_diy_api_url"
    private const val SHARE_MODEL = "share_model"
    private const val SHARE_MINI_TYPE = "share_mini_type"
    private const val LOCAL_LAST_HOME_PROFILE = "local_last_home_profile_v3"
    private const val DYNAMIC_LOCATION = "DYNAMIC_LOCATION_v2"
    private const val DYNAMIC_PROVINCE = "DYNAMIC_PROVINCE"
    private const val DYNAMIC_CITY = "DYNAMIC_CITY"
    private const val DYNAMIC_AREA = "DYNAMIC_AREA"
    private const val DYNAMIC_AREA_CODE = "DYNAMIC_AREA_CODE"
    private const val DYNAMIC_CITY_CODE = "DYNAMIC_CITY_CODE"
    private const val DYNAMIC_PROVINCE_CODE = "DYNAMIC_PROVINCE_CODE"
    private const val DYNAMIC_LOCATION_STRING = "DYNAMIC_LOCATION_STRING"
    private const val DYNAMIC_LOCATION_DESCRIBE_STRING = "DYNAMIC_LOCATION_DESCRIBE_STRING"
    private const val IM_VOICE_TIP = "IM_VOICE_TIP"
    private const val PUSH_VOICE_TIP = "PUSH_VOICE_TIP"
    private const val FLOATWINDOW_SWITCH = "FLOATWINDOW_SWITCH"
    private const val AUTH_FLOATWINDOW = "auth_floatwindow"
    private const val ANNOUNCEMENT_HISTORY = "announcement_history"
    private const val PREFERENCE_PAY_TYPE = "preference_pay_type"
    private const val READ_MERCHANT_NOTICE_IDS = "read_merchant_notice_ids"
    private const val WEATHER_LOCATION_TYPE = "WEATHER_LOCATION_TYPE"

    private const val RELEASE_COMMODITY_TEMP = "release_commodity_temp"

    private const val DEBUG_DO_KITX = "debug_do_kitx"

    private const val AUTO_SEARCH_CAST_TV = "auto_search_cast_tv"

    private const val AUTO_CAST_TV = "auto_cast_tv"

    private const val VIDEO_ZOOM_TYPE = "video_zoom_type"

    private const val VOICE_INPUT_TIP_COUNT = "voice_input_tip_count"

    private const val LOCAL_STATUS_BAR_HEIGHT = "local_status_bar_height"

    private const val APP_INNER_NOT_SHOW_DIALOG = "APP_INNER_NOT_SHOW_DIALOG"
    private const val APP_INNER_NOT_SHOW_DIALOG_TIME = "APP_INNER_NOT_SHOW_DIALOG_TIME"

    private const val KEY_EINSTEIN_LOCATION = "key_einstein_location"

    /**
     * These two keys are public, unlike the ones above, so code outside this object can use them
     * too.
     */
    const val PERMISSION_REJECT_LOCATION = "permission_reject_location"
    const val PERMISSION_REJECT_POST_NOTIFICATION = "permission_reject_post_notification"

    /**
     * Defaults to false; it is one of the values clearUserPreference reads before the wipe and
     * writes back afterwards.
     */
    @JvmStatic
    var rejectLocationPermission by serialLazy(false, PERMISSION_REJECT_LOCATION)

    @JvmStatic
    @get:JvmName("rejectPostNotificationPermissionValue")
    @set:JvmName("setRejectPostNotificationPermissionValue")
    var rejectPostNotificationPermission by serialLazy(false, PERMISSION_REJECT_POST_NOTIFICATION)

    /**
     * Defaults to false; clearUserPreference writes it back only when it was true.
     */
    @JvmStatic
    @get:JvmName("runLauncherVersion1Value")
    @set:JvmName("setRunLauncherVersion1Value")
    var runLauncherVersion1 by serial(false, RUN_LAUNCHER_VERSION_1)
    /**
     * Holds the "latitude_longitude" text; when it is assigned directly, nothing here checks that
     * format, so readers splitting on "_" must handle other input.
     */
    @JvmStatic
    @get:JvmName("dynamicLocationValue")
    var dynamicLocation: String? by serial("0_0", DYNAMIC_LOCATION)
    /**
     * Province, city and area names and codes are separate keys, each null until set; nothing here
     * keeps them consistent with each other or with dynamicLocation.
     */
    @JvmStatic
    var dynamicProvince: String? by serial(null, DYNAMIC_PROVINCE)
    @JvmStatic
    var dynamicCity: String? by serial(null, DYNAMIC_CITY)
    @JvmStatic
    var dynamicArea: String? by serial(null, DYNAMIC_AREA)
    @JvmStatic
    var dynamicAreaCode: String? by serial(null, DYNAMIC_AREA_CODE)
    @JvmStatic
    var dynamicCityCode: String? by serial(null, DYNAMIC_CITY_CODE)
    @JvmStatic
    var dynamicProvinceCode: String? by serial(null, DYNAMIC_PROVINCE_CODE)

    /**
     * Exposed as LiveData so observers are notified when the weather location type changes; it
     * starts at 2.
     */
    @JvmStatic
    val weatherLocationType by serialLiveData(2, WEATHER_LOCATION_TYPE)
    /**
     * No key is given, so this value is stored under the delegate's default key, not
     * WEATHER_LOCATION_TYPE.
     */
    var weatherLocation: GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean? by serial(
        null
    )

    /**
     * Both voice tips default to true until switched off.
     */
    @JvmStatic
    var imVoiceTip by serial(true, IM_VOICE_TIP)

    /**
     * Defaults to 0; only the getter has a fixed Java name, and getShareMiniType below returns the
     * same value.
     */
    @JvmStatic
    @get:JvmName("shareMiniTypeValue")
    var shareMiniType by serial(0, SHARE_MINI_TYPE)

    @JvmStatic
    var pushVoiceTip by serial(true, PUSH_VOICE_TIP)

    /**
     * Defaults to true and survives clearUserPreference on every build; authFloatwinsow below
     * defaults to false and is not written back there.
     */
    @JvmStatic
    @get:JvmName("floatwinsowSwitchValue")
    @set:JvmName("setFloatwinsowSwitchValue")
    var floatwinsowSwitch by serial(true, FLOATWINDOW_SWITCH)

    @JvmStatic
    @get:JvmName("authFloatwinsowValue")
    @set:JvmName("setAuthFloatwinsowValue")
    var authFloatwinsow by serial(false, AUTH_FLOATWINDOW)

    /**
     * Key of isDebug further down; it is public so other code can address the same entry.
     */
    const val BETA_DEBUG_DEMO = "beta_debug_mode"

    @Deprecated("")
    private val SHARE_AGENCY_UUID = "share_agency_uuid"

    /**
     * These login flags are plain fields, not persisted, and reset to false on every process
     * start.
     */
    @JvmStatic
    @get:JvmName("isLoginValue")
    var isLogin = false
    @JvmStatic
    @get:JvmName("isLoginTIMValue")
    var isLoginTIM = false
    @JvmStatic
    @get:JvmName("isTimVisitorValue")
    var isTimVisitor = false
    @JvmStatic
    var isTimVisitorLoggingIn = false

    /**
     * h5Domain picks its first domain only when this is 1; any other value, including the default
     * 0, gives the second. clearUserPreference writes it back only on beta or local builds.
     */
    @JvmStatic
    var buildUrlType by serial(0, BUILD_URL_TYPE)
    /**
     * Typed as nullable but starts as "", so readers see an empty string, not null, until a URL is
     * set.
     */
    @JvmStatic
    var buildUrlDiyUrl: String? by serial("", BUILD_URL_DIY_URL)
    @JvmStatic
    var buildUrlDiyApiUrl: String? by serial("", BUILD_URL_DIY_API_URL)
    /**
     * Evaluated once when the object is first loaded, so changing buildUrlType later does not
     * change this domain until the process restarts.
     */
    @JvmStatic
    val h5Domain = if(buildUrlType == 1) "https://app.farmmarket.example" else "https://app-beta.farmmarket.example"

    @JvmStatic
    var releaseCommodityTemp: CommodityContentGroupModel? by serialLazy(null)

    // Falls back to the agency UUID stored in the legacy "share_model" preferences
    private var _shareModel: ShareModel? by serialLazy(
        ShareModel().apply {
            // The default is built once, when nothing is stored yet; it copies the agency UUID
            // from the JSON kept in the "share_model" preferences file, and a missing or
            // unparsable entry leaves it null.
            if (agencyUUID.isNullOrEmpty()) {
                val oldModel = runCatching {
                    gson.fromJson(
                        MyApplication.instance.getSharedPreferences(SHARE_MODEL, Context.MODE_PRIVATE)
                            .getString(SHARE_MODEL, "") ?: "", ShareModel::class.java
                    )
                }.getOrNull()
                agencyUUID = oldModel?.agencyUUID
            }
        }
    )

    /**
     * The annotations give Java the names getShareModelValue and setShareModelValue. The plain
     * getShareModel and setShareModel functions at the bottom also go through this getter and
     * setter, so the filter below applies to every caller.
     */
    @JvmStatic
    @get:JvmName("shareModelValue")
    @set:JvmName("setShareModelValue")
    var shareModel: ShareModel?
        get() {
            // Reads the backing delegate, whose default already carries the agency UUID taken from
            // the older preferences file.
            return this@FengSettings._shareModel
        }
        set(value) {
            if (value == null) {
                this@FengSettings._shareModel = null
                return
            }

            // A model of type 12, or one without an agency UUID, is ignored and the stored model
            // stays unchanged; only null clears it.
            if (value.type == 12 ||
                TextUtils.isEmpty(value.agencyUUID)
            ) {
                return
            }
            this@FengSettings._shareModel = value
        }

    /**
     * Starts at Constants.PAY_TYPE_WX until another pay type is stored.
     */
    @JvmStatic
    @get:JvmName("preferencePayTypeValue")
    @set:JvmName("setPreferencePayTypeValue")
    var preferencePayType: String? by serial(Constants.PAY_TYPE_WX, PREFERENCE_PAY_TYPE)

    /**
     * Wrapped in runCatching, so an exception while reading, parsing or writing is returned in the
     * Result instead of being thrown. Any steps after the one that failed are then skipped.
     */
    @JvmStatic
    fun clearUserPreference() = runCatching {
        // Every value that must survive the wipe is read into a local first; after the default
        // preferences are cleared below, these getters would return only their defaults.
        val announcementHistory = announcementHistory
        val buildUrlType = buildUrlType
        val buildUrlDiyUrl = buildUrlDiyUrl
        val showPrivacyPolicy = showPrivacyPolicy
        val runLauncherVersion1 = runLauncherVersion1
        val floatwinsowSwitch = floatwinsowSwitch
        val closeIm = closeIm
        val startDemo = startDemo
        val rejectLocationPermission = rejectLocationPermission

        // Clears only the default shared preferences; values held by the serial delegates under
        // this object's mmap ID are re-set below from the saved locals rather than by this call.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().clear().apply()

        // Announcement read history is kept across a user-preference reset so notices already read
        // are not shown again; an empty list is not written back.
        if(announcementHistory.isNotEmpty()) {
            // This uses a new editor, separate from the one that cleared. Because apply() updates
            // the in-memory preferences at once, the earlier clear does not remove the history
            // written here.
            PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit()
                .putString(
                    ANNOUNCEMENT_HISTORY,
                    gson.toJson(announcementHistory)
                ).apply()
        }

        // Server selection, the custom URL and the beta toggles are restored only on builds whose
        // version name contains "beta" or "local"; other builds keep their defaults.
        if(CheckUpdateUtil.getCurrentVersionName(MyApplication.instance).contains("beta") || CheckUpdateUtil.getCurrentVersionName(
                MyApplication.instance
            ).contains("local")) {
            // An empty custom URL is not written back, so the stored default stays in place.
            if(!TextUtils.isEmpty(buildUrlDiyUrl)) {
                // Written through this., so the property is updated, not the local copy.
                this.buildUrlDiyUrl = buildUrlDiyUrl
            }

            // Written back even when it holds 0, the property's default.
            this.buildUrlType = buildUrlType
            // The base URL is recomputed right after the URL type is restored so later requests
            // use the restored server.
            Constants.BASE_URL = Constants.getBaseUrl()

            // closeIm and startDemo are written back only inside this branch; other builds skip
            // them.
            this.closeIm = closeIm
            this.startDemo = startDemo
        }

        // Written back on every build, whatever its value.
        this.showPrivacyPolicy = showPrivacyPolicy

        // Only a true value is restored; false is what the key holds after a reset anyway.
        if(runLauncherVersion1) {
            // e.g. a saved true is written back, while a saved false is skipped.
            this.runLauncherVersion1 = runLauncherVersion1
        }

        // Like showPrivacyPolicy, the float window switch and the location-rejection flag are
        // written back on every build.
        this.floatwinsowSwitch = floatwinsowSwitch

        this.rejectLocationPermission = rejectLocationPermission
    }

    /**
     * Defaults to true. Having no key argument, it is stored under the delegate's default key.
     */
    @JvmStatic
    @get:JvmName("showPrivacyPolicyValue")
    @set:JvmName("setShowPrivacyPolicyValue")
    var showPrivacyPolicy by serial(true)

    /**
     * Null until a profile string is stored; getLocalLastHomeProfile and setLocalLastHomeProfile
     * below reach the same value.
     */
    @JvmStatic
    @get:JvmName("localLastHomeProfileValue")
    @set:JvmName("setLocalLastHomeProfileValue")
    var localLastHomeProfile: String? by serial(null, LOCAL_LAST_HOME_PROFILE)

    /**
     * Both beta toggles default to false; clearUserPreference writes them back only on beta or
     * local builds.
     */
    @JvmStatic
    var closeIm by serial(false, BETA_CLOSE_IM)
    @JvmStatic
    var startDemo by serial(false, BETA_START_DEMO)

    /**
     * Defaults to 1. getVideoZoomMaxSide turns it into a size, with 0 as the only special case.
     */
    @JvmStatic
    var videoZoomType by serial(1, VIDEO_ZOOM_TYPE)

    /**
     * Defaults to 0; only the setter gets a fixed Java name here.
     */
    @JvmStatic
    @set:JvmName("setLocalStatusBarHeightValue")
    var localStatusBarHeight by serial(0, LOCAL_STATUS_BAR_HEIGHT)

    /**
     * Observable mute flag, false at start; getSuYuanMonitorMute below hands out this LiveData
     * itself.
     */
    @JvmStatic
    @get:JvmName("suYuanMonitorMuteValue")
    val suYuanMonitorMute by serialLiveData(false)
    @JvmStatic
    val suYuanLiveMute by serialLiveData(false)

    /**
     * Stored under the public BETA_DEBUG_DEMO key and false until set.
     */
    @JvmStatic
    var isDebug by serialLazy(false, BETA_DEBUG_DEMO)

    /**
     * Defaults to 0; setCurrentMerchantId at the bottom writes the same property.
     */
    @JvmStatic
    @set:JvmName("setCurrentMerchantIdValue")
    var currentMerchantId by serialLazy(0)

    /**
     * Holds a View visibility constant as LiveData, starting at View.VISIBLE.
     */
    @JvmStatic
    val balanceVisibility by serialLiveData(View.VISIBLE)

    /**
     * Observable value that starts at 300f until another value is set.
     */
    @JvmStatic
    val keyboardHeight by serialLiveData(300f)

    /**
     * Starts as an empty list, so readers can iterate it without a null check.
     */
    @JvmStatic
    var jimErrorCodes by serialLazy<List<JimErrorCodeItem>>(emptyList())

    @JvmStatic
    fun setDynamicLocation(latitude: Double, longitude: Double) {
        // Stored as "latitude_longitude", e.g. 34.5 and 108.9 give "34.5_108.9"; the default "0_0"
        // follows the same format.
        dynamicLocation =
            latitude.toString() + "_" + longitude.toString()
    }

    /**
     * Putting null removes a key. So this returns "" both when nothing was ever saved and after
     * setDynamicLocationString got an empty part.
     */
    @JvmStatic
    fun getDynamicLocationString(context: Context): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(DYNAMIC_LOCATION_STRING, "")
    }

    @JvmStatic
    fun setDynamicLocationString(
        province: String,
        city: String,
        district: String
    ) {
        // Joins the parts with single spaces, e.g. "A", "B", "C" gives "A B C". If any part is
        // empty, null is written, which removes the key.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
            .edit()
            .putString(
                DYNAMIC_LOCATION_STRING,
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(
                        district
                    )
                ) "$province $city $district" else null
            )
            .apply()
    }

    /**
     * Returns whether merchantId appears among the IDs saved by setReadMerchantNoticeId. Matching
     * is exact string equality, so "12" does not match a saved "123".
     */
    @JvmStatic
    fun getReadMerchantNoticeIds(merchantId: String): Boolean {
        val save: String? = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
            .getString(READ_MERCHANT_NOTICE_IDS, "")
        // A missing entry reads as "", so it returns false without splitting.
        if (!TextUtils.isEmpty(save)) {
            // IDs are stored as one comma-joined string; with no comma the whole string is one ID
            // and is compared directly.
            if (save!!.contains(",")) {
                // Trailing empty pieces are dropped, so "a,b," gives ["a", "b"].
                val strings: Array<String> = save.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Stops at the first equal ID; later duplicates do not change the answer.
                for (s in strings) {
                    if (s == merchantId) {
                        return true
                    }
                }
            } else {
                if (save == merchantId) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun setReadMerchantNoticeId(merchantId: String) {
        // The first ID is stored alone; later ones are appended after a comma. Repeated IDs are
        // appended again, not skipped.
        if (TextUtils.isEmpty(
                PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
                    .getString(READ_MERCHANT_NOTICE_IDS, "")
            )
        )
            PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(
                READ_MERCHANT_NOTICE_IDS,
                merchantId
            ).apply() else {
            // e.g. a stored "7" and merchantId "9" give "7,9".
            PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(
                READ_MERCHANT_NOTICE_IDS,
                PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
                    .getString(READ_MERCHANT_NOTICE_IDS, "") + "," + merchantId
            ).apply()
        }
    }

    /**
     * Stores "" rather than removing the key. getReadMerchantNoticeIds treats it as no IDs, and
     * the next setReadMerchantNoticeId starts a new list.
     */
    @JvmStatic
    fun setEmptyReadMerchantNoticeId() {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit()
            .putString(READ_MERCHANT_NOTICE_IDS, "").apply()
    }

    /**
     * Parses a new list on every read, so changes to the returned list are lost unless written
     * back, as setAnnouncementHistory and clearUserPreference do.
     */
    @JvmStatic
    private val announcementHistory: MutableList<ReadAnnouncementHistoryModel>
        get() {
            val strings = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
                .getString(ANNOUNCEMENT_HISTORY, "[]")
            // A missing entry falls back to "[]", and a null parse result gives an empty list, so
            // callers can always add to it.
            return gson.fromJson<MutableList<ReadAnnouncementHistoryModel>>(
                strings,
                object : TypeToken<MutableList<ReadAnnouncementHistoryModel>>() {}.type
            ) ?: mutableListOf()
        }

    //判断 该 ID 通知是否阅读过
    @JvmStatic
    fun getAnnouncementHistory(announcementID: Int): Boolean {
        // Defaults to "" rather than "[]"; gson parses "" to null, which is why the null check
        // below is needed.
        val strings = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
            .getString(ANNOUNCEMENT_HISTORY, "")
        val list: List<ReadAnnouncementHistoryModel>? = gson.fromJson(
            strings,
            object : TypeToken<List<ReadAnnouncementHistoryModel>>() {}.type
        )
        // Only the first entry for the current user is checked; a missing or empty history counts
        // as unread.
        if (list != null && !list.isEmpty()) {
            for (readAnnouncementHistoryModel in list) {
                // userBean.userID is read from FengViewModel on each call, so the answer follows
                // whichever user is current then.
                if (readAnnouncementHistoryModel.userID == FengViewModel.userBean.userID) {
                    return readAnnouncementHistoryModel.announcementSet.contains(
                        announcementID
                    )
                }
            }
        }
        return false
    }

    @JvmStatic
    fun setAnnouncementHistory(announcementID: Int) {
        // e.g. a history with user 5 holding {1} becomes user 5 holding {1, 3} when that user
        // reads 3. If user 8 reads 3 instead, a new entry for user 8 holding {3} is appended.
        val ridList = this.announcementHistory
        var isNewUser = false
        // Every entry of the current user gets the ID; a new entry is added only when none
        // matches. Despite its name, isNewUser is true when the user was found.
        if (ridList.size > 0) {
            for (item in ridList) {
                if (item.userID == FengViewModel.userBean.userID) {
                    item.announcementSet.add(announcementID)
                    isNewUser = true
                }
            }
            if (!isNewUser) {
                val readAnnouncementHistoryModel =
                    ReadAnnouncementHistoryModel()
                readAnnouncementHistoryModel.userID = FengViewModel.userBean.userID
                readAnnouncementHistoryModel.announcementSet.add(announcementID)
                ridList.add(readAnnouncementHistoryModel)
            }
        } else {
            val readAnnouncementHistoryModel =
                ReadAnnouncementHistoryModel()
            readAnnouncementHistoryModel.userID = FengViewModel.userBean.userID
            readAnnouncementHistoryModel.announcementSet.add(announcementID)
            ridList.add(readAnnouncementHistoryModel)
        }
        // The whole list, with all users' entries, is written back as one JSON string.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
            .edit()
            .putString(
                ANNOUNCEMENT_HISTORY,
                gson.toJson(ridList)
            ).apply()
    }

    @JvmStatic
    val videoZoomMaxSide: Float
        get() {
            val screenWidth: Int = ScreenUtils.getWidth(MyApplication.instance)
            val screenHeight: Int = ScreenUtils.getHeight(MyApplication.instance)
            // The shorter screen side is used so the result is the same in portrait and landscape.
            return getVideoZoomMaxSide(Math.min(screenWidth, screenHeight))
        }

    private fun getVideoZoomMaxSide(width: Int): Float {
        // Type 0 gives half the short side; any other type gives short side / 5 * (type + 2), e.g.
        // a 1080 short side with the default type 1 gives 1080 / 5 * 3 = 648.
        return if (videoZoomType == 0) {
            // Float division keeps the fraction, e.g. a short side of 1081 gives 540.5.
            width / 2f
        } else width / 5f * (videoZoomType + 2)
    }

    @JvmStatic
    val voiceInputTipCount: Int
        get() {
            // Counts are kept per user ID in one JSON map, so each account sees the tip count of
            // its own.
            val currentUserId = FengViewModel.userBean.userID
            // Defaults to "{}", an empty map, when no counts are stored yet.
            val jsonString = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
                .getString(VOICE_INPUT_TIP_COUNT, "{}")
            // Parse the JSON string back to a map
            val countMap = jsonString?.fromJson<Map<Int, Int>>()

            // Users without an entry, or an unparsable map, count as 0.
            return countMap?.get(currentUserId) ?: 0
        }

    /**
     * e.g. if the current user 5 has a count of 2, this stores 3 for user 5. The other users'
     * counts are written back unchanged.
     */
    @JvmStatic
    fun incrementVoiceInputTipCount() {
        val currentUserId = FengViewModel.userBean.userID
        val jsonString = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance)
            .getString(VOICE_INPUT_TIP_COUNT, "{}")
        // Parse the JSON string back to a map
        val countMap = jsonString?.fromJson<MutableMap<Int, Int>>() ?: mutableMapOf()
        // The first increment for a user stores 1; the whole map is rewritten on each call.
        countMap[currentUserId] = (countMap[currentUserId] ?: 0) + 1
        // Rewrites the whole map in one string, so voiceInputTipCount sees the new count straight
        // after this call.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit()
            .putString(VOICE_INPUT_TIP_COUNT, countMap.toJson()).apply()
    }

    // Accessor-style calls (isX()/getX()/setX()) that Kotlin and Java callers make; the
    // properties above keep their Kotlin names.
    @JvmStatic fun isLogin(): Boolean = isLogin
    @JvmStatic fun isLoginTIM(): Boolean = isLoginTIM
    @JvmStatic fun isTimVisitor(): Boolean = isTimVisitor
    @JvmStatic fun getShareModel(): ShareModel? = shareModel
    /**
     * Goes through the shareModel setter, so a type-12 model or one without an agency UUID is
     * ignored here too.
     */
    @JvmStatic fun setShareModel(value: ShareModel?) { shareModel = value }
    @JvmStatic fun getShowPrivacyPolicy(): Boolean = showPrivacyPolicy
    @JvmStatic fun setShowPrivacyPolicy(value: Boolean) { showPrivacyPolicy = value }
    @JvmStatic fun getPreferencePayType(): String? = preferencePayType
    @JvmStatic fun setPreferencePayType(value: String?) { preferencePayType = value }
    /**
     * Only a setter is given; Kotlin callers read currentMerchantId directly.
     */
    @JvmStatic fun setCurrentMerchantId(value: Int) { currentMerchantId = value }
    @JvmStatic fun getLocalLastHomeProfile(): String? = localLastHomeProfile
    @JvmStatic fun setLocalLastHomeProfile(value: String?) { localLastHomeProfile = value }
    @JvmStatic fun getFloatwinsowSwitch(): Boolean = floatwinsowSwitch
    @JvmStatic fun setFloatwinsowSwitch(value: Boolean) { floatwinsowSwitch = value }
    @JvmStatic fun getAuthFloatwinsow(): Boolean = authFloatwinsow
    @JvmStatic fun setAuthFloatwinsow(value: Boolean) { authFloatwinsow = value }
    @JvmStatic fun getRunLauncherVersion1(): Boolean = runLauncherVersion1
    @JvmStatic fun setRunLauncherVersion1(value: Boolean) { runLauncherVersion1 = value }
    @JvmStatic fun getRejectPostNotificationPermission(): Boolean = rejectPostNotificationPermission
    @JvmStatic fun setRejectPostNotificationPermission(value: Boolean) { rejectPostNotificationPermission = value }
    /**
     * Returns the raw "latitude_longitude" text, not parsed numbers.
     */
    @JvmStatic fun getDynamicLocation(): String? = dynamicLocation
    @JvmStatic fun setLocalStatusBarHeight(value: Int) { localStatusBarHeight = value }
    /**
     * Returns the LiveData object, not its current Boolean, so callers observe it or read its
     * value.
     */
    @JvmStatic fun getSuYuanMonitorMute() = suYuanMonitorMute
    @JvmStatic fun getShareMiniType(): Int = shareMiniType
}
