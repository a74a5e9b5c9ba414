/*
 * Shows a finish screen titled with the app name, with a native ad template, and closes when its
 * OK view is clicked. When ads are allowed and the consent status is known, initViews builds a
 * native-ad request. Its loaded ad is rendered into the template view, its load callback reveals
 * that view, and load failures are only logged. The ad flag is checked both before requesting and
 * again when the ad arrives.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import app.health.drink.water.reminder.tracker.BaseApplication;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseTitleActivity;

import c.j.b.b.a.b_2;
import c.j.b.b.a.c_2;
import c.j.b.b.a.d_2;
import c.j.b.b.e.a.iu1;
import c.j.b.b.e.a.wf;

import com.blankj.utilcode.util.LogUtils;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;

public class DrinkFinishActivity extends BaseTitleActivity {

    public TemplateView adView;

    @Override
    public void initViews() {
        super.initViews();
        ///////////////////////////////////////////////////////////////////////////
        //Native Ads
        ///////////////////////////////////////////////////////////////////////////
        final Activity activity = this.activity;
        final TemplateView templateView = this.adView;
        final b_2 adListener = new b_2() {
            @Override
            public void onFailedToLoad(int error) {
                LogUtils.d("onAdFailedToLoad：" + error);
            }

            @Override
            public void onLoaded() {
                // The ad arrives later through this callback, so the flag is checked again here,
                // and this is the only place the template view is made visible.
                if (ColorResolver.shouldShowAd())
                    adView.setVisibility(View.VISIBLE);
            }
        };
        if (ColorResolver.shouldShowAd()) {
            // Ads are only requested once the user's consent status is known
            if (ConsentStatus.UNKNOWN != BaseApplication.consentStatus) {
                ColorResolver.checkNotNull(activity, "context cannot be null");
                iu1 builder = new iu1(activity, "ca-app-pub-0000000000000000/0000000000");
                // Each loaded native ad is handed to the template view captured above for
                // rendering.
                c.j.b.b.a.m.g.b_2 builderCallback = nativeAd -> ColorResolver.showNativeAd(templateView, nativeAd);
                // A failure to register either listener is logged, and the remaining steps still
                // run.
                try {
                    builder.a(builderCallback);
                } catch (RemoteException e) {
                    wf.d("Failed to add google native ad listener", e);
                }

                try {
                    builder.a(adListener);
                } catch (RemoteException e) {
                    wf.d("Failed to set AdListener.", e);
                }

                c_2 adLoader = null;
                try {
                    adLoader = new c_2(activity, builder.V0());
                } catch (RemoteException e) {
                    wf.c("Failed to build AdLoader.", e);
                }

                d_2.a_2 adRequestBuilder = new d_2.a_2();
                // Users who consented only to non-personalized ads get an extras bundle with npa
                // set to 1 for the AdMob adapter; other known statuses send the request without
                // extras.
                if (ConsentStatus.NON_PERSONALIZED == BaseApplication.consentStatus) {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequestBuilder.a(AdMobAdapter.class, extras);
                }
                adLoader.a(adRequestBuilder.a());
            }
        }
    }

    @Override
    public void initStatusBar() {
        setTitleText(getString(R.string.app_name));
    }

    /**
     * Bound to the OK view by the generated binding; it only closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_drink_finish;
    }
}
