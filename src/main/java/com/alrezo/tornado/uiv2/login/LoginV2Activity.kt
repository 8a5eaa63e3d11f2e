/*
 * Hosts the login screen as a single LoginFragment. The newIntent overloads write five extras, and
 * createFragment reads the same keys back from the activity's intent to build the fragment.
 * onCreate starts a SecVerify pre-verification and refreshes shortcut info on newer devices.
 */
package com.alrezo.tornado.uiv2.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.LoginUtil

class LoginV2Activity : BaseImmersionFragmentActivity<LoginFragment>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Success is ignored and failure is only logged.
        SecVerify.preVerify(object : PreVerifyCallback() {
            override fun onComplete(data: Void?) {}

            override fun onFailure(e: VerifyException) {
                LLog.d(TAG, "preVerify onFailure $e")
            }
        })

        // N_MR1 is API 25, so the shortcut update runs only at that level or above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            LoginUtil.updateShortcutInfo()
        }
    }

    override fun autoHideKeyboardOnTouch(): Boolean = false

    override fun needLoginStatus(): Boolean = false
    override fun isAllowTestNetwork(): Boolean = false
    override fun isAllowFloatWindow(): Boolean = false

    override fun createFragment(): LoginFragment {
        // Defaults when an extra is absent: needResult false, both ints 0, checkInvite false,
        // onekey true. Arguments are positional, so they follow newInstance's parameter order.
        return LoginFragment.newInstance(
            intent.getBooleanExtra(EXTRA_NEED_RESULT, false),
            intent.getIntExtra(EXTRA_RESULT_INT, 0),
            intent.getIntExtra(EXTRA_RESULT_INT2, 0),
            intent.getBooleanExtra(EXTRA_CHECK_INVITE, false),
            intent.getBooleanExtra(EXTRA_ONEKEY_LOGIN, true),
        )
    }

    companion object {
        internal const val TAG = "LoginV2Activity"
        const val EXTRA_NEED_RESULT = "extra_need_result"
        const val EXTRA_RESULT_INT = "extra_type_int"
        const val EXTRA_TYPE_INT = "extra_type"
        const val EXTRA_RESULT_INT2 = "extra_type_int2"
        const val EXTRA_CHECK_INVITE = "extra_check_invite"
        const val EXTRA_ONEKEY_LOGIN = "extra_onekey_login"
        const val LOGIN_STATUS = "LOGIN_STATUS"

        /**
         * Always sets needResult to true, and checkInvite defaults to true here but to false in
         * the full overload; for example, newIntent(ctx, 3) gives needResult true, resultInt 3,
         * checkInvite true, resultInt2 0, onekey true.
         */
        @JvmOverloads
        @JvmStatic
        fun newIntent(context: Context, resultInt: Int = 0, checkInvite: Boolean = true): Intent {
            return newIntent(context, true, resultInt, checkInvite)
        }

        /**
         * Writes each parameter to its own extra; resultInt is stored under EXTRA_RESULT_INT,
         * whose value is "extra_type_int", not under EXTRA_TYPE_INT.
         */
        @JvmOverloads
        @JvmStatic
        fun newIntent(
            context: Context,
            needResult: Boolean,
            resultInt: Int = 0,
            checkInvite: Boolean = false,
            resultInt2: Int = 0,
            onekey: Boolean = true,
        ): Intent {
            return Intent(context, LoginV2Activity::class.java).apply {
                putExtra(EXTRA_NEED_RESULT, needResult)
                putExtra(EXTRA_RESULT_INT, resultInt)
                putExtra(EXTRA_RESULT_INT2, resultInt2)
                putExtra(EXTRA_CHECK_INVITE, checkInvite)
                putExtra(EXTRA_ONEKEY_LOGIN, onekey)
            }
        }
    }
}
