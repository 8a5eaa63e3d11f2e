package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ChooseAddressAdapter;
import com.alrezo.tornado.contract.FindAddressListView;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.presenter.FindAddressListPresenter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.EditReceivingAddressActivity;
import com.alrezo.tornado.utils.ToastUtil;

/**
 * Bottom sheet listing the user's receiving addresses; the current one is checked. Picking one
 * hands it to {@link Callbacks#onChoose} and closes the sheet. With justShowLocation (the default)
 * an address without map coordinates cannot be picked.
 */
public class ChooseAddressDialogFragment extends FullScreenDialogFragment<ChooseAddressDialogFragment.Callbacks> {
    private static final String ARGS_JUST_SHOW_LOCATION = "args_just_show_location";
    /** Tag of the address list request for the buyer's receiving addresses. */
    private static final String TAG_RECEIVING_ADDRESS = "0";
    /**
     * Marks the result of the add-address screen in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 0x400;

    private FindAddressListModel.ContentBeanX.ContentBean mCurrentAddress;
    private FindAddressListPresenter mFindAddressListPresenter;
    private ChooseAddressAdapter mAdapter;

    public static ChooseAddressDialogFragment newInstance(FindAddressListModel.ContentBeanX.ContentBean currentAddress) {
        return newInstance(currentAddress, true);
    }

    public static ChooseAddressDialogFragment newInstance(FindAddressListModel.ContentBeanX.ContentBean currentAddress, boolean justShowLocation) {
        ChooseAddressDialogFragment fragment = new ChooseAddressDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_JUST_SHOW_LOCATION, justShowLocation);
        fragment.setArguments(args);
        // The current address is a plain field, not an argument. If the system recreates the sheet
        // it is null and no row is checked.
        fragment.mCurrentAddress = currentAddress;
        return fragment;
    }

    TextView mTextViewTitle;
    ImageView mIviewClose;
    RelativeLayout mRelativeLayoutTitle;
    RecyclerView mRecyclerView;
    RelativeLayout mRelativeLayoutOutside;
    TextView mTextViewAddAddress;
    FrameLayout mFrameLayoutBottom;
    CoordinatorLayout mCoordinatorLayout;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_address_dialog, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mIviewClose.setOnClickListener(v -> dismiss());
        mRelativeLayoutOutside.setOnClickListener(v -> dismiss());
        // The screen is started from the fragment, so its result comes back to this fragment's
        // onActivityResult.
        mTextViewAddAddress.setOnClickListener(v ->
                startActivityForResult(EditReceivingAddressActivity.newIntent(requireContext(), 0, true), REQUEST_CODE_ADD_ADDRESS));

        // Defaults to true, as the one-argument newInstance does.
        final boolean justShowLocation = requireArguments().getBoolean(ARGS_JUST_SHOW_LOCATION, true);
        mAdapter = new ChooseAddressAdapter(justShowLocation);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            FindAddressListModel.ContentBeanX.ContentBean bean = mAdapter.getItem(position);
            // A null item is ignored and the sheet stays open.
            if (bean == null) {
                return;
            }
            // Both latitude and longitude must be non-empty. If either is null or empty, the user
            // is asked to complete the address and the sheet stays open.
            if (justShowLocation && (TextUtils.isEmpty(bean.getLatitude()) || TextUtils.isEmpty(bean.getLongitude()))) {
                ToastUtil.showToast("该地址没有定位信息，请先完善地址");
                return;
            }
            // Without callbacks the pick is dropped, but the sheet still closes.
            if (mCallbacks != null) {
                mCallbacks.onChoose(bean);
            }
            dismiss();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever the result code, so backing out of the add screen also
        // reloads it.
        if (requestCode == REQUEST_CODE_ADD_ADDRESS && mFindAddressListPresenter != null) {
            mFindAddressListPresenter.findAddressList(TAG_RECEIVING_ADDRESS);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, after onCreateView has built mAdapter, which onSuccess
        // fills.
        mFindAddressListPresenter = new FindAddressListPresenter(new FindAddressListView() {
            @Override
            public void onSuccess(FindAddressListModel model) {
                // A reply without content leaves the shown list as it was.
                if (model.getContent() == null || model.getContent().getContent() == null) {
                    return;
                }
                for (FindAddressListModel.ContentBeanX.ContentBean bean : model.getContent().getContent()) {
                    // Rows are matched to the current address by address ID; with no current
                    // address, none is checked.
                    bean.setLocalCheck(mCurrentAddress != null && bean.getAddressID() == mCurrentAddress.getAddressID());
                }
                // Replaces the whole list, so a reload after adding an address shows the new one
                // with the check marks recomputed.
                mAdapter.setNewData(model.getContent().getContent());
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToastError(error);
            }
        });
        mFindAddressListPresenter.findAddressList(TAG_RECEIVING_ADDRESS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are null if the view was never fully created, hence the checks.
        if (mFindAddressListPresenter != null) {
            mFindAddressListPresenter.detachPresenter();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public interface Callbacks extends BaseDialogFragment.Callbacks {
        void onChoose(FindAddressListModel.ContentBeanX.ContentBean model);
    }
}
