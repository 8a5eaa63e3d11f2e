/*
 * Static getters and setters over Android SharedPreferences hold the app's settings, flags and
 * small cached objects. Most entries live in the default preferences file, reached through
 * MyApplication.instance or a passed Context. A few use their own named files: the intro flag, the
 * per-user commodity draft, the share model, and the Einstein position in
 * "FlutterSharedPreferences". Every write uses apply(), which updates the in-memory copy at once,
 * so a read right after a setter sees the new value. clearPreference wipes the default file and
 * then writes back a chosen set of values, and setBuildUrlType and the two mute setters also
 * trigger side effects.
 */
package com.alrezo.tornado.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.HomeProfileModel;
import com.alrezo.tornado.model.bean.ReadAnnouncementHistoryModel;
import com.alrezo.tornado.ui.launcher.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so callers use the class directly and nothing is held between calls
 * except what sits in the preference files.
 */
public class PreferenceUtils {

	private static final String RUN_LAUNCHER_VERSION_1 = "RUN_LAUNCHER_VERSION_1";
	private static final String FIRSTLAUNCHERINTROACTIVITY = "FIRSTLAUNCHERINTROACTIVITY";

	public static boolean getRunLauncherVersion1() {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(RUN_LAUNCHER_VERSION_1, false);
	}

	/**
	 * Only true is ever written under this key. clearPreference writes it back when it was set, so
	 * once set it outlasts a clear.
	 */
	public static void setRunLauncherVersion1() {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(RUN_LAUNCHER_VERSION_1, true).apply();
	}


	public static void setLauncherIntroActivity(Context context, boolean b) {
		// This uses its own file, with the file name and key both FIRSTLAUNCHERINTROACTIVITY, so
		// clearPreference, which only clears the default file, leaves it alone.
		SharedPreferences pref1 = context.getSharedPreferences(FIRSTLAUNCHERINTROACTIVITY, Context.MODE_PRIVATE);
		pref1.edit().putBoolean(FIRSTLAUNCHERINTROACTIVITY, b).apply();
	}

	public static boolean isLauncherIntroActivity(Context context) {
		SharedPreferences pref1 = context.getSharedPreferences(FIRSTLAUNCHERINTROACTIVITY, Context.MODE_PRIVATE);
		// The value is false until setLauncherIntroActivity has stored something.
		boolean isfirst = pref1.getBoolean(FIRSTLAUNCHERINTROACTIVITY, false);
		return isfirst;
	}

	public static String getPrefString(Context context, final String key, final String defaultValue) {
		// These generic helpers use the default preferences of the given Context. That file is
		// named after the package, so they share keys with the methods that go through
		// MyApplication.instance.
		final String ret = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
		return ret;
	}

	public static void setPrefString(Context context, final String key, final String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}

	public static boolean getPrefBoolean(Context context, final String key, final boolean defaultValue) {
		final boolean ret = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
		return ret;
	}

	public static boolean hasKey(Context context, final String key) {
		// True only when the key was stored, which lets callers tell a stored value from a
		// getter's default.
		return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
	}

	public static void setPrefBoolean(Context context, final String key, final boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}

	public static void setPrefInt(Context context, final String key, final int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}

	public static int getPrefInt(Context context, final String key, final int defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
	}

	/**
	 * This stores a String, which getPrefFloat reads back and parses as a float.
	 */
	public static void setPrefFloat(Context context, final String key, final String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}

	public static float getPrefFloat(Context context, final String key, final float defaultValue) {
		final String ret = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
		// Values must be written through setPrefFloat, since they are read as a String. A missing
		// key returns defaultValue, and "1.5" becomes 1.5f. Text that is not a number makes
		// Float.parseFloat throw NumberFormatException, which nothing here catches.
		return ret == null ? defaultValue : Float.parseFloat(ret);
	}

	public static void setSettingLong(Context context, final String key, final long value) {
		// This pairs with getPrefLong, which reads the same key from the same default file.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
	}

	public static long getPrefLong(Context context, final String key, final long defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
	}

