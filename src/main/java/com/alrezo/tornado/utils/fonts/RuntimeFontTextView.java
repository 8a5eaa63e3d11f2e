/*
 * A carbon text view whose typeface is fetched from a URL at runtime. The address comes from the
 * fontUrl XML attribute or from setFontUrl. Codes "0" to "3" map to a server-supplied latest font
 * or to fixed font URLs, and any other value is used as the URL itself. A Typeface already cached
 * by RuntimeFontInitializer is applied at once; otherwise a fetch starts and the view waits for an
 * EventBus FirstEvent announcing completion. EventBus registration is tied to the hosting
 * AppCompatActivity, whose ON_DESTROY unregisters the view.
 */
package com.alrezo.tornado.utils.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.provider.RuntimeFontInitializer;
import com.alrezo.tornado.utils.LLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class RuntimeFontTextView extends TextView {

    public static final String TAG = RuntimeFontTextView.class.getSimpleName();

    /**
     * Holds the resolved URL, which onEvent compares against each event's extend. For code "0" it
     * keeps "0" until the server reply triggers a second setFontUrl with the real address.
     */
    private String mFontUrl;

    public RuntimeFontTextView(Context context) {
        super(context);
        init(null);
    }

    public RuntimeFontTextView(Context context, String text) {
        super(context, text);
        init(null);
    }

    public RuntimeFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RuntimeFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public RuntimeFontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Views created without attributes, or whose context is not an AppCompatActivity, are left
     * alone here and get a font only through setFontUrl. Registering before reading the attribute
     * means setFontUrl finds the view already registered and adds no second lifecycle observer.
     */
    private void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        if (getContext() instanceof AppCompatActivity) {
            addLifeObserver((AppCompatActivity) getContext());
            EventBus.getDefault().register(this);
        } else {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RuntimeFontTextView, 0, 0);
        try {
            mFontUrl = a.getString(R.styleable.RuntimeFontTextView_fontUrl);
            setFontUrl(mFontUrl);
        } finally {
            a.recycle();
        }
    }

    /**
     * Uses the view's own context as the activity; it throws when that context is not an
     * AppCompatActivity.
     */
    public void setFontUrl(String fontUrl) {
        if (!(getContext() instanceof AppCompatActivity)) {
            throw new RuntimeException("need AppCompatActivity context for registration event");
        }
        setFontUrl((AppCompatActivity) getContext(), fontUrl);
    }

    /**
     * Registration prefers the view's context and falls back to the given activity. It throws only
     * when neither is usable.
     */
    public void setFontUrl(AppCompatActivity activity, String fontUrl) {
        if (!EventBus.getDefault().isRegistered(this)) {
            if (getContext() instanceof AppCompatActivity) {
                addLifeObserver((AppCompatActivity) getContext());
                EventBus.getDefault().register(this);
            } else if (activity != null) {
                addLifeObserver(activity);
                EventBus.getDefault().register(this);
            } else {
                throw new RuntimeException("need AppCompatActivity for registration event");
            }
        }

        // Null is switched on as "" and falls to default, leaving mFontUrl null so nothing is
        // loaded.
        switch (fontUrl == null ? "" : fontUrl) {
            case "0":
                // Code "0" asks the server for the latest font URL and calls setFontUrl again with
                // it on the main thread. It returns early, so mFontUrl is not changed until that
                // reply arrives.
                MyAppService.myAppService.lastEmoji()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AbsBaseModel<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(AbsBaseModel<String> stringAbsBaseModel) {
                                // The reply may arrive later, so the context is checked before the
                                // view is used.
                                if (getContext() != null) {
                                    setFontUrl(stringAbsBaseModel.getContent());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                LLog.e(TAG, "lastEmoji onError " + e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                return;
            // Codes 1 to 3 swap in a fixed URL and then continue to the loading step below.
            case "1":
                //  默认
                fontUrl = "https://cdn.fonts.example/fonts/NotoColorEmojiCompat.ttf";
                break;
            case "2":
                //  三星
                fontUrl = "https://cdn.fonts.example/fonts/SamsungColorEmoji.ttf";
                break;
            case "3":
                //  苹果
                fontUrl = "https://cdn.fonts.example/fonts/AppleEmoji.ttf";
                break;
            default:
                break;
        }

        mFontUrl = fontUrl;

        if (!TextUtils.isEmpty(mFontUrl)) {
            RuntimeFontInitializer.Companion companion = RuntimeFontInitializer.Companion;
            // A cached Typeface is applied immediately. Otherwise fetchFont is started, and
            // completion is expected as an event handled by onEvent.
            Typeface typeface = companion.getTypeFace(mFontUrl);
            if (typeface != null) {
                setTypeface(typeface);
            } else {
                RuntimeFontInitializer.fetchFont(getContext(), fontUrl);
            }
        }

    }

    /**
     * Each call adds a new observer that holds this view until the activity is destroyed. The
     * isRegistered guard makes a second observer for the same view harmless.
     */
    private void addLifeObserver(AppCompatActivity activity) {
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                if (EventBus.getDefault().isRegistered(RuntimeFontTextView.this)) {
                    EventBus.getDefault().unregister(RuntimeFontTextView.this);
                }
            }
        });
    }


    public String getFontUrl() {
        return mFontUrl;
    }

    /**
     * Acts only on "event_get_font_complete" events whose extend equals this view's URL, so
     * completions for other fonts on the shared bus are ignored. It prefers the initializer's
     * cached Typeface and otherwise loads the file path in extend2 through post, which runs it on
     * the view's thread.
     */
    @Subscribe
    public void onEvent(FirstEvent event) {
        // Any exception, such as a null message or extend in the event, is printed and swallowed.
        try {
            if (!TextUtils.isEmpty(mFontUrl)) {
                if (event.getMsg().equals("event_get_font_complete")) {
                    if (event.getExtend().equals(mFontUrl)) {
                        RuntimeFontInitializer.Companion companion = RuntimeFontInitializer.Companion;
                        Typeface typeface = companion.getTypeFace(mFontUrl);
                        if (typeface != null) {
                            setTypeface(typeface);
                        } else {
                            String extend = event.getExtend2();
                            if (!TextUtils.isEmpty(extend)) {
                                File file = new File(extend);
                                post(() -> {
                                    setFont(file);
                                });
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private void setFont(File file) {
        // A missing file is skipped silently, and a file Typeface cannot read only prints its
        // error.
        if (file.exists()) {
            try {
                setTypeface(Typeface.createFromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
