/*
 * Lets the user rename a chat group. The screen opens with the current name filled in and sends
 * the new name to the Hyphenate server on a worker thread. On success it posts a FirstEvent tagged
 * changeGroudName_action, carrying the new name over EventBus, and closes. On failure it toasts
 * the error and stays open.
 */
package easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeGroudNameActivity extends BaseActivity {
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.etxt_name)
    EditText etxtName;

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    /**
     * Only empty text is refused. A name of two spaces has length 2 and is sent as it is.
     */
    @OnClick(R.id.btn_sure)
    public void sure() {
        if (etxtName.getText().toString().length() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A server call run on a background thread. If it throws, the rest of the
                        // try block is skipped, so no event is posted and the screen stays open.
                        EMClient.getInstance().groupManager().changeGroupName(strGroudID, etxtName.getText().toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("已修改");
                                // The new name travels in the event's extend field. The event is
                                // posted before finish, so subscribers can update before this
                                // screen goes away.
                                FirstEvent firstEvent=new FirstEvent(changeGroudName_action);
                                firstEvent.setExtend(etxtName.getText().toString());
                                EventBus.getDefault().post(firstEvent);
                                finish();
                            }
                        });
                    } catch (final HyphenateException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(e.getMessage());
                            }
                        });
                    }
                }
            }).start();
        } else {
            ToastUtil.showToast("群名称不能为空");
        }
    }

    /**
     * Private keys, so only intentThere fills these extras. Started any other way, strGroudID and
     * strGroudName are null.
     */
    private static final String GroudID_key = "GroudID_key";
    private static final String GroudName_key = "GroudName_key";

    public static void intentThere(Context context, String strGroudID, String strGroudName) {
        Intent intents = new Intent(context, ChangeGroudNameActivity.class);
        intents.putExtra(GroudID_key, strGroudID);
        intents.putExtra(GroudName_key, strGroudName);
        context.startActivity(intents);
    }

    /**
     * Public so EventBus subscribers can compare it with the action of a received FirstEvent.
     */
    public final static String changeGroudName_action = "changeGroudName_action";
    private String strGroudID;
    private String strGroudName;

    /**
     * The extras are read before the button can be pressed, so sure() always sees the group ID
     * passed to intentThere.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_groud_name);
        ButterKnife.bind(this);
        strGroudID = getIntent().getStringExtra(GroudID_key);
        strGroudName = getIntent().getStringExtra(GroudName_key);
        etxtName.setText(strGroudName);
        initView();
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("修改群名");
    }
}
