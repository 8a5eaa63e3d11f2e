/*
 * Shows the signed-in user's shipping addresses (buyer mode) or return addresses (otherwise) and
 * lets the user add, edit, delete, mark as default or, in choice mode, pick one and return it to
 * the caller. Every change reloads the list through onGetData, and the list presenter's onSuccess
 * is where the shared datasList, the adapter and the choice-mode auto-return logic meet. Add and
 * edit screens are opened for a result, and the address ID they send back drives an automatic pick
 * in choice mode. The loading dialog is shown before most requests and closed by the presenter
 * callbacks.
 */
package com.alrezo.tornado.ui.main.mine.buyer.addressManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AddressManagerAdapter;
import com.alrezo.tornado.contract.DeleteShippingAddressView;
import com.alrezo.tornado.contract.FindAddressListView;
import com.alrezo.tornado.contract.SaveShippongAddressView;
import com.alrezo.tornado.databinding.LayoutRecyclerViewHeaderBinding;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.presenter.DeleteShippingAddressPresenter;
import com.alrezo.tornado.presenter.FindAddressListPresenter;
import com.alrezo.tornado.presenter.SaveShippingAddressPresneter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理页面
 */
public class AddressManagerActivity extends BaseDartBarActivity implements AddressManagerAdapter.AdapterClick {

    /**
     * 返回选中的地址
     */
    public static final String SHIPPING_ADDRESS_MODEL = "shipping_address_model";
    public static final String ADD_ADDRESS = "add_address";
    /**
     * Result extra key holding the ID of an address deleted while in choice mode, so the caller
     * can learn about it even when no address is picked.
     */
    public static final String DELETE_ADDRESS_ID = "delete_address_id";

    /**
     * Intent extra keys read once in onCreate; both default to false when absent.
     */
    private static final String IS_BUYER_KEY = "is_buyer_key";
    private static final String IS_CHOICE_ADDRESS_KEY = "is_choice_address_key";
    /**
     * 是否直接返回
     */
    private static final String IMMEDIATELY_BACK = "immediately_back";
    /**
     * Request codes for the add and edit screens; onActivityResult treats both the same way.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 0x400;
    private static final int REQUEST_CODE_EDIT_ADDRESS = 0x401;
    private static final String TAG = AddressManagerActivity.class.getSimpleName();
    private boolean isBuyer = false;
    private boolean isChoiceAddress = false;

    private FindAddressListPresenter mFindAddressListPresenter;
    /**
     * Static address-type code, "0" in buyer mode and "1" otherwise, sent with every list query
     * and default-address save; it is static, so the last-created instance sets it.
     */
    public static String tag;
    private DeleteShippingAddressPresenter deleteShippingAddressPresenter;
    private SaveShippingAddressPresneter saveShippingAddressPresneter;
    private TipDialogFragment tipDialogFragment;
    /**
     * ID of the address whose delete dialog was last opened, copied into the result after a
     * successful delete.
     */
    private int mDeleteAddressID;
    //添加或编辑地址后返回的地址ID
    private int mAddressIdExtra;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Opens the screen in management mode; choice mode is off, so clicking an item returns
     * nothing.
     */
    public static void intentThere(Context context, boolean isBuyer) {
        Intent intent = newIntent(context, false, isBuyer);
        context.startActivity(intent);
    }

