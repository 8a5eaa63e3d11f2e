/*
 * Lets the user pick a quantity between minNum and maxNum by typing, by tapping minus or plus, or
 * by long-pressing either to jump to a bound. currentNum is the shared state: the text watcher
 * parses and clamps the field, stores currentNum and recolors the buttons, while each button
 * writes a new number into the field, which runs the watcher again. Confirm reports a number to
 * DialogClickLisenter; cancel dismisses and calls DialogDismissLisenter. onResume can select the
 * number and open the keyboard, and onDismiss hides the keyboard and notifies the dismiss
 * listener.
 */
package com.alrezo.tornado.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lornera.myktx.ContextKt;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.ModityshopcarnumdialogfragmentBinding;
import com.alrezo.tornado.utils.ToastUtil;

/**
 * 编辑商品数量
 */
public class ModityShopcarNumDialogFragment extends DialogFragment {
    /**
     * Length passed to ContextKt.vibrateShot on each long press.
     */
    private static final long VIBRATE_DURATION = 50;
    /**
     * With the no-argument constructor minNum, maxNum and currentNum all stay 0, so the only value
     * allowed is 0.
     */
    private int minNum;
    private int maxNum;
    private int currentNum;
    private ModityshopcarnumdialogfragmentBinding mBinding;
    private DialogClickLisenter dialogClickLisenter;
    private String mTitle;
    /**
     * When true, onResume selects the whole number and opens the keyboard so typing replaces it.
     */
    private boolean mImmediatelyEdit;
    //  弹窗消失监听接口
    private DialogDismissLisenter mDialogDismissLisenter;

    public ModityShopcarNumDialogFragment() {

    }

    public ModityShopcarNumDialogFragment(int minNum, int maxNum, int currentNum) {
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.currentNum = currentNum;
    }

    public ModityShopcarNumDialogFragment(int minNum, int maxNum, int currentNum, String title) {
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.currentNum = currentNum;
        this.mTitle = title;
    }

    public ModityShopcarNumDialogFragment(int minNum, int maxNum, int currentNum, boolean isEdit) {
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.currentNum = currentNum;
        mImmediatelyEdit = isEdit;
    }

