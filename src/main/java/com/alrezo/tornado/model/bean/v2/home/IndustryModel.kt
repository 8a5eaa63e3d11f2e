/*
 * Defines the home page's industry entry model and builds the fixed list of ten entries shown
 * there. Each entry carries a type code from the companion constants, a display name and an image
 * URL, and some also carry badge text and an animator style. The fields marked @Transient get the
 * JVM transient modifier, so Java serialization and Gson skip them. generateIndustryData reads the
 * login state and the user's agency flag while building the partner entry, so its output depends
 * on when it is called.
 */
package com.alrezo.tornado.model.bean.v2.home

import androidx.compose.ui.graphics.vector.ImageVector
import com.alrezo.tornado.model.BaseAbsModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.FengSettings

data class IndustryModel @JvmOverloads constructor(
    var type: Int? = null,
    var name: String? = null,
    var resourceId: Int? = null,
    var color: Int? = null,
    @Deprecated("") var subName: String? = null,
    var imageUrl: String? = null,
    @Transient var imageVector: ImageVector? = null,
    @Transient var resourceUnicode: String? = null,
    @Transient var colorId: Int? = null,
    @Transient var badge: MutableList<String>? = null,
    @Transient var animatorStyle: String? = null,
    @Transient var padding: Int = -1,
    @Transient var paddingDp: Int = -1,
    @Transient var isHasNew: Boolean = false,
    @Transient var showTrafficSignal: Boolean = false,
) : BaseAbsModel() {

    companion object {
        /**
         * Type codes run from 0 to 9 with no duplicates; the generated list does not follow
         * numeric order (it starts with 2, then 0, 1, 9), so code finding an entry should match on
         * type rather than position.
         */
        const val TYPE_XC = 0
        const val TYPE_TIK = 1
        const val TYPE_MONITOR = 2
        const val TYPE_WHOLESALE = 3
        const val TYPE_SPECIAL = 4
        const val TYPE_SALE = 5
        const val TYPE_GROUP = 6
        const val TYPE_PRE_SALE = 7
        const val TYPE_COBBER = 8
        const val TYPE_MINI_LIVE = 9


        /**
         * 首页产业数据
         */
        @JvmStatic
        fun generateIndustryData():ArrayList<IndustryModel>{
            // A fresh list is built on every call, so callers can change it without affecting
            // later calls.
            val data = ArrayList<IndustryModel>()
            // 智慧农业
            data.add(
                IndustryModel(
                    type = TYPE_MONITOR,
                    name = "智慧农业",
                    imageUrl ="https://image-cdn.example/homepage/suyuan_logo_20210804.gif",
                    badge = object :ArrayList<String>(){
                        // Badges are filled in an anonymous ArrayList subclass's init block; each
                        // label embeds a newline so it renders on two lines.
                        init {
                            add("科学\n种田")
                            add("可视\n溯源")
                            add("安全\n优品")
                            add("更多\n惊奇")
                        }
                    },
                    animatorStyle = "1"
                )
            )

            // 乡愁
            data.add(
                IndustryModel(
                    type = TYPE_XC,
                    name = "乡愁",
                    imageUrl ="https://image-cdn.example/WechatIMG2059.png"
                )
            )

            // 短视频
            data.add(
                IndustryModel(
                    type = TYPE_TIK,
                    name = "短视频",
                    imageUrl ="https://image-cdn.example/homepage/images/20210109/%E7%9F%AD%E8%A7%86%E9%A2%91.png"
                )
            )

            // 直播
            data.add(
                IndustryModel(
                    type = TYPE_MINI_LIVE,
                    name = "直播",
                    imageUrl ="https://image-cdn.example/homepage/images/20210109/%E7%9B%B4%E6%92%AD.png"
                )
            )

            // 助农合伙人
            data.add(
                IndustryModel(
                    type = TYPE_COBBER,
                    name = "助农合伙人",
                    imageUrl ="https://image-cdn.example/homepage/images/hhr_009%403x200.png",
                    badge = object :ArrayList<String>(){
                        init {
                            // Short-circuit evaluation means userBean is never read for a
                            // logged-out user. A logged-out user gets four badges with this one
                            // first; a logged-in user whose isAgency is 1 gets only the three
                            // below.
                            if (!FengSettings.isLogin || FengViewModel.userBean.isAgency == 0) {
                                add("开放申请")
                            }
                            add("合伙创业")
                            add("专兼两便")
                            add("网络结算")
                        }
                    },
                    animatorStyle = "0"
                )
            )

            // 帮扶馆
            data.add(
                IndustryModel(
                    type = TYPE_SPECIAL,
                    name = "帮扶馆",
                    imageUrl ="https://image-cdn.example/homepage/images/fptj_006%403x200.png"
                )
            )

            // 现售
            data.add(
                IndustryModel(
                    type = TYPE_SALE,
                    name = "现售",
                    imageUrl ="https://image-cdn.example/homepage/images/xs_006%403x200.png"
                )
            )

            // 团购
            data.add(
                IndustryModel(
                    type = TYPE_GROUP,
                    name = "团购",
                    imageUrl ="https://image-cdn.example/homepage/images/pt_007%403x200.png"
                )
            )

            // 预售
            data.add(
                IndustryModel(
                    type = TYPE_PRE_SALE,
                    name = "预售",
                    imageUrl ="https://image-cdn.example/homepage/images/ys_008%403x200.png"
                )
            )

            // 农批
            data.add(
                IndustryModel(
                    type = TYPE_WHOLESALE,
                    name = "农批",
                    imageUrl ="https://image-cdn.example/homepage/images/np_005%403x200.png"
                )
            )


            // Ten entries, in the order added above.
            return data
        }
    }

}
