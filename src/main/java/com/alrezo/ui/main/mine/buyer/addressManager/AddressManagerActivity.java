/*
 * Shows the signed-in user's addresses in a RecyclerView and lets the user add, edit, delete, pick
 * a default or, in choice mode, return one to the caller. Three presenters do the network work and
 * report back through the ShippingAddressView, DeleteShippingAddressView and
 * SaveShippongAddressView callbacks; each successful delete or save ends by fetching the list
 * again, so getShippingAddressSuccess is where datasList and the adapter are refreshed. An
 * EventBus event carrying GETSHIPPINGADRESS also triggers a reload. Launch extras pick buyer or
 * seller mode, which sets the static tag sent with each request, and choice mode, which makes row
 * taps and changes report back through setResult.
 */
package com.alrezo.ui.main.mine.buyer.addressManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.AddressManagerAdapter;
import com.alrezo.contract.DeleteShippingAddressView;
import com.alrezo.contract.SaveShippongAddressView;
import com.alrezo.contract.ShippingAddressView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.address.ShippingAddressContentModel;
import com.alrezo.model.bean.address.ShippingAddressModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.DeleteShippingAddressPresenter;
import com.alrezo.presenter.SaveShippingAddressPresneter;
import com.alrezo.presenter.ShippingAddressPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressManagerActivity extends BaseActivity implements ShippingAddressView, AddressManagerAdapter.AdapterClick, DeleteShippingAddressView, SaveShippongAddressView {
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_address)
    RecyclerView rcviewAddress;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;

    private ShippingAddressPresenter shippingAddressPresenter;
    private DeleteShippingAddressPresenter deleteShippingAddressPresenter;
    private AddressManagerAdapter addressManagerAdapter;
    /**
     * Current rows, replaced wholesale by each successful fetch; adapter callbacks index into it
     * by position, so it must match what the adapter shows.
     */
    private List<ShippingAddressContentModel> datasList = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    private TipDialogFragment tipDialogFragment;
    private int deletePosition;
    private SaveShippingAddressPresneter saveShippingAddressPresneter;
    /**
     * Address ID of the row last offered for deletion, recorded when the confirm dialog opens and
     * returned as DELETE_ADDRESS_ID after a successful delete in choice mode.
     */
    private int mDeleteAddressID;
    public static final String GETSHIPPINGADRESS = "GETSHIPPINGADRESS";
    public static final String DELETE_ADDRESS_ID = "delete_address_id";
    public static final String ADD_ADDRESS = "add_address";
    public static final String SHIPPING_ADDRESS_MODEL = "shipping_address_model";
    private static String ISBUYER_KEY = "ISBUYER_KEY";
    private  boolean isBuyer = false;
    private boolean isChoiceAddress = false;
    /**
     * Static, so it is shared by all instances: each onCreate overwrites it with "0" for buyer
     * mode or "1" otherwise, and every fetch and save sends it.
     */
    public static String tag = null;
    private static String ISCHOICEADDRESS_KEY = "ISCHOICEADDRESS_KEY";

    @OnClick(R.id.title_back)
    public void clikback(){
        finish();
    }
    @OnClick(R.id.btn_add_address)
    public void btnAddAddress(){
        // Passes 0 to the edit screen when addresses already exist and 1 when the list is empty or
        // null.
        if (datasList != null && datasList.size() != 0) {
            EditReceivingAddressActivity.addIntenthere(this, 0);
        }else
            EditReceivingAddressActivity.addIntenthere(this, 1);
    }

    /**
     * Starts the screen outside choice mode; intentThere2 and newIntent also set
     * ISCHOICEADDRESS_KEY, and newIntent returns the Intent so the caller can start it for a
     * result.
     */
    public static void intentThere(Context context, boolean isBuyer) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra(ISBUYER_KEY, isBuyer);
        context.startActivity(intent);
    }

    public static void intentThere2(Context context, boolean isChoiceAddress, boolean isBuyer) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra(ISCHOICEADDRESS_KEY, isChoiceAddress);
        intent.putExtra(ISBUYER_KEY, isBuyer);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, boolean isChoiceAddress, boolean isBuyer) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra(ISCHOICEADDRESS_KEY, isChoiceAddress);
        intent.putExtra(ISBUYER_KEY, isBuyer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("同意退货退款");
        isBuyer = getIntent().getBooleanExtra(ISBUYER_KEY,false);
        if (isBuyer){
            tag = "0";
            titleCenter.setText("收货地址管理");
        }else {
            tag = "1";
            titleCenter.setText("发货地址管理");
        }
        isChoiceAddress = getIntent().getBooleanExtra(ISCHOICEADDRESS_KEY,false);
        initView();
        shippingAddressPresenter = new ShippingAddressPresenter(this);
        // Requires LauncherActivity.userBean to be loaded; the loading dialog shown next is closed
        // by either fetch callback.
        shippingAddressPresenter.getShippingAddress(LauncherActivity.userBean.content.userID,tag);
        myLoadingDialog.showDialog();
        deleteShippingAddressPresenter = new DeleteShippingAddressPresenter(this);
        saveShippingAddressPresneter = new SaveShippingAddressPresneter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, and detaches all three presenters created
        // there.
        EventBus.getDefault().unregister(this);
        shippingAddressPresenter.detachPresenter();
        deleteShippingAddressPresenter.detachPresenter();
        saveShippingAddressPresneter.detachPresenter();
    }

    @Subscribe
    public void getShippingAdress(FirstEvent firstEvent){
        // Only the GETSHIPPINGADRESS message is handled; other FirstEvent messages are ignored.
        if (firstEvent.getMsg().equals(GETSHIPPINGADRESS)) {
            shippingAddressPresenter.getShippingAddress(LauncherActivity.userBean.content.userID,tag);
            myLoadingDialog.showDialog();
            // In choice mode the result is set to RESULT_OK with ADD_ADDRESS set to 1024 on the
            // launching intent, so the caller learns the list changed even if no row is picked.
            if (isChoiceAddress) {
                Intent intent = getIntent().putExtra(ADD_ADDRESS, 1024);
                setResult(RESULT_OK, intent);
            }
         }
    }
    @OnClick(R.id.title_back)
     void back(){
        finish();
    }

    private void initView() {
        myLoadingDialog  = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        // Rows start empty; the adapter is filled only through notifyDataChange from
        // getShippingAddressSuccess.
        addressManagerAdapter = new AddressManagerAdapter();
        addressManagerAdapter.setAdapterClick(this);
        rcviewAddress.setLayoutManager(new LinearLayoutManager(this));
        rcviewAddress.setAdapter(addressManagerAdapter);

    }

    @Override
    public void checkDefaultAddress(int position) {
        // Resubmits the tapped row's stored fields with 1 passed after the user ID;
        // saveShippongAddressSuccess then reloads the list.
        saveShippingAddressPresneter.saveShippingAddress(datasList.get(position).getAddressID(),
                datasList.get(position).getProvince(),
                datasList.get(position).getCity(),
                datasList.get(position).getArea(),
                datasList.get(position).getProvinceCityArea(),
                datasList.get(position).getDetailedAddress(),
                datasList.get(position).getWithaddress(),
                datasList.get(position).getReceive(),
                datasList.get(position).getReceivephone(),
                datasList.get(position).getUserID(),1,tag);
    }

    @Override
    public void clickEditAddress(int position) {
        // id,姓名，手机号，省-市-区，省市区的数据，详细地址
        EditReceivingAddressActivity.editIntentThere(this,
                datasList.get(position).getAddressID(),
                datasList.get(position).getReceive(),
                datasList.get(position).getReceivephone(),
                datasList.get(position).getProvinceCityArea(),
                datasList.get(position).getProvince(),
                datasList.get(position).getCity(),
                datasList.get(position).getArea(),
                datasList.get(position).getDetailedAddress(),
                datasList.get(position).getIsDefault());
    }

    @Override
    public void clickDeleteAddress(final int position) {
        // The dialog is created once and reused, but its listener is replaced on each call, so
        // confirming deletes the row tapped most recently.
        if (tipDialogFragment == null)
            tipDialogFragment = new TipDialogFragment("删除该地址","");
            tipDialogFragment.show(getSupportFragmentManager(),"tipDialogFragment");
            tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    deletePosition = position;
                    deleteShippingAddressPresenter.deleteShippingAddress(datasList.get(position).getUserID(),
                            datasList.get(position).getAddressID());
                    // The loading indicator shown here is closed by deleteShippingAddressFail, or
                    // by the fetch that deleteShippingAddressSuccess starts.
                    tipDialogFragment.dismiss();
                    myLoadingDialog.showDialog();
                }
            });
        mDeleteAddressID = datasList.get(position).getAddressID();
    }

    @Override
    public void clickItem(int position) {
        // Taps do nothing outside choice mode; in it the chosen model is both posted on EventBus
        // and returned under SHIPPING_ADDRESS_MODEL before the screen finishes.
        if (isChoiceAddress) {
            EventBus.getDefault().post(datasList.get(position));
            Intent intent = getIntent().putExtra(SHIPPING_ADDRESS_MODEL, datasList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void getShippingAddressSuccess(ShippingAddressModel shippingAddressModel) {
        myLoadingDialog.closeDialog();
        // Clears the old list object before it is dropped in favour of the server's content list.
        if (datasList != null) {
            datasList.clear();
        }
        datasList = shippingAddressModel.getContent();
        // A null content is treated as an empty list.
        if (datasList == null) {
            datasList = new ArrayList<>();
        }
        // Example: three rows all reporting getIsDefault() 0 leave hadDefaultAddress false, so row
        // 0 is saved with 1 and the adapter is not refreshed until the reload that follows the
        // save; if any row reports 1, the rows are shown at once.
        if (datasList.size() > 0) {
            boolean hadDefaultAddress = false;
            for (int i = 0; i < datasList.size(); i++) {
                if (datasList.get(i).getIsDefault() == 1) {
                    hadDefaultAddress = true;
                }
            }
            if (hadDefaultAddress) {
                addressManagerAdapter.notifyDataChange(datasList);
            } else {
                saveShippingAddressPresneter.saveShippingAddress(
                        datasList.get(0).getAddressID(),
                        datasList.get(0).getProvince(),
                        datasList.get(0).getCity(),
                        datasList.get(0).getArea(),
                        datasList.get(0).getProvinceCityArea(),
                        datasList.get(0).getDetailedAddress(),
                        datasList.get(0).getWithaddress(),
                        datasList.get(0).getReceive(),
                        datasList.get(0).getReceivephone(),
                        datasList.get(0).getUserID(), 1, tag);
            }
        }else {
            // With no addresses the empty list is shown, and in buyer mode the add screen opens
            // straight away with 1.
            addressManagerAdapter.notifyDataChange(datasList);
            if (isBuyer){
                EditReceivingAddressActivity.addIntenthere(this, 1);
            }
        }
    }

    @Override
    public void getShippingAddressFail(String error) {
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void deleteShippingAddressSuccess(String result) {
        if (isChoiceAddress) {
            Intent intent = getIntent().putExtra(DELETE_ADDRESS_ID, mDeleteAddressID);
            setResult(RESULT_OK, intent);
        }
        // Nothing is closed here; the reload started next closes the loading dialog in either
        // fetch callback.
        shippingAddressPresenter.getShippingAddress(LauncherActivity.userBean.content.userID,tag);
    }

    @Override
    public void deleteShippingAddressFail(String error) {
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void saveShippongAddressSuccess(BaseModel baseModel) {
        // Closes the dialog before reloading, so the fetch after a save runs without showing the
        // loading indicator again.
        myLoadingDialog.closeDialog();
        shippingAddressPresenter.getShippingAddress(LauncherActivity.userBean.content.userID,tag);
    }

    @Override
    public void saveShippongAddressFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

}
