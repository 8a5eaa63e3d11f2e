/*
 * Lets a seller choose which weekdays a shop is online and its start and end times, or type a
 * free-form description instead, then returns the result to the hosting activity. Arguments from
 * newInstance are read in onCreate, the views are bound in onCreateView, and initView wires the
 * listeners before restoring the incoming string into the checkboxes and time fields. The seven
 * day checkboxes keep the checkWeekday flags in step, and checkDay keeps the every-day box
 * matching them. On save, checkValid gates the result, and getOnlineString or getOnlineDiyString
 * builds the single extra placed in the result intent.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OnlineTimePickerFragment extends Fragment {

    /**
     * The same key is used both as the fragment argument and as the result-intent extra, so the
     * caller reads back the value under the key it passed in.
     */
    public static final String EXTRA_ONLINE_STRING = "extra_online_string";
    public static final String EXTRA_ONLINE_DIY_STRING = "extra_online_diy_string";
    /**
     * 上班时间
     */
    private long mStartWorkTime;
    /**
     * 下班时间
     */
    private long mOffWorkTime;
    /**
     * 是否制定日期
     */
    private boolean[] checkWeekday;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are valid only between that
     * call and unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.llayout_right_txts)
    LinearLayout mLlayoutRightTxts;
    @BindView(R.id.title_right0)
    TextView mTitleRight0;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.check_box_everyday_online)
    CheckBox mCheckBoxEverydayOnline;
    @BindView(R.id.check_box_monday)
    CheckBox mCheckBoxMonday;
    @BindView(R.id.check_box_tuesday)
    CheckBox mCheckBoxTuesday;
    @BindView(R.id.check_box_wednesday)
    CheckBox mCheckBoxWednesday;
    @BindView(R.id.check_box_thursday)
    CheckBox mCheckBoxThursday;
    @BindView(R.id.check_box_friday)
    CheckBox mCheckBoxFriday;
    @BindView(R.id.check_box_saturday)
    CheckBox mCheckBoxSaturday;
    @BindView(R.id.check_box_sunday)
    CheckBox mCheckBoxSunday;
    @BindView(R.id.text_view_start_work)
    TextView mTextViewStartWork;
    @BindView(R.id.text_view_start_work_tip)
    TextView mTextViewStartWorkTip;
    @BindView(R.id.relative_layout_start_work)
    RelativeLayout mRelativeLayoutStartWork;
    @BindView(R.id.text_view_off_work_title)
    TextView mTextViewOffWorkTitle;
    @BindView(R.id.text_view_off_work_tip)
    TextView mTextViewOffWorkTip;
    @BindView(R.id.relative_layout_off_work)
    RelativeLayout mRelativeLayoutOffWork;

    @BindView(R.id.check_box_all_day_online)
    CheckBox mCheckBoxAllDayOnline;
    /**
     * 自定义工作时间描述
     */
    @BindView(R.id.edit_text_diy)
    MaterialEditText mEditTextDiy;
    @BindView(R.id.check_box_diy)
    CheckBox mCheckBoxDiy;
    @BindView(R.id.linear_layout_system)
    LinearLayout mLinearLayoutSystem;

    /**
     * Held so onDestroyView can release the view bindings made in onCreateView.
     */
    private Unbinder unbinder;

    /**
     * 若是diy自定义工作时间，传 onlineDiyString
     * 非diy自定义工作时间，传 onlineString
     */
    public static OnlineTimePickerFragment newInstance(String onlineString, String onlineDiyString) {
        // Both values go into the arguments even when one is null; initView gives the free-form
        // string precedence whenever it is non-empty.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ONLINE_STRING, onlineString);
        bundle.putString(EXTRA_ONLINE_DIY_STRING, onlineDiyString);
        OnlineTimePickerFragment onlineTimePickerFragment = new OnlineTimePickerFragment();
        onlineTimePickerFragment.setArguments(bundle);
        return onlineTimePickerFragment;
    }

    /**
     * Incoming schedule in the form "周一 周三(09:00-18:00)" or "每天(09:00-18:00)"; parsed only in
     * initView.
     */
    private String mOnlineString;

    /**
     * Incoming free-form description; when non-empty, initView opens in free-form mode and ignores
     * mOnlineString.
     */
    private String mOnlineDiyString;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent only if the fragment was created without newInstance; both strings
        // then stay null and the screen starts blank.
        if (getArguments() != null) {
            mOnlineString = getArguments().getString(EXTRA_ONLINE_STRING);
            mOnlineDiyString = getArguments().getString(EXTRA_ONLINE_DIY_STRING);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_time_picker,
                container, false);
        // Binding must come before initView, because initView dereferences the bound views right
        // away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Back asks whether to save. Choosing save runs the same validation and result path as the
        // right title button. Choosing not to save finishes without setting a result.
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
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // When validation fails, a toast explains why and the activity
                                // stays open.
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
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // No result is set here, so the caller receives whatever result
                                // code the activity already had.
                                getActivity().finish();
                            }
                        })
                        .show();
            }
        });
        mTitleCenter.setText("工作时间设置");
        // Allocated before any checkbox listener can fire. Index 0 is Monday through index 6 for
        // Sunday, matching the listeners below and the switch in getOnlineString.
        checkWeekday = new boolean[7];

        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkValid(true)) {
                    Intent intent = new Intent();
                    // Exactly one extra is returned, chosen by the free-form checkbox, so the
                    // caller can tell which mode was saved by which key is present.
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

        // Checking this box checks each day in turn; each day's own listener runs checkDay, which
        // briefly clears this box until Sunday is set and all seven flags are true. Unchecking it
        // does not clear the days.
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
        // Each day listener records its flag and then recomputes the every-day box, so the two
        // stay consistent whichever one the user taps.
        mCheckBoxMonday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

        mRelativeLayoutStartWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current time, or on the previously chosen start time if
                // one exists.
                TimePickerView activitySaleStartTimePicker = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                activitySaleStartTimePicker.setTime(new Date());
                if (mStartWorkTime != 0) {
                    activitySaleStartTimePicker.setTime(new Date(mStartWorkTime));
                }
                activitySaleStartTimePicker.setCyclic(false);
                activitySaleStartTimePicker.setCancelable(true);
                //时间选择后回调
                activitySaleStartTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // A new start time is accepted only if it is strictly earlier than a
                        // chosen end time. For example, with an end time of 18:00, picking 19:00
                        // or 18:00 shows a toast and leaves the old value in place.
                        if (mOffWorkTime != 0) {
                            if (new Date(mOffWorkTime).after(date)) {
                                // Only the second space-separated piece of the formatted date is
                                // shown, which is what getOnlineString later copies into the
                                // result.
                                mTextViewStartWorkTip.setText(DateUtils.getTime(date).split(" ")[1]);
                                mStartWorkTime = date.getTime();
                            } else {
                                ToastUtil.showToast("上班时间不能大于下班时间");
                            }
                        } else {
                            mTextViewStartWorkTip.setText(DateUtils.getTime(date).split(" ")[1]);
                            mStartWorkTime = date.getTime();
                        }
                    }
                });
                activitySaleStartTimePicker.show();
            }
        });

        mRelativeLayoutOffWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView activitySaleStartTimePicker = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                activitySaleStartTimePicker.setTime(new Date());
                if (mOffWorkTime != 0) {
                    activitySaleStartTimePicker.setTime(new Date(mOffWorkTime));
                }
                activitySaleStartTimePicker.setCyclic(false);
                activitySaleStartTimePicker.setCancelable(true);
                //时间选择后回调
                activitySaleStartTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // This mirrors the start-time check: the end time must be strictly later
                        // than a chosen start time. Any time is accepted while no start time has
                        // been picked.
                        if (mStartWorkTime != 0) {
                            if (new Date(mStartWorkTime).before(date)) {
                                mTextViewOffWorkTip.setText(DateUtils.getTime(date).split(" ")[1]);
                                mOffWorkTime = date.getTime();
                            } else {
                                ToastUtil.showToast("下班时间不能小于上班时间！");
                            }
                        } else {
                            mTextViewOffWorkTip.setText(DateUtils.getTime(date).split(" ")[1]);
                            mOffWorkTime = date.getTime();
                        }
                    }
                });
                activitySaleStartTimePicker.show();
            }
        });

        // Free-form mode hides the weekday and time section and shows the text field. Leaving it
        // restores the section and hides the soft keyboard, using this checkbox's window token.
        mCheckBoxDiy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEditTextDiy.setVisibility(View.VISIBLE);
                    mLinearLayoutSystem.setVisibility(View.GONE);
                } else {
                    mEditTextDiy.setVisibility(View.GONE);
                    mLinearLayoutSystem.setVisibility(View.VISIBLE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(mCheckBoxDiy.getWindowToken(), 0);
                    }
                }
            }
        });

        // Restoring runs after every listener is attached, so the setChecked calls below also fill
        // checkWeekday and switch the visible section. Restoring earlier would leave all flags
        // false.
        if (!TextUtils.isEmpty(mOnlineDiyString)) {
            mCheckBoxDiy.setChecked(true);
            mEditTextDiy.setText(mOnlineDiyString);
            // The cursor is placed at the end of the restored text.
            mEditTextDiy.setSelection(mOnlineDiyString.length());
        } else {
            if (!TextUtils.isEmpty(mOnlineString)) {
                // Splitting "周一 周三(09:00-18:00)" on "(" gives ["周一 周三", "09:00-18:00)"]. The first
                // piece holds the days and the second piece holds the times.
                String onlineWeek[] = mOnlineString.split("\\(");
                // Checking the every-day box cascades to all seven day boxes and flags through its
                // listener.
                if (mOnlineString.contains(("每天"))) {
                    mCheckBoxEverydayOnline.setChecked(true);
                } else {
                    String onlineWeeks[] = onlineWeek[0].split(" ");

                    // Tokens that match no day name, including empty ones, are skipped silently.
                    for (String w : onlineWeeks) {
                        switch (w) {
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
                            case "周日":
                                mCheckBoxSunday.setChecked(true);
                                break;
                        }
                    }
                }

                // The tip views and the millisecond fields are filled in here. If the time part
                // does not split into exactly two pieces on "-", both tips keep their layout
                // defaults.
                if (onlineWeek.length > 1) {
                    // The second piece "09:00-18:00)" loses its parentheses and is split on "-"
                    // into ["09:00", "18:00"].
                    String onlineTimes[] = onlineWeek[1].replaceAll("\\(|\\)", "").split("-");
                    if (onlineTimes.length == 2) {
                        mTextViewStartWorkTip.setText(onlineTimes[0]);
                        mTextViewOffWorkTip.setText(onlineTimes[1]);
                        // The restored times are turned back into milliseconds so that checkValid
                        // and the pickers' order checks see them as set.
                        mStartWorkTime = parseTodayTime(onlineTimes[0]);
                        mOffWorkTime = parseTodayTime(onlineTimes[1]);
                    }
                }
            }
        }
    }

    /**
     * Returns the typed text only when it is non-empty, and an empty string otherwise.
     */
    private String getOnlineDiyString() {
        if (!checkValid(false)) {
            return "";
        }
        return mEditTextDiy.getText().toString();
    }

    /**
     * Rebuilds the same format that initView parses, so a saved value can be passed back in later
     * and restored.
     */
    private String getOnlineString() {
        if (!checkValid(false)) {
            return "";
        }
        String temp = "";
        // Every-day mode yields, for example, "每天(09:00-18:00)", using the text shown in the two
        // tip views.
        if (mCheckBoxEverydayOnline.isChecked()) {
            temp = "每天" + "(" + mTextViewStartWorkTip.getText().toString() + "-" + mTextViewOffWorkTip.getText().toString() + ")";
        } else {
            List<String> weeks = new ArrayList<>();
            // Days are emitted in Monday-to-Sunday order, whatever order they were checked in.
            for (int i = 0; i < checkWeekday.length; i++) {
                if (checkWeekday[i]) {
                    switch (i) {
                        case 0:
                            weeks.add("周一");
                            break;
                        case 1:
                            weeks.add("周二");
                            break;
                        case 2:
                            weeks.add("周三");
                            break;
                        case 3:
                            weeks.add("周四");
                            break;
                        case 4:
                            weeks.add("周五");
                            break;
                        case 5:
                            weeks.add("周六");
                            break;
                        case 6:
                            weeks.add("周日");
                            break;
                    }
                }
            }
            // With Monday and Wednesday checked, this yields "[周一, 周三]". Stripping the brackets
            // and whitespace gives "周一,周三", commas become spaces, and the time range is appended
            // to give "周一 周三(09:00-18:00)".
            temp = Arrays.toString(weeks.toArray());
            temp = temp.replaceAll("[\\[\\]\\s]", "").replaceAll(",", " ") + "(" + mTextViewStartWorkTip.getText().toString() + "-" + mTextViewOffWorkTip.getText().toString() + ")";
        }

        return temp;
    }

    /**
     * Pass true when validating a user action so a toast explains the failure, and false for
     * silent checks inside the string builders.
     */
    private boolean checkValid(boolean showToast) {

        if (mCheckBoxDiy.isChecked()) {
            if (mEditTextDiy.getText().toString().length() <= 0) {
                if (showToast) {
                    ToastUtil.showToast("请设置工作时间描述");
                }
                return false;
            }
        } else {
            // The text form of the array contains "true" exactly when at least one weekday flag is
            // set.
            if (!Arrays.toString(checkWeekday).contains("true")) {
                if (showToast) {
                    ToastUtil.showToast("请设置每周工作日");
                }
                return false;
            }
            // Zero means no time has been picked or restored from the incoming string yet.
            if (mStartWorkTime == 0 || mOffWorkTime == 0) {
                if (showToast) {
                    ToastUtil.showToast("请设置每天工作时间");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the every-day box to true only when all seven flags are true. setChecked fires the
     * listener only on a real change, so the calls between these listeners stop.
     */
    private void checkDay() {
        boolean allCheck = true;
        for (boolean week : checkWeekday) {
            if (!week) {
                allCheck = false;
            }
        }
        mCheckBoxEverydayOnline.setChecked(allCheck);
    }

    /**
     * Builds today's date at the given hour and minute with seconds and milliseconds cleared, for
     * example "09:30" gives today 09:30:00.000.
     */
    private long parseTodayTime(String hhmm) {
        try {
            String[] parts = hhmm.trim().split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (RuntimeException e) {
            // Returning 0 on malformed input, such as "9" with no colon or non-digits, leaves the
            // time unset, so checkValid reports that working hours are missing.
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields must not be used until onCreateView binds them
        // again.
        unbinder.unbind();
    }

}