    /**
     * Builds the launch intent; callers use it with startActivityForResult when isChoiceAddress is
     * true and read SHIPPING_ADDRESS_MODEL from the result.
     */
    public static Intent newIntent(Context context, boolean isChoiceAddress, boolean isBuyer) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra(IS_CHOICE_ADDRESS_KEY, isChoiceAddress);
        intent.putExtra(IS_BUYER_KEY, isBuyer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        // initViews must run before initView and before the title is set, because both use the
        // views it looks up.
        initViews();
        mTitleCenter.setText("同意退货退款");
        // The title set above is then replaced by one of the two titles chosen by mode.
        isBuyer = getIntent().getBooleanExtra(IS_BUYER_KEY, false);
        isChoiceAddress = getIntent().getBooleanExtra(IS_CHOICE_ADDRESS_KEY, false);
        if (isBuyer) {
            tag = "0";
            mTitleCenter.setText("收货地址管理");
        } else {
            tag = "1";
            mTitleCenter.setText("退货地址管理");
        }
        initView();
        // The list callback is created before the first onGetData call; in choice mode a
        // successful load may return a result or open the add screen.
        mFindAddressListPresenter = new FindAddressListPresenter(new FindAddressListView() {
            @Override
            public void onSuccess(FindAddressListModel model) {
                // Closes the loading dialog and ends a pull-to-refresh even when the load was
                // started without either.
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(true);
                // datasList is cleared and refilled in place, and that same list is handed to the
                // adapter, so clickDeleteAddress reads positions from the rows on screen.
                datasList.clear();
                datasList.addAll(model.getContent().getContent());
                // An empty result gives the adapter a new empty list and the empty view, and in
                // choice mode sends the user straight to the add screen.
                if (model.getContent().getContent().size() > 0) {
                    addressManagerAdapter.setNewData(datasList);
                    if (isChoiceAddress) {
                        //添加或编辑地址后返回的地址ID
                        if (mAddressIdExtra != 0) {
                            // After an add or edit returns an ID, the matching address is
                            // returned, e.g. mAddressIdExtra = 12 with addresses 5 and 12 returns
                            // the bean with ID 12; the field keeps its value for later reloads.
                            for (FindAddressListModel.ContentBeanX.ContentBean contentBean : datasList) {
                                if (contentBean.getAddressID() == mAddressIdExtra) {
                                    Intent intent = getIntent().putExtra(SHIPPING_ADDRESS_MODEL, contentBean);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                    break;
                                }
                            }

                        }
                        //列表中有包含位置信息的地址时直接返回
                        for (FindAddressListModel.ContentBeanX.ContentBean contentBean : datasList) {
                            // The list stays open as soon as any address has a non-empty
                            // longitude; if none does, the add screen is opened with arguments 1
                            // and true.
                            if ((!TextUtils.isEmpty(contentBean.getLongitude())) || (!TextUtils.isEmpty(contentBean.getLongitude()))) {
                                return;
                            }
                        }
                        //列表中都没有包含位置信息的地址，跳转添加地址
                        startActivityForResult(EditReceivingAddressActivity.newIntent(AddressManagerActivity.this, 1, true), REQUEST_CODE_ADD_ADDRESS);
                    }
                } else {
                    addressManagerAdapter.setNewData(new ArrayList<>());
                    addressManagerAdapter.setEmptyView(mEmptyViewbind.getRoot());
                    if (isChoiceAddress) {
                        startActivityForResult(EditReceivingAddressActivity.newIntent(AddressManagerActivity.this, 1, true), REQUEST_CODE_ADD_ADDRESS);
                    }
                }
            }

            @Override
            public void onFailure(String content) {
                // On failure the old rows stay in datasList and the refresh is ended as
                // unsuccessful.
                LLog.e(TAG, content);
                ToastUtil.showToast(content);
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(false);
            }

        });

        // The first load is shown with the loading dialog; pull-to-refresh and the empty view's
        // image reload without it.
        myLoadingDialog.showDialog();
        onGetData();

        // Delete and save presenters are only used from user clicks, so creating them after the
        // first request is enough.
        deleteShippingAddressPresenter = new DeleteShippingAddressPresenter(new DeleteShippingAddressView() {
            @Override
            public void deleteShippingAddressSuccess(String content) {
                // In choice mode the deleted ID is set as an OK result before the reload, so it
                // reaches the caller even if the user then backs out.
                if (isChoiceAddress) {
                    Intent intent = getIntent().putExtra(DELETE_ADDRESS_ID, mDeleteAddressID);
                    setResult(RESULT_OK, intent);
                }
                // The reload's callback closes the dialog opened in sureClick.
                onGetData();
            }

            @Override
            public void deleteShippingAddressFail(String error) {
                ToastUtil.showToast(error);
                myLoadingDialog.closeDialog();
            }
        });
        saveShippingAddressPresneter = new SaveShippingAddressPresneter(new SaveShippongAddressView() {
            @Override
            public void saveShippongAddressSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> contentBeanAbsBaseModel) {
                // A successful default-address save reloads the list so the new default shows.
                myLoadingDialog.closeDialog();
                onGetData();
            }

            @Override
            public void saveShippongAddressFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches all three presenters so that late network replies do not reach a destroyed
        // activity.
        mFindAddressListPresenter.detachPresenter();
        deleteShippingAddressPresenter.detachPresenter();
        saveShippingAddressPresneter.detachPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data triggers a reload; a missing "result_extra_address_id" gives
        // 0, which onSuccess treats as no address to auto-pick.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_ADDRESS || requestCode == REQUEST_CODE_EDIT_ADDRESS) {
                if (data != null) {
                    mAddressIdExtra = data.getIntExtra("result_extra_address_id", 0);
                    myLoadingDialog.showDialog();
                    onGetData();
                }
            }
        }
    }

    /**
     * Each list reload goes through here, using the mode's tag.
     */
    private void onGetData() {
        mFindAddressListPresenter.findAddressList(tag);
    }

    /**
     * Adapter and empty-view binding are created once in initView and reused on every load.
     */
    private AddressManagerAdapter addressManagerAdapter;
    private LayoutRecyclerViewHeaderBinding mEmptyViewbind;

    private void initView() {

        // Created here because onCreate shows this dialog right after initView.
        myLoadingDialog = new MyLoadingDialog(this);
        mTitleRight.setText("添加地址");
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no addresses loaded, the add screen opens with arguments 1 and true.
                if (datasList == null || datasList.size() == 0) {
                    startActivityForResult(EditReceivingAddressActivity.newIntent(AddressManagerActivity.this, 1, true), REQUEST_CODE_ADD_ADDRESS);
                    return;
                }
                // usable turns false when any address's receive phone contains the user's phone,
                // e.g. user phone 13800000000 and a receive phone holding it; the check is skipped
                // when the user phone is empty.
                boolean usable = true;//是否可用
                if (!TextUtils.isEmpty(FengViewModel.getUserBean().getUserPhone())) {
                    for (FindAddressListModel.ContentBeanX.ContentBean contentBean : datasList) {
                        if (!TextUtils.isEmpty(contentBean.getReceivephone()) && contentBean.getReceivephone().contains(FengViewModel.getUserBean().getUserPhone())) {
                            usable = false;
                        }
                    }
                }

                startActivityForResult(EditReceivingAddressActivity.newIntent(AddressManagerActivity.this, 0, usable), REQUEST_CODE_ADD_ADDRESS);
            }
        });


        // The adapter reports clicks back through the AdapterClick methods below.
        addressManagerAdapter = new AddressManagerAdapter(true);
        addressManagerAdapter.setAdapterClick(this);
        rcviewAddress.setLayoutManager(new LinearLayoutManager(this));
        rcviewAddress.setAdapter(addressManagerAdapter);

        // Pull-to-refresh reloads without the loading dialog.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onGetData();
            }
        });
        // Inflated against the recycler view without attaching; tapping its image reloads the
        // list.
        mEmptyViewbind = LayoutRecyclerViewHeaderBinding.inflate(getLayoutInflater(), rcviewAddress, false);
        mEmptyViewbind.imageViewHeader.setOnClickListener(view -> {
            onGetData();
        });

    }

    /**
     * Shared address list, filled only by the list presenter's onSuccess and read by the click
     * handlers.
     */
    private List<FindAddressListModel.ContentBeanX.ContentBean> datasList = new ArrayList<>();

    /**
     * Sends the whole address back with the default flag 1, so a click on the default box always
     * makes it the default; onGetData then reloads.
     */
    @Override
    public void checkDefaultAddress(int position, FindAddressListModel.ContentBeanX.ContentBean clickBean) {
        //点击默认选择框 不区分，确定还是取消默认 均设置为默认
        saveShippingAddressPresneter.saveShippingAddress(clickBean.getAddressID(), clickBean.getProvince(), clickBean.getCity(),
                clickBean.getArea(), clickBean.getProvinceCityArea(), clickBean.getDetailedAddress(),
                clickBean.getWithaddress(), clickBean.getReceive(), clickBean.getReceivephone(), 1,
                tag, clickBean.getLongitude(), clickBean.getLatitude(),
                clickBean.getProvinceName(), clickBean.getCityName(), clickBean.getAreaName());
    }

    /**
     * Opens the edit screen pre-filled with every field of the clicked address; a returned ID is
     * handled like an added one.
     */
    @Override
    public void clickEditAddress(int position, FindAddressListModel.ContentBeanX.ContentBean clickBean) {

        startActivityForResult(EditReceivingAddressActivity.newIntent(this, clickBean.getAddressID(), clickBean.getReceive(),
                clickBean.getReceivephone(), clickBean.getProvinceCityArea(), clickBean.getProvince(), clickBean.getCity(),
                clickBean.getArea(), clickBean.getDetailedAddress(), clickBean.getIsDefault(), clickBean.getLongitude(), clickBean.getLatitude(),
                clickBean.getProvinceName(), clickBean.getCityName(), clickBean.getAreaName()), REQUEST_CODE_EDIT_ADDRESS);
    }

    @Override
    public void clickDeleteAddress(final int position, FindAddressListModel.ContentBeanX.ContentBean clickBean) {

        // One confirmation dialog is reused; each call replaces its listener, so it deletes the
        // address for the latest clicked position.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("删除该地址", "");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // The user ID and address ID are read from datasList at confirm time, using the
                // position captured when the dialog opened.
                deleteShippingAddressPresenter.deleteShippingAddress(datasList.get(position).getUserID(), datasList.get(position).getAddressID());
                tipDialogFragment.dismiss();
                myLoadingDialog.showDialog();
            }
        });
        // Stored so the delete success callback can report this ID as the result.
        mDeleteAddressID = datasList.get(position).getAddressID();

    }

    /**
     * Only choice mode reacts to item clicks.
     */
    @Override
    public void clickItem(int position, FindAddressListModel.ContentBeanX.ContentBean clickBean) {
        if (isChoiceAddress) {
            //经纬度都为空的地址不可用
            if (TextUtils.isEmpty(clickBean.getLongitude()) && TextUtils.isEmpty(clickBean.getLatitude())) {
                // An address with both longitude and latitude empty cannot be picked; if no
                // address in the list has a longitude, a dialog offers to open the add screen.
                ToastUtil.showToast("该地址不适用");
                for (FindAddressListModel.ContentBeanX.ContentBean contentBean : datasList) {
                    if ((!TextUtils.isEmpty(contentBean.getLongitude())) || (!TextUtils.isEmpty(contentBean.getLongitude()))) {
                        return;
                    }
                }
                new MaterialDialog.Builder(this)
                        .title("没有可用地址")
                        .content("你的地址列表中没有包含位置信息的地址，是否马上去添加一个？")
                        .positiveText("添加")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                startActivityForResult(EditReceivingAddressActivity.newIntent(AddressManagerActivity.this, 1, true), REQUEST_CODE_ADD_ADDRESS);
                            }
                        }).negativeText("取消").show();
                return;

            }
            // The picked address goes back to the caller in the launch intent under
            // SHIPPING_ADDRESS_MODEL.
            Intent intent = getIntent().putExtra(SHIPPING_ADDRESS_MODEL, clickBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * View references filled by initViews.
     */
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    TextView mTitleRight0;
    TextView mTitleRight;
    LinearLayout mLlayoutRightTxts;
    RelativeLayout mRelativeLayoutTitleBar;
    SwipeRecyclerView rcviewAddress;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Looks up the title bar, list and refresh views; the back area just finishes, leaving any
     * result already set in place.
     */
    private void initViews() {
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mTitleCenter = (TextView) findViewById(R.id.title_center);
        mTitleRight0 = (TextView) findViewById(R.id.title_right0);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        mLlayoutRightTxts = (LinearLayout) findViewById(R.id.llayout_right_txts);
        mRelativeLayoutTitleBar = (RelativeLayout) findViewById(R.id.relative_layout_title_bar);
        rcviewAddress = (SwipeRecyclerView) findViewById(R.id.rcview_address);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        mTitleBack.setOnClickListener(view -> finish());
    }
}
