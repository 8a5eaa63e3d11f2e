/*
 * Confirmation dialog for a phone number. It shows the number and, on confirm, asks for the
 * CALL_PHONE permission through RxPermissions before opening the dialer with that number. The
 * number is passed in the constructor. Views are bound with ButterKnife in onCreateView, the
 * fragment itself handles both button clicks, and the binding is released in onDestroyView.
 */
package com.alrezo.tornado.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class CallPhoneDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by the one-argument constructor and not saved in arguments; after the no-argument
     * constructor it is null, and the label then shows nothing.
     */
    private String strphoneNum;
    @BindView(R.id.llayout_phonenum)
    LinearLayout llayoutPhonenum;
    @BindView(R.id.btn_dismiss)
    Button btnDismiss;
    @BindView(R.id.btn_sure)
    Button btnSure;
    Unbinder unbinder;
    @BindView(R.id.txt_phone_num)
    TextView txtPhoneNum;

    @SuppressLint("ValidFragment")
    public CallPhoneDialogFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public CallPhoneDialogFragment(String strphoneNum) {
        this.strphoneNum = strphoneNum;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, which is why
        // it comes first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null container this returns the inflated layout; with a non-null one, the layout
        // would be attached and the container returned.
        View view = inflater.inflate(R.layout.callphonedialog_fragment, container);
        unbinder = ButterKnife.bind(this, view);
        // Listeners are set by hand because this class uses BindView but no OnClick bindings;
        // onClick then switches on the view ID.
        btnDismiss.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        txtPhoneNum.setText(strphoneNum);


        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dismiss:
                dismiss();
                break;
            case R.id.btn_sure:
                // requestEach emits one Permission result per name asked for, so accept runs once
                // here; on denial the dialog stays open so the user can try again.
                final RxPermissions rxPermissions = new RxPermissions(getActivity());

                rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // ACTION_DIAL opens the dialer with the number filled in, for
                                    // example "tel:123" for a number of "123"; the user still
                                    // places the call. NEW_TASK lets the activity start in its own
                                    // task.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strphoneNum));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dismiss();
                                    // `permission.name` is granted !
                                } else if (permission.shouldShowRequestPermissionRationale) {

                                    // Both denial branches show the same message; they differ only
                                    // in whether Android will ask again next time.
                                    Toast.makeText(getActivity(), getString(R.string.need_call_phone), Toast.LENGTH_SHORT).show();

                                    // Denied permission without ask never again
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.need_call_phone), Toast.LENGTH_SHORT).show();
                                    // Denied permission with ask never again
                                }
                            }
                        });

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
