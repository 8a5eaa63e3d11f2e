/*
 * Shows a searchable, A–Z indexed city list, with an optional hot-city header, and reports the
 * user's choice back to the hosting activity through setResult and finish. onCreateView builds the
 * binding and a CityListPresenter whose callback fills the adapters. onViewCreated must call
 * intiView before getCityList, because that callback uses the lateinit mCityListAdapter. The
 * location path is: tap the label, requestPermission, requestLocation, store the first fix in
 * LauncherActivity.sHWLocation, getCityCode asks MyViewModel for region codes, and switchCity
 * saves them to PreferenceUtils and updates the label.
 */
package com.alrezo.tornado.uiv2.home.chooselocation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.databinding.FragmentLocationChooseBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.CityListModel
import com.alrezo.tornado.model.bean.GetAreaListModel
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.model.http.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.presenter.CityListPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.ui.base.addPermissionRationaleDialog
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.NetworkUtil
import com.alrezo.tornado.utils.PreferenceUtils
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.isLocationServiceEnable
import com.alrezo.tornado.utils.requestLocation
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable
import me.yokeyword.indexablerv.SimpleHeaderAdapter

class ChooseLocationFragment : BaseFragmentWithBackHandle() {
    lateinit var mBinding: FragmentLocationChooseBinding
    private lateinit var mCityListPresenter: CityListPresenter

    lateinit var mCityListAdapter: CityListAdapter
    /**
     * Assigned only when the response has hot cities, so reading it after a response with none
     * would throw an uninitialized-property error.
     */
    lateinit var mHotAdapter: SimpleHeaderAdapter<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean?>

