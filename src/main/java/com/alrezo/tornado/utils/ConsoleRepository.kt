/*
 * Keeps console state across app launches in one serialized store picked by the mmapID, and each
 * property is a serialLazy delegate that reads its stored value on access and saves it on
 * assignment. The tenant id, role tree, page permissions and the two overview lists have no
 * default. The home monitor and case caches fall back to JSON embedded in the source and parsed by
 * fromJson until a value is written. Callers read and assign the properties directly, and no call
 * order is needed.
 */
package com.alrezo.tornado.utils

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serialLazy
import com.lornera.app.http.model.api.agri.Overview
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.moshi.fromJson
import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel

/**
 * @Description 本地数据
 */
@SerializeConfig(mmapID = "ConsoleRepository")
object ConsoleRepository {

    /**
     * Renaming the generated setter keeps it from clashing on the JVM with setCurrentTenantId
     * below, because both would otherwise compile to a setCurrentTenantId method taking an
     * Integer.
     */
    @set:JvmName("setCurrentTenantIdValue")
    var currentTenantId: Int? by serialLazy()

    /**
     * Gives callers an explicit method that routes through the property setter, so the value is
     * persisted the same way as a direct assignment, including when null is passed.
     */
    fun setCurrentTenantId(tenantId: Int?) {
        currentTenantId = tenantId
    }

    /**
     * When nothing is stored under this key, the embedded JSON array is decoded into a list of
     * AdInfosContentModel and returned. The home monitor section therefore has data before any
     * network load. Assigning a new list replaces that default for later reads.
     */
    var homeMonitorCache: List<AdInfosContentModel>? by serialLazy("[{\"keyID\":1696,\"jpKeyID\":62,\"jpLogKeyID\":3258,\"typeID\":10,\"merchantID\":831,\"title\":\"示范监控点一\",\"author\":\"system\",\"description\":\"\",\"advImg\":\"https://images.example/FmsiQDJJKxXN-g419FLdVWN7fTK0\",\"content\":\"\",\"clickNum\":2,\"isRecommend\":2,\"linkUrl\":\"12,405,265,示范监控点一1,http://hls01open.ys7.com/openlive/b799fde88be14ee490adac8c9bde8499.m3u8\",\"chuPrice\":0.01,\"state\":1,\"guoQiDatetime\":\"2025-07-31 22:47:44\",\"createtime\":\"2023-06-07 22:48:07\",\"typeName\":null,\"salesVolume\":null,\"minPrice\":null,\"maxPrice\":null,\"readingVolume\":null,\"score\":-2,\"scoreType\":-2,\"cityName\":\"佳木斯市\",\"viewNum\":91564},{\"keyID\":1697,\"jpKeyID\":63,\"jpLogKeyID\":3259,\"typeID\":10,\"merchantID\":853,\"title\":\"示范监控点二\",\"author\":\"system\",\"description\":\"\",\"advImg\":\"https://images.example/FsYzQSxdkOuYx4ynxf6iSUNDhCAG\",\"content\":\"\",\"clickNum\":0,\"isRecommend\":0,\"linkUrl\":\"12,429,289,示范监控点二,https://open.ys7.com/v3/openlive/K85744758_1_2.m3u8?expire=1713163706&id=569534920381177856&t=YOUR_STREAM_TOKEN&ev=100\",\"chuPrice\":0.01,\"state\":1,\"guoQiDatetime\":\"2025-07-25 22:50:02\",\"createtime\":\"2023-06-07 22:50:21\",\"typeName\":null,\"salesVolume\":null,\"minPrice\":null,\"maxPrice\":null,\"readingVolume\":null,\"score\":-1,\"scoreType\":-1,\"cityName\":\"东莞市\",\"viewNum\":49361},{\"keyID\":1699,\"jpKeyID\":64,\"jpLogKeyID\":3264,\"typeID\":10,\"merchantID\":902,\"title\":\"示范监控点三\",\"author\":\"system\",\"description\":\"\",\"advImg\":\"https://images.example/ForR7Gqm27wF5F5L4zYMq2QmLjX7\",\"content\":\"\",\"clickNum\":0,\"isRecommend\":0,\"linkUrl\":\"12,439,315,示范监控点三,https://open.ys7.com/v3/openlive/L33944850_1_2.m3u8?expire=1713422105&id=570618722817941504&t=YOUR_STREAM_TOKEN&ev=100\",\"chuPrice\":0.01,\"state\":1,\"guoQiDatetime\":\"2025-07-26 23:57:39\",\"createtime\":\"2023-06-07 22:55:20\",\"typeName\":null,\"salesVolume\":null,\"minPrice\":null,\"maxPrice\":null,\"readingVolume\":null,\"score\":-1,\"scoreType\":-1,\"cityName\":\"东莞市\",\"viewNum\":19398},{\"keyID\":1700,\"jpKeyID\":65,\"jpLogKeyID\":3262,\"typeID\":10,\"merchantID\":885,\"title\":\"示范监控点四\",\"author\":\"system\",\"description\":\"\",\"advImg\":\"https://images.example/FnepnjVTHNYcrSYkNKDH-dP0alJG\",\"content\":\"\",\"clickNum\":0,\"isRecommend\":0,\"linkUrl\":\"12,434,292,示范监控点四,https://open.ys7.com/v3/openlive/K85744769_1_1.m3u8?expire=1701057029&id=518755838450479104&t=YOUR_STREAM_TOKEN&ev=100\",\"chuPrice\":0.01,\"state\":1,\"guoQiDatetime\":\"2025-07-25 23:29:19\",\"createtime\":\"2023-06-07 23:50:29\",\"typeName\":null,\"salesVolume\":null,\"minPrice\":null,\"maxPrice\":null,\"readingVolume\":null,\"score\":-1,\"scoreType\":-1,\"cityName\":\"哈尔滨市\",\"viewNum\":41931},{\"keyID\":1701,\"jpKeyID\":66,\"jpLogKeyID\":3263,\"typeID\":10,\"merchantID\":887,\"title\":\"示范监控点五\",\"author\":\"system\",\"description\":\"\",\"advImg\":\"https://images.example/Ft_Cv3HZOx9O7MUKFRLsV7YcR8UQ\",\"content\":\"\",\"clickNum\":0,\"isRecommend\":0,\"linkUrl\":\"12,436,295,示范监控点五,https://open.ys7.com/v3/openlive/K98505887_1_2.m3u8?expire=1713145770&id=569459692494757888&t=YOUR_STREAM_TOKEN&ev=100\",\"chuPrice\":0.01,\"state\":1,\"guoQiDatetime\":\"2025-07-24 23:51:39\",\"createtime\":\"2023-06-07 23:51:51\",\"typeName\":null,\"salesVolume\":null,\"minPrice\":null,\"maxPrice\":null,\"readingVolume\":null,\"score\":-1,\"scoreType\":-1,\"cityName\":\"哈尔滨市\",\"viewNum\":28618}]".fromJson())

