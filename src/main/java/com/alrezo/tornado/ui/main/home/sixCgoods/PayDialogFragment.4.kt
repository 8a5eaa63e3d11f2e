package com.alrezo.tornado.ui.main.home.sixCgoods

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Handler
import android.provider.CalendarContract
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.negativeSecondaryButton
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.pay.PayUtils
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.addPermissionRationaleDialog
import com.alrezo.tornado.ui.dialog.InputPwdDialogFragment
import com.alrezo.tornado.ui.main.commom.accountManager.ResetPayPasswordActivity
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.utils.ToastUtil
import com.tbruyelle.rxpermissions3.RxPermissions
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * The callbacks add onPaySuccess to the base dialog's dismiss notification.
 */
class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {

    interface Callbacks : BaseDialogFragment.Callbacks {
        override fun onDialogDismiss()

        fun onPaySuccess()

    }

    /**
     * The handler is given to PayUtils.pay so the payment result can be delivered back through it.
     */
    private val mHandler: Handler = Handler()

    private fun requestWxClient(result: Result<Any?>) {
        result.onFailure {
            ToastUtil.showToast(it.message)
            getBinding().buttonPay.text = "确认支付"
            getBinding().buttonPay.isEnabled = true
        }
        result.onSuccess {
            // The success value must be a WXpayContentModel. Anything else throws
            // ClassCastException here.
            it as WXpayContentModel
            // Even when the request succeeds, a result_code of "FAIL" means there is nothing to
            // pay, so the button is restored as it is for a request failure.
            if (it.result_code == "FAIL") {
                ToastUtil.showToast(it.err_code_des ?: "支付异常")
                getBinding().buttonPay.text = "确认支付"
                getBinding().buttonPay.isEnabled = true
                return
            }

            // WeChat Pay can only be launched when the WeChat client is installed. Otherwise the
            // button is restored so the user can pick another way to pay.
            if (WXApi().isWXAppInstalled) {
                ToastUtil.showToast("调起微信支付...")
                launchWxPay(it)
            } else {
                ToastUtil.showToast("请安装微信客户端")
                getBinding().buttonPay.text = "确认支付"
                getBinding().buttonPay.isEnabled = true

            }
        }
    }

    private fun requestZfbClient(result: Result<Any?>) {

        result.onFailure {
            ToastUtil.showToast(it.message)
            getBinding().buttonPay.text = "确认支付"
            getBinding().buttonPay.isEnabled = true
        }
        result.onSuccess {
            // For Alipay, the success value is the order string that PayUtils.pay sends on.
            it as String
            ToastUtil.showToast("调起支付宝支付...")
            PayUtils.pay(it, requireActivity(), mHandler)
        }

    }

    internal fun requestNjfClient(result: Result<Any?>, retry: () -> Unit) {

        result.onFailure {
            ToastUtil.showToast(it.message)
            getBinding().buttonPay.text = "确认支付"
            getBinding().buttonPay.isEnabled = true
        }
        result.onSuccess {
            it as AbsBaseModel


            // The server answered with code 1028, which this screen treats as a wrong payment
            // password. The pay button is re-enabled first so the user can act again after the
            // dialog.
            if (it.errCode == 1028) {
                getBinding().buttonPay.text = "确认支付"
                getBinding().buttonPay.isEnabled = true

                MaterialDialog(requireContext())
                    .title(text = "密码错误")
                    .message(text = "请输入正确的密码或重置支付密码")
                    .positiveButton(text = "重试") {
                        // Retrying runs the caller's block, which is expected to prompt for the
                        // password again.
                        retry()
                    }
                    .negativeSecondaryButton()
                    .neutralButton(text = "重置密码") {
                        ResetPayPasswordActivity.intentThere(requireContext(), true)
                    }.show()

            } else {
                // Any other result code is treated as success. The payment-success and
                // cash-refresh events are both broadcast to subscribers.
                EventBus.getDefault().post(FirstEvent("PAY_SUCCESS_ACTION"))
                EventBus.getDefault().post(FirstEvent("REFRESHTHECASH"))
            }

        }

    }


    internal fun launchPwdDialog(sureBlock: (pwd: String) -> Unit) {
        val inputDialog = InputPwdDialogFragment()

        inputDialog.setCallbacks(object : InputPwdDialogFragment.Callbacks {
            override fun onDialogDismiss() {

            }

            override fun onSurePwdInput(pwdStr: String) {
                // The input dialog is dismissed before sureBlock runs, so a block that opens
                // another dialog doesn't stack on top of it.
                inputDialog.dismiss()
                sureBlock(pwdStr)
            }

            override fun onCancelClicked() {

            }

        })
        // showNow commits the transaction right away, so the dialog is attached by the time this
        // method returns.
        inputDialog.showNow(childFragmentManager, "InputPwdDialogFragment")
    }


