// Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, not served): converters that end a subscription with its scope (a Scope, a LifecycleOwner's life, or a View's attachment).
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> to(Scope scope) {
        return new RxConverter<>(scope, false);
    }

    public static <T> RxConverter<T> toMain(Scope scope) {
        return new RxConverter<>(scope, true);
    }

    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(new BaseScope(owner), false);
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(new BaseScope(owner), true);
    }

    public static <T> RxConverter<T> to(View view) {
        return new RxConverter<>(new ViewScope(view), false);
    }

    public static <T> RxConverter<T> toMain(View view) {
        return new RxConverter<>(new ViewScope(view), true);
    }
}