	/**
	 * 清空配置
	 */
	public static void clearPreference() {
		
		// 这些数据不能清理
		List<ReadAnnouncementHistoryModel> history = getAnnouncementHistory();
		// Each kept value is read before the clear below, because after clear() the getters would
		// only return their defaults.
		int buildType = getBuildUrlType();
		String buildUrl = getBuildUrlDiyUrl();
		boolean showPrivacy = getShowPrivacyPolicy();
		boolean runLauncherVersion1 = getRunLauncherVersion1();
		boolean switchFloat = getFloatwinsowSwitch();
		boolean autoSearchCastTv = getAutoSearchCastTv();
		boolean autoCastTv = getAutoCastTv();
		boolean rejectLocationAuth = getRejectLocationAuth();


		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);
		final SharedPreferences.Editor prefEdit = pref.edit();
		// This removes every key in the default file. Keys in the separately named files (intro
		// flag, commodity draft, share model, Einstein position) are not touched.
		prefEdit.clear().apply();
		
		// History is written back only as a non-empty list. When it was stored as "" it parses to
		// null, so nothing is restored.
		if (history != null && history.size() > 0) {
			PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(ANNOUNCEMENT_HISTORY, new Gson().toJson(history)).apply();
		}

		// The build URL type and custom URL survive only when the version name contains "beta" or
		// "local". In other builds they fall back to 0 and "".
		if (CheckUpdateUtil.getCurrentVersionName(MyApplication.instance).contains("beta") || CheckUpdateUtil.getCurrentVersionName(MyApplication.instance).contains("local")) {
			// An empty URL is skipped, since "" is already what the getter returns when the key is
			// absent.
			if (!TextUtils.isEmpty(buildUrl)) {
				setBuildUrlDiyUrl(buildUrl);
			}
			// setBuildUrlType also refreshes Constants.BASE_URL right after the write.
			setBuildUrlType(buildType);
		}
		
		// These values came from their getters, so an unset flag is now written out as its
		// default. The floating window switch, for example, is stored as true, and hasKey then
		// reports it present.
		setShowPrivacyPolicy(showPrivacy);
		// Only a true value needs restoring, because the setter can only store true.
		if (runLauncherVersion1) {
			setRunLauncherVersion1();
		}
		setFloatwinsowSwitch(switchFloat);
		
