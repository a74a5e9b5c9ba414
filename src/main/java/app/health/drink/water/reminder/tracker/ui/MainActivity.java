/*
 * Hosts the home, history and settings screens in a ViewPager kept in step with a TabLayout of
 * custom tab views. initViews also decides whether to show a rating dialog and starts a consent
 * information request. onResume jumps to the home page when a reminder asked for it, then
 * schedules the next reminder. Back needs two presses within two seconds, after which every
 * activity in ActivityUtils' list is finished.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;
import app.remind.consent.ConsentInfoListener;
import app.remind.util.ReminderUtils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.adapter.TabFragmentPagerAdapter;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;

import lib.helper.AdConsentHelper;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.ads.consent.ConsentInformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    public AppBarLayout ab_main;
    public TabLayout tl_main;
    public ViewPager vp_main;

    /**
     * Set by the first back press and cleared by the timer thread after 2000 ms.
     */
    public boolean backPressedOnce = false;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // 顶部和Tab布局
        View viewMain = View.inflate(this, R.layout.view_main_tab, null);
        ImageView iv_main_tab = viewMain.findViewById(R.id.iv_main_tab);
        TextView tv_main = viewMain.findViewById(R.id.tv_main_tab);
        iv_main_tab.setImageResource(R.drawable.main_home);
        tv_main.setText(getString(R.string.main_home));
        tl_main.addTab(tl_main.newTab().setCustomView(viewMain));

        viewMain = View.inflate(this, R.layout.view_main_tab, null);
        iv_main_tab = viewMain.findViewById(R.id.iv_main_tab);
        tv_main = viewMain.findViewById(R.id.tv_main_tab);
        iv_main_tab.setImageResource(R.drawable.main_history);
        tv_main.setText(getString(R.string.main_history));
        tl_main.addTab(tl_main.newTab().setCustomView(viewMain));

        viewMain = View.inflate(this, R.layout.view_main_tab, null);
        iv_main_tab = viewMain.findViewById(R.id.iv_main_tab);
        tv_main = viewMain.findViewById(R.id.tv_main_tab);
        iv_main_tab.setImageResource(R.drawable.main_setting);
        tv_main.setText(getString(R.string.main_setting));
        tl_main.addTab(tl_main.newTab().setCustomView(viewMain));

        tl_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_main.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                vp_main.setCurrentItem(tab.getPosition());
            }
        });

        // Same order as the tabs: index 0 is home, which onResume selects.
        fragments.add(new HomeFragment());
        fragments.add(new HistoryFragment());
        fragments.add(new SettingFragment());
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(
                getSupportFragmentManager(), 1, fragments);

        // 设置后台预加载
        vp_main.setOffscreenPageLimit(fragments.size() - 1);
        vp_main.setAdapter(tabFragmentPagerAdapter);
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the tab indicator when the user swipes between pages.
                tl_main.setScrollPosition(i, 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        AdConsentHelper.monitor(activity);
        boolean showRating = false;
        // The rating prompt is considered only when not opted out. It is shown after at least
        // three launches, or once 24 hours (86400 * 1000 ms) have passed since install, and
        // markPrompted is called before showing.
        if (!AdConsentHelper.optOut) {
            if (AdConsentHelper.launchTimes >= 3) {
                AdConsentHelper.markPrompted(activity);
                showRating = true;
            } else if (new Date().getTime() - AdConsentHelper.installDate.getTime() >= 86400 * 1000L) {
                // 安装已满一天
                AdConsentHelper.markPrompted(activity);
                showRating = true;
            }
        }
        if (showRating) {
            ReminderUtils.showRatingDialog(getFragmentManager());
        }

        // EEA
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"},
                new ConsentInfoListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Flag set by RemindPopupActivity's drink button. It is cleared so later resumes do not
        // force the home page again.
        if (SPUtils.getInstance().getBoolean("sp_goto_drink")) {
            vp_main.setCurrentItem(0);
            // 置空提醒引导
            SPUtils.getInstance().put("sp_goto_drink", false);
        }

        // Recomputed and rescheduled on every resume, so changed settings take effect when the
        // user returns.
        Calendar nextAlarm = ReminderUtils.nextReminderTime();
        ReminderUtils.scheduleReminder(activity, nextAlarm);
    }

    @Override
    public void initStatusBar() {
        ColorResolver.fitStatusBar(ab_main);
        ColorResolver.setStatusBarColor(activity, ColorResolver.getColor(R.color.C_2E98EF));
        ColorResolver.setStatusBarLightMode(activity, false);
    }

    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            ToastUtils.showShort(getString(R.string.main_exit));
            backPressedOnce = true;
            // 两秒内再次按返回键退出
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                    // ends the timer's thread
                    timer.cancel();
                }
            }, 2000);
        } else {
            // 退出APP
            List<Activity> activities = ActivityUtils.getActivityList();
            int size = activities.size();
            // Finishes from the last listed activity back to the first, and
            // overridePendingTransition(0, 0) drops the exit animation.
            while (--size >= 0) {
                Activity runningActivity = activities.get(size);
                runningActivity.finish();
                runningActivity.overridePendingTransition(0, 0);
            }
        }
    }

}
