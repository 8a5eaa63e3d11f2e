/*
 * Backs a RecyclerView list of conditional free-shipping rules, one row per
 * ConditionalShippingModel, with the row layout chosen by item type for count, weight or volume
 * thresholds. convert binds each row. It fills the area, threshold and amount fields from the
 * model, wires the delete, area-pick and area-clear buttons, and sets up two spinners whose
 * selections write shippingMethod and conditional back into the model and switch which threshold
 * fields show. Typed thresholds come back through EditTextWatcher, which caps over-limit input and
 * stores the parsed value on the model at the holder's current adapter position. The host must
 * call setCallbacks to supply a FragmentManager before tapping the area field does anything.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;

import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AreaSelectStatusModel;
import com.alrezo.tornado.model.bean.ConditionalShippingModel;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.utils.InputDigitalValueFilter;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are bound from a shared data list that the delete handler and the watchers change in place.
 */
public class ConditionShippingAdapter extends BaseMultiItemQuickAdapter<ConditionalShippingModel, BaseViewHolder> {

    /**
     * These are view-type keys registered in the constructor. Each model's item type selects its
     * layout through them, and convert and addTypeCountListener branch on the same values.
     */
    public static final int EDIT_CONDITION_TYPE_COUNT = 0;
    public static final int EDIT_CONDITION_TYPE_WEIGHT = 1;
    public static final int EDIT_CONDITION_TYPE_VOLUME = 2;
    /**
     * The host sets this through setCallbacks. While it is null, tapping the area field does
     * nothing.
     */
    private Callbacks mCallbacks;

    /**
     * Maps each condition type to its row layout. data is the list that is later read and changed
     * through getData().
     */
    public ConditionShippingAdapter(List<ConditionalShippingModel> data) {
        super(data);
        addItemType(EDIT_CONDITION_TYPE_COUNT, R.layout.item_edit_condition_shipping_count);
        addItemType(EDIT_CONDITION_TYPE_WEIGHT, R.layout.item_edit_condition_shipping_weight);
        addItemType(EDIT_CONDITION_TYPE_VOLUME, R.layout.item_edit_condition_shipping_volume);
    }