    /**
     * Same fallback scheme as homeMonitorCache, but the embedded array decodes into
     * BaseListBean.Content items for the home cases list. If the JSON no longer matches that
     * model, decoding happens when the default is used.
     */
    var homeCasesCache: List<BaseListBean.Content>? by serialLazy("[{\"keyID\":93,\"articleType\":10,\"title\":\"政府端智慧农业管理服务中心\",\"newsImg\":\"https://images.example/cdn/image/promotion/case03.webp\",\"description\":\"\",\"content\":\"<p>政府端智慧农业管理服务中心</p>\",\"linkUrl\":\"\",\"createtime\":\"2025-06-12 11:38:05\",\"clickNum\":\"14\",\"favourNum\":\"0\",\"isIssuedAnAnnouncement\":1,\"updatetime\":\"2025-06-16 10:31:20\"},{\"keyID\":94,\"articleType\":10,\"title\":\"产地端智慧农业经营管理平台\",\"newsImg\":\"https://images.example/cdn/image/promotion/demo-n3s.png\",\"description\":\"\",\"content\":\"<p>产地端智慧农业经营管理平台</p>\",\"linkUrl\":\"\",\"createtime\":\"2025-06-12 15:23:59\",\"clickNum\":\"2\",\"favourNum\":\"0\",\"isIssuedAnAnnouncement\":1,\"updatetime\":\"2025-06-12 17:36:34\"},{\"keyID\":95,\"articleType\":10,\"title\":\"稻田场景\",\"newsImg\":\"https://images.example/cdn/image/promotion/case_02.webp\",\"description\":\"\",\"content\":\"<p>稻田场景</p>\",\"linkUrl\":\"\",\"createtime\":\"2025-06-12 15:24:23\",\"clickNum\":\"2\",\"favourNum\":\"0\",\"isIssuedAnAnnouncement\":1,\"updatetime\":\"2025-06-12 17:36:25\"},{\"keyID\":96,\"articleType\":10,\"title\":\"棉田场景\",\"newsImg\":\"https://images.example/cdn/image/promotion/index_banner03.webp\",\"description\":\"\",\"content\":\"<p>棉田场景</p>\",\"linkUrl\":\"\",\"createtime\":\"2025-06-12 15:24:47\",\"clickNum\":\"5\",\"favourNum\":\"0\",\"isIssuedAnAnnouncement\":1,\"updatetime\":\"2025-06-12 17:36:15\"}]".fromJson())

    //当前角色树
    var currentRoleTree: RoleTree? by serialLazy()

    //界面权限
    var consoleHomePerms: List<Permission>? by serialLazy()

    /**
     * The explicit name sets the storage key instead of the property name. Values saved under any
     * other key, including the plain property name, are not read back here.
     */
    var consoleOverviews: List<Overview>? by serialLazy(name = "consoleOverviews2")

    /**
     * Uses its own explicit key for the same reason as consoleOverviews, so the two overview lists
     * are stored independently and never overwrite each other.
     */
    var consoleOtherOverviews: List<Overview>? by serialLazy(name = "consoleOtherOverviews2")

}
