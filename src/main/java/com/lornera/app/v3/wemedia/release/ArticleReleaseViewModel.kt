/*
 * Holds the editing state of an article release screen in LiveData fields, centred on addressList,
 * the ordered list of content items. A new screen starts with one type 4 item and one type 2 item;
 * insertAudio puts new audio items just before a trailing type 2 item. saveDraft writes that list
 * to the local database. Four suspend calls return a Result built the same way: a failed call or a
 * "fail" reply becomes an ApiException that is printed and returned as a failure. The upload
 * callbacks and saveDraft both fill videoImageURL, so a draft saved after an upload finishes keeps
 * the uploaded URL.
 */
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
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.sqldelight.database
import com.lornera.app.v3.helper.uploadFile
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.mohamedrejeb.calf.io.KmpFile
import com.mohamedrejeb.calf.io.getName
import com.mohamedrejeb.calf.io.readByteArray
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * addressList starts with two items whose text is empty. saveDraft treats a list of exactly two
 * empty-text items as an empty draft, so that check depends on this default.
 */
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
     * Stores the list as the local draft: updates the current draft, or creates one and keeps its
     * id. A draft holding only the empty title and the empty text is not written over. Finished
     * upload URLs are copied into the items first. pendingSaveDraft stays true for three seconds
     * afterwards (the save button is disabled meanwhile).
     */
    suspend fun saveDraft(): Job = viewModelScope.launch(Dispatchers.Main) {
        // Only items with a non-empty upload URL are touched, so items still uploading keep their
        // previous videoImageURL.
        addressList.value?.filter { !it.uploadViewModel.url.isNullOrEmpty() }?.forEach {
            it.videoImageURL = it.uploadViewModel.url
        }
        val id = draftID.value
        if (id != null) {
            // This returns before pendingSaveDraft is set, so an empty draft leaves the save
            // button state unchanged. The check runs only when a draft id exists, so a first save
            // still inserts an empty draft.
            if (addressList.value?.let { it.size == 2 && it.first().text.isNullOrEmpty() && it.last().text.isNullOrEmpty() } == true) {
                return@launch
            }
            database.xcDraftQueries.updateDraft(addressList.value, simple_yyyyMMddHHmmss.format(Date()), id)
        } else {
            // executeAsOne expects the insert query to return exactly one row; its id becomes
            // draftID, so later saves take the update branch.
            val draft = database.xcDraftQueries.insertDraft(
                simple_yyyyMMddHHmmss.format(Date()), FengViewModel.userBean.userID.toLong(), addressList.value
            ).executeAsOne()
            draftID.value = draft.id
        }
        pendingSaveDraft.value = true
        delay(3.seconds)
        pendingSaveDraft.value = false
    }

    /**
     * Adds the picked audio file as an item of type 3 before the trailing text item: the file is
     * copied into the cache, then uploaded, and the item gets the uploaded URL.
     */
    suspend fun insertAudio(context: Context, files: List<KmpFile>) {
        val kmpFile = files.firstOrNull() ?: return
        val fileName = kmpFile.getName(context)
        // The file is written on the IO dispatcher. The suspend call waits for it before the item
        // is added.
        val file = withContext(Dispatchers.IO) {
            val dir = File(context.cacheDir, "xcmusic").apply { mkdirs() }
            // The suffix keeps the picked name's extension. For "song.flac" the suffix is ".flac",
            // and with no name it is ".mp3". A name with no dot gives the whole name as the
            // extension.
            File.createTempFile("music-", ".${fileName?.substringAfterLast(".") ?: "mp3"}", dir).apply {
                deleteOnExit()
                FileOutputStream(this).use { it.write(kmpFile.readByteArray(context)) }
            }
        }
        val bean = XcAddressModelsBean(type = 3, text = fileName)
        // A new list is assigned so observers get a new value. If addressList is null, no item is
        // added, but the upload below still runs.
        addressList.value = addressList.value?.toMutableList()?.apply {
            add(if (lastOrNull()?.type == 2) size - 1 else size, bean)
        }
        // The callback fills videoImageURL directly on the bean, which is the same object held in
        // addressList.
        file.uploadFile(bean.uploadViewModel) {
            bean.videoImageURL = it
            ToastUtil.showToast("音乐上传完成")
        }
    }

    suspend fun xcGetCategory() = kotlin.runCatching {
        val model =
            kotlin.runCatching { fengAppService.xcGetCategory(0) }.getOrElse {
                // Exceptions from the service call are mapped through ResponseError.handle. The
                // outer runCatching catches the thrown ApiException and returns it as a failed
                // Result.
                throw ApiException(ResponseError.handle(it))
            }
        // The exempt error-code array is empty, so every "fail" reply throws with the server's
        // error text.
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


    /**
     * This is wrapped the same way as xcGetCategory, with the three arguments passed to the
     * service unchanged.
     */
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

    suspend fun releaseArticle(model: PostArticleModel) =
        kotlin.runCatching {
            val resultModel = kotlin.runCatching {
                // A loaded article means the release edits it through updateCon. Otherwise it is
                // posted as new through savetoplist.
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

    /**
     * These are plain fields rather than LiveData, so assigning them notifies no observer.
     */
    var indexOfFocus: Int? = null
    var selectionOfFocus: TextRange? = null
}
