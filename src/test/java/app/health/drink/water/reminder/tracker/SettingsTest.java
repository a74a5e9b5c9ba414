/*
 * Robolectric tests that skip setup (60 kg, 1980 ml, 8:00 to 22:00, kg and ml), then work the
 * Settings tab. They click its rows and dialogs and check both the stored preferences and the
 * texts the tab shows. openSettings launches the app, writes any boolean preferences, selects the
 * third tab and keeps the SettingFragment in s. Every test calls it first, because d and s are set
 * only there. open then clicks a row and fetches the dialog fragment that the row adds to s's
 * child fragment manager.
 */
package app.health.drink.water.reminder.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.health.drink.water.reminder.tracker.ui.SettingFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.TargetDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.UnitDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.WeightDialogFragment;
import app.remind.ColorResolver;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/** The Settings tab after a skipped setup (60 kg, 1980 ml, 8:00 to 22:00, kg and ml). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Driver of the latest launch. The helpers and assertions read its current activity.
     */
    AppDriver d;
    SettingFragment s;

    /** Setup skipped, then the given preferences, then the Settings tab selected as a user does. */
    void openSettings(Object... prefs) throws Exception {
        d = AppDriver.launch().click("tv_start_skip");
        // prefs holds key/value pairs: keys at even indexes, values at the following odd index. An
        // odd count ends in an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < prefs.length; i += 2) {
            // Only Boolean values are written; other types are skipped. They are stored after the
            // skip and before the tab is selected, so the tab's first display already reflects
            // them, as targetDialogInFlOzStoresMl checks with 67 fl oz.
            if (prefs[i + 1] instanceof Boolean) sp().put((String) prefs[i], (Boolean) prefs[i + 1]);
        }
        MainActivity main = (MainActivity) d.activity;
        // Tab index 2 and fragments.get(2) must point at the same screen.
        main.tl_main.getTabAt(2).select();
        d.follow();
        s = (SettingFragment) main.fragments.get(2);
    }

    <T> T open(String id, Class<T> cls) {
        d.click(id);
        // Dialogs are looked up by their simple class name as tag. Class.cast passes null through,
        // so a dialog that was not added comes back as null.
        return cls.cast(s.getChildFragmentManager().findFragmentByTag(cls.getSimpleName()));
    }

    static SPUtils sp() {
        return SPUtils.getInstance();
    }

    @Test
    public void modeDialogStoresOnConfirmOnly() throws Exception {
        openSettings();
        assertEquals("Sound and vibration", s.tv_setting_mode.getText().toString());
        d.click("ll_setting_mode").click("tv_remind_close").click("tv_remind_cancel");
        // Close and then cancel leave nothing stored, so the read with default 0 still returns 0.
        assertEquals(0, sp().getInt("sp_remind_mode", 0));
        d.click("ll_setting_mode").click("iv_remind_mute").click("tv_remind_confirm");
        assertEquals(1, sp().getInt("sp_remind_mode"));
        assertEquals("Silent", s.tv_setting_mode.getText().toString());
    }

    @Test
    public void unitDialogStoresBothUnitsAndTabConverts() throws Exception {
        openSettings();
        UnitDialogFragment unit = open("ll_setting_unit", UnitDialogFragment.class);
        // Value 1 on each wheel selects the second unit, lbs and fl oz, as the next assertion
        // shows.
        unit.picker.wheel1.setValue(1);
        unit.picker.wheel2.setValue(1);
        d.click("tv_unit_confirm");
        assertTrue(sp().getBoolean("sp_is_lbs") && sp().getBoolean("sp_is_fl_oz"));
        assertEquals("lbs,fl oz", s.tv_setting_unit.getText().toString());
        // Only the display converts: 1980 ml at about 29.57 ml per fl oz is 66.96, shown as 67.
        // The last assertion shows the goal stays stored in ml.
        assertEquals("67 fl oz", s.tv_setting_target.getText().toString());
        // 60 kg at about 2.2046 lbs per kg is 132.3, shown as 132.
        assertEquals("132 lbs", s.tv_setting_weight.getText().toString());
        assertEquals(1980, sp().getInt("sp_amount"));
    }

    @Test
    public void targetDialogInFlOzStoresMl() throws Exception {
        openSettings("sp_is_fl_oz", true);
        assertEquals("67 fl oz", s.tv_setting_target.getText().toString());
        TargetDialogFragment target = open("ll_setting_target", TargetDialogFragment.class);
        assertEquals("67", target.tv_target_number.getText().toString());
        // The bar's progress plus 27 is the shown fl oz: 40 gives 67 and 73 gives 100.
        assertEquals(125, target.sb_target.getMax());
        assertEquals(40, target.sb_target.getProgress());
        target.sb_target.setProgress(73);
        assertEquals("100", target.tv_target_number.getText().toString());
        // The default button restores the recommended 67 fl oz after the bar was moved.
        d.click("iv_target_default");
        assertEquals("67", target.tv_target_number.getText().toString());
        target.sb_target.setProgress(73);
        d.click("tv_target_confirm");
        // The confirmed fl oz value is stored in ml: 100 × 29.57 = 2957.
        assertEquals(2957, sp().getInt("sp_amount"));
        assertEquals("100 fl oz", s.tv_setting_target.getText().toString());
    }

    @Test
    public void genderDialogStoresChoice() throws Exception {
        openSettings();
        assertEquals("Female", s.tv_setting_gender.getText().toString());
        d.click("ll_setting_gender").click("tv_gender_man").click("tv_gender_confirm");
        assertTrue(sp().getBoolean("sp_is_man"));
        assertEquals("Male", s.tv_setting_gender.getText().toString());
    }

    @Test
    public void weightDialogInLbsStoresKgAndNewGoal() throws Exception {
        openSettings("sp_is_lbs", true);
        WeightDialogFragment weight = open("ll_setting_weight", WeightDialogFragment.class);
        assertEquals("lbs", weight.tv_weight_unit.getText().toString());
        // The wheel value is the pound count minus one, so index 131 shows 132.
        assertEquals(132, weight.pickerView.wheel1.getValue() + 1);
        // Index 219 is 220 lbs, which is stored as 100 kg (220 / 2.2046 ≈ 99.8).
        weight.pickerView.wheel1.setValue(219);
        d.click("tv_weight_confirm");
        assertEquals(100, sp().getInt("sp_weight"));
        // The new weight also resets both the goal and the recommended goal. 3300 for 100 kg fits
        // 33 ml per kg, as 1980 does for 60 kg.
        assertEquals(3300, sp().getInt("sp_amount"));
        assertEquals(3300, sp().getInt("sp_amount_recommend"));
        assertEquals("220 lbs", s.tv_setting_weight.getText().toString());
        // The target stays in ml here, because only sp_is_lbs was set.
        assertEquals("3300 ml", s.tv_setting_target.getText().toString());
    }

    @Test
    public void newGetUpTimeRebuildsScheduleAndAlarm() throws Exception {
        openSettings();
        d.click("ll_setting_get_up");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the work posted by the dialog's button runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, sp().getInt("sp_get_up_hour"));
        assertEquals(30, sp().getInt("sp_get_up_minute"));
        assertEquals("6:30", s.tv_setting_get_up.getText().toString());
        List<CalendarBean> list = ColorResolver.getList("sp_calendar_bean_list", CalendarBean.class);
        // 6:30 to 21:30: 22:30 falls after the 22:00 bedtime.
        assertEquals(16, list.size());
        // One reminder per hour at the new minute, counted from the new get-up hour.
        for (int i = 0; i < list.size(); i++) {
            assertEquals(6 + i, list.get(i).hour);
            assertEquals(30, list.get(i).minute);
        }
        Calendar alarm = Calendar.getInstance();
        AlarmManager alarms = (AlarmManager) d.activity.getSystemService(AlarmManager.class);
        alarm.setTimeInMillis(shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        // Only the minute is checked; which hour comes next depends on when the test runs.
        assertEquals(30, alarm.get(Calendar.MINUTE));
    }

    @Test
    public void switchesStoreAndShowTheirState() throws Exception {
        openSettings();
        assertTrue(s.s_setting_unlock.isChecked() && s.s_setting_go_on.isChecked());
        s.s_setting_unlock.performClick();
        s.s_setting_go_on.performClick();
        // The reads default to true, so false here can only come from a stored false.
        assertFalse(sp().getBoolean("sp_remind_unlock", true));
        assertFalse(sp().getBoolean("sp_remind_go_on", true));
        // Only storage is changed; the switch still shows off until the tab is refreshed.
        sp().put("sp_remind_go_on", true);
        // A resume refreshes the tab from the stored values.
        ((MainActivity) d.activity).tl_main.getTabAt(0).select();
        ((MainActivity) d.activity).tl_main.getTabAt(2).select();
        d.follow();
        assertFalse(s.s_setting_unlock.isChecked());
        assertTrue(s.s_setting_go_on.isChecked());
    }

    @Test
    public void outwardIntentsAndRatingDialog() throws Exception {
        openSettings();
        assertEquals("Version 1.0", s.tv_setting_versions.getText().toString());
        // The feedback mail intent arrives wrapped in a chooser, and the mail intent itself is
        // read from EXTRA_INTENT.
        Intent feedback = clickForIntent("tv_setting_feedback");
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent share = clickForIntent("tv_setting_share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals(d.activity.getString(app.health.drink.water.reminder.tracker.pro.R.string.setting_share_text),
                text.getStringExtra(Intent.EXTRA_TEXT));
        Intent policy = clickForIntent("tv_setting_policy");
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/", policy.getDataString());
        d.click("tv_setting_rate");
        // The rating dialog is looked up in the activity's platform fragment manager, not in the
        // fragment's child manager.
        assertNotNull(d.activity.getFragmentManager().findFragmentByTag("plain-dialog"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    Intent clickForIntent(String id) {
        // The view is clicked directly and the looper idled, so any activity start posted by the
        // click is recorded before it is read.
        d.view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(d.activity).getNextStartedActivity();
    }

    @Test
    public void removeEntryShowsForLoadedAdAndRewardStopsAds() throws Exception {
        openSettings();
        // The remove-ads entry stays hidden until a rewarded ad reports it is loaded.
        assertEquals(View.GONE, s.tv_setting_remove.getVisibility());
        s.rewardAd.deliverLoaded();
        assertEquals(View.VISIBLE, s.tv_setting_remove.getVisibility());
        d.click("tv_setting_remove");
        s.rewardAd.deliverReward();
        assertEquals(View.GONE, s.tv_setting_remove.getVisibility());
        // The reward stores the current time; a gap under one minute shows it was written during
        // this test.
        assertTrue(System.currentTimeMillis() - sp().getLong("sp_remove_ads_time") < 60_000);
        assertFalse(ColorResolver.shouldShowAd());
        // The next loaded ad no longer shows the entry while ads are off.
        s.rewardAd.deliverLoaded();
        assertEquals(View.GONE, s.tv_setting_remove.getVisibility());
    }
}
