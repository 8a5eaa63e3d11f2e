/*
 * Shows an area picker dialog that works in one of two modes: a province and city tree when no
 * city code list is passed, or the districts of the given cities when one is. In onCreate it reads
 * the arguments and builds two presenters, and onCreateDialog builds the dialog, its grid and both
 * adapters, then sends the one request the mode needs. Each response is first marked with locked
 * selections and then with editable ones before it goes into the bound adapter. The Save button
 * hands that adapter's rows to Callbacks. The neutral button asks onNeutralCallbacks to switch to
 * the other mode. Every dismissal posts an EventBus event.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAreaListView;
import com.alrezo.tornado.contract.GetAreasListView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.AreaSelectStatusModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.presenter.GetAreaListPresenter;
import com.alrezo.tornado.presenter.GetAreasListPresenter;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickAreaDialogFragment extends DialogFragment {

    /**
     * Tag for every LLog.e call in the two presenter failure callbacks.
     */
    private static final String TAG = PickAreaDialogFragment.class.getSimpleName();
    /**
     * Bundle keys for the arguments that onCreate reads back; all four values share one Bundle, so
     * each key must stay distinct.
     */
    private static final String ARGS_SELETED_MODEL_CAN_EDIT = "args_seleted_list";
    private static final String ARGS_SELETED_MODEL_NO_EDIT = "args_seleted_list_can_edit";
    private static final String ARGS_NEED_DISTRICT = "args_need_district";
    private static final String ARGS_CITY_CODE_LIST = "args_city_code_list";
    /**
     * Wrapped in a FirstEvent and posted on the default EventBus from onDismiss, so subscribers
     * can react however the dialog was closed.
     */
    public static final String ON_PICK_AREA_DIALOG_DISMISS = "on_pick_area_dialog_dismiss";

    /**
     * Selection the user may still change; its pass runs second and sets noEdit to false on the
     * nodes it matches.
     */
    private AreaSelectStatusModel mCanEditAreaSelectStatusModel;
    /**
     * Selection shown as checked but locked; its pass runs first and sets noEdit to true on the
     * nodes it matches.
     */
    private AreaSelectStatusModel mNoEditAreaSelectStatusModel;
    /**
     * When true, onCreateDialog adds the neutral button that collects checked city codes and asks
     * the host for the district dialog.
     */
    private boolean mNeedDistrict;
    /**
     * Non-null puts the whole dialog in district mode: title, bound adapter, request, the data
     * passed to Save, and the neutral button that goes back.
     */
    private ArrayList<String> mCityCodeList;
    /**
     * Optional listeners set after construction; every use checks them for null, and they are not
     * in the arguments, so a recreated fragment starts without them.
     */
    private Callbacks mCallbacks;
    private onNeutralCallbacks mOnNeutralCallbacks;
    /**
     * Header view used as the adapter's empty view; it shows the loading text, then any failure
     * message, and a tap on a failure message sends the request again.
     */
    private TextView mEmptyTextView;
    /**
     * Both adapters always exist, but only the one that matches the mode is bound to the
     * RecyclerView and receives data.
     */
    private PickCityItemAdapter mPickCityItemAdapter;
    private PickDistrictItemAdapter mPickDistrictItemAdapter;
    private GetAreaListPresenter mGetAreaListPresenter;
    private GetAreasListPresenter mGetAreasListPresenter;
    /**
     * Three-column grid whose span lookup gives leaf rows one or two cells and every other row the
     * full width.
     */
    private GridLayoutManager mGridLayoutManager;

    /**
     * Province and city mode without the district button, because needDistrict is passed as false.
     */
    public static PickAreaDialogFragment newInstance(AreaSelectStatusModel canEditAreaSelectStatusModel, AreaSelectStatusModel noEditAreaSelectStatusModel) {

        return newInstance(canEditAreaSelectStatusModel, noEditAreaSelectStatusModel, false);
    }

    /**
     * Province and city mode; needDistrict decides whether the neutral district button appears.
     */
    public static PickAreaDialogFragment newInstance(AreaSelectStatusModel canEditAreaSelectStatusModel, AreaSelectStatusModel noEditAreaSelectStatusModel, boolean needDistrict) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_SELETED_MODEL_CAN_EDIT, canEditAreaSelectStatusModel);
        args.putSerializable(ARGS_SELETED_MODEL_NO_EDIT, noEditAreaSelectStatusModel);
        args.putBoolean(ARGS_NEED_DISTRICT, needDistrict);

        PickAreaDialogFragment fragment = new PickAreaDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * District mode; ARGS_NEED_DISTRICT is not stored, so onCreate reads its default of false and
     * only the back-to-province button is added.
     */
    public static PickAreaDialogFragment newInstance(AreaSelectStatusModel canEditAreaSelectStatusModel, AreaSelectStatusModel noEditAreaSelectStatusModel, ArrayList<String> cityCodeList) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_SELETED_MODEL_CAN_EDIT, canEditAreaSelectStatusModel);
        args.putSerializable(ARGS_SELETED_MODEL_NO_EDIT, noEditAreaSelectStatusModel);
        args.putStringArrayList(ARGS_CITY_CODE_LIST, cityCodeList);

        PickAreaDialogFragment fragment = new PickAreaDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCanEditAreaSelectStatusModel = (AreaSelectStatusModel) getArguments().getSerializable(ARGS_SELETED_MODEL_CAN_EDIT);
            mNoEditAreaSelectStatusModel = (AreaSelectStatusModel) getArguments().getSerializable(ARGS_SELETED_MODEL_NO_EDIT);
            mNeedDistrict = getArguments().getBoolean(ARGS_NEED_DISTRICT, false);
            mCityCodeList = getArguments().getStringArrayList(ARGS_CITY_CODE_LIST);
        }

        // Handles the province and city tree: the top level is matched by name, and provinces and
        // cities by code, against the comma-joined code strings held in each selection model.
        mGetAreaListPresenter = new GetAreaListPresenter(new GetAreaListView() {
            @Override
            public void onSuccess(GetAreaListModel getAreaListModel) {
                // localChecked is three-state: true means fully selected, null means partly
                // selected, and only a partly selected node is walked into to mark its children.
                // Nodes that match nothing keep the value they arrived with. The pass runs only
                // when at least one of the two code strings is non-empty.
                if (mNoEditAreaSelectStatusModel != null && (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) || !TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getNotFullySelectedCodes()))) {
                    for (GetAreaListModel.ContentBeanX.ContentBean contentBeanX : getAreaListModel.getContent().getContent()) {
                        if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) && mNoEditAreaSelectStatusModel.getAllSelectedCodes().contains(contentBeanX.getName())) {
                            contentBeanX.setLocalChecked(true);
                            contentBeanX.setNoEdit(true);
                        } else if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mNoEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(contentBeanX.getName())) {
                            contentBeanX.setLocalChecked(null);
                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean : contentBeanX.getProvinceList()) {
                                if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) && mNoEditAreaSelectStatusModel.getAllSelectedCodes().contains(provinceListBean.getCode())) {
                                    provinceListBean.setLocalChecked(true);
                                    provinceListBean.setNoEdit(true);
                                } else if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mNoEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(provinceListBean.getCode())) {
                                    provinceListBean.setLocalChecked(null);
                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityListBean : provinceListBean.getCityList()) {
                                        if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) && mNoEditAreaSelectStatusModel.getAllSelectedCodes().contains(cityListBean.getCode())) {
                                            cityListBean.setLocalChecked(true);
                                            cityListBean.setNoEdit(true);
                                        } else if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mNoEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(cityListBean.getCode())) {
                                            cityListBean.setLocalChecked(null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The editable pass runs after the locked pass, so a node matched by both ends up
                // with noEdit false. For example, a province code found in both all-selected
                // strings is left checked and editable.
                if (mCanEditAreaSelectStatusModel != null && (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) || !TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getNotFullySelectedCodes()))) {
                    for (GetAreaListModel.ContentBeanX.ContentBean contentBeanX : getAreaListModel.getContent().getContent()) {
                        if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) && mCanEditAreaSelectStatusModel.getAllSelectedCodes().contains(contentBeanX.getName())) {
                            contentBeanX.setLocalChecked(true);
                            contentBeanX.setNoEdit(false);
                        } else if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mCanEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(contentBeanX.getName())) {
                            contentBeanX.setLocalChecked(null);
                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean : contentBeanX.getProvinceList()) {
                                if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) && mCanEditAreaSelectStatusModel.getAllSelectedCodes().contains(provinceListBean.getCode())) {
                                    provinceListBean.setLocalChecked(true);
                                    provinceListBean.setNoEdit(false);
                                } else if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mCanEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(provinceListBean.getCode())) {
                                    provinceListBean.setLocalChecked(null);
                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityListBean : provinceListBean.getCityList()) {
                                        if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) && mCanEditAreaSelectStatusModel.getAllSelectedCodes().contains(cityListBean.getCode())) {
                                            cityListBean.setLocalChecked(true);
                                            cityListBean.setNoEdit(false);
                                        } else if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mCanEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(cityListBean.getCode())) {
                                            cityListBean.setLocalChecked(null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The adapter takes the flattened multi-item list, which starts with the top-level
                // rows only.
                mPickCityItemAdapter.setNewData(getAreaListModel.getContent().getMultiItemEntityList());

                // Expanding row i inserts its children after it, and size() is re-read on every
                // pass, so the loop also walks the inserted rows; those are not ContentBean, so
                // only top-level rows are expanded.
                for (int i = 0; i < mPickCityItemAdapter.getData().size(); i++) {
                    if (mPickCityItemAdapter.getData().get(i) instanceof GetAreaListModel.ContentBeanX.ContentBean) {
                        mPickCityItemAdapter.expand(i);
                    }
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                // The failure message replaces the loading text, which lets the header's click
                // handler allow a retry.
                LLog.e(TAG, failureMsg);
                ToastUtil.showToast(failureMsg);
                mEmptyTextView.setText(failureMsg);
            }
        });
        // Handles the district request: each returned city is a group row, and its area list
        // becomes its children.
        mGetAreasListPresenter = new GetAreasListPresenter(new GetAreasListView() {
            @Override
            public void onSuccess(AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>> model) {
                // A city counts as fully selected when its province code or its own code appears
                // in the all-selected string. For example, a selected province code marks all of
                // its cities checked without looking at their districts. Only partly selected
                // cities have their districts marked one by one.
                if (mNoEditAreaSelectStatusModel != null && (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) || !TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getNotFullySelectedCodes()))) {
                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean districtListBean : model.getContent().getContent()) {
                        if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) && mNoEditAreaSelectStatusModel.getAllSelectedCodes().contains(districtListBean.getProvincecode())) {
                            districtListBean.setLocalChecked(true);
                            districtListBean.setNoEdit(true);
                        } else if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) && mNoEditAreaSelectStatusModel.getAllSelectedCodes().contains(districtListBean.getCode())) {
                            districtListBean.setLocalChecked(true);
                            districtListBean.setNoEdit(true);
                        } else if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mNoEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(districtListBean.getCode())) {
                            districtListBean.setLocalChecked(null);
                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean areaListBean : districtListBean.getAreaList()) {
                                if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getAllSelectedCodes()) && mNoEditAreaSelectStatusModel.getAllSelectedCodes().contains(areaListBean.getCode())) {
                                    areaListBean.setLocalChecked(true);
                                    areaListBean.setNoEdit(true);
                                } else if (!TextUtils.isEmpty(mNoEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mNoEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(areaListBean.getCode())) {
                                    areaListBean.setLocalChecked(null);
                                }
                            }
                        }
                    }
                }
                // The editable pass runs after the locked one here too, so a city matched by both
                // keeps noEdit false.
                if (mCanEditAreaSelectStatusModel != null && (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) || !TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getNotFullySelectedCodes()))) {
                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean districtListBean : model.getContent().getContent()) {
                        if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) && mCanEditAreaSelectStatusModel.getAllSelectedCodes().contains(districtListBean.getProvincecode())) {
                            districtListBean.setLocalChecked(true);
                            districtListBean.setNoEdit(false);
                        } else if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) && mCanEditAreaSelectStatusModel.getAllSelectedCodes().contains(districtListBean.getCode())) {
                            districtListBean.setLocalChecked(true);
                            districtListBean.setNoEdit(false);
                        } else if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mCanEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(districtListBean.getCode())) {
                            districtListBean.setLocalChecked(null);
                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean areaListBean : districtListBean.getAreaList()) {
                                if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getAllSelectedCodes()) && mCanEditAreaSelectStatusModel.getAllSelectedCodes().contains(areaListBean.getCode())) {
                                    areaListBean.setLocalChecked(true);
                                    areaListBean.setNoEdit(false);
                                } else if (!TextUtils.isEmpty(mCanEditAreaSelectStatusModel.getNotFullySelectedCodes()) && mCanEditAreaSelectStatusModel.getNotFullySelectedCodes().contains(areaListBean.getCode())) {
                                    areaListBean.setLocalChecked(null);
                                }
                            }
                        }
                    }
                }

                // setSubItems attaches each city's districts so the adapter can expand the city
                // into them.
                ArrayList<MultiItemEntity> districtList = new ArrayList<>();
                for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean districtListBean : model.getContent().getContent()) {
                    districtListBean.setSubItems(districtListBean.getAreaList());
                    districtList.add(districtListBean);
                }
                mPickDistrictItemAdapter.setNewData(districtList);
                // The list starts with only city rows, and expansion inserts districts that are
                // not CityListBean, so each city is expanded once.
                for (int i = 0; i < mPickDistrictItemAdapter.getData().size(); i++) {
                    if (mPickDistrictItemAdapter.getData().get(i) instanceof GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) {
                        mPickDistrictItemAdapter.expand(i);
                    }
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                LLog.e(TAG, failureMsg);
                ToastUtil.showToast(failureMsg);
                mEmptyTextView.setText(failureMsg);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_edit_express_template, null);
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .positiveText("保存")
                .negativeText("取消")
                .negativeColorRes(R.color.gray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (mCallbacks != null) {
                            if (mCityCodeList != null) {
                                mCallbacks.onPositiveClick(dialog, mPickDistrictItemAdapter.getData());
                            } else {
                                mCallbacks.onPositiveClick(dialog, mPickCityItemAdapter.getData());
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
        // autoDismiss(false) keeps the dialog open after a button click so that the
        // empty-selection check below can leave it showing; every handler therefore calls dismiss
        // itself.
        if (mNeedDistrict) {
            builder.autoDismiss(false)
                    .neutralText("选择区县 >")
                    .neutralColorRes(R.color.gray)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Walks the data model rather than the visible rows, so collapsed
                            // groups still count. Only nodes whose flag is exactly false are
                            // skipped, while true and null both pass. For example, a region set to
                            // true, a province set to null and cities flagged true, false and null
                            // give two codes.
                            ArrayList<String> cityCodeList = new ArrayList<>();
                            for (MultiItemEntity cityEntity : mPickCityItemAdapter.getData()) {
                                // Only rows of item type 0 are used as roots; nested rows are
                                // reached through getSubItems, so rows that expansion inserted
                                // into the list are not counted twice.
                                if (cityEntity.getItemType() == 0) {
                                    GetAreaListModel.ContentBeanX.ContentBean contentBean = (GetAreaListModel.ContentBeanX.ContentBean) cityEntity;
                                    if (contentBean.isLocalChecked() != null && !contentBean.isLocalChecked()) {
                                        continue;
                                    }
                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean : contentBean.getSubItems()) {
                                        if (provinceListBean.isLocalChecked() != null && !provinceListBean.isLocalChecked()) {
                                            continue;
                                        }
                                        for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityListBean : provinceListBean.getSubItems()) {
                                            if (cityListBean.isLocalChecked() != null && !cityListBean.isLocalChecked()) {
                                                continue;
                                            }
                                            cityCodeList.add(cityListBean.getCode());
                                        }
                                    }
                                }
                            }
                            // With no city collected, an info dialog explains that a province or
                            // city must be chosen first, and this dialog stays open.
                            if (cityCodeList.size() == 0) {
                                new MaterialDialog.Builder(getContext())
                                        .content("要查看区县请先选择其“省级”或“市级”")
                                        .positiveText("明白").show();
                                return;
                            }
                            // The current choice goes through the save callback before the switch,
                            // so the host has it when it opens the district dialog.
                            if (mCallbacks != null) {
                                if (mCityCodeList != null) {
                                    mCallbacks.onPositiveClick(dialog, mPickDistrictItemAdapter.getData());
                                } else {
                                    mCallbacks.onPositiveClick(dialog, mPickCityItemAdapter.getData());
                                }
                            }
                            if (mOnNeutralCallbacks != null) {
                                mOnNeutralCallbacks.onShowDistrictDialog(cityCodeList);
                            }
                            dialog.dismiss();
                        }
                    });
        }
        // District mode returns to province and city picking and passes along the two models from
        // the arguments, not the districts chosen here.
        if (mCityCodeList != null) {
            builder.autoDismiss(false)
                    .neutralText("< 选择省市")
                    .neutralColorRes(R.color.gray)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (mOnNeutralCallbacks != null) {
                                mOnNeutralCallbacks.onShowAreaDialog(mCanEditAreaSelectStatusModel, mNoEditAreaSelectStatusModel);
                            }
                            dialog.dismiss();
                        }
                    });
        }

        final MaterialDialog dialog = builder.build();

        final TextView titleTextView = (TextView) view.findViewById(R.id.text_view_title);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        final TextView textViewSwitchAll = (TextView) view.findViewById(R.id.text_view_switch_all);
        // The action is chosen by the button's current label, which the handler itself swaps
        // between expand-all and collapse-all.
        textViewSwitchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewSwitchAll.getText().equals("全部展开")) {

                    // District mode expands every index; province and city mode expands only rows
                    // that are expandable and have children, because leaf rows cannot be expanded.
                    if (mCityCodeList != null) {
                        for (int i = 0; i < mPickDistrictItemAdapter.getData().size(); i++) {
                            mPickDistrictItemAdapter.expand(i);
                        }
                    } else {
                        for (int i = 0; i < mPickCityItemAdapter.getData().size(); i++) {
                            if (mPickCityItemAdapter.getData().get(i) instanceof AbstractExpandableItem && ((AbstractExpandableItem) mPickCityItemAdapter.getData().get(i)).hasSubItem()) {
                                mPickCityItemAdapter.expand(i);
                            }
                        }
                    }
                    textViewSwitchAll.setText("全部收起");
                } else {
                    if (mCityCodeList != null) {
                        for (int i = 0; i < mPickDistrictItemAdapter.getData().size(); i++) {
                            mPickDistrictItemAdapter.collapse(i);
                        }
                    } else {
                        // Collapsing in province and city mode takes two sweeps: rows of item type
                        // 1 first, then every remaining index.
                        for (int i = 0; i < mPickCityItemAdapter.getData().size(); i++) {
                            if (mPickCityItemAdapter.getData().get(i).getItemType() == 1) {
                                mPickCityItemAdapter.collapse(i);
                            }
                        }
                        for (int i = 0; i < mPickCityItemAdapter.getData().size(); i++) {
                            mPickCityItemAdapter.collapse(i);
                        }
                    }

                    textViewSwitchAll.setText("全部展开");
                }
            }
        });
        // Both adapters start empty; they must exist before the span lookup and the presenter
        // callbacks use them.
        mPickCityItemAdapter = new PickCityItemAdapter(null);
        mPickDistrictItemAdapter = new PickDistrictItemAdapter(null);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The lookup checks the same mode flag as the binding code, so it always reads the adapter
        // that is actually bound.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // long names take two columns, group headers span the whole row
                if (mCityCodeList != null) {
                    // In district mode item type 1 is the district leaf; a name of five or more
                    // characters takes 2 of the 3 columns.
                    if (mPickDistrictItemAdapter.getItemViewType(position) == 1 && !TextUtils.isEmpty(((GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean) mPickDistrictItemAdapter.getData().get(position)).getName()) && ((GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean) mPickDistrictItemAdapter.getData().get(position)).getName().length() > 4) {
                        return 2;
                    } else if (mPickDistrictItemAdapter.getItemViewType(position) == 1) {
                        return 1;
                    }
                    // Group rows and the empty header take all three columns.
                    return mGridLayoutManager.getSpanCount();
                } else {
                    // In province and city mode item type 2 is the city leaf, and it follows the
                    // same one-or-two-column rule.
                    if (mPickCityItemAdapter.getItemViewType(position) == 2 && !TextUtils.isEmpty(((GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) mPickCityItemAdapter.getData().get(position)).getName()) && ((GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) mPickCityItemAdapter.getData().get(position)).getName().length() > 4) {
                        return 2;
                    } else if (mPickCityItemAdapter.getItemViewType(position) == 2) {
                        return 1;
                    }
                    return mGridLayoutManager.getSpanCount();
                }
            }
        });
        // Title and bound adapter follow the same mode flag as the buttons and the request.
        if (mCityCodeList != null) {
            titleTextView.setText("选择区县");
            mPickDistrictItemAdapter.bindToRecyclerView(recyclerView);
        } else {
            titleTextView.setText("选择省市");
            mPickCityItemAdapter.bindToRecyclerView(recyclerView);
        }
        recyclerView.setLayoutManager(mGridLayoutManager);
        // The header is inflated against the RecyclerView for its layout params but not attached;
        // the empty-view call attaches it.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recycler_view_header, recyclerView, false);
        View imageViewHeader = headerView.findViewById(R.id.image_view_header);
        // The header image is hidden, so the view shows only status text.
        imageViewHeader.setVisibility(View.GONE);
        mEmptyTextView = (TextView) headerView.findViewById(R.id.text_view_header);
        mEmptyTextView.setText("加载中...");
        mEmptyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the loading text is shown, so at most one request is
                // started from here until the previous one fails.
                if (!mEmptyTextView.getText().equals("加载中...")) {
                    mEmptyTextView.setText("加载中...");
                    if (mCityCodeList != null) {
                        // The same joined code string as the first request, such as a,b for two
                        // cities.
                        mGetAreasListPresenter.getAreas(mCityCodeList.toString().replaceAll("[\\[\\]\\s]", ""));
                    } else {
                        mGetAreaListPresenter.getAreaList();
                    }
                }
            }
        });

        // The empty view is set before the request, so the loading text shows until setNewData
        // fills the list.
        if (mCityCodeList != null) {
            mPickDistrictItemAdapter.setEmptyView(headerView);
            // "[a, b, c]" -> "a,b,c"
            mGetAreasListPresenter.getAreas(mCityCodeList.toString().replaceAll("[\\[\\]\\s]", ""));
        } else {
            mPickCityItemAdapter.setEmptyView(headerView);
            mGetAreaListPresenter.getAreaList();
        }


        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGetAreaListPresenter.detachPresenter();
        mGetAreasListPresenter.detachPresenter();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new FirstEvent(ON_PICK_AREA_DIALOG_DISMISS));
    }

    /**
     * Receives the full data list of the bound adapter: province and city rows in one mode, city
     * and district rows in the other.
     */
    public interface Callbacks {
        void onPositiveClick(MaterialDialog dialog, List<MultiItemEntity> cityList);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Navigation between the two modes: one opens the district dialog for the collected city
     * codes, the other reopens province and city picking with both selection models.
     */
    public interface onNeutralCallbacks {
        void onShowDistrictDialog(ArrayList<String> cityCodeList);

        void onShowAreaDialog(AreaSelectStatusModel areaSelectStatusModel, AreaSelectStatusModel noCanEditAreaSelectStatusModel);
    }

    public void setOnNeutralCallbacks(onNeutralCallbacks onNeutralCallbacks) {
        mOnNeutralCallbacks = onNeutralCallbacks;
    }
}