    public ModityShopcarNumDialogFragment(int minNum, int maxNum, int currentNum, String title, boolean isEdit) {
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.currentNum = currentNum;
        mImmediatelyEdit = isEdit;
        mTitle = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mBinding = ModityshopcarnumdialogfragmentBinding.inflate(inflater, container, false);
        mBinding.etxtNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果为空，最小值
                if (TextUtils.isEmpty(mBinding.etxtNumbers.getText())) {
                    // An empty field shows minNum as a hint and counts as minNum, though the field
                    // itself stays empty.
                    mBinding.etxtNumbers.setHint(minNum + "");
                    currentNum = minNum;
                } else {
                    // 如果不为空
                    // 如果文本框为空
                    if (mBinding.etxtNumbers.getText().toString().equals("")) {
                        return;
                    }
                    // 判断当前数字是否大于最大值
                    if (Integer.parseInt(mBinding.etxtNumbers.getText().toString()) > maxNum) {
                        // 提示
                        ToastUtil.showToast("最大值：" + maxNum);
                        // 强制赋值为最大值
                        mBinding.etxtNumbers.setText(maxNum + "");
                        // 设置光标
                        mBinding.etxtNumbers.setSelection((maxNum + "").length());
                    }
                    // 判断当前数字是否小于最小值
                    if (Integer.parseInt(mBinding.etxtNumbers.getText().toString()) < minNum) {
                        // 提示
                        ToastUtil.showToast("最小值：" + minNum);
                        // 强制赋值为最小值
                        mBinding.etxtNumbers.setText(minNum + "");
                        // 设置光标
                        mBinding.etxtNumbers.setSelection((minNum + "").length());
                    }
                    // 赋值
                    currentNum = Integer.parseInt(mBinding.etxtNumbers.getText().toString());
                    // 变换到达最大最小值时两侧字体颜色变化
                    // 减法是否可点击
                    if (currentNum > minNum) {
                        // By here the value has been clamped and stored; e.g. min 1, max 99,
                        // typing 150 toasts, rewrites the field to 99 (which runs this watcher
                        // again with 99) and leaves currentNum 99, so minus turns black and plus
                        // grey.
                        mBinding.txtMinus.setTextColor(getResources().getColor(R.color.black_v1));
                    } else {
                        mBinding.txtMinus.setTextColor(getResources().getColor(R.color.grey_v4));
                    }
                    // 加法是否可点
                    if (currentNum < maxNum) {
                        mBinding.txtAdd.setTextColor(getResources().getColor(R.color.black_v1));
                    } else {
                        mBinding.txtAdd.setTextColor(getResources().getColor(R.color.grey_v4));
                    }
                }
            }
        });
        // 减数量
        mBinding.txtMinus.setOnClickListener(view -> {
            // setText below runs the watcher, which parses the new number, stores currentNum again
            // and recolors the buttons.
            if (currentNum > minNum) {
                currentNum--;
                // 赋值
                mBinding.etxtNumbers.setText(currentNum + "");
                // 设置光标
                mBinding.etxtNumbers.setSelection((currentNum + "").length());
            } else {
                ToastUtil.showToast("最小值：" + minNum);
            }
        });
        // 减到最小值
        mBinding.txtMinus.setOnLongClickListener(view -> {
            // 赋值
            mBinding.etxtNumbers.setText(minNum + "");
            // 设置光标
            mBinding.etxtNumbers.setSelection((minNum + "").length());
            // Returning true consumes the long press, so the click listener does not also step the
            // number by one.
            ContextKt.vibrateShot(requireContext(), VIBRATE_DURATION);
            return true;
        });
        // 加到最大值
        mBinding.txtAdd.setOnLongClickListener(view -> {
            // 赋值
            mBinding.etxtNumbers.setText(maxNum + "");
            // 设置光标
            mBinding.etxtNumbers.setSelection((maxNum + "").length());
            ContextKt.vibrateShot(requireContext(), VIBRATE_DURATION);
            return true;
        });
        // 加数量
        mBinding.txtAdd.setOnClickListener(view -> {
            // Stops at maxNum; e.g. max 5 and current 5 only shows the toast and leaves the field
            // as it is.
            if (currentNum < maxNum) {
                currentNum++;
                // 赋值
                mBinding.etxtNumbers.setText(currentNum + "");
                // 设置光标
                mBinding.etxtNumbers.setSelection((currentNum + "").length());
            } else {
                ToastUtil.showToast("最大值：" + maxNum);
            }
        });
        // 取消
        mBinding.txtDismiss.setOnClickListener(view -> {
            // Cancel closes the dialog without reporting any quantity to the click listener.
            ModityShopcarNumDialogFragment.this.dismiss();
            if (mDialogDismissLisenter != null) {
                mDialogDismissLisenter.onDismiss();
            }
        });
        // 选好了
        mBinding.txtSure.setOnClickListener(view -> {
            // Confirm does not close the dialog itself; with no click listener set the tap does
            // nothing.
            if (dialogClickLisenter != null) {
                // 当输入框为空时、默认选择最小
                if (TextUtils.isEmpty(mBinding.etxtNumbers.getText())) {
                    // An empty field reports minNum, matching the hint the watcher shows.
                    dialogClickLisenter.sureClick(minNum);
                } else {
                    // 当输入框小于最小值时、也选择最小
                    int currentTypeNum = Integer.parseInt(mBinding.etxtNumbers.getText().toString());
                    // A typed value below minNum reports minNum; otherwise the watcher-maintained
                    // currentNum is reported rather than the parsed text.
                    if (currentTypeNum < minNum) {
                        dialogClickLisenter.sureClick(minNum);
                        return;
                    }
                    dialogClickLisenter.sureClick(currentNum);
                }
            }
        });
        // 标题或提示
        mBinding.txtTip.setText(TextUtils.isEmpty(mTitle) ? "修改购买数量" : mTitle);
        // The hint and text are set after the listeners are added, so this setText runs the
        // watcher once and colors the buttons for the starting number.
        mBinding.etxtNumbers.setHint(minNum + "");
        // 设置默认数量
        mBinding.etxtNumbers.setText(currentNum + "");
        //  设置光标的坐标
        mBinding.etxtNumbers.setSelection((currentNum + "").length());
        return mBinding.getRoot();
    }

    /**
     * 设置弹窗消失监听接口
     **/
    public void setDialogDismissLisenter(DialogDismissLisenter dialogDismissLisenter) {
        mDialogDismissLisenter = dialogDismissLisenter;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mImmediatelyEdit) {
            // Selects from 0 to the length of the current number, so the first typed digit
            // replaces it.
            mBinding.etxtNumbers.setSelection(0, (currentNum + "").length());
            mBinding.etxtNumbers.requestFocus();
            // The keyboard is requested after 200 ms, and only if the fragment is still attached
            // to an activity.
            mBinding.etxtNumbers.postDelayed(() -> {
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mBinding.etxtNumbers, 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getContext() can return null once the fragment is detached; the catch keeps that from
        // escaping onDismiss.
        try {
            // 设置焦点
            mBinding.etxtNumbers.setFocusable(true);
            mBinding.etxtNumbers.setFocusableInTouchMode(true);
            mBinding.etxtNumbers.requestFocus();
            /*隐藏软键盘*/
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mBinding.etxtNumbers.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every dismissal of the dialog, including a dismissal started from txtDismiss.
        if (mDialogDismissLisenter != null) {
            mDialogDismissLisenter.onDismiss();
        }
    }

    /**
     * 设置dialog 点击监听
     **/
    public void setDialogClickLisenter(ModityShopcarNumDialogFragment.DialogClickLisenter dialogClickLisenter) {
        this.dialogClickLisenter = dialogClickLisenter;
    }

    public interface DialogClickLisenter {
        void sureClick(int currentNum);
    }

    public interface DialogDismissLisenter {
        void onDismiss();
    }
}
