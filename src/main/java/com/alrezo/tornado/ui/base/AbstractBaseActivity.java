package com.alrezo.tornado.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alrezo.tornado.R;

/**
 * 继承于 {@link BaseActivity}, 启动后显示一个 {@link Fragment}, 也可以通过重
 * 写 {@link #getLayoutId()} 方法来指定 {@code layout}, 但要在 {@code layout}
 * 里面配置 {@code fragment} 容器, 容器id就是 {@link #getFragmentContainerId()} 返
 * 回的id, {@link #createFragment()} 返回的 {@link Fragment} 会添加到容器中。
 */
public abstract class AbstractBaseActivity extends BaseActivity {

    /**
     * 用于子类 Activity 继承, 在 setContentView 之前调用
     */
    protected void onCreatePre() {
    }

    /**
     * 子类继承时可重写
     */
    protected int getLayoutId() {
        // Default layout must contain a view with the id returned by getFragmentContainerId(), or
        // the add transaction has no container.
        return R.layout.fragment_content;
    }

    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    /**
     * 由子类实现, 用于子类创建特定的 {@link Fragment}
     * eg:return SearchFragment.newInstance();
     *
     * @return Fragment
     */
    protected abstract Fragment createFragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so subclasses can change window features or theme here.
        onCreatePre();
        setContentView(getLayoutId());

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(getFragmentContainerId());

        // The container may already hold a fragment restored by the FragmentManager after
        // recreation; adding another would stack a second copy in the same container.
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(getFragmentContainerId(), fragment)
                    .commit();
        }

    }
}