    private fun addCalendar(orderModel: OrderListContentDataModel) {
        // Without an attached activity there is no ContentResolver or Context to build the request
        // from.
        if (this.activity == null) {
            return
        }
        // 创建日历提醒事件

        RxPermissions(this)
                .requestEachCombined(READ_CALENDAR, WRITE_CALENDAR)
                .doOnSubscribe {
                    // 显示日历权限的用途说明
                    addPermissionRationaleDialog(4)
                }
                .subscribe {
                    if (it.granted) {

                            // 获取日历账户的id
                            var calId: String? = null
                            val cols = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.NAME)

                            val cursor = this@PayDialogFragment.activity!!.contentResolver.query(Uri.parse(CALENDER_URL), cols, null, null, null)!!
                            // Only the first calendar row returned is used. If the provider has no
                            // calendars, calId stays null and the event is inserted without a
                            // calendar id.
                            if (cursor.moveToFirst()) {
                                val nameCol = cursor.getColumnIndex(CalendarContract.Calendars.NAME)
                                val idCol = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                                val name = cursor.getString(nameCol)
                                calId = cursor.getString(idCol)
                            }
                            val timeLong: Long
                            val startLong: Long
                            if (orderModel.deliveryMode == 2) {
                                val calendar = Calendar.getInstance()

                                // The end time is `duration` days from now, in milliseconds. For
                                // example, a duration of 3 gives now + 3 × 86,400,000 = now +
                                // 259,200,000 ms.
                                timeLong = calendar.timeInMillis + orderModel.duration * 1000 * 86400L
                                // The event starts 12 hours (43,200,000 ms) before that end time.
                                startLong = timeLong - 12 * 60 * 60 * 1000
                            } else {
                                val calendar = Calendar.getInstance()
                                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                // Only the part of yuShouJiaoQiDate before the first space is
                                // kept, and 23:00:00 is appended. So any date-time string becomes
                                // 23:00 on that same day, parsed in the device's default time
                                // zone.
                                calendar.timeInMillis = sdf.parse(orderModel.yuShouJiaoQiDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + " 23:00:00").time
                                timeLong = calendar.time.time
                                // Going back 15 hours from 23:00 puts the event start at 08:00 on
                                // the same day.
                                calendar.timeInMillis = timeLong - 15 * 60 * 60 * 1000
                                startLong = calendar.time.time   // 提醒的时间
                            }
                            val event = ContentValues()
                            event.put(CalendarContract.Events.TITLE, "支付尾款提醒")
                            val descrepiton = "你${orderModel.createtime}在优品汇购买的商品《${orderModel.goodsName}》支付尾款时间快到了，打开优品汇付款吧！"
                            // 描述
                            event.put(CalendarContract.Events.DESCRIPTION, descrepiton)
                            // 提醒时对应的日历账户
                            event.put(CalendarContract.Events.CALENDAR_ID, calId)
                            // 开始时间
                            event.put(CalendarContract.Events.DTSTART, startLong)
                            // 结束时间
                            event.put(CalendarContract.Events.DTEND, timeLong)
                            // 此事件是否带有提醒
                            event.put(CalendarContract.Events.HAS_ALARM, 1)
                            event.put(CalendarContract.Events.EVENT_TIMEZONE,
                                    "Asia/Shanghai") // 这里的时区需要设置一下

                            val uri = this@PayDialogFragment.activity!!.contentResolver.insert(
                                    Uri.parse(CALENDER_EVENT_URL), event)
                            // If the event insert fails, the method stops here, so no reminder row
                            // is written for an event that doesn't exist.
                            if (uri == null) {
                                ToastUtil.showToast("添加日历事件失败")
                                return@subscribe
                            }
                            // 事件提醒的设定
                            val eventId = ContentUris.parseId(uri)
                            val values = ContentValues()
                            values.put(CalendarContract.Reminders.EVENT_ID, eventId)
                            // 提前多少分钟提醒
                            // 这里设置为了提前一天提醒
                            values.put(CalendarContract.Reminders.MINUTES, 1440)
                            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                            if (this@PayDialogFragment.activity!!.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values) == null) {
                                ToastUtil.showToast("添加事件提醒失败")
                                return@subscribe
                            }

                            MaterialDialog(requireContext())
                                    .title(text = "添加日历提醒成功")
                                    .positiveButton(text = null) {
                                        it.dismiss()
                                    }
                                    .show()

                    } else {
                        // The user denied without choosing "don't ask again". Confirming calls
                        // addCalendar again, which starts the permission request from scratch.
                        if (it.shouldShowRequestPermissionRationale) {
                            if (this.activity != null) {
                                MaterialDialog(requireContext())
                                    .title(text = "需要授予写入日历权限才可创建日历提醒")
                                    .positiveButton(text = null) {
                                        addCalendar(orderModel)
                                        return@positiveButton
                                    }
                                    .negativeButton(text = null)
                                    .show()
                            }
                        } else {
                            // Once the permission can no longer be requested in-app, the only way
                            // left is the system app settings page.
                            ToastUtil.showToast("取法获取读写日历权限，添加日历失败。")
                            PrivacySettingFragment.jumpToAppSetting()
                        }
                    }
    }
    }


    companion object {
        // 日历、事件、提醒的内容 URI
        private val CALENDER_URL: String = CalendarContract.Calendars.CONTENT_URI.toString()
        private val CALENDER_EVENT_URL: String = CalendarContract.Events.CONTENT_URI.toString()
        private val CALENDER_REMINDER_URL: String = CalendarContract.Reminders.CONTENT_URI.toString()
    }
}
