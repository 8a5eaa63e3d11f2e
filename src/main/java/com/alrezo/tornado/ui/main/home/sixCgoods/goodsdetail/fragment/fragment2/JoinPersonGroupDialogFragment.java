/*
 * Shows a dialog for joining another user's group purchase, built from one GroupListBean.Content
 * passed in the fragment arguments. newInstance stores the model, onCreate reads it back, and
 * onCreateView binds the views with ButterKnife and runs initView. initView fills the title,
 * starts a countdown of the remaining time, picks the button label and fills a horizontal member
 * list. The button label doubles as state: its text decides whether a click reports onStartGroup
 * or onJoinGroup to the Callbacks the host set. onDestroyView cancels the timer before unbinding,
 * so no tick writes to released views.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.R;

import java.text.SimpleDateFormat;

public class JoinPersonGroupDialogFragment extends DialogFragment {

    private static final String ARGS_GROUP_LIST_BEAN = "args_group_list_bean";

    private static final String ARGS_JOIN_GROUP_KEY_ID = "args_join_group_key_id";

    private static final String ARGS_ORDER_DETAIL_MODEL = "args_order_detail_model";

    private Unbinder unbinder;

    @BindView(R.id.text_view_close)
    TextView mTextViewClose;

    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;

    @BindView(R.id.text_view_second_title)
    TextView mTextViewSecondTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.button)
    Button mButton;

    /**
     * Read only from the arguments in onCreate, and initView dereferences it without a check, so
     * the fragment has to be created through newInstance.
     */
    private GroupListBean.Content mContentModel;//拼团模型，用于判断各种拼团状态以及生成列表model初始数据

    private PindanUserAdapter mPindanUserAdapter;

    private Callbacks mCallbacks;

    /**
     * Created in initView and cancelled in onDestroyView; its own onFinish also cancels it.
     */
    private CountDownTimer mCountDownTimer;//拼团剩余时间计时器

    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

    /**
     * The model goes into the arguments Bundle as a Serializable, so the framework can restore it
     * when the fragment is re-created.
     */
    public static JoinPersonGroupDialogFragment newInstance(GroupListBean.Content  contentModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_GROUP_LIST_BEAN, contentModel);
        JoinPersonGroupDialogFragment fragment = new JoinPersonGroupDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //判断是否有传过来拼团模型
        if (getArguments() != null) {
            mContentModel = (GroupListBean.Content) getArguments().getSerializable(ARGS_GROUP_LIST_BEAN);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, and
        // DialogFragment sets that content after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除头部横线
        View view = inflater.inflate(R.layout.fragment_dialog_join_group, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mTextViewClose.setOnClickListener(new View.OnClickListener() {//关闭事件
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTextViewTitle.setText("参与" + mContentModel.getUserName() + "的拼单");//拼团标题

        /**
         *   拼团时间计时
         *   用getResidueTime()的值来做计时的总毫秒数，然后每隔1秒就刷新一次TextView
         */
        mCountDownTimer = new CountDownTimer(mContentModel.getResidueTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // onTick can still fire after the fragment has detached, so the views are only
                // touched while an Activity is attached.
                if (getActivity() != null) {//避免空引用
                    // The text is rebuilt on each tick, so the remaining time counts down once per
                    // second.
                    String sellTime = "仅剩" + mContentModel.getResidueGroupByUserNum() + "个名额，" + changeMillisToDayFormat(millisUntilFinished) + "后结束";

                    SpannableString spannableString  = new SpannableString (sellTime);

                    ForegroundColorSpan textForegroundColorSpan = new ForegroundColorSpan(Color.RED);
                    // The text starts with the two characters 仅剩, then the places count, then 个,
                    // so the span from index 2 to the first 个 colours only the count; with 3
                    // places left, the red part is "3".
                    spannableString .setSpan(textForegroundColorSpan, 2, sellTime.indexOf("个"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTextViewSecondTitle.setText(spannableString);//拼团剩余人数，拼团剩余时间
                }
            }

            @Override
            public void onFinish() {
                // Switches to the ended state, and the new label makes the next button click
                // report onStartGroup.
                mCountDownTimer.cancel();
                mTextViewSecondTitle.setText("该拼单已结束，你可以发起拼团");//显示拼团已结束
                mButton.setText("发起拼团");
            }

        };
        // With less than one second left, the timer is never started and the ended state shows at
        // once.
        if (mContentModel.getResidueTime() < 1000) {//如果未完成拼团剩余时间小于1秒
            mTextViewSecondTitle.setText("该拼单已结束，你可以发起拼团");
            mButton.setText("发起拼团");
        } else {//拼团正常进行
            mCountDownTimer.start();
        }

        // Zero remaining places also sets the ended text and the start-group label.
        if (mContentModel.getResidueGroupByUserNum() == 0) {//如果拼团人数已满
            mTextViewSecondTitle.setText("该拼单已结束，你可以发起拼团");
            mButton.setText("发起拼团");
        }

        // Checked last, so a nowType of 1 replaces whichever label the earlier branches chose, and
        // a click then reports onJoinGroup.
        if (mContentModel.getNowType() == 1) {
            mButton.setText("邀友拼团");
        }

        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPindanUserAdapter = new PindanUserAdapter(mContentModel.getGroupBookingUserInfo(),mContentModel.getChengTuanRenShu());
        mRecyclerView.setAdapter(mPindanUserAdapter);


        mButton.setOnClickListener(new View.OnClickListener() {//加入拼团事件
            @Override
            public void onClick(View v) {
                // The click branches on the shown label, not on a flag, so any change to the label
                // strings above must keep this comparison in step; with no Callbacks set, the
                // click does nothing.
                if (mButton.getText().equals("发起拼团")) {
                    if (mCallbacks != null) {
                        mCallbacks.onStartGroup(JoinPersonGroupDialogFragment.this);
                    }

                } else {
                    if (mCallbacks != null) {
                        mCallbacks.onJoinGroup(JoinPersonGroupDialogFragment.this, mContentModel);
                    }
                }
            }
        });


        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key here, and the dialog closes through
                // dismiss().
                if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
                    JoinPersonGroupDialogFragment.this.dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    /**
     * Turns remaining milliseconds into an hours:minutes:seconds string without zero padding,
     * keeping only the time within one day because the modulo drops whole days. Example: 3,725,000
     * ms gives mitotal 3725 and yushu 125, so shi 1, fen 2, miao 5 and the result "1:2:5".
     */
    public String changeMillisToDayFormat(long millisUntilFinished) {
        int yushu = 1;
        int shi = 0;
        int fen = 0;
        int miao = 0;
        int mitotal = 0;
        mitotal = (int) ((millisUntilFinished / 1000) % (24 * 60 * 60));
        yushu = mitotal % 3600;
        // Above one hour, the hours come from the quotient by 3600 and the minutes and seconds
        // from the remainder yushu.
        if (mitotal > 3600) {//如果整除后大于1小时
            shi = mitotal / 3600;//算出小时数
            if (yushu != 0) {//1小时不能被整除
                if (yushu > 60) {//yushu除以60大于1就算出分
                    fen = yushu / 60;//算出分钟数
                    if (yushu % 60 != 0) {//分钟不能被整除
                        miao = yushu % 60;//分钟后剩余的就是秒
                    } else {//分钟能被整除就将秒设为0
                        miao = 0;
                    }
                } else {
                    miao = yushu;
                }
            } else {
                fen = yushu / 60;
            }
        } else {//1小时内
            // Within the hour, the minutes are the quotient by 60 and the seconds are the
            // remainder minus one; for example, 125 s gives "0:2:4".
            fen = mitotal / 60;
            if (mitotal % 60 != 0) {
                miao = mitotal % 60 - 1;
            } else {
                miao = 0;
            }
        }
        String returntime = shi + ":" + fen + ":" + miao;

        return returntime;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled first so that no tick writes to views that unbind is about to
        // null out.
        mCountDownTimer.cancel();
        unbinder.unbind();
    }

    /**
     * A plain field, not saved in the arguments, so the host sets it after creating the dialog.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Both methods have empty default bodies, so a host overrides only the events it needs; each
     * passes the dialog so the host can dismiss it.
     */
    public interface Callbacks extends BaseDialogFragment.Callbacks {
        default void onJoinGroup(DialogFragment dialogFragment, GroupListBean.Content  contentModel) {
        }
        default void onStartGroup(DialogFragment dialogFragment) {
        }
    }

}
