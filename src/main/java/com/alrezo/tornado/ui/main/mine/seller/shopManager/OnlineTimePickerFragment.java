/*
 * Lets a seller choose working days and daily start and end times, or type a free-text
 * description, and hands the choice back to the host activity as a result intent. newInstance
 * packs the two incoming strings into arguments and onCreate reads them back. onCreateView binds
 * the views, then wires the listeners and restores the earlier choice. The seven day boxes write
 * into checkWeekday, and checkDay keeps the every-day box in step with them; the two time pickers
 * fill the millisecond fields and the label text. On save, checkValid gates the result, and only
 * one of the two extras is put, chosen by the custom checkbox.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OnlineTimePickerFragment extends Fragment {


    /**
     * Extra key used both as the argument key and as the result key for the structured text:
     * space-separated weekday labels followed by "(start-end)", for example "周一 周三(09:00-18:00)",
     * or "每天(09:00-18:00)" for every day.
     */
    public static final String EXTRA_ONLINE_STRING = "extra_online_string";
    /**
     * Extra key for the free-text description; as an argument, a non-empty value takes precedence
     * over EXTRA_ONLINE_STRING when the screen is restored.
     */
    public static final String EXTRA_ONLINE_DIY_STRING = "extra_online_diy_string";

    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    TextView mTitleRight0;
    TextView mTitleRight;
    LinearLayout mLlayoutRightTxts;

    CheckBox mCheckBoxEverydayOnline;
    CheckBox mCheckBoxMonday;
    CheckBox mCheckBoxTuesday;
    CheckBox mCheckBoxWednesday;
    CheckBox mCheckBoxThursday;
    CheckBox mCheckBoxFriday;
    CheckBox mCheckBoxSaturday;
    CheckBox mCheckBoxSunday;
    CheckBox mCheckBoxAllDayOnline;
    TextView mTextViewStartWork;
    TextView mTextViewStartWorkTip;
    RelativeLayout mRelativeLayoutStartWork;
    TextView mTextViewOffWorkTitle;
    TextView mTextViewOffWorkTip;
    RelativeLayout mRelativeLayoutOffWork;

    LinearLayout mLinearLayoutSystem;
    CheckBox mCheckBoxDiy;
    MaterialEditText mEditTextDiy;

    /**
     * Selected weekdays, where index 0 is Monday through index 6 is Sunday; it is written only by
     * the day checkbox listeners and read by checkDay, checkValid and getOnlineString.
     */
    private boolean[] checkWeekday;
    /**
     * Chosen start time in epoch milliseconds; 0 means unset, which makes checkValid fail and
     * makes the picker open at the current time.
     */
    private long mStartWorkTime;
    /**
     * Chosen end time in epoch milliseconds, with the same 0-means-unset rule as mStartWorkTime.
     */
    private long mOffWorkTime;

    private String mOnlineString;
    private String mOnlineDiyString;

    /**
     * Either argument may be null or empty; initView then just leaves the related controls at
     * their defaults.
     */
    public static OnlineTimePickerFragment newInstance(String onlineString, String onlineDiyString) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ONLINE_STRING, onlineString);
        args.putString(EXTRA_ONLINE_DIY_STRING, onlineDiyString);
        OnlineTimePickerFragment fragment = new OnlineTimePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OnlineTimePickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-arg constructor is used directly, in which case both
        // strings stay null and nothing is restored.
        if (getArguments() != null) {
            mOnlineString = getArguments().getString(EXTRA_ONLINE_STRING);
            mOnlineDiyString = getArguments().getString(EXTRA_ONLINE_DIY_STRING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_online_time_picker, container, false);

        // initViews must run first, because initView dereferences every bound view field.
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        // Back asks whether to save; saving runs the same validation and result path as the right
        // title button, while declining finishes the activity without setting a result.
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(true)
                        .content("是否保存")
                        .positiveText("保存")
                        .negativeText("不保存")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // With toasts enabled, a failed check leaves the dialog dismissed
                                // and the screen open, so the user can correct the input.
                                if (checkValid(true)) {
                                    Intent intent = new Intent();
                                    if (mCheckBoxDiy.isChecked()) {
                                        intent.putExtra(EXTRA_ONLINE_DIY_STRING, getOnlineDiyString());
                                    } else {
                                        intent.putExtra(EXTRA_ONLINE_STRING, getOnlineString());
                                    }
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                getActivity().finish();
                            }
                        })
                        .show();
            }
        });
        mTitleCenter.setText("工作时间设置");
        // The array has to exist before any day listener fires, including those fired by the
        // restore code further down through setChecked.
        checkWeekday = new boolean[7];
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValid(true)) {
                    Intent intent = new Intent();
                    if (mCheckBoxDiy.isChecked()) {
                        intent.putExtra(EXTRA_ONLINE_DIY_STRING, getOnlineDiyString());
                    } else {
                        intent.putExtra(EXTRA_ONLINE_STRING, getOnlineString());
                    }
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        // Checking this box checks all seven days, and each day listener then updates checkWeekday
        // and calls checkDay, so the box ends checked once all seven are set. Unchecking it alone
        // clears no days, and checkDay checks it again while all seven remain set.
        mCheckBoxEverydayOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCheckBoxMonday.setChecked(isChecked);
                    mCheckBoxTuesday.setChecked(isChecked);
                    mCheckBoxWednesday.setChecked(isChecked);
                    mCheckBoxThursday.setChecked(isChecked);
                    mCheckBoxFriday.setChecked(isChecked);
                    mCheckBoxSaturday.setChecked(isChecked);
                    mCheckBoxSunday.setChecked(isChecked);
                }
                checkDay();
            }
        });
        mCheckBoxMonday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each day listener stores its own index and then re-evaluates whether every day
                // is selected.
                checkWeekday[0] = isChecked;
                checkDay();
            }
        });
        mCheckBoxTuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkWeekday[1] = isChecked;
                checkDay();
            }
        });
        mCheckBoxWednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkWeekday[2] = isChecked;
                checkDay();
            }
        });
        mCheckBoxThursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkWeekday[3] = isChecked;
                checkDay();
            }
        });
        mCheckBoxFriday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkWeekday[4] = isChecked;
                checkDay();
            }
        });
        mCheckBoxSaturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkWeekday[5] = isChecked;
                checkDay();
            }
        });
        mCheckBoxSunday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkWeekday[6] = isChecked;
                checkDay();
            }
        });

        // The picker opens on the stored start time, or on the current time when none is set; only
        // hours and minutes are shown.
        mRelativeLayoutStartWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);

                                // The label shows the part after the first space of
                                // DateUtils.getTime's text, while the full timestamp, including
                                // today's date, goes into mStartWorkTime.
                                mTextViewStartWorkTip.setText(DateUtils.getTime(date).split(" ")[1]);
                                mStartWorkTime = date.getTime();
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("选择上班时间")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(false)
                        .setCurrentMillseconds(mStartWorkTime != 0 ? mStartWorkTime : System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.HOURS_MINS)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogYearMonthDay.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });
        // Same as the start picker except for the title and cyclic wheels, and it writes
        // mOffWorkTime and the off-work label.
        mRelativeLayoutOffWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);

                                mTextViewOffWorkTip.setText(DateUtils.getTime(date).split(" ")[1]);
                                mOffWorkTime = date.getTime();
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("选择下班时间")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(true)
                        .setCurrentMillseconds(mOffWorkTime != 0 ? mOffWorkTime : System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.HOURS_MINS)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogYearMonthDay.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });
        mCheckBoxDiy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Custom mode shows only the text field and hides the structured day and time
                // controls; leaving it also dismisses the soft keyboard opened for that field.
                if (isChecked) {
                    mEditTextDiy.setVisibility(View.VISIBLE);
                    mLinearLayoutSystem.setVisibility(View.GONE);
                } else {
                    mEditTextDiy.setVisibility(View.GONE);
                    mLinearLayoutSystem.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mCheckBoxDiy.getWindowToken(), 0);
                    }
                }
            }
        });

        // A non-empty custom string switches to custom mode and returns early, so the weekday and
        // time controls are left unset in that case.
        if (!TextUtils.isEmpty(mOnlineDiyString)) {
            mCheckBoxDiy.setChecked(true);
            mEditTextDiy.setText(mOnlineDiyString);
            // The cursor is placed after the last character so that typing continues the restored
            // text.
            mEditTextDiy.setSelection(mOnlineDiyString.length());
            return;
        }
        if (!TextUtils.isEmpty(mOnlineString)) {
            //星期编码
            String[] split = mOnlineString.split("\\(");

            // The every-day label is searched in the whole string, and checking that box sets all
            // seven days through its listener.
            if (mOnlineString.contains("每天")) {
                //设置前下标为 0
                mCheckBoxEverydayOnline.setChecked(true);
            } else {
                // Tokens that match no weekday label, such as empty tokens from double spaces, are
                // ignored by the switch.
                for (String week : split[0].split(" ")) {
                    switch (week) {
                        case "周日":
                            mCheckBoxSunday.setChecked(true);
                            break;
                        case "周一":
                            mCheckBoxMonday.setChecked(true);
                            break;
                        case "周二":
                            mCheckBoxTuesday.setChecked(true);
                            break;
                        case "周三":
                            mCheckBoxWednesday.setChecked(true);
                            break;
                        case "周四":
                            mCheckBoxThursday.setChecked(true);
                            break;
                        case "周五":
                            mCheckBoxFriday.setChecked(true);
                            break;
                        case "周六":
                            mCheckBoxSaturday.setChecked(true);
                            break;
                    }
                }
            }
            if (split.length > 1) {
                // Both parentheses are stripped, and then the text is split at "-"; for
                // "09:00-18:00)" this gives "09:00" and "18:00", while any other number of parts
                // skips the restore of the times.
                String[] times = split[1].replaceAll("\\(|\\)", "").split("-");
                //上班-下班
                String startWork, offWork;
                if (times.length == 2) {
                    try {
                        startWork = times[0];
                        offWork = times[1];
                        mTextViewStartWorkTip.setText(startWork);
                        mTextViewOffWorkTip.setText(offWork);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String date = simpleDateFormat.format(new Date());
                        // The stored time has no date, so today's date is prefixed to parse it.
                        // The pattern reads hours and minutes, so "HH:mm" parses. If parsing
                        // fails, it is caught below. In that case the labels still show the text,
                        // but mStartWorkTime and mOffWorkTime stay 0.
                        Date startDate = simpleDateFormat.parse(date.substring(0, date.indexOf(" ")) + " " + startWork);
                        mStartWorkTime = startDate.getTime();
                        Date offDate = simpleDateFormat.parse(date.substring(0, date.indexOf(" ")) + " " + offWork);
                        mOffWorkTime = offDate.getTime();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when validation fails; the save paths call it only after
     * checkValid(true) succeeded, so this second check runs without toasts.
     */
    private String getOnlineDiyString() {
        if (!checkValid(false)) {
            return "";
        }
        return mEditTextDiy.getText().toString();
    }

    /**
     * Builds the same format that initView parses, so a saved value can be restored when passed
     * back in as EXTRA_ONLINE_STRING.
     */
    private String getOnlineString() {
        if (!checkValid(false)) {
            return "";
        }
        // The times are taken from the label text, not from the millisecond fields, so the output
        // carries whatever the labels show.
        if (mCheckBoxEverydayOnline.isChecked()) {
            return "每天" + "(" + mTextViewStartWorkTip.getText().toString() + "-" + mTextViewOffWorkTip.getText().toString() + ")";
        } else {
            List<String> weekChoices = new ArrayList<>();
            // Labels are gathered in array order, Monday first and Sunday last, whatever order the
            // boxes were checked in.
            for (int i = 0; i < checkWeekday.length; i++) {
                if (checkWeekday[i]) {
                    switch (i) {
                        case 0:
                            weekChoices.add("周一");
                            break;
                        case 1:
                            weekChoices.add("周二");
                            break;
                        case 2:
                            weekChoices.add("周三");
                            break;
                        case 3:
                            weekChoices.add("周四");
                            break;
                        case 4:
                            weekChoices.add("周五");
                            break;
                        case 5:
                            weekChoices.add("周六");
                            break;
                        case 6:
                            weekChoices.add("周日");
                            break;
                    }
                }
            }
            // Arrays.toString gives "[周一, 周三]"; removing the brackets and whitespace leaves
            // "周一,周三", and replacing commas with spaces gives "周一 周三", which is followed by
            // "(09:00-18:00)".
            return Arrays.toString(weekChoices.toArray()).replaceAll("[\\[\\]\\s]", "").replaceAll(",", " ") + "(" + mTextViewStartWorkTip.getText().toString() + "-" + mTextViewOffWorkTip.getText().toString() + ")";
        }
    }

    /**
     * Returns true only when the active mode is complete; isShowToast controls whether the first
     * failing rule is reported to the user, which lets the getters reuse the check quietly.
     */
    private boolean checkValid(boolean isShowToast) {
        //首先判断自定义
        if (mCheckBoxDiy.isChecked()) {
            String text = mEditTextDiy.getText().toString();
            // An empty custom description is rejected, but whitespace-only text passes.
            if (text.length() <= 0) {
                if (isShowToast) {
                    ToastUtil.showToast("请设置工作时间描述");
                }
                return false;
            }
        } else {
            // Checks for at least one selected day by looking for "true" in the array's text form.
            if (!Arrays.toString(checkWeekday).contains("true")) {
                if (isShowToast) {
                    ToastUtil.showToast("请设置每周工作日");
                }
                return false;
            }
            // Only the presence of both times is checked; an end time earlier than the start time
            // is accepted.
            if (mStartWorkTime == 0 || mOffWorkTime == 0) {
                if (isShowToast) {
                    ToastUtil.showToast("请设置每天工作时间");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the every-day box to true only if all seven entries are true and to false otherwise,
     * which in turn fires that box's listener.
     */
    private void checkDay() {
        //如果 1-7 都选择，则默认设置 0 为选中
        boolean isAllTrue = true;
        for (boolean b : checkWeekday) {
            if (!b) {
                isAllTrue = false;
            }
        }

        mCheckBoxEverydayOnline.setChecked(isAllTrue);
    }

    /**
     * Binds each field to its view in the inflated layout by id; it has to run before any listener
     * or restore code touches these fields.
     */
    private void initViews(View view) {
        mTitleBack = (RelativeLayout) view.findViewById(R.id.title_back);
        mTitleCenter = (TextView) view.findViewById(R.id.title_center);
        mTitleRight0 = (TextView) view.findViewById(R.id.title_right0);
        mTitleRight = (TextView) view.findViewById(R.id.title_right);
        mLlayoutRightTxts = (LinearLayout) view.findViewById(R.id.llayout_right_txts);
        mCheckBoxEverydayOnline = (CheckBox) view.findViewById(R.id.check_box_everyday_online);
        mCheckBoxMonday = (CheckBox) view.findViewById(R.id.check_box_monday);
        mCheckBoxTuesday = (CheckBox) view.findViewById(R.id.check_box_tuesday);
        mCheckBoxWednesday = (CheckBox) view.findViewById(R.id.check_box_wednesday);
        mCheckBoxThursday = (CheckBox) view.findViewById(R.id.check_box_thursday);
        mCheckBoxFriday = (CheckBox) view.findViewById(R.id.check_box_friday);
        mCheckBoxSaturday = (CheckBox) view.findViewById(R.id.check_box_saturday);
        mCheckBoxSunday = (CheckBox) view.findViewById(R.id.check_box_sunday);
        mCheckBoxAllDayOnline = (CheckBox) view.findViewById(R.id.check_box_all_day_online);
        mTextViewStartWork = (TextView) view.findViewById(R.id.text_view_start_work);
        mTextViewStartWorkTip = (TextView) view.findViewById(R.id.text_view_start_work_tip);
        mRelativeLayoutStartWork = (RelativeLayout) view.findViewById(R.id.relative_layout_start_work);
        mTextViewOffWorkTitle = (TextView) view.findViewById(R.id.text_view_off_work_title);
        mTextViewOffWorkTip = (TextView) view.findViewById(R.id.text_view_off_work_tip);
        mRelativeLayoutOffWork = (RelativeLayout) view.findViewById(R.id.relative_layout_off_work);
        mLinearLayoutSystem = (LinearLayout) view.findViewById(R.id.linear_layout_system);
        mCheckBoxDiy = (CheckBox) view.findViewById(R.id.check_box_diy);
        mEditTextDiy = (MaterialEditText) view.findViewById(R.id.edit_text_diy);
    }
}
