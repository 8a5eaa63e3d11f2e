/*
 * Lets the user change a shopping-cart quantity between minNum and maxNum in a title-less dialog,
 * using plus and minus buttons, a text field, confirm and dismiss. The constructor sets the bounds
 * and the starting value. onCreateView shows that value selected in the focused field and installs
 * a TextWatcher that keeps currentNum in step with typing and caps it at maxNum. The buttons and
 * the watcher share currentNum. Confirm reports a quantity to DialogClickLisenter without
 * dismissing, while the dismiss button closes the dialog and then notifies DialogDismissLisenter.
 */
package com.alrezo.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.utils.ToastUtil;

public class ModityShopcarNumDialogFragment extends DialogFragment {

    @BindView(R.id.etxt_numbers)
    EditText etxtNumbers;
    @BindView(R.id.txt_sure)
    TextView txtSure;
    @BindView(R.id.txt_dismiss)
    TextView txtDismiss;
    @BindView(R.id.txt_add)
    TextView txtAdd;
    @BindView(R.id.txt_minus)
    TextView txtMinus;
    Unbinder unbinder;
    @BindView(R.id.img_fengexian)
    ImageView imgFengexian;

    private int minNum;
    private int maxNum;
    /**
     * Shared by the buttons and the watcher; it can drop below minNum when such a value is typed.
     */
    private int currentNum;
    private DialogClickLisenter dialogClickLisenter;

    private DialogDismissLisenter mDialogDismissLisenter;

    @OnClick({R.id.txt_add, R.id.txt_dismiss, R.id.txt_minus, R.id.txt_sure})
    void click(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                // Plus stops at maxNum; for example, with maxNum 10 and currentNum 10 it only
                // shows the limit toast.
                if (currentNum < maxNum) {
                    currentNum++;
                    etxtNumbers.setText(currentNum + "");
                    // Moves the cursor to the end; setText also fires the watcher, which re-reads
                    // the same value.
                    etxtNumbers.setSelection((currentNum + "").length());
                } else {
                    ToastUtil.showToast("最多购买数量为：" + maxNum);
                }

                break;
            case R.id.txt_dismiss:
                // Dismisses first, then notifies the dismiss listener if one is set.
                dismiss();
                if (mDialogDismissLisenter != null) {
                    mDialogDismissLisenter.onDismiss();
                }
                break;
            case R.id.txt_minus:
                // Minus stops silently at minNum, with no toast.
                if (currentNum > minNum) {
                    currentNum--;
                    etxtNumbers.setText(currentNum + "");
                    etxtNumbers.setSelection((currentNum + "").length());
                }
                break;
            case R.id.txt_sure:
                if (dialogClickLisenter != null) {
                    // An empty field or a value below minNum confirms minNum; otherwise
                    // currentNum, which the watcher keeps equal to the field. For example, minNum
                    // 5 with "3" typed sends 5. The dialog stays open.
                    if (TextUtils.isEmpty(etxtNumbers.getText())) {
                        dialogClickLisenter.sureClick(minNum);
                    } else if (Integer.parseInt(etxtNumbers.getText().toString()) < minNum) {
                        dialogClickLisenter.sureClick(minNum);
                    } else {
                        dialogClickLisenter.sureClick(currentNum);
                    }

                }
                break;
        }
    }


    /**
     * Leaves minNum, maxNum and currentNum at 0.
     */
    public ModityShopcarNumDialogFragment() {

    }

    @SuppressLint("ValidFragment")
    public ModityShopcarNumDialogFragment(int minNum, int maxNum, int currentNum) {
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.currentNum = currentNum;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.modityshopcarnumdialogfragment, container);
        unbinder = ButterKnife.bind(this, view);
        // Shows the starting quantity with its digits selected so typing replaces it; the watcher
        // is added afterwards, so this setText does not trigger it.
        etxtNumbers.setText(currentNum + "");
        etxtNumbers.setSelection(0, (currentNum + "").length());
        etxtNumbers.requestFocus();
        // Lets the window resize for the keyboard that the focused field can raise.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etxtNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field falls back to minNum; a deletion that leaves a number (15
                // becoming 1) is parsed like typing.
                if (TextUtils.isEmpty(s)) {

                    // The hint shows minNum, the value an emptied field falls back to.
                    etxtNumbers.setHint(minNum + "");
                    currentNum = minNum;
                } else {
                    if (!etxtNumbers.getText().toString().equals("")) {

                        // Above maxNum the text is replaced by maxNum; that setText re-enters this
                        // watcher, which accepts maxNum, so the reads below see it. For example,
                        // maxNum 20 with "25" typed ends with 20 in both the field and currentNum.
                        if (Integer.parseInt(etxtNumbers.getText().toString()) > maxNum) {
                            ToastUtil.showToast("最多购买数量为：" + maxNum);
                            etxtNumbers.setText(maxNum + "");
                            etxtNumbers.setSelection((maxNum + "").length());
                        }
                        // Below minNum only warns; the value stays, and confirm substitutes
                        // minNum.
                        if (Integer.parseInt(etxtNumbers.getText().toString()) < minNum) {
                            ToastUtil.showToast("最小起订量为：" + minNum);
                        }
                        currentNum = Integer.parseInt(etxtNumbers.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    public void setDialogDismissLisenter(DialogDismissLisenter dialogDismissLisenter) {
        mDialogDismissLisenter = dialogDismissLisenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setDialogClickLisenter(DialogClickLisenter dialogClickLisenter) {
        this.dialogClickLisenter = dialogClickLisenter;
    }

    /**
     * Receives the confirmed quantity.
     */
    public interface DialogClickLisenter {
        void sureClick(int num);
    }


    /**
     * Called only from the dismiss button, after dismiss(); other ways of closing the dialog do
     * not call it.
     */
    public interface DialogDismissLisenter {
        void onDismiss();
    }
}