    private val viewModel by viewModels<MyViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentLocationChooseBinding.inflate(inflater, container, false)
        // This callback runs only after getCityList is called in onViewCreated, by which point
        // intiView has created mCityListAdapter.
        mCityListPresenter = CityListPresenter(this, object : AbstractBaseView<AbsBaseModel<CityListModel>> {
            override fun onSuccess(model: AbsBaseModel<CityListModel>) {
                val cities = model.content.cities
                // 按照A-Z排序
                cities.sortWith(Comparator { o1, o2 -> o1.pinyinInitials.compareTo(o2.pinyinInitials) })
                // The header is added only for a non-empty hot list, and each successful response
                // adds one more header adapter.
                if (model.content.hotCities.size > 0) {
                    mHotAdapter = SimpleHeaderAdapter<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean?>(
                        mCityListAdapter,
                        "热门",
                        "热门城市",
                        model.content.hotCities
                    )
                    mBinding.indexableLayout.addHeaderAdapter(mHotAdapter)
                }
                // This is the same list sorted in place above, so the adapter receives it already
                // ordered by pinyinInitials.
                mCityListAdapter.setDatas(model.content.cities)
            }

            // On failure the list stays empty, and the error is only logged and shown as a toast.
            override fun onFailure(error: String) {
                LLog.d(TAG, error)
                ToastUtil.showToastError(error)
            }
        })
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intiView()
        mCityListPresenter.getCityList()
    }

    private fun intiView() {
        mBinding.templateTitleBar.binding.editTextSearch.hint = "搜索城市名/拼音"
        // 为IndexableLayout设置数据源适配器
        mCityListAdapter = CityListAdapter(context)
        // A city tap returns RESULT_OK with refresh set to false plus the chosen entity, so the
        // caller can tell it apart from the refresh button's result.
        mCityListAdapter.setOnItemContentClickListener { _, _, _, entity ->
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT_REFRESH, false)
            intent.putExtra(EXTRA_RESULT_ENTITY, entity as Serializable?)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
        mBinding.indexableLayout.layoutManager = LinearLayoutManager(context)
        mBinding.indexableLayout.adapter = mCityListAdapter
        mBinding.indexableLayout.setOverlayStyle_MaterialDesign(resources.getColor(R.color.green_v6))
        mBinding.indexableLayout.setCompareMode(2)
        // Reads the "current" argument stored by newInstance; requireArguments throws if the
        // fragment was created without arguments.
        val spanny = Spanny("当前已选：")
            .append(requireArguments().getString("current"), ForegroundColorSpan(resources.getColor(R.color.black)))
        mBinding.textViewLocation.text = spanny
        // Only the coarse permission is checked here. Without it, the label becomes a prompt to
        // enable location and the refresh button is hidden.
        if (!RxPermissions(requireActivity()).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            val s = Spanny("定位失败，请先")
                .append("开启定位服务", ForegroundColorSpan(resources.getColor(R.color.green_v5)))
            mBinding.textViewLocation.text = s
            mBinding.textViewRefresh.visibility = View.GONE
        } else {
            mBinding.textViewRefresh.visibility = View.VISIBLE
        }

        // Tapping the label requests permission with isShowDialog true, so a denial leads to the
        // app-settings dialog.
        mBinding.textViewLocation.setOnClickListener { requestPermission(true) }
        // Refresh returns RESULT_OK with refresh set to true and no entity.
        mBinding.textViewRefresh.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT_REFRESH, true)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    /**
     * requestEachCombined emits a single combined result that counts as granted only when both
     * coarse and fine location are granted. doOnSubscribe shows the rationale dialog before the
     * system prompt appears.
     */
    private fun requestPermission(isShowDialog: Boolean) {
        RxPermissions(requireActivity())
            .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .doOnSubscribe {
                addPermissionRationaleDialog(0)
            }
            .subscribe { permission ->
                if (permission.granted) {
                    PreferenceUtils.setRejectLocationAuth(false)
                    // If the location service is off, nothing happens beyond clearing the
                    // rejection flag.
                    if (requireContext().isLocationServiceEnable()) {
                        //用户打开了定位服务
                        if (!NetworkUtil.isNetworkAvailable(requireActivity())) {
                            ToastUtil.showToast(getString(R.string.network_is_not_available))
                        } else {
                            // Only the first location in the result is used, and an empty list is
                            // silently ignored. The fix is kept in the shared static field that
                            // getCityCode reads.
                            requireContext().requestLocation { locationResult ->
                                val firstOrNull = locationResult.hwLocationList.firstOrNull()
                                firstOrNull?.let {
                                    LauncherActivity.sHWLocation = it
                                    getCityCode()
                                }
                            }
                        }
                    }
                } else {
                    // The rejection is saved before checking isShowDialog, so it is recorded even
                    // when no dialog follows.
                    PreferenceUtils.setRejectLocationAuth(true)
                    //权限被禁止
                    if (!isShowDialog) return@subscribe
                    PrivacySettingFragment.jumpToAppSetting(Manifest.permission.ACCESS_FINE_LOCATION)
                        .onPositive { _, _ -> PrivacySettingFragment.openAppSetting() }
                }
            }
    }

    /**
     * Resolves the stored location into region codes inside a lifeLaunch coroutine. It returns
     * early when either coordinate is null, and reports failure only as a toast.
     */
    fun getCityCode() {
        lifeLaunch {
            LauncherActivity.sHWLocation?.longitude ?: return@lifeLaunch
            LauncherActivity.sHWLocation?.latitude ?: return@lifeLaunch

            viewModel.hwLocationCityCode(LauncherActivity.sHWLocation?.longitude, LauncherActivity.sHWLocation?.latitude)
                .onFailure {
                    ToastUtil.showToast(it.message)
                }
                .onSuccess {
                    // The coordinates are copied onto the result because switchCity asserts both
                    // are non-null with !!.
                    it.latitude = LauncherActivity.sHWLocation?.latitude
                    it.longitude = LauncherActivity.sHWLocation?.longitude

                    switchCity(it)
                }
        }
    }

    /**
     * Saves the resolved place as the dynamic weather location (coordinates, names and codes) and
     * shows the refresh button. The user can then return with refresh set to true instead of
     * picking a city.
     */
    private fun switchCity(bdLocation: BaiduAdCode) {
        PreferenceUtils.setWeatherLocationType(requireActivity(), 2)
        PreferenceUtils.setDynamicLocation(bdLocation.latitude!!, bdLocation.longitude!!)
        PreferenceUtils.setDynamicLocationString(bdLocation.provinceName, bdLocation.cityName, bdLocation.districtName)
        PreferenceUtils.setDynamicProvinceCode(requireActivity(), bdLocation.province.toString())
        PreferenceUtils.setDynamicCityCode(requireActivity(), bdLocation.city.toString())
        PreferenceUtils.setDynamicAreaCode(requireActivity(), bdLocation.district.toString())
        PreferenceUtils.setDynamicProvince(requireActivity(), bdLocation.provinceName)
        PreferenceUtils.setDynamicCity(requireActivity(), bdLocation.cityName)
        PreferenceUtils.setDynamicArea(requireActivity(), bdLocation.districtName)

        val s = Spanny("定位位置：")
            .append(bdLocation.cityName, ForegroundColorSpan(resources.getColor(R.color.black)))
        mBinding.textViewLocation.text = s
        mBinding.textViewRefresh.visibility = View.VISIBLE
    }

    /**
     * Converts the location service's response envelope into a Result that the fragment consumes
     * with onSuccess and onFailure.
     */
    class MyViewModel : ViewModel() {
        // 获取城市编码
        suspend fun hwLocationCityCode(longitude: Double? = null, latitude: Double? = null): Result<BaiduAdCode> {
            // error codes that are not treated as a failure
            val ignoredErrCodes = IntArray(0)
            // The inner runCatching turns transport errors into an ApiException through
            // ResponseError.handle. The outer one catches that, or the "fail" exception below, and
            // wraps it as a failed Result after printing the stack trace.
            return runCatching {
                val model = runCatching { fengApiService.hwLocationCityCode(longitude, latitude) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                // ignoredErrCodes is empty, so every response whose result is "fail" becomes a
                // failure carrying model.error.
                if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * These keys name the extras in the result intent that the caller reads.
     */
    companion object {
        val TAG: String = ChooseLocationFragment::class.java.simpleName
        const val EXTRA_RESULT_ENTITY = "extra_result_entity"
        const val EXTRA_RESULT_REFRESH = "extra_result_refresh"

        @JvmStatic
        fun newInstance(current: String): ChooseLocationFragment {
            val args = Bundle()
            args.putString("current", current)
            val fragment = ChooseLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
