package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;

/**
 * Shows the remark text that RemarkDetailActivity hands in; its views are bound by
 * RemarkDetailFragment_ViewBinding, and the back bar closes the activity.
 */
public class RemarkDetailFragment extends Fragment {
    private static final String ARGS_REMARK = "args_remark";

    TextView textViewRemark;
    RelativeLayout titleBack;
    TextView titleCenter;
    TextView titleRight;
    private Unbinder mUnbinder;

    /**
     * The remark is kept in the arguments so it is still there when the fragment is recreated.
     */
    public static RemarkDetailFragment newInstance(String remark) {
        Bundle args = new Bundle();
        args.putString(ARGS_REMARK, remark);
        RemarkDetailFragment fragment = new RemarkDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remark_detail, container, false);
        // The view fields are null until this bind, so nothing may touch them earlier.
        mUnbinder = ButterKnife.bind(this, view);
        textViewRemark.setText(requireArguments().getString(ARGS_REMARK));
        // Back finishes the whole activity rather than popping this fragment.
        titleBack.setOnClickListener(v -> requireActivity().finish());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onCreateView ran, since mUnbinder is only set there.
        mUnbinder.unbind();
    }
}