    /**
     * Rebinds every view and listener of a recycled row. Watchers are attached once per holder.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ConditionalShippingModel item) {

        // The title numbers rows from 1 by adapter position. Count rows show the satisfy number as
        // an integer, so 3.0 shows as "3". Weight and volume rows show the full double, such as
        // "2.5". A null number or price leaves the field empty, and the clear button shows only
        // when there are area names.
        helper.setText(R.id.text_view_select_area, item.getnAreaNames())
                .setGone(R.id.image_view_clear_area, !TextUtils.isEmpty(item.getnAreaNames()))
                .setText(R.id.text_view_title, "运送到（" + (helper.getAdapterPosition() + 1) + "）")
                .setText(R.id.edit_text_number, item.getSatisfyNumber() == null ? "" : helper.getItemViewType() == EDIT_CONDITION_TYPE_COUNT ? item.getSatisfyNumber().intValue() + "" : item.getSatisfyNumber() + "")
                .setText(R.id.edit_text_money, item.getSatisfyPrice() != null ? item.getSatisfyPrice() + "" : "");
        // Text is set above before the watchers are first attached, but on a recycled row the
        // holder's watchers still fire on that setText.
        addTypeCountListener(helper);
        // Deleting asks for confirmation first. It is refused with a toast when only one condition
        // remains, so this button never takes the list below one row.
        helper.getView(R.id.image_view_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除条件
                if (getData().size() > 1) {
                    new MaterialDialog.Builder(mContext)
                            .content("确认删除该条件吗？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The position is read when the user confirms, not at bind
                                    // time, because rows above may have been removed since this
                                    // holder was bound.
                                    getData().remove(helper.getAdapterPosition());
                                    // 删除条目，并显示动画
                                    notifyItemRemoved(helper.getAdapterPosition());
                                    // Rebinding every row refreshes the 1-based titles of the rows
                                    // below the removed one, which notifyItemRemoved alone would
                                    // leave unchanged.
                                    notifyDataSetChanged();
                                }
                            })
                            .show();
                } else {
                    ToastUtil.showToast("至少保留一个包邮条件");
                }
            }
        });
        // 选地区点击
        helper.getView(R.id.text_view_select_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog needs the host's FragmentManager, so nothing opens without callbacks.
                if (mCallbacks != null) {
                    // Collects the area codes and not-fully-selected codes of every other row.
                    // These go to the picker as the second status model. With a single row, both
                    // lists stay empty.
                    List<String> list = new ArrayList<>();
                    List<String> list1 = new ArrayList<>();
                    if (getData().size() > 1) {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i != helper.getAdapterPosition()) {
                                list.add(getData().get(i).getnAreaCodes());
                                list1.add(getData().get(i).getNotFullySelectedCodes());
                            }
                        }
                    }
                    // The first status model carries this row's current selection, and the second
                    // carries the other rows' selections.
                    PickAreaDialogFragment pickAreaDialogFragment = PickAreaDialogFragment.newInstance(new AreaSelectStatusModel(item.getnAreaCodes(), item.getNotFullySelectedCodes()), new AreaSelectStatusModel(list, list1));
                    pickAreaDialogFragment.setCallbacks(new PickAreaDialogFragment.Callbacks() {
                        @Override
                        public void onPositiveClick(MaterialDialog dialog, List<MultiItemEntity> data) {
                            // Turns the picker's checked tree back into three comma-joined
                            // strings. Display names go in notFullySelectedAreaListString and then
                            // notNoSelectedAreaListString, area codes go in adapterData, and
                            // not-fully-selected entries go in areaListString.
                            List<String> areaListString = new ArrayList<>();
                            List<String> notFullySelectedAreaListString = new ArrayList<>();
                            List<String> notNoSelectedAreaListString = new ArrayList<>();
                            List<String> adapterData = new ArrayList<>();
                            for (MultiItemEntity multiItemEntity : data) {
                                // Only entries of item type 0 are processed as top-level groups.
                                // Their provinces and cities are reached through getSubItems, so
                                // entries of any other type are skipped here.
                                if (multiItemEntity.getItemType() == 0) {
                                    GetAreaListModel.ContentBeanX.ContentBean contentBean = (GetAreaListModel.ContentBeanX.ContentBean) multiItemEntity;
                                    // isLocalChecked has three states. A null group adds its name
                                    // to areaListString, a true group adds its name to
                                    // adapterData, and a false group adds nothing. The provinces
                                    // are walked in every case.
                                    if (contentBean.isLocalChecked() == null) {
                                        areaListString.add(contentBean.getName());
                                    } else {
                                        if (contentBean.isLocalChecked()) {
                                            adapterData.add(contentBean.getName());
                                        }
                                    }

                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean : contentBean.getSubItems()) {
                                        // A null province records its code in areaListString, then
                                        // takes each checked, editable city: the city name goes to
                                        // the display list and the city code to adapterData.
                                        if (provinceListBean.isLocalChecked() == null) {
                                            areaListString.add(provinceListBean.getCode());

                                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityListBean : provinceListBean.getSubItems()) {
                                                if (cityListBean.isLocalChecked() != null) {
                                                    if (cityListBean.isLocalChecked()) {
                                                        // Entries marked noEdit are left out of both the
                                                        // names and the codes.
                                                        if (!cityListBean.isNoEdit()) {
                                                            notNoSelectedAreaListString.add(cityListBean.getName());
                                                            adapterData.add(cityListBean.getCode());
                                                        }
                                                    }
                                                }
                                            }

                                        } else {
                                            // A checked, editable province is taken whole, with
                                            // its name for display and its code. Its cities are
                                            // not visited, so they are never listed separately.
                                            if (provinceListBean.isLocalChecked()) {
                                                if (!provinceListBean.isNoEdit()) {
                                                    notFullySelectedAreaListString.add(provinceListBean.getName());
                                                    adapterData.add(provinceListBean.getCode());
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                            // Province names come before city names in the displayed text. For
                            // example, provinces [A, B] and city [c] give "A,B,c".
                            notFullySelectedAreaListString.addAll(notNoSelectedAreaListString);
                            // List.toString gives "[A, B]". Removing the brackets and all
                            // whitespace leaves "A,B", so any spaces inside names are dropped too.
                            // An empty list becomes an empty string, which hides the clear button
                            // below.
                            item.setnAreaNames(notFullySelectedAreaListString.toString().replaceAll("[\\[\\]\\s]", ""));
                            item.setnAreaCodes(adapterData.toString().replaceAll("[\\[\\]\\s]", ""));
                            item.setNotFullySelectedCodes(areaListString.toString().replaceAll("[\\[\\]\\s]", ""));
                            // The two list-string fields are reset whenever a new selection is
                            // stored, as in the clear handler.
                            item.setAreaListString("");
                            item.setNotFullySelectedAreaListString("");
                            // The row's views are updated directly instead of through a notify
                            // call, so the rest of the row is not rebound.
                            helper.setText(R.id.text_view_select_area, notFullySelectedAreaListString.toString().replaceAll("[\\[\\]\\s]", ""))
                                    .setGone(R.id.image_view_clear_area, !TextUtils.isEmpty(item.getnAreaNames()));
                        }
                    });
                    // The FragmentManager is fetched at click time, so the host only has to
                    // provide it once the dialog is actually opened.
                    pickAreaDialogFragment.show(mCallbacks.onGetFragmentManager(), "PickAreaDialogFragment");
                }
            }
        });
        //清除已选择的地址
        helper.getView(R.id.image_view_clear_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties all five area fields of the model, leaving it as if no area had been
                // picked, and hides the clear button.
                item.setnAreaCodes("");
                item.setnAreaNames("");
                item.setNotFullySelectedCodes("");
                item.setAreaListString("");
                item.setNotFullySelectedAreaListString("");
                helper.setText(R.id.text_view_select_area, "").setGone(R.id.image_view_clear_area, false);
            }
        });
        //运费配置条件选择
        //选择运送方式
        String[] shipping = new String[]{"快递", "商家配送"};
        // A new adapter is built on every bind. The selected index, 0 or 1 of the two labels, is
        // stored directly as shippingMethod.
        ArrayAdapter<String> adapterP = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item_theme_color, shipping);
        adapterP.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_theme_color);
        AppCompatSpinner shippingSpinner = helper.getView(R.id.spinner_shipping);
        shippingSpinner.setAdapter(adapterP);
        // The listener is set before setSelection, so the selection restored from the model also
        // passes through it.
        shippingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                item.setShippingMethod(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the stored index, which has only two valid values here.
        shippingSpinner.setSelection(item.getShippingMethod());

        AppCompatSpinner spinnerCondition = helper.getView(R.id.spinner_condition);

        // Each row type fills the shared condition spinner with its own three labels. The stored
        // conditional index 0, 1 or 2 means threshold only, amount only, or both, and each branch
        // shows or hides the number and money fields to match.
        switch (helper.getItemViewType()) {
            case EDIT_CONDITION_TYPE_COUNT:
                String[] condition = new String[]{"件数", "金额", "件数 + 金额"};
                ArrayAdapter<String> conditionAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item_theme_color, condition);
                conditionAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_theme_color);
                spinnerCondition.setAdapter(conditionAdapter);
                spinnerCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The index is stored, but satisfyNumber and satisfyPrice both stay on the
                        // model whatever the index is. This handler only changes which fields are
                        // visible.
                        item.setConditional(position);
                        switch (position) {
                            case 0:
                                // Position 0 reads 满 [number] 件 包邮. Position 1 hides the number
                                // and tip1, so it reads 满 [money] 元以上包邮. Position 2 shows all five
                                // views.
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, true)
                                        .setGone(R.id.text_view_condition_tip1, true)
                                        .setGone(R.id.edit_text_money, false)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "满")
                                        .setText(R.id.text_view_condition_tip1, "件")
                                        .setText(R.id.text_view_condition_tip2, "包邮");
                                break;
                            case 1:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, false)
                                        .setGone(R.id.text_view_condition_tip1, false)
                                        .setGone(R.id.edit_text_money, true)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "满")
                                        .setText(R.id.text_view_condition_tip1, "件，且满")
                                        .setText(R.id.text_view_condition_tip2, "元以上包邮");
                                break;
                            case 2:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, true)
                                        .setGone(R.id.text_view_condition_tip1, true)
                                        .setGone(R.id.edit_text_money, true)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "满")
                                        .setText(R.id.text_view_condition_tip1, "件，且满")
                                        .setText(R.id.text_view_condition_tip2, "元以上包邮");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // The setSelection calls are what apply the field visibility for the stored
                // condition on each bind.
                spinnerCondition.setSelection(item.getConditional());

                break;
            // Weight rows use 在 … kg内 wording for the threshold. For example, position 2 reads 在
            // [number] kg内，且满 [money] 元以上包邮.
            case EDIT_CONDITION_TYPE_WEIGHT:
                String[] weight = new String[]{"重量", "金额", "重量 + 金额"};
                ArrayAdapter<String> weightAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, weight);
                weightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCondition.setAdapter(weightAdapter);
                spinnerCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        item.setConditional(position);
                        switch (position) {
                            case 0:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, true)
                                        .setGone(R.id.text_view_condition_tip1, true)
                                        .setGone(R.id.edit_text_money, false)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "在")
                                        .setText(R.id.text_view_condition_tip1, "kg内")
                                        .setText(R.id.text_view_condition_tip2, "包邮");
                                break;
                            case 1:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, false)
                                        .setGone(R.id.text_view_condition_tip1, false)
                                        .setGone(R.id.edit_text_money, true)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "满")
                                        .setText(R.id.text_view_condition_tip1, "kg，且满")
                                        .setText(R.id.text_view_condition_tip2, "元以上包邮");
                                break;
                            case 2:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, true)
                                        .setGone(R.id.text_view_condition_tip1, true)
                                        .setGone(R.id.edit_text_money, true)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "在")
                                        .setText(R.id.text_view_condition_tip1, "kg内，且满")
                                        .setText(R.id.text_view_condition_tip2, "元以上包邮");
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spinnerCondition.setSelection(item.getConditional());
                break;
            // Volume rows follow the same three layouts with m³ wording. For example, position 0
            // reads 在 [number] m³内 包邮.
            case EDIT_CONDITION_TYPE_VOLUME:
                String[] volume = new String[]{"体积", "金额", "体积 + 金额"};
                ArrayAdapter<String> volumeAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, volume);
                volumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCondition.setAdapter(volumeAdapter);
                spinnerCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        item.setConditional(position);
                        switch (position) {
                            case 0:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, true)
                                        .setGone(R.id.text_view_condition_tip1, true)
                                        .setGone(R.id.edit_text_money, false)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "在")
                                        .setText(R.id.text_view_condition_tip1, "m³内")
                                        .setText(R.id.text_view_condition_tip2, "包邮");
                                break;
                            case 1:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, false)
                                        .setGone(R.id.text_view_condition_tip1, false)
                                        .setGone(R.id.edit_text_money, true)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "满")
                                        .setText(R.id.text_view_condition_tip1, "m³内，且满")
                                        .setText(R.id.text_view_condition_tip2, "元以上包邮");
                                break;
                            case 2:
                                helper.setGone(R.id.text_view_condition_tip, true)
                                        .setGone(R.id.edit_text_number, true)
                                        .setGone(R.id.text_view_condition_tip1, true)
                                        .setGone(R.id.edit_text_money, true)
                                        .setGone(R.id.text_view_condition_tip2, true)
                                        .setText(R.id.text_view_condition_tip, "在")
                                        .setText(R.id.text_view_condition_tip1, "m³内，且满")
                                        .setText(R.id.text_view_condition_tip2, "元以上包邮");
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spinnerCondition.setSelection(item.getConditional());
                break;
            default:
                break;
        }

    }

    /**
     * Installs the input filters and the capping watchers on a holder's number and money fields.
     * The tag under R.id.edit_text_number marks a holder as done, so a recycled holder keeps the
     * watchers it got first. This depends on RecyclerView reusing a holder only for the same view
     * type, because the filter and the cap are picked by type.
     */
    private void addTypeCountListener(final BaseViewHolder helper) {
        EditText editText = helper.getView(R.id.edit_text_number);
        EditText editText1 = helper.getView(R.id.edit_text_money);
        // The watchers depend only on the holder and its views, so they are attached once per holder.
        if (editText.getTag(R.id.edit_text_number) != null) {
            return;
        }
        // The marker is set before the watchers are attached, so any later call for this holder
        // returns early.
        editText.setTag(R.id.edit_text_number, Boolean.TRUE);
        // Each type gets its own filter settings and its own watcher cap: 999.99 for volume,
        // 9999.999 for weight and 9999 for count. For example, typing 12000 in a count row is
        // replaced with 9999.
        switch (helper.getItemViewType()) {
            case EDIT_CONDITION_TYPE_VOLUME:
                editText.setFilters(new InputFilter[]{new InputDigitalValueFilter(false, true).setDigits(1).setRange(0.1, 9999.0)});
                editText.addTextChangedListener(new EditTextWatcher(helper, editText, 999.99));
                break;
            case EDIT_CONDITION_TYPE_WEIGHT:
                editText.setFilters(new InputFilter[]{
                        new InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999.0)
                });
                editText.addTextChangedListener(new EditTextWatcher(helper, editText, 9999.999));
                break;
            case EDIT_CONDITION_TYPE_COUNT:
                editText.setFilters(new InputFilter[]{
                        new InputDigitalValueFilter(false, false).setRange(1.0, 99999.0)
                });
                editText.addTextChangedListener(new EditTextWatcher(helper, editText, 9999d));
                break;
        }

