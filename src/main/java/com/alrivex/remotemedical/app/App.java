/*
 * Holds the app's process-wide state. onCreate stores the running Application in a static field,
 * prepares the utility library, shared preferences and crash reporting, then opens the local
 * greenDAO database and keeps one session on it. getApis builds the Retrofit client for the
 * business server on first use, with Gson for bodies and RxJava 2 call adapters.
 */
package com.alrivex.remotemedical.app;

import android.app.Application;

import com.alrivex.remotemedical.dao.DaoMaster;
import com.alrivex.remotemedical.dao.DaoSession;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.http.api.Apis;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {

    private static final String DB_NAME = "remote_medical.db";

    private static App instance;
    private static Apis apis;
    private DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works for anything the later initialisers reach; before
        // onCreate it returns null.
        instance = this;
        Utils.init(this);
        SPPreference.init(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * synchronized, so threads that call this together for the first time all get the same client.
     */
    public static synchronized Apis getApis() {
        if (apis == null) {
            apis = new Retrofit.Builder()
                    .baseUrl(Apis.BUSINESS_SERVER_HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Apis.class);
        }
        return apis;
    }
}
