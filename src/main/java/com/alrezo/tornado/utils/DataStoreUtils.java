/*
 * Wraps one preferences DataStore file named "njf-store" in a lazily created singleton and keeps a
 * single boolean flag for location authorization in it. authLocation() streams the flag to the
 * main thread, while authLocation(boolean) writes a new value asynchronously.
 * MyApplication.instance must already be set before the first getInstance call, since the
 * constructor builds the store from it.
 */
package com.alrezo.tornado.utils;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import com.alrezo.tornado.MyApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public class DataStoreUtils {

    private static DataStoreUtils ourInstance;
    public final Preferences.Key<Boolean> authorizedLocation = PreferencesKeys.booleanKey("authorized_location");
    private final RxDataStore<Preferences> mDataStore;

    private DataStoreUtils() {
        // The store is built once per process, which matches DataStore's rule of one active
        // instance per file.
        mDataStore = new RxPreferenceDataStoreBuilder(MyApplication.instance, "njf-store").build();
    }

    public static DataStoreUtils getInstance() {
        if (ourInstance == null) {
            synchronized (DataStoreUtils.class) {
                if (ourInstance == null) {
                    ourInstance = new DataStoreUtils();
                }
            }
        }
        return ourInstance;
    }

    public RxDataStore<Preferences> getDataStore() {
        return mDataStore;
    }

    public Flowable<Boolean> authLocation() {
        // Boolean.TRUE.equals turns an absent key (null) into false, so a flag that was never
        // written reads as not authorized; observeOn delivers each emission on the main thread.
        return mDataStore.data().map(preferences -> Boolean.TRUE.equals(preferences.get(authorizedLocation))).observeOn(AndroidSchedulers.mainThread());
    }

    public void authLocation(boolean refuse) {
        mDataStore.updateDataAsync(preferences -> {
            MutablePreferences newDataStore = preferences.toMutablePreferences();
            Boolean location = preferences.get(authorizedLocation);
            // The stored value is the negation of the argument: authLocation(true) records false,
            // and authLocation(false) records true.
            newDataStore.set(authorizedLocation, !refuse);
            return Single.just(newDataStore);
        });
    }
}
