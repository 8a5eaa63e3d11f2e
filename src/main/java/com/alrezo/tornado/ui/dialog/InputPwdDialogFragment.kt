/*
 * Runs a six-digit payment password dialog driven by its own on-screen keypad instead of the
 * system keyboard. The input array holds the entered digits, with '-' marking an empty slot. Digit
 * keys fill the first empty slot, and the delete key clears the last filled one. After each change
 * the device vibrates and refresh redraws one dot per filled slot. When the sixth slot is filled,
 * the MD5 of the input is passed to the listener's sure callback.
 */
package com.alrezo.tornado.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.viewbinding.binding
import com.lornera.myktx.vibrateShot
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.InputpswdialogfragmentBinding
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.main.commom.accountManager.ResetPayPasswordActivity
import com.alrezo.tornado.utils.MD5Utils

class InputPwdDialogFragment : BaseDialogFragment<InputPwdDialogFragment.DialogClickListener>(R.layout.inputpswdialogfragment) {

    private val binding: InputpswdialogfragmentBinding by binding()
    /**
     * Slots fill from the left and empty from the right, so the filled slots always form a prefix,
     * and '-' in the last slot means the entry is incomplete.
     */
    private val input = charArrayOf('-', '-', '-', '-', '-', '-')

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFullScreenAndBottom()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the dialog and then tells the listener; the entered digits are left as they are.
        binding.imageViewExit.setOnClickListener {
            dismiss()
            mCallbacks?.onDialogDismiss()
        }

        // Opens the reset screen while this dialog stays open underneath.
        binding.textViewForget.setOnClickListener {
            ResetPayPasswordActivity.intentThere(requireContext(), true)
        }
        binding.textView0.setOnClickListener {
            setInputData('0')
        }

        binding.textView1.setOnClickListener {
            setInputData('1')
        }

        binding.textView2.setOnClickListener {
            setInputData('2')
        }

        binding.textView3.setOnClickListener {
            setInputData('3')
        }

        binding.textView4.setOnClickListener {
            setInputData('4')
        }

        binding.textView5.setOnClickListener {
            setInputData('5')
        }

        binding.textView6.setOnClickListener {
            setInputData('6')
        }

        binding.textView7.setOnClickListener {
            setInputData('7')
        }

        binding.textView8.setOnClickListener {
            setInputData('8')
        }

        binding.textView9.setOnClickListener {
            setInputData('9')
        }

        binding.textViewDelete.setOnClickListener {
            deleteLast()
        }

    }

    // Shows a dot for each entered digit; once the last digit is filled the hashed password is delivered.
    private fun refresh() {

        // Each index maps to its own TextView, so the six display fields must match the array
        // size.
        for ((index, c) in input.withIndex()) {
            when (index) {
                0 -> {
                    binding.textViewInput1.text = if (c == '-') "" else "·"
                }

                1 -> {
                    binding.textViewInput2.text = if (c == '-') "" else "·"
                }

                2 -> {
                    binding.textViewInput3.text = if (c == '-') "" else "·"
                }

                3 -> {
                    binding.textViewInput4.text = if (c == '-') "" else "·"
                }

                4 -> {
                    binding.textViewInput5.text = if (c == '-') "" else "·"
                }

                5 -> {
                    binding.textViewInput6.text = if (c == '-') "" else "·"

                    // Only setInputData can fill slot 5, and once all slots are full it no longer
                    // calls refresh, so sure fires once per completed entry. For example, after
                    // 1,2,3,4,5,6 the slot holds '6' and the hash of the whole array is sent.
                    if (c != '-') {
                        mCallbacks?.sure(MD5Utils.md5(input))
                    }

                }
            }
        }
    }

    private fun deleteLast() {
        // Scans from the end past empty slots and clears the first filled one it finds; if every
        // slot is empty, nothing changes and there is no vibration.
        for (i in input.indices.reversed()) {
            if (input[i] == '-') {
                continue
            }
            input[i] = '-'
            requireContext().vibrateShot(50)
            refresh()
            return
        }

    }

    private fun setInputData(c: Char) {
        // Puts the digit in the first empty slot; if all six are full, the loop ends with no
        // change, so presses after completion are ignored until a delete.
        for ((index, cInput) in input.withIndex()) {
            if (cInput != '-') {
                continue
            }
            input[index] = c
            requireContext().vibrateShot(50)
            refresh()
            return
        }
    }

    /**
     * The listener receives the hash, never the raw digits.
     */
    interface DialogClickListener : BaseDialogFragment.Callbacks {

        fun sure(pwd: String)

    }

}
