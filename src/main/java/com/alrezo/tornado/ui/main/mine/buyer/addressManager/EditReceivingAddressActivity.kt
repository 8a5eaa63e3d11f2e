/*
 * Lets the buyer add a new shipping address or edit an existing one; a nonzero addressID extra
 * selects edit mode. The form is filled from the launching intent, a picked contact, the map
 * picker result in addressLauncher, or a Site event from the channel bus. Each region source
 * overwrites the same shared codes, names and coordinates. The title-bar save button validates the
 * form and hands everything to SaveShippingAddressPresneter, whose success callback returns the
 * saved id and model through setResult and finishes. A back callback asks before discarding typed
 * input.
 */
package com.alrezo.tornado.ui.main.mine.buyer.addressManager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.drake.channel.receiveEventLive
import com.lornera.myktx.compatColor
import com.rename.materialdialogs.DialogAction
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.SaveShippongAddressView
import com.alrezo.tornado.databinding.ActivityEditAddressBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.FindAddressListModel
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.presenter.SaveShippingAddressPresneter
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.PermissionHelper
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.view.MyLoadingDialog
import com.alrezo.tornado.web.WebViewActivity
import com.tbruyelle.rxpermissions3.RxPermissions

class EditReceivingAddressActivity : BaseImmersionActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so nothing may touch
     * binding before onCreate runs initView.
     */
    private val binding by lazy { ActivityEditAddressBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    /**
     * Created in onCreate after initView; only the save click listener and onDestroy use it, both
     * with !!.
     */
    private var saveShippingAddressPresneter: SaveShippingAddressPresneter? = null
    /**
     * 0 means add mode; any other value is the id of the address being edited and is passed
     * unchanged to the save call.
     */
    private var addressID = 0
    private var cityStr: String? = null
    private var areaStr: String? = null
    private var provinceStr: String? = null
    /**
     * 是否是默认地址
     */
    private var isDefault = 0


    /**
     * Raised only by openAppDetailsSettings and cleared at the start of getContactInfo; while
     * raised, onResume retries the contact lookup with mContactsUri.
     */
    private var mWaitSettingResult = false
    private var mContactsUri: Uri? = null


    /**
     * Coordinates are kept as strings; when both are non-empty the area text is drawn in the theme
     * colour.
     */
    private var mLongitude : String? = null
    private var mLatitude : String? = null
    private var provinceCode:String?=null
    private var cityCode:String?=null
    private var areaCode:String?=null

    /**
     * Read from the "suggest" extra; the edit-mode newIntent never writes it, so phone suggestion
     * is only possible in add mode.
     */
    private var mSuggest : Boolean = false


    private var myLoadingDialog: MyLoadingDialog? = null

    /**
     * Handles the map picker opened from the location button or the area text. Any returned intent
     * carrying a Site under "getAddress" is applied, whatever the result code, and replaces
     * coordinates, codes and region names.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { intent ->
            val address = intent.getSerializableExtra("getAddress") as? Site
            if (address != null) {
                mLatitude = address.location.lat.toString()
                mLongitude = address.location.lng.toString()
                provinceCode = address.baiduAdCode?.province.toString()
                cityCode = address.baiduAdCode?.city.toString()
                areaCode = address.baiduAdCode?.district.toString()
                provinceStr = address.baiduAdCode?.provinceName
                cityStr = address.baiduAdCode?.cityName
                areaStr = address.baiduAdCode?.districtName
                // Unlike the event path, the area line shows the Site's formatAddress in black,
                // and the detail field gets only its name.
                binding.txtArea.text = address.formatAddress
                binding.txtArea.setTextColor(compatColor(R.color.black))
                binding.etxtAddressDetails.setText(address.name)
            }
        }
    }

    /**
     * True as soon as area, detail, phone or receiver holds non-blank text, checked in that order.
     * A phone field holding only spaces counts as empty. In edit mode the prefilled fields make
     * this true until the user clears them all.
     */
    private fun checkHasData(): Boolean {
        if (!TextUtils.isEmpty(binding.txtArea.text.toString().trim())) {
            return true
        }
        if (!TextUtils.isEmpty(binding.etxtAddressDetails.text.toString().trim())) {
            return true
        }
        if (!TextUtils.isEmpty(binding.etxtPhoneNum.text.toString().trim())) {
            return true
        }
        return if (!TextUtils.isEmpty(binding.etxtReceiver.text.toString().trim())) {
            true
        } else false
    }

    /**
     * The back callback starts enabled in both add and edit mode. The handler re-checks
     * checkHasData on every press, so emptied fields leave without a prompt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        onBackPressedDispatcher.addCallback(this, true) {
            if (checkHasData()) {
                // The positive button only dismisses the dialog; only the negative button finishes
                // the screen.
                MaterialDialog.Builder(this@EditReceivingAddressActivity)
                        .autoDismiss(true)
                        .title("温馨提醒")
                        .content("地址信息还未保存！")
                        .positiveText("继续编辑")
                        .negativeText("退出")
                        .negativeColorRes(R.color.gray)
                        .onNegative { _, _ ->
                            finish()
                        }
                        .show()
            } else {
                // Disabling first lets the re-dispatched press fall through to the default
                // handling, which finishes the activity; left enabled, the dispatcher would call
                // this same block again without end.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // 选择地址后的事件监听
        receiveEventLive<Site> { site ->
            provinceStr = site.baiduAdCode?.provinceName
            cityStr = site.baiduAdCode?.cityName
            areaStr = site.baiduAdCode?.districtName

            // Codes come from the same Site as the names, so codes, names and coordinates always
            // describe one picked place.
            provinceCode = site.baiduAdCode?.province.toString()
            cityCode = site.baiduAdCode?.city.toString()
            areaCode = site.baiduAdCode?.district.toString()
            // Names are joined with single spaces and a trailing space: province A, city B,
            // district C gives "A B C ".
            binding.txtArea.text = "$provinceStr $cityStr $areaStr "

            // Concatenating with "" yields a non-empty string for any lat and lng, so the colour
            // check below always passes on this path.
            mLatitude = "" + site.location.lat
            mLongitude = "" + site.location.lng

            if (!TextUtils.isEmpty(mLongitude) && !TextUtils.isEmpty(mLatitude)) {
                binding.txtArea.setTextColor(resources.getColor(R.color.themecolor))
            }

            // The detail field gets formatAddress immediately followed by name, with no separator.
            binding.etxtAddressDetails.setText(site.formatAddress + site.name)
        }

        // 保存地址的presenter
        saveShippingAddressPresneter = SaveShippingAddressPresneter(object : SaveShippongAddressView {
            override fun saveShippongAddressSuccess(baseModel: AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>) {
                // The loading dialog opened by the save click is closed on both success and
                // failure.
                myLoadingDialog!!.closeDialog()
                val intent = Intent()
                // A failure while reading the content only skips the extras; RESULT_OK is still
                // set and the screen still finishes.
                try {
                    intent.putExtra(RESULT_EXTRA_ADDRESS_ID, baseModel.content.addressID)
                    intent.putExtra(RESULT_EXTRA_ADDRESS_MODEL, baseModel.content)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            // On failure the screen stays open with all fields kept, so the user can save again.
            override fun saveShippongAddressFail(error: String) {
                ToastUtil.showToast(error)
                myLoadingDialog!!.closeDialog()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the presenter created in onCreate.
        saveShippingAddressPresneter!!.detachPresenter()
    }

    /**
     * Reads back every key written by the edit-mode newIntent, including the "reciever" spelling;
     * the keys must match exactly or fields stay empty. The area line shows the preformatted
     * ProvinceCityArea text, while codes and names are kept separately for saving.
     */
    private fun getIntentDatas(intent: Intent) {
        binding.etxtReceiver.setText(intent.getStringExtra("reciever"))
        binding.etxtPhoneNum.setText(intent.getStringExtra("phone"))
        binding.txtArea.text = intent.getStringExtra("ProvinceCityArea")
        val strDetailAddress = intent.getStringExtra("strDetailAddress")
        binding.etxtAddressDetails.setText(strDetailAddress)
        provinceCode=intent.getStringExtra("codeProvince")
        cityCode=intent.getStringExtra("codeCity")
        areaCode=intent.getStringExtra("codeArea")
        isDefault = intent.getIntExtra("isDefault", 0)

        mLongitude = intent.getStringExtra("longitude")
        mLatitude = intent.getStringExtra("latitude")
        provinceStr = intent.getStringExtra("provinceString")
        cityStr = intent.getStringExtra("cityString")
        areaStr = intent.getStringExtra("districtString")


        // Same rule as the picker path: theme colour only when both coordinates are present.
        if (!TextUtils.isEmpty(mLongitude) && !TextUtils.isEmpty(mLatitude)) {
            binding.txtArea.setTextColor(resources.getColor(R.color.themecolor))
        }
    }


    /**
     * 初始化界面
     */
    private fun initView() {
        myLoadingDialog = MyLoadingDialog(this)
        // 获得当前页面的目的
        addressID = intent.getIntExtra("addressID", 0)
        mSuggest = intent.getBooleanExtra("suggest", false)


        // 如果addressID等于0，则表明是新增地址
        if (addressID == 0) {
            binding.templateTitleBar.setTitleText("新增地址")
            // In add mode only isDefault is read; codes, names and coordinates stay null until a
            // picker fills them.
            isDefault = intent.getIntExtra("isDefault", 0)
        } else {
            getIntentDatas(intent)
            binding.templateTitleBar.setTitleText("编辑地址")
        }

        // Re-evaluates the suggestion after every edit, so the hint disappears once anything is
        // typed and returns when the field is emptied.
        binding.etxtPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkNeedSuggestPhone()
            }
        })
        // Initial evaluation, since the watcher only fires on later changes.
        checkNeedSuggestPhone()
        // Fills the account phone and moves the cursor to its end. The setText also fires the
        // watcher, which hides the layout because the field is no longer empty.
        binding.linearLayoutSuggestPhone.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(FengViewModel.userBean.userPhone)) {
                binding.etxtPhoneNum.setText("" + FengViewModel.userBean.userPhone)
                binding.etxtPhoneNum.setSelection(("" + FengViewModel.userBean.userPhone).length)
                binding.linearLayoutSuggestPhone.visibility = View.GONE
            }
        })
        // Uses the request-code API; the pick comes back through onActivityResult with
        // REQUEST_CODE_CONTACT.
        binding.frameLayoutContact.setOnClickListener(View.OnClickListener {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            startActivityForResult(intent, REQUEST_CODE_CONTACT)
        })
        binding.frameLayoutLocation.setOnClickListener(View.OnClickListener {
            addressLauncher.launch(WebViewActivity.newIntentForPickAddress(this))
        })
        binding.txtArea.setOnClickListener(View.OnClickListener {
            addressLauncher.launch(WebViewActivity.newIntentForPickAddress(this))
        })
        // Checks run in order area, detail, phone, phone length, receiver; the first failure shows
        // a toast and aborts before the loading dialog opens.
        binding.templateTitleBar.binding.textViewMore.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(binding.txtArea.text.toString().trim())) {
                Toast.makeText(this, "省市区不能为空", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            if (TextUtils.isEmpty(binding.etxtAddressDetails.text.toString().trim())) {
                Toast.makeText(this, "详细地址不能为空", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            if (TextUtils.isEmpty(binding.etxtPhoneNum.text.toString().trim())) {
                Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // Length is counted after trimming and removing inner spaces: "123 4567 8901" becomes
            // 11 characters and passes, while 12 digits fail.
            if (binding.etxtPhoneNum.text.toString().trim().replace(" ", "").length > 11) {
                Toast.makeText(this, "电话号码不能大于11位", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            if (TextUtils.isEmpty(binding.etxtReceiver.text.toString().trim())) {
                Toast.makeText(this, "请填写收货人", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            myLoadingDialog!!.showDialog()
            // The full address is the area text plus the trimmed detail with no separator: area "A
            // B C " and detail "Road 1" give "A B C Road 1". The phone is sent with spaces
            // removed, as in the length check.
            saveShippingAddressPresneter!!.saveShippingAddress(
                    addressID,
                    provinceCode,
                    cityCode,
                    areaCode,
                    binding.txtArea.text.toString(),
                    binding.etxtAddressDetails.text.toString().trim(),
                    binding.txtArea.text.toString() + binding.etxtAddressDetails.text.toString().trim(),
                    binding.etxtReceiver.text.toString().trim(),
                    binding.etxtPhoneNum.text.toString().trim().replace(" ", ""),
                    isDefault,
                    AddressManagerActivity.tag,
                    mLongitude,
                    mLatitude,
                    provinceStr,
                    cityStr,
                    areaStr
            )
        })
    }

    /**
     * 展示推荐使用本账号手机号的布局
     */
    private fun checkNeedSuggestPhone() {
        // The suggestion shows only when the phone field is empty, suggestion was requested, the
        // user is logged in and the account phone is non-empty.
        if (TextUtils.isEmpty(binding.etxtPhoneNum.text) && mSuggest && FengSettings.isLogin()) {
            if (TextUtils.isEmpty(FengViewModel.userBean.userPhone)) {
                binding.linearLayoutSuggestPhone.visibility = View.GONE
            } else {
                binding.linearLayoutSuggestPhone.visibility = View.VISIBLE
                binding.textViewSuggestPhone.text = "使用本账号“" + FengViewModel.userBean.userPhone + "”吗？"
            }
        } else {
            binding.linearLayoutSuggestPhone.visibility = View.GONE
        }
    }

    /**
     * Only a successful contact pick is handled; a cancelled pick leaves the fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CONTACT) {
            val contactsUri = data?.data
            if (contactsUri != null) {
                getContactInfo(contactsUri)
            }
        }
    }

    /**
     * Reads the first row of the picked phone URI, strips spaces from the number and fills
     * receiver and phone with the cursor at the end. If no row is readable and READ_CONTACTS is
     * missing, it asks for the permission and calls itself again once granted. A permanent denial
     * opens the app settings. Otherwise a dialog offers to pick again.
     */
    private fun getContactInfo(contactsUri: Uri) {
        // Cleared first so a retry from onResume runs once per trip to settings, not on every
        // later resume.
        mWaitSettingResult = false
        val cursor = contentResolver.query(contactsUri, null, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "")
            cursor.close()
            binding.etxtReceiver.setText(name)
            binding.etxtPhoneNum.setText(num)
            if (!TextUtils.isEmpty(name)) {
                binding.etxtReceiver.setSelection(name.length)
            }
            if (!TextUtils.isEmpty(num)) {
                binding.etxtPhoneNum.setSelection(num.length)
            }
        } else if (PermissionHelper.lacksPermission(Manifest.permission.READ_CONTACTS)) {
            // requestEachCombined emits a single result for the one requested permission.
            RxPermissions(this).requestEachCombined(Manifest.permission.READ_CONTACTS).subscribe { permission ->
                if (permission.granted) {
                    getContactInfo(contactsUri)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast("请授予读取联系人权限")
                } else {
                    ToastUtil.showToast("请授予读取联系人权限")
                    PrivacySettingFragment.jumpToAppSetting()
                }
            }
        } else {
            MaterialDialog.Builder(this)
                    .title("获取联系人信息失败")
                    .content("请重新选择。")
                    .positiveText("重新选择")
                    .negativeText("取消")
                    .negativeColorRes(R.color.gray)
                    .onPositive { _, _ -> startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CODE_CONTACT) }
                    .show()
        }
        cursor?.close()
    }

    /**
     * Stores the URI and raises the flag before opening this app's system details page, so
     * onResume repeats the lookup when the user returns.
     */
    private fun openAppDetailsSettings(contactsUri: Uri, dialog: MaterialDialog, which: DialogAction) {
        mWaitSettingResult = true
        mContactsUri = contactsUri
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        if (mWaitSettingResult) {
            mContactsUri?.let { getContactInfo(it) }
        }
    }

    companion object {

        private const val REQUEST_CODE_ADDRESS = 1025

        /**
         * Sent with every contact pick and matched in onActivityResult.
         */
        private const val REQUEST_CODE_CONTACT = 1024


        /**
         * 启动该activity（编辑已有地址）
         */
        @JvmStatic
        fun newIntent(context: Context, addressID: Int, reciever: String?, phone: String?, cityArea: String?,
                      codeProvince: String?, codeCity: String?, codeArea: String?, strDetailAddress: String?,
                      isDefault: Int,longitude: String?,latitude: String?,provinceString:String?,cityString:String?,districtString:String?): Intent {
            // A nonzero addressID here switches the screen to edit mode; no "suggest" extra is
            // written, so phone suggestion stays off.
            val intent = Intent(context, EditReceivingAddressActivity::class.java)
            intent.putExtra("addressID", addressID)
            intent.putExtra("reciever", reciever)
            intent.putExtra("phone", phone)
            intent.putExtra("ProvinceCityArea", cityArea)
            intent.putExtra("codeProvince", codeProvince)
            intent.putExtra("codeCity", codeCity)
            intent.putExtra("codeArea", codeArea)
            intent.putExtra("strDetailAddress", strDetailAddress)
            intent.putExtra("isDefault", isDefault)

            intent.putExtra("longitude", longitude)
            intent.putExtra("latitude", latitude)
            intent.putExtra("provinceString", provinceString)
            intent.putExtra("cityString", cityString)
            intent.putExtra("districtString", districtString)

            return intent
        }



        /**
         * Add-mode entry: no addressID is written, so initView reads 0.
         */
        @JvmStatic
        fun newIntent(context: Context, isDefault: Int,suggest: Boolean): Intent {
            val intent = Intent(context, EditReceivingAddressActivity::class.java)
            intent.putExtra("isDefault", isDefault)
            intent.putExtra("suggest", suggest)

            return intent
        }

        /**
         * Result keys for the caller: the new or updated address id and the full content model
         * returned by the save.
         */
        const val RESULT_EXTRA_ADDRESS_ID = "result_extra_address_id"

        const val RESULT_EXTRA_ADDRESS_MODEL = "result_extra_address_model"
    }
}
