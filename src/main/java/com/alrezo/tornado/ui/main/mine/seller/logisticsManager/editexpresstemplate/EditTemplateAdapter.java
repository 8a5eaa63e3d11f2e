/*
 * Edits a list of shipping-fee rules, one BillingMethodModel per row, in one of three row layouts
 * (count, weight or volume) picked by view type. Binding fills each row's title, area text and
 * four number boxes from its model. Tapping the area text opens PickAreaDialogFragment with this
 * row's selection and the other rows' codes, and its confirm callback writes joined names and
 * codes back into the model. Text watchers, added once per holder, cap the typed values, check the
 * two prices against each other and write parsed numbers into getData() at the holder's current
 * position. The host must call setCallbacks first, since it supplies the FragmentManager the
 * dialog needs.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AreaSelectStatusModel;
import com.alrezo.tornado.model.bean.BillingMethodModel;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.utils.InputDigitalValueFilter;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可增加地区的运费模板的适配器
 */

public class EditTemplateAdapter extends BaseMultiItemQuickAdapter<BillingMethodModel, BaseViewHolder> {

    /**
     * View-type keys. The constructor maps each to a layout, and convert and addTypeCountListener
     * switch on them through getItemViewType().
     */
    public static final int EDIT_TEMPLATE_TYPE_COUNT = 0;
    public static final int EDIT_TEMPLATE_TYPE_WEIGHT = 1;
    public static final int EDIT_TEMPLATE_TYPE_VOLUME = 2;

    /**
     * Supplies the FragmentManager for the area dialog. While it is null, tapping the area text
     * does nothing.
     */
    private Callbacks mCallbacks;

