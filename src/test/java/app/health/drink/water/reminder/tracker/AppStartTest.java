/*
 * Checks where the launch ends. On a fresh install, the splash leads to setup; once setup is
 * marked done, it leads to the main screen with three tabs tied to three pages.
 */
package app.health.drink.water.reminder.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.health.drink.water.reminder.tracker.ui.StartActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallStartsSetup() throws Exception {
        assertTrue(AppDriver.launch().activity instanceof StartActivity);
    }

    @Test
    public void afterSetupStartsMainWithThreeTabs() throws Exception {
        // Setting sp_is_first to false is what skips setup.
        SPUtils.getInstance().put("sp_is_first", false);
        MainActivity main = (MainActivity) AppDriver.launch().activity;
        assertEquals(3, main.tl_main.getTabCount());
        assertEquals(3, main.vp_main.getAdapter().getCount());
        // Selecting tab 2 must move the pager to page 2.
        main.tl_main.getTabAt(2).select();
        assertEquals(2, main.vp_main.getCurrentItem());
    }
}
