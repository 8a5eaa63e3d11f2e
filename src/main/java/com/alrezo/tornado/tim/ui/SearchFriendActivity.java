/*
 * Searches users by keyword through SearchTIMUserPresenter and shows the results in a paged
 * SwipeRecyclerView. Tapping a row opens either a profile or an add-friend screen. A search starts
 * from the search button or the Enter key: each clears the list, reads the keyword, resets mPage
 * to 1 and queries. Scrolling to the end raises mPage and queries again with the same keyword. The
 * presenter callback reads the shared mPage to decide whether to replace or append rows, and
 * whether more pages may follow.
 */
package com.alrezo.tornado.tim.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.SearchTIMUserView;
import com.alrezo.tornado.model.TIMUserModel;
import com.alrezo.tornado.presenter.SearchTIMUserPresenter;
import com.alrezo.tornado.tim.adapter.ProfileSummarySearchBRVAHAdapter;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 添加新通讯录好友界面
 */
public class SearchFriendActivity extends BaseActivity implements View.OnKeyListener {
    private static final String TAG = "SearchFriendActivity";
    /**
     * Holds the result rows; the search triggers and the presenter callback both use it, so it
     * must be set up before a search can start.
     */
    private ProfileSummarySearchBRVAHAdapter mSearchBRVAHAdapter;
    @BindView(R.id.inputSearch)
    EditText mInputSearch;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.search)
    TextView mTextViewSearch;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    /**
     * Keyword of the last started search, kept so later pages query the same text even if the
     * field is edited meanwhile.
     */
    private String mKeyword;
    /**
     * 1-based page of the latest request; reset to 1 for every new search and raised by load-more.
     */
    private int mPage = 1;

    private SearchTIMUserPresenter mSearchTIMUserPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addnew);
        ButterKnife.bind(this);
        mSearchTIMUserPresenter = new SearchTIMUserPresenter(new SearchTIMUserView() {
            @Override
            public void onSuccess(TIMUserModel timUserModel) {
                // Later pages are appended, and a page with fewer than 20 rows is taken as the
                // last: 13 rows closes load-more, 20 rows keeps it open. Page 1 replaces the list
                // and always leaves load-more open; the second argument of loadMoreFinish says
                // whether more data exists.
                if (mPage > 1) {
                    mSearchBRVAHAdapter.addData(timUserModel.getContent());
                    if (timUserModel.getContent().size() < 20) {
                        mRecyclerView.loadMoreFinish(false, false);
                    } else {
                        mRecyclerView.loadMoreFinish(false, true);
                    }
                } else {
                    mSearchBRVAHAdapter.setNewData(timUserModel.getContent());
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                // A first-page failure clears the list, which shows the empty view; a later page
                // failure keeps loaded pages and steps the counter back so that page is retried.
                if (mPage > 1) {
                    mPage--;
                } else {
                    mSearchBRVAHAdapter.setNewData(null);
                }
                mRecyclerView.loadMoreError(0, error);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mInputSearch.setOnKeyListener(this);

        mTextViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared even when the keyword is empty, so an empty search leaves
                // the no-result view behind the toast.
                mSearchBRVAHAdapter.setNewData(null);
                mKeyword = mInputSearch.getText().toString();
                // Only a literally empty string is rejected; text of spaces alone is sent as a
                // keyword.
                if (mKeyword.equals("")) {
                    ToastUtil.showToast("请输入关键字");
                } else {
                    mPage = 1;
                    mSearchTIMUserPresenter.searchTIMUser(mKeyword, mPage);
                }
            }
        });

        mSearchBRVAHAdapter = new ProfileSummarySearchBRVAHAdapter();
        mSearchBRVAHAdapter.openLoadAnimation(1);
        mSearchBRVAHAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row without a user id shows an error toast. A user that FriendshipInfo already
                // lists as a friend opens the profile page, and any other user opens the
                // add-friend screen for that id.
                TIMUserModel.ContentBean profile = (TIMUserModel.ContentBean) adapter.getItem(position);
                if (profile == null || TextUtils.isEmpty(profile.getTimUser())) {
                    ToastUtil.showToast("用户资料错误");
                } else if (FriendshipInfo.getInstance().isFriend(profile.getTimUser())) {
                    ProfileActivity.navToProfile(SearchFriendActivity.this, profile.getTimUser());
                } else {
                    startActivity(AddFriendActivity.newIntent(SearchFriendActivity.this, profile.getTimUser()));
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The empty view reuses the header layout, with its text replaced by the no-result string;
        // the adapter shows it whenever the list has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        TextView textView = (TextView) emptyView.findViewById(R.id.text_view_header);
        textView.setText(getString(R.string.search_no_result));
        mSearchBRVAHAdapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(mSearchBRVAHAdapter);
        // Installs the library's default load-more footer; the listener below is called when the
        // list is scrolled to its end.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses mKeyword from the last started search, not the current field text.
                mPage++;
                mSearchTIMUserPresenter.searchTIMUser(mKeyword, mPage);

            }
        });

    }

    /**
     * Enter released in the field acts like the search button, with two differences: an empty
     * keyword is ignored without a toast, and the soft keyboard is hidden after a query is sent.
     * Enter key-up is always consumed. Other key-ups go to the activity's onKeyUp, and key-down
     * events return false so they are passed on.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {//键盘事件
        switch (event.getAction()) { // 获取事件的类型
            case KeyEvent.ACTION_UP: // 松开按键时
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        mSearchBRVAHAdapter.notifyDataSetChanged();
                        mSearchBRVAHAdapter.setNewData(null);
                        mKeyword = mInputSearch.getText().toString();
                        if (!mKeyword.equals("")) {
                            mPage = 1;
                            mSearchTIMUserPresenter.searchTIMUser(mKeyword, mPage);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(mInputSearch.getWindowToken(), 0);
                            }
                        }
                        return true;
                    default:
                        return super.onKeyUp(keyCode, event);
                }
            case KeyEvent.ACTION_DOWN: // 按下按键时
            default:
                return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchTIMUserPresenter.detachPresenter();
    }
}