    /**
     * Registers one layout per view type. The base adapter holds the list, and this adapter
     * changes its models in place and removes rows from it.
     */
    public EditTemplateAdapter(List<BillingMethodModel> data) {
        super(data);
        addItemType(EDIT_TEMPLATE_TYPE_COUNT, R.layout.item_edit_express_template_count);
        addItemType(EDIT_TEMPLATE_TYPE_WEIGHT, R.layout.item_edit_express_template_weight);
        addItemType(EDIT_TEMPLATE_TYPE_VOLUME, R.layout.item_edit_express_template_volume);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder helper, final BillingMethodModel item) {
        // The clear icon is visible only while the row has area names, so an empty selection hides
        // it.
        helper.setText(R.id.text_view_select_area, item.getAreaNames())
                .setGone(R.id.image_view_clear_area, !TextUtils.isEmpty(item.getAreaNames()));

        // The title number is the adapter position plus one, so the first row reads (1). A null
        // field shows as an empty box.
        switch (helper.getItemViewType()) {
            case EDIT_TEMPLATE_TYPE_COUNT:
                // Count rows show the quantity boxes through intValue, so a stored 3.0 shows as
                // "3". Prices use Double's own text, so 5.0 shows as "5.0".
                helper.setText(R.id.text_view_title, "运送到（" + (helper.getAdapterPosition() + 1) + "）")
                        .setText(R.id.edit_text_default_first, item.getFirst() == null ? "" : (item.getFirst().intValue() + ""))
                        .setText(R.id.edit_text_default_first_price, item.getFirstPrice() == null ? "" : (item.getFirstPrice() + ""))
                        .setText(R.id.edit_text_default_second, item.getAddTo() == null ? "" : (item.getAddTo().intValue() + ""))
                        .setText(R.id.edit_text_default_second_price, item.getAddToPrice() == null ? "" : (item.getAddToPrice() + ""));
                break;
            case EDIT_TEMPLATE_TYPE_WEIGHT:
            case EDIT_TEMPLATE_TYPE_VOLUME:
                // Weight and volume rows show quantities as Double text, for example 1.5 as "1.5"
                // and 2.0 as "2.0".
                helper.setText(R.id.text_view_title, "运送到（" + (helper.getAdapterPosition() + 1) + "）")
                        .setText(R.id.edit_text_default_first, item.getFirst() == null ? "" : (item.getFirst() + ""))
                        .setText(R.id.edit_text_default_first_price, item.getFirstPrice() == null ? "" : (item.getFirstPrice() + ""))
                        .setText(R.id.edit_text_default_second, item.getAddTo() == null ? "" : (item.getAddTo() + ""))
                        .setText(R.id.edit_text_default_second_price, item.getAddToPrice() == null ? "" : (item.getAddToPrice() + ""));
        }
        // On a holder's first bind the watchers do not exist yet when the setText calls above run.
        // On later binds of a reused holder those setText calls run the existing watchers, which
        // parse the shown text and store it into the model at the holder's position.
        addTypeCountListener(helper);

        // region 选择地区
        helper.getView(R.id.text_view_select_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    List<String> otherAllAreaCodes = new ArrayList<>();
                    List<String> otherNotFullySelectedAreaCodes = new ArrayList<>();
                    // Gathers every other row's full and partial area codes and skips the tapped
                    // row. With a single row both lists stay empty.
                    if (getData().size() > 1) {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i != helper.getAdapterPosition()) {
                                otherAllAreaCodes.add(getData().get(i).getAreaCodes());
                                otherNotFullySelectedAreaCodes.add(getData().get(i).getNotFullySelectedCodes());
                            }
                        }
                    }
                    // The first status is this row's own selection. The second is what the other
                    // rows hold, one entry per other row.
                    PickAreaDialogFragment pickAreaDialogFragment = PickAreaDialogFragment.newInstance(new AreaSelectStatusModel(item.getAreaCodes(), item.getNotFullySelectedCodes()),
                            new AreaSelectStatusModel(otherAllAreaCodes, otherNotFullySelectedAreaCodes));
                    pickAreaDialogFragment.setCallbacks(new PickAreaDialogFragment.Callbacks() {
                        @Override
                        public void onPositiveClick(MaterialDialog dialog, List<MultiItemEntity> data) {
                            // The dialog's items are walked in order. Provinces go to nameList and
                            // cities to cityList, and the two are joined later so provinces come
                            // first.
                            List<String> nameList = new ArrayList<>();
                            List<String> cityList = new ArrayList<>();
                            List<String> areaCodeList = new ArrayList<>();
                            List<String> notFullySelectedAreaCodeList = new ArrayList<>();
                            for (MultiItemEntity multiItemEntity : data) {
                                // Only entries of item type 0 are cast and walked. Their provinces
                                // and cities are reached through getSubItems.
                                if (multiItemEntity.getItemType() == 0) {
                                    GetAreaListModel.ContentBeanX.ContentBean topLevelBean = (GetAreaListModel.ContentBeanX.ContentBean) multiItemEntity;
                                    // The checked state has three values: null means partly
                                    // selected, true means fully selected and false means not
                                    // selected. Top-level entries are added by getName, not by
                                    // code.
                                    if (topLevelBean.isLocalChecked() == null) {
                                        notFullySelectedAreaCodeList.add(topLevelBean.getName());
                                    } else {
                                        if (topLevelBean.isLocalChecked()) {
                                            areaCodeList.add(topLevelBean.getName());
                                        }
                                    }
                                    // A partly selected province adds its code to the partial
                                    // list, plus the name and code of each checked city not
                                    // flagged noEdit. A fully selected, editable province adds its
                                    // own name and code, and its cities are not listed. Provinces
                                    // flagged noEdit are skipped.
                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceBean : topLevelBean.getSubItems()) {
                                        if (provinceBean.isLocalChecked() == null) {
                                            notFullySelectedAreaCodeList.add(provinceBean.getCode());
                                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityBean : provinceBean.getSubItems()) {
                                                if (cityBean.isLocalChecked() != null && cityBean.isLocalChecked() && !cityBean.isNoEdit()) {
                                                    cityList.add(cityBean.getName());
                                                    areaCodeList.add(cityBean.getCode());
                                                }
                                            }
                                        } else {
                                            if (provinceBean.isLocalChecked() && !provinceBean.isNoEdit()) {
                                                nameList.add(provinceBean.getName());
                                                areaCodeList.add(provinceBean.getCode());
                                            }
                                        }
                                    }
                                }
                            }
                            // Appends the city names after the province names, so a row reads
                            // provinces first, then cities.
                            nameList.addAll(cityList);
                            // List.toString gives "[a, b]", and the regex strips the brackets and
                            // all whitespace. For example ["x", "y"] becomes "x,y", and an empty
                            // list becomes "". Spaces inside a name are removed as well.
                            item.setAreaNames(nameList.toString().replaceAll("[\\[\\]\\s]", ""));
                            item.setAreaCodes(areaCodeList.toString().replaceAll("[\\[\\]\\s]", ""));
                            item.setNotFullySelectedCodes(notFullySelectedAreaCodeList.toString().replaceAll("[\\[\\]\\s]", ""));
                            // The cached list strings are emptied whenever the codes change. The
                            // clear icon below does the same.
                            item.setAreaListString("");
                            item.setNotFullySelectedAreaListString("");
                            // Updates the row's text and icon in place instead of notifying the
                            // adapter, so the number boxes are not rebound.
                            helper.setText(R.id.text_view_select_area, nameList.toString().replaceAll("[\\[\\]\\s]", ""))
                                    .setGone(R.id.image_view_clear_area, !TextUtils.isEmpty(item.getAreaNames()));
                        }
                    });
                    // Shown through the host's FragmentManager, which is why mCallbacks must not
                    // be null here.
                    pickAreaDialogFragment.show(mCallbacks.onGetFragmentManager(), "PickAreaDialogFragment");
                }
            }
        });
        // endregion

        // region eventHandle 点击图标清除
        helper.getView(R.id.image_view_clear_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the same five area fields that the dialog's confirm step sets.
                // Quantities and prices stay as they are.
                item.setAreaCodes("");
                item.setAreaNames("");
                item.setNotFullySelectedCodes("");
                item.setAreaListString("");
                item.setNotFullySelectedAreaListString("");
                helper.setText(R.id.text_view_select_area, "")
                        .setGone(R.id.image_view_clear_area, false);
            }
        });
        // endregion

        helper.getView(R.id.image_view_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. The row is removed only in the positive-button
                // callback.
                new MaterialDialog.Builder(mContext)
                        .content("确认删除该地区运费吗？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Removes by the holder's position at the time of the tap. The
                                // full refresh after notifyItemRemoved rebinds every row, so the
                                // titles renumber, for example (3) becomes (2).
                                getData().remove(helper.getAdapterPosition());
                                notifyItemRemoved(helper.getAdapterPosition());
                                notifyDataSetChanged();
                            }
                        }).show();
            }
        });
    }

    /**
     * 添加输入框输入的控制
     */
    private void addTypeCountListener(final BaseViewHolder helper) {
        // The first-quantity box carries the marker tag for the whole holder, so the other three
        // boxes are never checked on their own.
        EditText editTextDefaultFirst = helper.getView(R.id.edit_text_default_first);
        EditText editTextDefaultFirstPrice = helper.getView(R.id.edit_text_default_first_price);
        EditText editTextDefaultSecond = helper.getView(R.id.edit_text_default_second);
        EditText editTextDefaultSecondPrice = helper.getView(R.id.edit_text_default_second_price);
        // The watchers depend only on the holder and its views, so they are attached once per holder.
        if (editTextDefaultFirst.getTag(R.id.edit_text_default_first) != null) {
            return;
        }
        editTextDefaultFirst.setTag(R.id.edit_text_default_first, Boolean.TRUE);

        // region 输入限制
        editTextDefaultFirstPrice.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, true).setRange(0, 9999)});
        editTextDefaultSecondPrice.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, true).setRange(0, 9999)});
        // Quantity limits depend on the row type. Count rows use a filter of 1 to 99999 and a
        // watcher cap of 9999, weight rows use 3 digits, 0.001 to 99999 and a cap of 9999.999, and
        // volume rows use 0.1 to 9999 and a cap of 999.99. Quantity watchers get no paired box.
        switch (helper.getItemViewType()) {
            case EDIT_TEMPLATE_TYPE_COUNT:
                editTextDefaultFirst.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, false).setRange(1, 99999)});
                editTextDefaultSecond.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, false).setRange(1, 99999)});
                editTextDefaultFirst.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultFirst, 9999, null));
                editTextDefaultSecond.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultSecond, 9999, null));
                break;
            case EDIT_TEMPLATE_TYPE_WEIGHT:
                editTextDefaultFirst.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999)});
                editTextDefaultSecond.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999)});
                editTextDefaultFirst.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultFirst, 9999.999, null));
                editTextDefaultSecond.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultSecond, 9999.999, null));
                break;
            case EDIT_TEMPLATE_TYPE_VOLUME:
                editTextDefaultFirst.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, true).setRange(0.1, 9999)});
                editTextDefaultSecond.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, true).setRange(0.1, 9999)});
                editTextDefaultFirst.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultFirst, 999.99, null));
                editTextDefaultSecond.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultSecond, 999.99, null));
                break;
        }
        // endregion

        // region 输入时实时保存
        editTextDefaultFirstPrice.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultFirstPrice, 999.99, editTextDefaultSecondPrice));
        editTextDefaultSecondPrice.addTextChangedListener(new EditTextWatcher(helper, editTextDefaultSecondPrice, 999.99, editTextDefaultFirstPrice));
        // endregion
    }

    /**
     * Per-box watcher. It caps the value, then checks prices for price boxes, then stores the
     * parsed number into the model at the holder's current position.
     */
    private class EditTextWatcher implements TextWatcher {

        /**
         * Used for the row's view type and its current adapter position at the moment of each
         * edit.
         */
        private final BaseViewHolder mHelper;
        private final EditText mEditText;
        /**
         * The highest value allowed. Typed text above it is replaced with this value.
         */
        private final double mMax;
        /**
         * The paired price box for price watchers, and null for quantity boxes.
         */
        private final EditText mOtherEditText;

        public EditTextWatcher(final BaseViewHolder helper, EditText editText, double max, EditText otherEditText) {
            mHelper = helper;
            mEditText = editText;
            mMax = max;
            mOtherEditText = otherEditText;
        }

        /**
         * No work here. All handling happens in afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // region 一些格式控制
            try {
                // Count quantities are capped in integer form: typing 12000 makes the text "9999".
                // Other boxes use Double text, so 1000 in a price box becomes "999.99". The
                // setText call runs this watcher again with a value equal to the cap, which passes
                // the check and is saved on that pass.
                if (mHelper.getItemViewType() == EDIT_TEMPLATE_TYPE_COUNT &&
                        (mEditText.getId() == R.id.edit_text_default_first || mEditText.getId() == R.id.edit_text_default_second)) {
                    if (!TextUtils.isEmpty(editable) && Double.parseDouble(String.valueOf(editable)) > mMax) {
                        mEditText.setText((int) mMax + "");
                        // Puts the cursor after the replaced text, so typing continues at the end.
                        mEditText.setSelection(((int) mMax + "").length());
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(editable) && Double.parseDouble(String.valueOf(editable)) > mMax) {
                        mEditText.setText(mMax + "");
                        mEditText.setSelection((mMax + "").length());
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // endregion

            int id = mEditText.getId();
            if (id == R.id.edit_text_default_first_price) {
                try {
                    // A first price of "0" or "0." is not compared, so a price still being typed
                    // is not flagged. The error goes on the additional-price box. While the first
                    // price box has focus the value is still saved; otherwise focus moves there
                    // and the first price is not saved.
                    if (mOtherEditText != null && !TextUtils.isEmpty(mOtherEditText.getText())
                            && !TextUtils.isEmpty(editable)
                            && !editable.toString().equals("0") && !editable.toString().equals("0.")
                            && Double.parseDouble(String.valueOf(editable)) > 0
                            && Double.parseDouble(String.valueOf(editable)) < Double.parseDouble(String.valueOf(mOtherEditText.getText()))) {
                        // The toast is shown only when the first price box lacks focus. While it
                        // is being typed in, the red error on the other box is the only notice.
                        String content = "续费不可大于首费";
                        mOtherEditText.setError("不可大于首费");
                        if (!mEditText.hasFocus()) {
                            ToastUtil.showToast(content);
                            mOtherEditText.requestFocus();
                            return;
                        }
                    } else {
                        if (mOtherEditText != null) {
                            mOtherEditText.setError(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (id == R.id.edit_text_default_second_price) {
                try {
                    // The additional price is checked only when the first price is present and
                    // above 0. For example, first price 5 with additional price 8 marks this box
                    // and returns without saving 8.
                    if (mOtherEditText != null
                            && !TextUtils.isEmpty(mOtherEditText.getText())
                            && !TextUtils.isEmpty(editable)
                            && Double.parseDouble(String.valueOf(mOtherEditText.getText())) > 0
                            && Double.parseDouble(String.valueOf(editable)) > Double.parseDouble(String.valueOf(mOtherEditText.getText()))) {
                        mEditText.setError("不可大于首费");
                        return;
                    } else {
                        if (mOtherEditText != null) {
                            // Clears this box's error once the pair is valid again or either box
                            // is empty.
                            mEditText.setError(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            // Reads the model at the holder's current position, so it still finds the right model
            // after rows above are deleted.
            BillingMethodModel newModel = getData().get(mHelper.getAdapterPosition());
            // Empty text stores nothing, so clearing a box keeps the model's previous number.
            if (!TextUtils.isEmpty(editable)) {
                int editTextId = mEditText.getId();
                // The box id picks the field: first quantity, first price, additional quantity or
                // additional price. The same model object is then written back at its index.
                if (editTextId == R.id.edit_text_default_first) {
                    newModel.setFirst(Double.parseDouble(String.valueOf(editable)));
                    getData().set(mHelper.getAdapterPosition(), newModel);
                } else if (editTextId == R.id.edit_text_default_first_price) {
                    newModel.setFirstPrice(Double.parseDouble(String.valueOf(editable)));
                    getData().set(mHelper.getAdapterPosition(), newModel);
                } else if (editTextId == R.id.edit_text_default_second) {
                    newModel.setAddTo(Double.parseDouble(String.valueOf(editable)));
                    getData().set(mHelper.getAdapterPosition(), newModel);
                } else if (editTextId == R.id.edit_text_default_second_price) {
                    newModel.setAddToPrice(Double.parseDouble(String.valueOf(editable)));
                    getData().set(mHelper.getAdapterPosition(), newModel);
                }
            }
        }
    }

    /**
     * Must be called before the area picker can open. Passing null turns area taps into no-ops
     * again.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the host so the adapter can show dialog fragments without holding a fragment
     * or activity.
     */
    public interface Callbacks {

        FragmentManager onGetFragmentManager();
    }
}
