/*
 * Drives the backup dialog on the Settings tab under Robolectric and checks the SPUtils values
 * before and after a restore. Each test first calls openSettings, which skips setup, logs one
 * drink and selects the Settings tab, and then works through the AppDriver by view ids. The first
 * test backs up, overwrites several keys, clears the scheduled alarms and restores. The second
 * writes its own backup XML to check which elements a restore accepts. The third restores with no
 * file present. SPUtils' default instance is the shared state throughout, and
 * BackupDialogFragment.backupPath gives the file location.
 */
package app.health.drink.water.reminder.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.bean.HistoryBean;
import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.health.drink.water.reminder.tracker.ui.SettingFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.BackupDialogFragment;
import app.remind.ColorResolver;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** Backup and restore from the Settings tab after a skipped setup with one drink logged. */
@RunWith(RobolectricTestRunner.class)
public class BackupDialogTest {
    /**
     * All three are set by openSettings, which each test calls before anything else.
     */
    AppDriver d;
    SettingFragment s;
    File file;

    void openSettings() throws Exception {
        d = AppDriver.launch().click("tv_start_skip");
        // Kept before the drink tap, because that tap moves the driver's activity to another
        // screen and it has to be put back afterwards.
        MainActivity main = (MainActivity) d.activity;
        // One drink logged on Home (it opens the well-done screen; the test stays on Main).
        d.click("ll_home_drink").activity = main;
        // Tab index 2 is Settings, and its fragment sits at the same index in main.fragments.
        main.tl_main.getTabAt(2).select();
        d.follow();
        s = (SettingFragment) main.fragments.get(2);
        file = new File(BackupDialogFragment.backupPath());
    }

    static SPUtils sp() {
        return SPUtils.getInstance();
    }

    String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void backupThenRestoreBringsSettingsAndHistoryBack() throws Exception {
        openSettings();
        // Raw stored strings, compared after the restore to show that both lists come back
        // unchanged.
        String history = sp().getString("sp_history_bean_list");
        // The logged drink is 200, so the history in the backup is not empty.
        assertEquals(200, ColorResolver.getList("sp_history_bean_list", HistoryBean.class).get(0).amount);
        String schedule = sp().getString("sp_calendar_bean_list");
        // Set false before the backup and true after it, so a restored false can only come from
        // the file.
        sp().put("sp_remind_unlock", false);
        d.click("tv_setting_backup").click("tv_backup_backup");
        assertTrue(file.exists());
        assertEquals("Backup saved", toast());
        // A successful backup closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Each value written from here differs from the backed-up one, so every assertion after
        // the restore shows that the file was read.
        sp().put("sp_weight", 90);
        sp().put("sp_remind_unlock", true);
        sp().put("sp_rate_install_date", 5L);
        sp().put("sp_history_bean_list", "[]");
        sp().put("sp_calendar_bean_list", "[]");
        ShadowAlarmManager alarms = shadowOf(d.activity.getSystemService(AlarmManager.class));
        while (alarms.getNextScheduledAlarm() != null) ;
        d.click("tv_setting_backup").click("tv_backup_restore");
        assertEquals("Backup restored", toast());
        assertEquals(60, sp().getInt("sp_weight"));
        // The default is true, so a key missing after the restore would fail here.
        assertFalse(sp().getBoolean("sp_remind_unlock", true));
        // The 5 written after the backup must be replaced by the restore.
        assertTrue(sp().getLong("sp_rate_install_date") > 5L);
        assertEquals(history, sp().getString("sp_history_bean_list"));
        assertEquals(schedule, sp().getString("sp_calendar_bean_list"));
        // The Settings label is refreshed from the restored weight, not only the stored value.
        assertEquals("60 kg", s.tv_setting_weight.getText().toString());
        // The next alarm is set from the restored schedule (all on the hour).
        Calendar alarm = Calendar.getInstance();
        // Alarms were cleared before the restore, so this one comes from the restored schedule.
        alarm.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(0, alarm.get(Calendar.MINUTE));
    }

    @Test
    public void restoreSkipsUnknownElementsAndKeepsEmptyStrings() throws Exception {
        openSettings();
        // Both keys start as old, so the empty restored values visibly replace them.
        sp().put("sp_note", "old");
        sp().put("sp_other", "old");
        file.getParentFile().mkdirs();
        // Written in the SharedPreferences XML layout: one string with an empty body, one
        // self-closing string, a set holding a string, a float, and an int, boolean and long.
        Files.write(file.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"sp_note\"></string>\n"
                + "    <string name=\"sp_other\" />\n"
                + "    <set name=\"sp_set\"><string name=\"sp_other\">inner</string></set>\n"
                + "    <float name=\"sp_float\" value=\"1.5\" />\n"
                + "    <int name=\"sp_weight\" value=\"80\" />\n"
                + "    <boolean name=\"sp_is_man\" value=\"true\" />\n"
                + "    <long name=\"sp_remove_ads_time\" value=\"42\" />\n"
                + "</map>\n").getBytes(StandardCharsets.UTF_8));
        d.click("tv_setting_backup").click("tv_backup_restore");
        // The default x shows the key exists and holds an empty string; a string element with no
        // body restores as empty.
        assertEquals("", sp().getString("sp_note", "x"));
        assertEquals("", sp().getString("sp_other", "x"));
        // The set and float elements are skipped, and the string inside the set does not overwrite
        // sp_other.
        assertFalse(sp().contains("sp_set") || sp().contains("sp_float"));
        assertEquals(80, sp().getInt("sp_weight"));
        assertTrue(sp().getBoolean("sp_is_man"));
        assertEquals(42L, sp().getLong("sp_remove_ads_time"));
        // The restored weight also reaches the Settings label.
        assertEquals("80 kg", s.tv_setting_weight.getText().toString());
    }

    @Test
    public void restoreWithoutFileShowsMessageAndChangesNothing() throws Exception {
        openSettings();
        assertFalse(file.exists());
        sp().put("sp_weight", 90);
        d.click("tv_setting_backup");
        // The dialog's hint shows the full backup file path.
        assertEquals(file.getPath(), ((TextView) d.view("tv_backup_hint")).getText().toString());
        d.click("tv_backup_restore");
        assertEquals("No backup file found", toast());
        assertEquals(90, sp().getInt("sp_weight"));
        // A failed restore leaves the dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        d.click("tv_backup_cancel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
