/*
 * Holds a paged content-list response: an error code, page number, a list of ContentBean posts and
 * extra info with live-room entries and a background string. Each ContentBean carries a post's
 * text, author, location, counters and a list of XcAddressModelsBean blocks. Each block pairs
 * parsed fields (type, text, media URL, product data) with transient screen state that serializers
 * skip. Creating a block also builds its UploadViewModel from whether videoImageURL is present and
 * gives it a random localUUID.
 */
package com.alrezo.tornado.model.bean

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.input.TextFieldValue
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.UploadViewModel
import com.lornera.app.v3.helper.toFile
import com.squareup.moshi.Json
import com.alrezo.tornado.model.BaseAbsModel
import com.alrezo.tornado.model.bean.DingchuangDetail.MiniLiveRoomModel
import java.util.UUID
import kotlin.jvm.Transient
import kotlinx.coroutines.flow.MutableStateFlow

class EinsteinContentListModel : BaseAbsModel() {

    var errCode: Int = 0
    var content: List<ContentBean>? = null
    var page: Int = 0

    var extInfo: ExtInfo? = null

    var date: Long = 0L
    @JvmField
    var error: String? = null
    @JvmField
    var result: String? = null

    class ExtInfo : BaseAbsModel() {
        var roomInfo: List<MiniLiveRoomModel>? = null

        var stairBg: String? = null
    }


    class ContentBean : XcModel() {
        /**
         * Every ContentBean reports item type 0, whatever its fields hold.
         */
        override fun getItemType(): Int {
            return 0
        }

        var address: String? = null
        var addressName: String? = null
        var addressValue: String? = null
        var agencyUUID: String? = null
        var categoryKeyID: Int? = null
        var categoryName: String? = null
        var cause: String? = null

        var code: String? = null
        var commodityDetailsKeyID: Int = 0
        var contens: String? = null
        @JvmField
        var creatime: String? = null
        @JvmField
        var detaisKeyID: Int = 0
        var disclaimer: String? = null
        var goodNumber: Int = 0
        var goodStatus: Int = 0
        var isLocalChecked: Boolean = false
        var isPromotion: String? = null
        /**
         * Only the exact string "1" counts as promoted, so null, "0" or any other value gives
         * false.
         */
        fun getLocalIsPromotion(): Boolean {
            return "1" == isPromotion
        }

        /**
         * Writes back "1" or "0", so a value set here reads back the same through
         * getLocalIsPromotion.
         */
        fun setLocalIsPromotion(isPromotion: Boolean) {
            this.isPromotion = if (isPromotion) "1" else "0"
        }


        var latitude: Double = 0.0
        var localIndex: Int? = null
        var longitude: Double = 0.0
        var pointLikes: List<EinsteinPointLike>? = null
        var reasonForRecommendation: String? = null
        var sharePlatform: String? = null
        var thankStatement: String? = null
        var time: String? = null
        @JvmField
        var title: String? = null
        var topStatus: Int = 0
        var topTime: String? = null
        var userID: Int = 0
        var userImage: String? = null

        @JvmField
        var userName: String? = null
        var valid: Int = 0
        var verify: Int? = null
        var asTopLevel: Int? = 0
        var selectDay: Int? = 0
        var fansStats: Int? = 0
        var visits: Int? = 0
        var pageviews: Int? = 0
        @JvmField
        var pageview: Int? = 0
        var commentNumber: Int? = 0
        @JvmField
        var xcAddressModels: List<XcAddressModelsBean> = listOf()

        var localComment: List<DetailsCommentContent> = listOf()
        var oldOrNew: Int? = 0
        var shareAddressKeyID: Int? = 0

        var localShareWhere: Int? = 0
        var numberId: Int? = 0

        var topType: Int? = 0
        var hideType: Int? = 0
        var promotionId: Int? = 0
        var collectionStats: Int? = 0
        var rewardCount: Int? = 0

        data class XcAddressModelsBean @JvmOverloads constructor(
            var type: Int = 0,
            var text: String? = null,
            var videoImageURL: String? = null,
            var addressKeyID: Int = 0,
            var cover: String? = null,
            var createtime: String? = null,
            var detaisKeyID: Int = 0,
            var userID: Int = 0,
            var valid: Int = 0,
            var commodityKeyID: Int = 0,
            var productTitle: String? = null,
            var commodityPrice: Double = 0.0,
            var productPictureURL: String? = null,
            var title: String? = null,
            var subTitle: String? = null,
        ) : BaseAbsModel() {

            /**
             * kotlin.jvm.Transient marks the backing field transient, so Java serialization and
             * Moshi's reflective adapter skip these screen-state fields.
             */
            @Transient
            var localCurrentPosition: Long = 0

            @Transient
            var localTextFieldValue: TextFieldValue? = null


            @Transient
            var localHasFocus: Boolean = false

            @Transient
            var localShowOked: Boolean = false

            @Transient
            var saved: Boolean = false

            /**
             * It is lateinit but is always assigned in init, so it is set by the time the
             * constructor returns.
             */
            @Transient
            lateinit var localUUID: String

            @Transient
            var localSize: Size = Size(1f, 1f)

            /**
             * Json(ignore = true) excludes this field from Moshi reading and writing, along with
             * the transient marker.
             */
            @Json(ignore = true)
            @Transient
            var shareViewModel: ShareViewModel = ShareViewModel()

            // Falls back to a placeholder image when there is no URL or it can't be turned into a file
            @Transient
            @Deprecated(message = "use uploadViewModel")
            var localMediaWrapper: LocalMediaWrapper? = kotlin.runCatching {
                // Property initializers run before init in declaration order, but videoImageURL is
                // a constructor parameter, so it is already set here. Any exception from building
                // or converting the media leaves the wrapper null.
                if (videoImageURL != null) {
                    val localMedia = LocalMedia.generateHttpAsLocalMedia(videoImageURL)
                    localMedia.toFile() ?: LocalMedia.generateHttpAsLocalMedia("https://images.example/nong.png").toFile()
                } else {
                    LocalMedia.generateHttpAsLocalMedia("https://images.example/nong.png").toFile()
                }
            }.mapCatching {
                // mapCatching also turns a failure in the wrapper constructor into null.
                LocalMediaWrapper(it)
            }.getOrNull()


            @Transient
            lateinit var uploadViewModel: UploadViewModel

            /**
             * With videoImageURL null, the progress flow starts at -2f and error holds a text.
             * With a URL, both start as null.
             */
            init {
                uploadViewModel = UploadViewModel(
                    uploadProcess = MutableStateFlow(if (videoImageURL == null) {
                        -2f
                    } else {
                        null
                    }),
                    error = if (videoImageURL == null) {
                        "资源丢失"
                    } else {
                        null
                    }
                )
                // A copy() runs this init again, so a copied block gets a new localUUID even when
                // it equals the original.
                localUUID = UUID.randomUUID().toString()
            }

        }
    }
}
