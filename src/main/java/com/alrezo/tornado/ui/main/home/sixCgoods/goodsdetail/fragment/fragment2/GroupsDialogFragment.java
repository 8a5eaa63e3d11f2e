/*
 * Shows every group-buy entry of a GroupListBean in a full-width dialog list and passes join and
 * share taps on an entry to a Callbacks listener. newInstance stores the bean in the arguments and
 * onCreate reads it back. onCreateView then builds the adapter from the bean's content list, so
 * the bean must be present before the view is made. The close icon and the back key both dismiss
 * the dialog.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.adapter.InTheGroupAdapter;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 同款商品里面的全部拼团。
 */
public class GroupsDialogFragment extends DialogFragment {

    private static final String ARGS_BEAN = "args_bean";

    private Unbinder unbinder;

    private GroupListBean mGroupListBean;

    /**
     * The bean goes through the argument bundle as a Serializable so the framework can hand it
     * back in onCreate when it recreates the fragment.
     */
    public static GroupsDialogFragment newInstance(GroupListBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BEAN, bean);
        GroupsDialogFragment fragment = new GroupsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected here; without them mGroupListBean stays null, and onCreateView
        // does not allow that.
        if (getArguments() != null) {
            mGroupListBean = (GroupListBean) getArguments().getSerializable(ARGS_BEAN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_FRAME,0);
        View view = inflater.inflate(R.layout.groupsdialogfragment_layout, container);
        unbinder = ButterKnife.bind(this, view);

        // The adapter works on this same content list, so a tapped position indexes straight back
        // into it for the callbacks.
        mInTheGroupAdapter = new InTheGroupAdapter(mGroupListBean.getContent());
        mInTheGroupAdapter.setClickListener(new InTheGroupAdapter.ClickListener() {
            @Override
            public void clickJoin(int position, String storeNo) {
                // With no Callbacks set, join and share taps are ignored.
                if (mCallbacks != null) {
                    mCallbacks.joinGroup(mGroupListBean.getContent().get(position));
                }
            }

            @Override
            public void clickShare(int position) {
                if (mCallbacks != null) {
                    mCallbacks.shareGroup(mGroupListBean.getContent().get(position));
                }
            }
        });

        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcviewContent.setAdapter(mInTheGroupAdapter);

        // The hint appears only when there are more than five entries: six entries show it, and
        // five or fewer leave its layout visibility unchanged.
        if (mGroupListBean.getContent().size() > 5) {
            mTextViewOnlyShowFive.setVisibility(View.VISIBLE);
        }

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key after dismissing; any other key returns false and keeps
                // the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // The size is reapplied on each resume, before super.onResume, so the dialog spans the
        // screen width and is only as tall as its list.
        WindowManager.LayoutParams params =getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    /**
     * Only valid after onCreateView has created mInTheGroupAdapter; it replaces the held bean and
     * hands its content list to the adapter.
     */
    public void setData(GroupListBean bean) {
        this.mGroupListBean = bean;
        mInTheGroupAdapter.setDate(mGroupListBean.getContent());
    }

    /**
     * Filled by ButterKnife.bind in onCreateView and released by unbinder.unbind in onDestroyView,
     * so these views are usable only between those two calls.
     */
    @BindView(R.id.rcview_content)
    SwipeRecyclerView rcviewContent;
    @BindView(R.id.iview_close)
    ImageView iviewClose;
    @BindView(R.id.rlayout_title)
    RelativeLayout rlayoutTitle;
    @BindView(R.id.text_view_only_show_five)
    TextView mTextViewOnlyShowFive;

    private InTheGroupAdapter mInTheGroupAdapter;

    @OnClick(R.id.iview_close)
    void clickClose() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {

        void joinGroup(GroupListBean.Content content);

        void shareGroup(GroupListBean.Content content);
    }

}
