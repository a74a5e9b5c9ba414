/*
 * Sets up process-wide state when the app starts, through static fields that the rest of the app
 * reads. onCreate stores the application context, initializes the utility and analytics libraries,
 * creates the interstitial ad object with its unit id, registers the clock receiver and schedules
 * the next reminder. requestAds depends on onCreate having created interstitialAd first, and it
 * reads consentStatus to decide whether to load an ad and whether to mark the request
 * non-personalized. MainService also calls registerClockReceiver, so registration goes through one
 * shared static field.
 */
package app.health.drink.water.reminder.tracker;

import app.remind.util.ReminderUtils;
import app.remind.util.ServiceScheduler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import app.health.drink.water.reminder.tracker.receiver.ClockBroadcastReceiver;

import c.c.a.a.a_2;
import com.blankj.utilcode.util.LogUtils;
import c.j.b.b.a.d_2;
import c.j.b.b.a.h;

import com.blankj.utilcode.util.Utils;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

public class BaseApplication extends a_2 {

    /**
     * Set in onCreate to the application itself, so it lives as long as the process.
     */
    public static Context appContext;
    public static h interstitialAd;
    /**
     * Defaults to PERSONALIZED, so requestAds loads ads until something sets the status to UNKNOWN
     * or NON_PERSONALIZED.
     */
    public static ConsentStatus consentStatus = ConsentStatus.PERSONALIZED;
    public static ClockBroadcastReceiver clockReceiver;

    /**
     * Registers only once per process: while clockReceiver is non-null, later calls from onCreate
     * or from MainService.onStartCommand do nothing. The "receiver_drink_clock" action is the one
     * ClockBroadcastReceiver treats as a reminder firing; the receiver is registered as not
     * exported.
     */
    public static void registerClockReceiver(Context context) {
        if (clockReceiver == null) {
            clockReceiver = new ClockBroadcastReceiver();
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction("android.intent.action.BATTERY_LOW");
            localIntentFilter.addAction("android.intent.action.BATTERY_CHANGED");
            localIntentFilter.addAction("android.intent.action.BATTERY_OKAY");
            localIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
            localIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            localIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            localIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            localIntentFilter.addAction("receiver_drink_clock");
            context.registerReceiver(clockReceiver, localIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * 动态申请广告
     */
    public static void requestAds() {
        // With UNKNOWN consent no request is made. With NON_PERSONALIZED the request carries npa=1
        // in the AdMobAdapter extras. With PERSONALIZED it goes out plain.
        if (ConsentStatus.UNKNOWN != consentStatus) {
            d_2.a_2 adRequestBuilder = new d_2.a_2();
            //不允许个性化广告投放
            if (ConsentStatus.NON_PERSONALIZED == consentStatus) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequestBuilder.a(AdMobAdapter.class, extras);
            }
            // interstitialAd is only assigned in onCreate; calling this before then throws a
            // NullPointerException.
            interstitialAd.a(adRequestBuilder.a());
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists before the secondary dex
        // files are installed.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        //Utils工具类
        Utils.init(this);
        //Flurry
        ServiceScheduler.initFlurry(appContext, "YOUR_FLURRY_API_KEY");
        //Logger
        LogUtils.getConfig().setLogSwitch(false);
        //AdMob
        ServiceScheduler.initAnalytics(appContext, "ca-app-pub-0000000000000000~0000000000");
        //初始化插屏广告
        interstitialAd = new h(appContext);
        // The ad unit id is set here, before any call to requestAds can load an ad.
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        //注册广播
        registerClockReceiver(appContext);
        //设置闹钟
        ReminderUtils.scheduleNextReminder(appContext);
        // The receiver is registered before the reminder is scheduled, so the broadcast has a
        // listener inside this process.
        ServiceScheduler.startSensorJob(appContext);
    }
}