		setAutoSearchCastTv(autoSearchCastTv);
		setAutoCastTv(autoCastTv);
		setRejectLocationAuth(rejectLocationAuth);
	}
	
	
	
	/**
	 * Keys for the cached "dynamic" location: the coordinate pair, the joined address text, its
	 * description, and the province, city and area names and codes.
	 */
	private static final String DYNAMIC_LOCATION = "DYNAMIC_LOCATION";
	private static final String DYNAMIC_LOCATION_STRING = "DYNAMIC_LOCATION_STRING";
	private static final String DYNAMIC_LOCATION_DESCRIBE_STRING = "DYNAMIC_LOCATION_DESCRIBE_STRING";
	private static final String DYNAMIC_PROVINCE = "DYNAMIC_PROVINCE";
	private static final String DYNAMIC_CITY = "DYNAMIC_CITY";
	private static final String DYNAMIC_AREA = "DYNAMIC_AREA";
	private static final String DYNAMIC_AREA_CODE = "DYNAMIC_AREA_CODE";
	private static final String DYNAMIC_CITY_CODE = "DYNAMIC_CITY_CODE";
	private static final String DYNAMIC_PROVINCE_CODE = "DYNAMIC_PROVINCE_CODE";
    private static final String WEATHER_LOCATION_TYPE = "WEATHER_LOCATION_TYPE";

	// 动态经纬度
	public static String getDynamicLocation(Context context) {
		// A value without "_" counts as unset, which covers the "" default. With
		// setDynamicLocation(120.1, 30.2) the stored and returned text is "120.1_30.2", longitude
		// first.
		if (!PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_LOCATION, "").contains("_")) {
			return "";
		}
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_LOCATION, "");
	}

	public static void setDynamicLocation(double longitude, double latitude) {
		// The doubles are turned into text with Java's default formatting and joined by the "_"
		// that getDynamicLocation checks for.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_LOCATION, longitude + "_" + latitude).apply();
	}

	// 动态地址：省 市 区，空格分隔
	public static String getDynamicLocationString(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_LOCATION_STRING, "");
	}

	public static void setDynamicLocationString(String province, String city, String area) {
		// The three parts are joined only when all are non-empty. Otherwise null is stored, which
		// removes the key, so ("A", "B", "") makes the getter return "".
		String s = !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area) ? province + " " + city + " " + area : null;
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_LOCATION_STRING, s).apply();
	}

	// 动态地址描述
	public static String getDynamicLocationDescribeString(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_LOCATION_DESCRIBE_STRING, "");
	}

	public static void setDynamicLocationDescribeString(String describe) {
		// A null describe removes the key, and the getter then returns "".
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_LOCATION_DESCRIBE_STRING, describe).apply();
	}

	// 动态地址——省
	public static String getDynamicProvince(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_PROVINCE, "");
	}

	public static void setDynamicProvince(Context context, String string) {
		// Each of these location setters writes through MyApplication.instance into the same
		// default file its getter reads.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_PROVINCE, string).apply();
	}

	// 动态地址——市
	public static String getDynamicCity(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_CITY, "");
	}

	public static void setDynamicCity(Context context, String string) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_CITY, string).apply();
	}

	// 动态地址——区县
	public static String getDynamicArea(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_AREA, "");
	}

	public static void setDynamicArea(Context context, String string) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_AREA, string).apply();
	}

	// 动态地址——区县code
	public static String getDynamicAreaCode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_AREA_CODE, "");
	}

	public static void setDynamicAreaCode(Context context, String string) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_AREA_CODE, string).apply();
	}

	// 动态地址——市code
	public static String getDynamicCityCode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_CITY_CODE, "");
	}

	public static void setDynamicCityCode(Context context, String string) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_CITY_CODE, string).apply();
	}

	// 动态地址——省code
	public static String getDynamicProvinceCode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString( DYNAMIC_PROVINCE_CODE, "");
	}

	public static void setDynamicProvinceCode(Context context, String string) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(DYNAMIC_PROVINCE_CODE, string).apply();
	}

    // 天气定位方式
    public static int getWeatherLocationType(Context context) {
        // Returns 0 until setWeatherLocationType stores a type.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(WEATHER_LOCATION_TYPE, 0);
    }

    public static void setWeatherLocationType(Context context, int type) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putInt(WEATHER_LOCATION_TYPE, type).apply();
    }

	/**
	 * IM 语音提示
	 */
	private static final String IM_VOICE_TIP = "IM_VOICE_TIP";

	public static boolean getImVoiceTip() {
		// Voice tips are on by default: the getter returns true until false is stored.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(IM_VOICE_TIP, true);
	}

	public static void setImVoiceTip(boolean tip) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(IM_VOICE_TIP, tip).apply();
	}

	/**
	 * Chat notifications of group and of one-to-one messages (the chat's tip switches), on unless turned off.
	 */
	private static final String IM_GROUP_NOTIFYCATION_TIP = "IM_GROUP_NOTIFYCATION_TIP";
	private static final String IM_SINGLE_NOTIFYCATION_TIP = "IM_SINGLE_NOTIFYCATION_TIP";

	public static boolean getImGroupNotifycationTip() {
		// Group and one-to-one notification tips are two separate keys, and each can be switched
		// on its own.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(IM_GROUP_NOTIFYCATION_TIP, true);
	}

	public static void setImGroupNotifycationTip(boolean tip) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(IM_GROUP_NOTIFYCATION_TIP, tip).apply();
	}

	public static boolean getImSingleNotifycationTip() {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(IM_SINGLE_NOTIFYCATION_TIP, true);
	}

	public static void setImSingleNotifycationTip(boolean tip) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(IM_SINGLE_NOTIFYCATION_TIP, tip).apply();
	}

	/**
	 * APP 内 不再提示大弹窗
	 */
	// app内不再显示弹窗时间
	private static final String APP_INNER_NOT_SHOW_DIALOG_TIME = "APP_INNER_NOT_SHOW_DIALOG_TIME";
    /**
     * 15 × 60 × 1000 = 900000 ms, the length of the suppression window.
     */
    private static final long A_QUARTER_OF_AN_HOUR = 15 * 60 * 1000;
	// app内不再显示弹窗
	private static final String APP_INNER_NOT_SHOW_DIALOG = "APP_INNER_NOT_SHOW_DIALOG";
	/**
	 * The stored time defaults to 0, which lies far in the past, so with nothing stored the window
	 * test is false.
	 */
	public static boolean getAppInnerNotShowDialog() {
        long lastShowTime = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getLong(APP_INNER_NOT_SHOW_DIALOG_TIME, 0);
        boolean left15MinsNotShow = System.currentTimeMillis() - lastShowTime <= A_QUARTER_OF_AN_HOUR;
        boolean appInnerNotShow = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(APP_INNER_NOT_SHOW_DIALOG, false);
        // Both conditions must hold. After setAppInnerNotShowDialog(true) at time T, a call at
        // T+10 min returns true and one at T+16 min returns false, even though the stored flag is
        // still true.
        return left15MinsNotShow && appInnerNotShow;
	}

	public static void setAppInnerNotShowDialog(boolean notShow) {
        // The time is stamped on every call, including notShow = false, so each call restarts the
        // 15-minute window.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putLong(APP_INNER_NOT_SHOW_DIALOG_TIME, System.currentTimeMillis()).apply();
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(APP_INNER_NOT_SHOW_DIALOG, notShow).apply();
	}

	/**
	 * PUSH 语音提示
	 */
	private static final String PUSH_VOICE_TIP = "PUSH_VOICE_TIP";

	public static boolean getPushVoiceTip() {
		// Push voice tips default to on when nothing is stored.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(PUSH_VOICE_TIP, true);
	}

	public static void setPushVoiceTip(boolean tip) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(PUSH_VOICE_TIP, tip).apply();
	}
	
	
	
	/**
	 * 悬浮窗开关
	 */
	private static final String FLOATWINDOW_SWITCH = "FLOATWINDOW_SWITCH";
	
	public static boolean getFloatwinsowSwitch() {
		// The switch defaults to true, and clearPreference restores it after a clear.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(FLOATWINDOW_SWITCH, true);
	}

	public static void setFloatwinsowSwitch(boolean isShow) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(FLOATWINDOW_SWITCH, isShow).apply();
	}

	private static final String AUTH_FLOATWINDOW = "auth_floatwindow";

	public static boolean getAuthFloatwinsow() {
		// Defaults to false. clearPreference does not keep this key, so a clear resets it.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(AUTH_FLOATWINDOW, false);
	}

	public static void setAuthFloatwinsow(boolean isShow) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(AUTH_FLOATWINDOW, isShow).apply();
	}
	/**
	 * 接口地址类型
	 */
	private static final String BUILD_URL_TYPE = "build_url_type_2";
	public static int getBuildUrlType() {
		// Returns 0 when unset. It survives clearPreference only in beta or local builds.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getInt(BUILD_URL_TYPE, 0);
	}

	public static void setBuildUrlType(int type) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putInt(BUILD_URL_TYPE, type).apply();
        // Constants.BASE_URL is a static field, so it is recomputed right after the write for code
        // that reads the field afterwards.
        Constants.BASE_URL = Constants.getBaseUrl();
	}

	private static final String SHARE_MINI_TYPE = "share_mini_type";

	public static int getShareMiniType() {
		// Defaults to 0 and is not kept by clearPreference.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getInt(SHARE_MINI_TYPE, 0);
	}

	public static void setShareMiniType(int type) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putInt(SHARE_MINI_TYPE, type).apply();
	}

	// 接口地址
	private static final String BUILD_URL_DIY_URL = "build_url_diy_url";
	public static String getBuildUrlDiyUrl() {
		// Returns "" when unset. It is restored after a clear only in beta or local builds, and
		// only when non-empty.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(BUILD_URL_DIY_URL, "");
	}
	public static void setBuildUrlDiyUrl(String url) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(BUILD_URL_DIY_URL, url).apply();
	}

	/*
	 *  自定义 API 地址
	 * */

	private static final String BUILD_URL_DIY_API_URL = "build_url_diy_api_url";
	public static String getBuildUrlDiyApiUrl() {
		// Returns "" when unset. clearPreference does not keep this value.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(BUILD_URL_DIY_API_URL, "");
	}
	public static void setBuildUrlDiyApiUrl(String url) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(BUILD_URL_DIY_API_URL, url).apply();
	}



	// 是否阅读商家公告
	@Deprecated
	private static final String IS_READ_MERCHANT_NOTICE = "is_read_merchant_notice";
	@Deprecated
	public static boolean getIsReadMerchantNotice() {
		// Single boolean flag, default false, kept beside the per-id list below.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(IS_READ_MERCHANT_NOTICE, false);
	}
	@Deprecated
	public static void setIsReadMerchantNotice(boolean isRead) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(IS_READ_MERCHANT_NOTICE, isRead).apply();
	}
	// 已阅读商家公告 ids，逗号分隔
	private static final String READ_MERCHANT_NOTICE_IDS = "read_merchant_notice_ids";
	/**
	 * Each comma-separated entry is compared exactly, so with "3,17" an id of "17" gives true and
	 * "1" gives false. A list with no comma is compared as a whole, and an empty list gives false.
	 */
	public static boolean getReadMerchantNoticeIds(String id) {
		String ids = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(READ_MERCHANT_NOTICE_IDS, "");
		if (!TextUtils.isEmpty(ids)) {
			if (ids.contains(",")) {
				for (String i : ids.split(",")) {
					if (i.equals(id)) {
						return true;
					}
				}
			} else {
				if (ids.equals(id)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * The first id is stored on its own, and later ids are appended after a comma. An id that is
	 * already present is appended again, and lookups still find it.
	 */
	public static void setReadMerchantNoticeId(String id) {
		if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(READ_MERCHANT_NOTICE_IDS, ""))) {
			PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(READ_MERCHANT_NOTICE_IDS, id).apply();
		} else {
			PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(READ_MERCHANT_NOTICE_IDS,
					PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(READ_MERCHANT_NOTICE_IDS, "") + "," + id).apply();
		}
	}
	public static void setEmptyReadMerchantNoticeId() {
		// After this "" is stored, every lookup in getReadMerchantNoticeIds returns false.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(READ_MERCHANT_NOTICE_IDS, "").apply();
	}

	/**
	 * Holds a JSON array of ReadAnnouncementHistoryModel with entries keyed by user id, so several
	 * users' read history shares one key.
	 */
	private static final String ANNOUNCEMENT_HISTORY = "announcement_history";

	// 获取已阅读公告历史
	private static List<ReadAnnouncementHistoryModel> getAnnouncementHistory() {
		final String readHistory = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(ANNOUNCEMENT_HISTORY, "");
		// Gson returns null for the "" default, so callers must handle null as well as an empty
		// list.
		return new Gson().fromJson(readHistory, new TypeToken<List<ReadAnnouncementHistoryModel>>(){}.getType());
	}

	// 读取是否阅读过 指定 公告
	public static boolean getAnnouncementHistory(int annoucementID) {
		final String readHistory = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(ANNOUNCEMENT_HISTORY, "");
		// The current user id comes from LauncherActivity.userBean, or 0 when that is null. The
		// first entry with that id decides the result through hasReadAnnouncement.
		List<ReadAnnouncementHistoryModel> announcementHistory = new Gson().fromJson(readHistory, new TypeToken<List<ReadAnnouncementHistoryModel>>(){}.getType());
		if (announcementHistory == null || announcementHistory.size() == 0) {
			return false;
		}
		for (ReadAnnouncementHistoryModel history : announcementHistory) {
			if (history.getUserID() == (LauncherActivity.userBean == null ? 0 : LauncherActivity.userBean.getContent().getUserID())) {
				return history.hasReadAnnouncement(annoucementID);
			}
		}
		return false;
	}

	// 设置 已阅读公告
	public static void setAnnouncementHistory(int annoucementID) {
		// The whole list is read, changed in memory, and written back below as one JSON string.
		List<ReadAnnouncementHistoryModel> announcementHistory = getAnnouncementHistory();
		if (announcementHistory != null && announcementHistory.size() > 0) {
			boolean hasSetAnnouncement = false;
			for (ReadAnnouncementHistoryModel history : announcementHistory) {
				// Every entry whose user id matches gets the announcement id through
				// setAnnouncementID.
				if (history.getUserID() == (LauncherActivity.userBean == null ? 0 : LauncherActivity.userBean.getContent().getUserID())) {
					hasSetAnnouncement = true;
					history.setAnnouncementID(annoucementID);
				}
			}
			// If no entry matched the current user, a new one is appended, so other users' entries
			// are kept.
			if (!hasSetAnnouncement) {
				ReadAnnouncementHistoryModel readAnnouncementHistoryModel = new ReadAnnouncementHistoryModel();
				readAnnouncementHistoryModel.setUserID(LauncherActivity.userBean == null ? 0 : LauncherActivity.userBean.getContent().getUserID());
				readAnnouncementHistoryModel.setAnnouncementID(annoucementID);
				announcementHistory.add(readAnnouncementHistoryModel);
			}
		} else {
			// With no stored history, or only "", a fresh one-entry list is started.
			announcementHistory = new ArrayList<>();
			ReadAnnouncementHistoryModel readAnnouncementHistoryModel = new ReadAnnouncementHistoryModel();
			readAnnouncementHistoryModel.setUserID(LauncherActivity.userBean == null ? 0 : LauncherActivity.userBean.getContent().getUserID());
			readAnnouncementHistoryModel.setAnnouncementID(annoucementID);
			announcementHistory.add(readAnnouncementHistoryModel);
		}
		// The full list is written back as JSON, replacing the previous string.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(ANNOUNCEMENT_HISTORY, new Gson().toJson(announcementHistory)).apply();
	}

	public static void setEmptyAnnouncementHistory() {
		// "" parses to null, which both announcement getters treat as no history.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(ANNOUNCEMENT_HISTORY, "").apply();
	}


	//------------------发布商品暂时保存的内容--------------//
    private static final String RELEASE_COMMODITY_TEMP = "release_commodity_temp";
	// 按用户获取暂存的发布商品内容
	public static CommodityContentGroupModel getReleaseCommodityTemp() {
		// The draft lives in the "release_commodity_temp" file under a per-user key; user id 42,
		// for example, gives "release_commodity_temp_42". LauncherActivity.userBean is
		// dereferenced here without a check. A missing key yields "", which Gson turns into null.
		return new Gson().fromJson(MyApplication.instance.getSharedPreferences(RELEASE_COMMODITY_TEMP, Context.MODE_PRIVATE).getString(RELEASE_COMMODITY_TEMP+"_"+LauncherActivity.userBean.getContent().getUserID(), ""), CommodityContentGroupModel.class);
	}

	public static void setReleaseCommodityTemp(CommodityContentGroupModel model) {
		// A null model is stored as "", which the getter reads back as null. Otherwise
		// model.toString() is stored, and the getter parses that text with Gson as a
		// CommodityContentGroupModel.
		MyApplication.instance.getSharedPreferences(RELEASE_COMMODITY_TEMP, Context.MODE_PRIVATE).edit().putString(RELEASE_COMMODITY_TEMP+"_"+LauncherActivity.userBean.getContent().getUserID(), model == null ? "" : model.toString()).apply();
	}

	//------------------分享的ShareModel--------------//
	private static final String SHARE_MODEL = "share_model";

	@Deprecated
	private static final String SHARE_AGENCY_UUID = "share_agency_uuid";

	public static ShareModel getShareModel() {
		// The result always starts as a new ShareModel. Only the agency UUID is taken from the
		// stored model.
		ShareModel shareModel = new ShareModel();
		if (TextUtils.isEmpty(shareModel.getAgencyUUID())) {

			// 兼容旧的
			try {
				// The stored JSON in the "share_model" file is parsed as a ShareModel. Parse
				// errors are caught and printed, and the new model is returned as it was built.
				ShareModel oldModel = new Gson().fromJson(MyApplication.instance.getSharedPreferences(SHARE_MODEL, Context.MODE_PRIVATE).getString(SHARE_MODEL, ""), new TypeToken<ShareModel>(){}.getType());
				if (oldModel != null) {
					shareModel.setAgencyUUID(oldModel.getAgencyUUID());
					return shareModel;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return shareModel;
	}

	public static void setShareModel(ShareModel shareModel) {
		if (shareModel == null) {
			// Storing null removes the key, so later reads find "" and parse no model.
			MyApplication.instance.getSharedPreferences(SHARE_MODEL, Context.MODE_PRIVATE).edit().putString(SHARE_MODEL, null).apply();
			return;
		}
		// 类型 12 不保存
		if (shareModel.getType() == 12) {
			// Type 12 and an empty agency UUID both return without writing, so the previously
			// stored model stays in place.
			return;
		}
		if (TextUtils.isEmpty(shareModel.getAgencyUUID())) {
			return;
		}
		// The text stored is shareModel.toString(), which getShareModel later parses with Gson.
		MyApplication.instance.getSharedPreferences(SHARE_MODEL, Context.MODE_PRIVATE).edit().putString(SHARE_MODEL, shareModel.toString()).apply();
	}

	//-----------------------------------------------------//

	private static final String PREFERENCE_PAY_TYPE = "preference_pay_type";

	public static String getPreferencePayType() {
		// Constants.PAY_TYPE_WX is returned when no pay type has been stored.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(PREFERENCE_PAY_TYPE, Constants.PAY_TYPE_WX);
	}

	public static void setPreferencePayType(String type) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(PREFERENCE_PAY_TYPE, type).apply();
	}

	//-----------------------key Einstein 位置-----------------------------//
	private static final String KEY_EINSTEIN_LOCATION = "key_einstein_location";
    public static int[] getKeyEinsteinLocation() {
        // The position is read from the "FlutterSharedPreferences" file as "x_y".
        String location = MyApplication.instance.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString(KEY_EINSTEIN_LOCATION, "");
		// Exactly two parts are required, so "10_200" gives {10, 200}. A non-numeric part makes
		// Integer.parseInt throw, since nothing catches it.
		if (location.split("_").length == 2) {
            return new int[]{Integer.parseInt(location.split("_")[0]), Integer.parseInt(location.split("_")[1])};
        }
        // The default {0, 48} is used when the key is missing or the text does not have two parts.
        return new int[]{0, 48};
    }

    public static void setKeyEinsteinLocation(int[] location) {
        // Arrays whose length is not 2 are ignored, keeping the previous value.
        if (location.length == 2) {
			MyApplication.instance.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString(KEY_EINSTEIN_LOCATION, location[0]+"_"+location[1]).apply();
		}
	}
    //--------------------------------------------------------------------//

	//-----------------------隐私弹窗-----------------------------//
	private static final String KEY_SHOW_PRIVACY_POLICY = "key_show_privacy_policy";
	public static boolean getShowPrivacyPolicy() {
		// Defaults to true. clearPreference carries the value over a clear.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(KEY_SHOW_PRIVACY_POLICY, true);
	}

	public static void setShowPrivacyPolicy(boolean show) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(KEY_SHOW_PRIVACY_POLICY, show).apply();
	}
	//-----------------------------------------------------------//

	//------------------本地首页缓存数据---------------------------//
	private static final String LOCAL_LAST_HOME_PROFILE = "local_last_home_profile_v2";
	public static String getLocalLastHomeProfile() {
		// Returns null, not "", when nothing is cached. The text is whatever
		// setLocalLastHomeProfile stored.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getString(LOCAL_LAST_HOME_PROFILE, null);
	}

	public static void setLocalLastHomeProfile(HomeProfileModel model) {
		// The model is dereferenced, so it must not be null. Its toString() text is what gets
		// cached.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putString(LOCAL_LAST_HOME_PROFILE, model.toString()).apply();
	}
	//-------------------------------------------------------------//

	//------------------投屏--------------------------------------//
	private static final String AUTO_SEARCH_CAST_TV = "auto_search_cast_tv";

	public static boolean getAutoSearchCastTv() {
		// The two cast flags default to false and are both restored by clearPreference.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(AUTO_SEARCH_CAST_TV, false);
	}

	public static void setAutoSearchCastTv(boolean select) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(AUTO_SEARCH_CAST_TV, select).apply();
	}

	private static final String AUTO_CAST_TV = "auto_cast_tv";

	public static boolean getAutoCastTv() {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(AUTO_CAST_TV, false);
	}

	public static void setAutoCastTv(boolean select) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(AUTO_CAST_TV, select).apply();
	}



	//---------------debug显示doKitx-------------------------------//
	private static final String DEBUG_DO_KITX = "debug_do_kitx";

	public static boolean getDebugDokitx() {
		// Defaults to false and is not kept by clearPreference.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(DEBUG_DO_KITX, false);
	}

	public static void setDebugDokitx(boolean select) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(DEBUG_DO_KITX, select).apply();
	}

	//--------------------视频缩放------------------------------//

	private static final String VIDEO_ZOOM_TYPE = "video_zoom_type";

	public static int getVideoZoomType() {
		// Returns 1 when nothing is stored, so the default size is the type-1 value.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getInt(VIDEO_ZOOM_TYPE, 1);
	}

	public static void setVideoZoomType(int zoomType) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putInt(VIDEO_ZOOM_TYPE, zoomType).apply();
	}

	public static float getVideoZoomMaxSide() {
		// The shorter screen side is the base, so portrait and landscape give the same size.
		return getVideoZoomMaxSide(Math.min(ScreenUtils.getWidth(MyApplication.instance), ScreenUtils.getHeight(MyApplication.instance)));
	}

	public static float getVideoZoomMaxSide(int minSide) {
		// Type 0 gives half of minSide. Any other type gives minSide / 5 × (type + 2); with
		// minSide 1080, type 1 gives 648, type 2 gives 864, and type 0 gives 540.
		if (getVideoZoomType() == 0) {
			return minSide / 2f;
		} else {
			return minSide / 5f * (getVideoZoomType() + 2);
		}
	}


	//--------------本地存储的  原生 拿到的状态栏高度 ---------------//

	private static final String LOCAL_STATUS_BAR_HEIGHT = "local_status_bar_height";

	public static void setLocalStatusBarHeight(int statusBarHeight) {
		// Stored as an int with no range check. The getter returns 0 when nothing was saved.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putInt(LOCAL_STATUS_BAR_HEIGHT, statusBarHeight).apply();
	}

	public static int getLocalStatusBarHeight() {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getInt(LOCAL_STATUS_BAR_HEIGHT, 0);
	}

	//-----------------------SuYuan--------------------//

	public static final String SU_YUAN_MONITOR_MUTE = "su_yuan_monitor_mute";  // 监控静音开关
	public static void setSuYuanMonitorMute(boolean isMute) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(SU_YUAN_MONITOR_MUTE, isMute).apply();
		// The value is written first, and apply() updates memory at once, so subscribers to this
		// FirstEvent read the new value through getSuYuanMonitorMute.
		EventBus.getDefault().post(new FirstEvent(SU_YUAN_MONITOR_MUTE));
	}
	public static boolean getSuYuanMonitorMute() {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(SU_YUAN_MONITOR_MUTE, false);
	}

    public static final String SU_YUAN_LIVE_MUTE = "su_yuan_live_mute";  // 直播静音开关
	public static void setSuYuanLiveMute(boolean isMute) {
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(SU_YUAN_LIVE_MUTE, isMute).apply();
		// The same write-then-post order as the monitor switch. The event carries
		// SU_YUAN_LIVE_MUTE so subscribers can tell the two apart.
		EventBus.getDefault().post(new FirstEvent(SU_YUAN_LIVE_MUTE));
	}
	public static boolean getSuYuanLiveMute() {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(SU_YUAN_LIVE_MUTE, false);
	}

	//-------------Auth--------------------//

	public static final String AUTHORIZED_REJECT_LOCATION = "authorized_location"; // 是否拒绝 地理位置授权
	public static boolean getRejectLocationAuth() {
		// Defaults to false. clearPreference keeps this flag across a clear.
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).getBoolean(AUTHORIZED_REJECT_LOCATION, false);
	}
	public static void setRejectLocationAuth(boolean isAuth) {
		// The argument is stored as given under AUTHORIZED_REJECT_LOCATION, the same key
		// getRejectLocationAuth reads.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit().putBoolean(AUTHORIZED_REJECT_LOCATION, isAuth).apply();
	}

}
