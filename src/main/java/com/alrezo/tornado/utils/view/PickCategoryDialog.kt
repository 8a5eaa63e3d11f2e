/*
 * Shows a bottom sheet with two linked wheels for picking a category and one of its subcategories,
 * then passes the chosen pair to a callback. The category list is kept in an activity-scoped view
 * model, so it is fetched only while that cache is empty. The fragment observes the cache to fill
 * the wheels and preselects defFirst and defSecond by typeID. Moving the first wheel reloads the
 * second wheel from the cached list. setCallbacks must be called before OK is tapped, or the
 * choice is dropped.
 */
package com.alrezo.tornado.utils.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dylanc.viewbinding.binding
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.SelectCategoryWheelLayoutBinding
import com.alrezo.tornado.model.bean.GoodsSystemModel.ContentBean
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.uiv2.common.BaseBottomSheetDialogFragment
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener

class PickCategoryDialog(
    private val defFirst: Int? = null,
    private val defSecond: Int? = null
) : BaseBottomSheetDialogFragment(R.layout.select_category_wheel_layout) {

    private val binding by binding<SelectCategoryWheelLayoutBinding>()

    private var _callbacks: ((firstCat: ContentBean, secondCat: ContentBean) -> Unit)? = null
    fun setCallbacks(callbacks: (firstCat: ContentBean, secondCat: ContentBean) -> Unit) {
        this._callbacks = callbacks
    }

    /**
     * Because this view model is scoped to the activity, a dialog opened again in the same
     * activity finds the list already cached and skips the network call.
     */
    private val viewModel by activityViewModels<MyViewModel>()

    private val loadingDialog by initLoadingDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // LiveData delivers a value that is already cached as soon as observation starts, so
        // reopening the dialog fills the wheels without a fetch.
        viewModel.systemCategories.observe(viewLifecycleOwner) { data ->
            data?.let {
                binding.wheelViewFirst.setData(it)
                // For example, if defFirst matches the category at index 2, the first wheel moves
                // to index 2 and the second wheel shows that category's subList. When several
                // subcategories match defSecond, the last one is selected.
                it.forEachIndexed { i, contentBean ->
                    if (contentBean.typeID == defFirst) {
                        binding.wheelViewFirst.setSelectedPosition(i)
                        binding.wheelViewSecond.setData(contentBean.subList)
                        contentBean.subList.forEachIndexed { index, subCat ->
                            if (subCat.typeID == defSecond) {
                                binding.wheelViewSecond.setSelectedPosition(index)
                            }
                        }
                        // the preset category decides the second wheel, skip the fallback below
                        return@observe
                    }
                }
                // This runs when defFirst is null or matches no category, so the first category's
                // subcategories are shown.
                if (it.isNotEmpty()) {
                    binding.wheelViewSecond.setData(it[0].subList)
                }
            }
        }
        // The arrow stays hidden while loading and is shown again only on success, so after a
        // failed load it stays invisible.
        if (viewModel.systemCategories.value == null) {
            lifeLaunch {
                binding.imageViewArrow.visibility = View.INVISIBLE
                loadingDialog.showDialog()
                viewModel.getGoodsTypeList().apply {
                    loadingDialog.closeDialog()
                    // Any failure is shown as a toast before success is checked.
                    exceptionOrNull()?.let { ToastUtil.showToast(it.message) }

                    if (isSuccess) {
                        // Setting the value triggers the observer above, which fills both wheels.
                        viewModel.systemCategories.value = getOrThrow()
                        binding.imageViewArrow.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.imageViewCancel.setOnClickListener {
            dismiss()
        }
        binding.textViewOk.setOnClickListener {
            dismiss()
            // The chosen pair is read from the cached list by the two wheel positions, not from
            // the wheel adapters.
            viewModel.systemCategories.value!![binding.wheelViewFirst.selectedPosition].let { cat1 ->
                _callbacks?.invoke(
                    cat1,
                    cat1.subList!![binding.wheelViewSecond.selectedPosition]
                )
            }
        }

        binding.wheelViewFirst.apply {
            setTapticEffect()

            // Any item that is not a ContentBean, or has a null name, is shown as empty text.
            setTextFormatter { item ->
                (item as? ContentBean)?.run { name ?: "" } ?: ""
            }
            // A single empty placeholder gives the wheel an item before the real data arrives.
            setData(listOf(ContentBean()))
            setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                    binding.wheelViewSecond.run {
                        val item = viewModel.systemCategories.value?.get(position)
                        // If the list is not cached yet, the second wheel gets an empty list.
                        setData(item?.subList ?: emptyList<Any>())

                        if (itemCount > 0) {
                            // After a switch, the second wheel is reset to the new category's
                            // first subcategory.
                            setSelectedPosition(0, true)
                        }
                    }

                }

            })
        }
        binding.wheelViewSecond.apply {
            setTapticEffect()

            setTextFormatter { item ->
                (item as? ContentBean)?.run { name ?: "" } ?: ""
            }
            setData(listOf(ContentBean()))
            setOnItemSelectedListener(object : OnItemSelectedListener {
                // This listener is left empty because the second wheel's position is read only
                // when OK is tapped.
                override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                }

            })
        }
    }

    /**
     * A null systemCategories means the list has not been loaded.
     */
    class MyViewModel(
        val systemCategories: MutableLiveData<List<ContentBean>?> = MutableLiveData(null)
    ) : ViewModel() {

        /**
         * Failures are returned in the Result rather than thrown, and each one is printed. A
         * transport error is mapped through ResponseError.handle. A response whose result is
         * "fail" becomes an ApiException carrying model.error. Because ignoredErrCodes is empty,
         * every fail code is treated as an error. On success the content is returned, and it may
         * be null.
         */
        suspend fun getGoodsTypeList(): Result<List<ContentBean>?> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.getGoodsTypeList()
                }
                response.exceptionOrNull()?.let {
                    throw ApiException(ResponseError.handle(it))
                }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                    throw ApiException(model.error)
                }
                model.content
            }.also {
                it.exceptionOrNull()?.printStackTrace()
            }
        }
    }

}