        // The money field is set up the same way for every type, with a cap of 999.99.
        editText1.setFilters(new InputFilter[]{
                new InputDigitalValueFilter(false, true).setRange(0d, 9999.0)
        });
        editText1.addTextChangedListener(new EditTextWatcher(helper, editText1, 999.99));
    }

    /**
     * Call this with a host that can supply a FragmentManager, or the area picker will not open.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Each watcher is bound to one holder and one field. It reads the holder's adapter position on
     * every change, so it follows the holder to whatever row it is rebound to.
     */
    private class EditTextWatcher implements TextWatcher {

        private final BaseViewHolder mHelper;
        private final EditText mEditText;
        /**
         * Input above this bound is replaced by the bound itself.
         */
        private final double mMax;

        public EditTextWatcher(BaseViewHolder helper, EditText editText, double max) {
            mHelper = helper;
            mEditText = editText;
            mMax = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Over-limit text is replaced and the method returns. The replacement fires this
            // watcher again, and that second pass, now within the limit, stores the value.
            try {
                // 已满足件数
                if (mHelper.getItemViewType() == EDIT_CONDITION_TYPE_COUNT && mEditText.getId() == R.id.edit_text_number) {
                    if (!TextUtils.isEmpty(s) && Double.parseDouble(String.valueOf(s)) > mMax) {
                        mEditText.setText(((int) mMax) + "");
                        mEditText.setSelection((((int) mMax) + "").length());
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(s) && Double.parseDouble(String.valueOf(s)) > mMax) {
                        mEditText.setText(mMax + "");
                        mEditText.setSelection((mMax + "").length());
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // The model is fetched at the holder's current position, not captured at bind time,
            // because the watcher outlives any one bind.
            ConditionalShippingModel model = getData().get(mHelper.getAdapterPosition());
            // Empty text is not stored, so clearing a field leaves the previous value in the
            // model.
            if (!TextUtils.isEmpty(s)) {
                switch (mEditText.getId()) {
                    case R.id.edit_text_number:
                        model.setSatisfyNumber(Double.parseDouble(String.valueOf(s)));
                        // set puts back the same object that was changed above, so the list entry
                        // already holds the new value.
                        getData().set(mHelper.getAdapterPosition(), model);
                        break;
                    case R.id.edit_text_money:
                        model.setSatisfyPrice(Double.parseDouble(String.valueOf(s)));
                        getData().set(mHelper.getAdapterPosition(), model);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Hooks the host provides. onGetFragmentManager supplies the manager that the area picker
     * dialog is shown with, each time it opens.
     */
    public interface Callbacks {
        FragmentManager onGetFragmentManager();

        //获取快递还是商家配送
        int onGetShipping();
    }

}
