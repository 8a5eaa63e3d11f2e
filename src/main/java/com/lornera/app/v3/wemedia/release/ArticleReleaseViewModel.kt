package com.lornera.app.v3.wemedia.release

import androidx.compose.ui.text.TextRange
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.model.bean.PostArticleModel
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.model.bean.xc.XcTopping
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import java.io.File
import kotlinx.coroutines.Job

class ArticleReleaseViewModel(
    var wantTo: MutableLiveData<Int> = MutableLiveData(),
    val article: MutableLiveData<ContentBean?> = MutableLiveData(),
    val title: MutableLiveData<String> = MutableLiveData(),
    val addressList: MutableLiveData<List<XcAddressModelsBean>> = MutableLiveData(
        listOf(
            XcAddressModelsBean(4, ""),
            XcAddressModelsBean(2, ""),
        )
    ),
    val popupOpen: MutableLiveData<XcAddressModelsBean?> = MutableLiveData(),
    val textCount: MutableLiveData<Int> = MutableLiveData(),
    val pendingSaveDraft: MutableLiveData<Boolean> = MutableLiveData(),
    val draftID: MutableLiveData<Long?> = MutableLiveData(),
    val orderTag: MutableLiveData<Boolean> = MutableLiveData(),
    val musicCover: MutableLiveData<File> = MutableLiveData(),
    val location: MutableLiveData<Site> = MutableLiveData(),
    val categories: MutableLiveData<List<XcCategory>> = MutableLiveData(),
    val currentCategory: MutableLiveData<XcCategory> = MutableLiveData(),
    val toppings: MutableLiveData<List<XcTopping>> = MutableLiveData(),
    val currentTopping: MutableLiveData<XcTopping?> = MutableLiveData(),
) : ViewModel() {

    /**
     * Failures never propagate: transport errors and "fail" results both end up as a failed
     * Result, with the stack trace printed, so callers must check the Result.
     */
    suspend fun xcGetCategory() = kotlin.runCatching {
        val model =
            kotlin.runCatching { fengAppService.xcGetCategory(0) }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
        // The exempt errCode list is empty, so every "fail" result throws here whatever its
        // errCode; an errCode added to the list would let its content return as success.
        if (model.result == "fail" && !intArrayOf()
                .contains(model.errCode)
        ) {
            throw ApiException(model.error)
        }

        model.content
    }.also { it.exceptionOrNull()?.printStackTrace() }


    suspend fun xcGetTopping() = kotlin.runCatching {
        val model =
            kotlin.runCatching { fengAppService.xcGetTopping() }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
        if (model.result == "fail" && !intArrayOf()
                .contains(model.errCode)
        ) {
            throw ApiException(model.error)
        }

        model.content
    }.also { it.exceptionOrNull()?.printStackTrace() }


    suspend fun xcPasspay(
        topLevel: Int, selectDay: Int, detaisKeyID: Int,
    ) = kotlin.runCatching {
        val model =
            kotlin.runCatching {
                fengAppService.xcPasspay(
                    topLevel, selectDay, detaisKeyID
                )
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
        if (model.result == "fail" && !intArrayOf()
                .contains(model.errCode)
        ) {
            throw ApiException(model.error)
        }

        model.content
    }.also { it.exceptionOrNull()?.printStackTrace() }

    /**
     * Which endpoint is used depends on article.value at call time, so article must be set before
     * an edit is released.
     */
    suspend fun releaseArticle(model: PostArticleModel) =
        kotlin.runCatching {
            val resultModel = kotlin.runCatching {
                // A non-null article means an existing entry is being edited, so it goes to
                // updateCon; otherwise the post is saved as new through savetoplist.
                if (article.value != null) {
                    fengAppService.updateCon(model)
                } else {
                    fengAppService.savetoplist(model)
                }
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
            if (resultModel.result == "fail" &&
                !intArrayOf().contains(resultModel.errCode)
            ) {
                throw ApiException(resultModel.error)
            }

            resultModel.content
        }.also { it.exceptionOrNull()?.printStackTrace() }

    var job: Job? = null
    var pendingList: List<XcAddressModelsBean>? = null

    var indexOfFocus: Int? = null
    var selectionOfFocus: TextRange? = null
}
