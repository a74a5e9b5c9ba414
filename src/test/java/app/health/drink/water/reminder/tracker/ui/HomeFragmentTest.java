/*
 * Robolectric tests on a fixed 360 by 720 dp screen that seed saved history, skip setup with a
 * 1980 ml goal, and work the Home tab. They log drinks through the finish screen, modify and
 * delete a logged drink from its row menu, and set a custom cup in the change dialog. day builds a
 * record whose drinks are all at 8:05 with type 4; their amounts also add up into the record's
 * total. row and menu address the list by drink index plus one. assertTotal checks that the shown
 * number, the progress bar and the last saved record agree.
 */
package app.health.drink.water.reminder.tracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.AppDriver;
import app.health.drink.water.reminder.tracker.bean.DayBean;
import app.health.drink.water.reminder.tracker.bean.HistoryBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.dialog.ChangeDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.ModifyDialogFragment;
import app.remind.ColorResolver;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomeFragmentTest {
    AppDriver driver;
    MainActivity main;
    HomeFragment home;

    /** A day's record daysBack days before today, holding drinks of the given amounts (ml). */
    static HistoryBean day(int daysBack, int... amounts) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        HistoryBean bean = new HistoryBean();
        bean.year = c.get(Calendar.YEAR);
        bean.month = c.get(Calendar.MONTH) + 1;
        bean.day = c.get(Calendar.DAY_OF_MONTH);
        bean.list = new ArrayList<>();
        for (int amount : amounts) {
            DayBean drink = new DayBean();
            drink.hour = 8;
            drink.minute = 5;
            // The drunk amount and the cup size start equal; modifying a drink can set them apart.
            drink.amount = drink.amountCup = amount;
            drink.type = 4;
            bean.list.add(drink);
            // The record's total is kept as the sum of its drinks, as the app's saved records are.
            bean.amount += amount;
        }
        return bean;
    }

    /** Saves the history, then starts the app and skips the setup (goal 1980 ml). */
    void start(HistoryBean... history) throws Exception {
        List<HistoryBean> list = new ArrayList<>();
        for (HistoryBean bean : history) list.add(bean);
        ColorResolver.saveList("sp_history_bean_list", list);
        driver = AppDriver.launch().click("tv_start_skip");
        main = (MainActivity) driver.activity;
        home = (HomeFragment) main.fragments.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<HistoryBean> saved() {
        return ColorResolver.getList("sp_history_bean_list", HistoryBean.class);
    }

    String row(int position) {
        // Adapter position 0 is not a drink row, so drink i sits at position i + 1.
        View item = home.rv_home.findViewHolderForAdapterPosition(position + 1).itemView;
        return ((TextView) item.findViewById(R.id.tv_item_change_time)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_item_change_amount)).getText();
    }

    /** Taps the row and picks an entry of the attached menu (0 Delete, 1 Modify). */
    void menu(int position, int entry) {
        home.rv_home.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        idle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(entry);
        idle();
    }

    void assertTotal(int ml) {
        assertEquals(String.valueOf(ml), home.tv_home_now.getText().toString());
        assertEquals(ml, home.progress_home.getProgress());
        // Today's record is the last one in the saved list.
        assertEquals(ml, saved().get(saved().size() - 1).amount);
    }

    @Test
    public void logTwoDrinksKeepsYesterdayAndShowsInHistory() throws Exception {
        start(day(1, 500));
        // Yesterday's record counts as one earlier day with water.
        assertEquals("Water logged on 1 earlier days", home.tv_home_hint.getText().toString());
        assertEquals("1980", home.tv_home_all.getText().toString());
        for (int i = 0; i < 2; i++) {
            // Each drink opens DrinkFinishActivity, which its OK button must finish before the
            // next click.
            Activity finish = driver.click("ll_home_drink").activity;
            assertTrue(finish instanceof DrinkFinishActivity);
            driver.click("tv_drink_finish_ok");
            assertTrue(finish.isFinishing());
        }
        assertEquals(2, home.homeAdapter.getData().size());
        // The default cup is 200 ml; the time is whatever the clock shows, so only its shape is
        // checked.
        assertTrue(row(0).matches("\\d{1,2}:\\d\\d 200 ml"));
        assertTotal(400);
        assertEquals(1980, home.progress_home.getMax());
        List<HistoryBean> saved = saved();
        assertEquals(2, saved.size());
        assertEquals(500, saved.get(0).amount);
        // 400 / 1980 ≈ 20.2%, stored as 20.
        assertEquals(20, saved.get(1).percentage);
        assertEquals(2, saved.get(1).list.size());

        main.tl_main.getTabAt(1).select();
        idle();
        HistoryFragment history = (HistoryFragment) main.fragments.get(1);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Today's point is at index day − 1 on the History tab's month chart.
        assertEquals(20f, history.mChart.getData().getDataSetByIndex(0).getEntryForIndex(today - 1).getY(), 0);
    }

    @Test
    public void modifyDrinkToHalfAtAnotherTime() throws Exception {
        start(day(0, 300, 200));
        // Opens the menu of the 200 ml drink (index 1) and picks Modify.
        menu(1, 1);
        ModifyDialogFragment dialog = (ModifyDialogFragment) home.getChildFragmentManager()
                .findFragmentByTag("ModifyDialogFragment");
        assertEquals("8:05", dialog.tv_modify_time.getText().toString());
        // The half option of a 200 ml cup reads 100 ml, while the selected amount is still 200.
        assertEquals("100 ml", dialog.tv_modify_4_2.getText().toString());
        assertEquals(200, dialog.selectedAmount);
        dialog.tv_modify_4_2.performClick();
        idle();
        dialog.tv_modify_time.performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(17, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dialog.getDialog().findViewById(R.id.tv_modify_confirm).performClick();
        idle();

        // The changed drink shows at 17:30 and 100 ml after the 8:05 one.
        assertEquals("17:30 100 ml", row(1));
        assertEquals("8:05 300 ml", row(0));
        assertTotal(400);
        DayBean drink = saved().get(0).list.get(1);
        assertEquals(17, drink.hour);
        assertEquals(30, drink.minute);
        assertEquals(100, drink.amount);
        // Only the drunk amount changes; the cup stays 200 and the type becomes 2.
        assertEquals(200, drink.amountCup);
        assertEquals(2, drink.type);
        // 300 + 100 = 400 ml, which is still 20% of 1980.
        assertEquals(20, saved().get(0).percentage);
    }

    @Test
    public void deleteDrink() throws Exception {
        start(day(0, 300, 200));
        // Deletes the 300 ml drink at index 0, leaving the 200 ml one.
        menu(0, 0);
        assertEquals(1, home.homeAdapter.getData().size());
        assertEquals("8:05 200 ml", row(0));
        assertTotal(200);
        assertEquals(1, saved().get(0).list.size());
        // 200 / 1980 ≈ 10.1%, stored as 10.
        assertEquals(10, saved().get(0).percentage);
    }

    @Test
    public void customCupAndErrorOnEmptyField() throws Exception {
        start();
        driver.click("iv_home_change");
        ChangeDialogFragment dialog = (ChangeDialogFragment) home.getChildFragmentManager()
                .findFragmentByTag("ChangeDialogFragment");
        assertEquals(6, dialog.changeAdapter.getData().size());
        assertEquals(200, dialog.selectedAmount);
        // Entry 5 of the six opens the custom amount field.
        dialog.rv_change.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, dialog.ll_change_custom.getVisibility());
        View confirm = dialog.getDialog().findViewById(R.id.tv_change_confirm);
        // An empty field and 0 both give the same toast and keep the dialog open in custom mode.
        for (String text : new String[]{"", "0"}) {
            ShadowToast.reset();
            dialog.et_change.setText(text);
            confirm.performClick();
            idle();
            assertEquals("Please enter a valid amount", toastText());
            assertEquals(1, dialog.customMode);
            assertTrue(dialog.getDialog().isShowing());
        }
        dialog.et_change.setText("250");
        confirm.performClick();
        idle();
        assertEquals(View.VISIBLE, dialog.rv_change.getVisibility());
        // The first confirm adds 250 ml as entry 5 and pushes the entry holding −1 to index 6; a
        // second confirm is needed to save and close.
        assertEquals(250, dialog.changeAdapter.getData().get(5).amount);
        assertEquals(-1, dialog.changeAdapter.getData().get(6).amount);
        confirm.performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertEquals(250, SPUtils.getInstance().getInt("sp_amount_cup"));
        // The new cup shows on both Home labels.
        assertEquals("250 ml", home.tv_home_drink.getText().toString());
        assertEquals("250 ml", home.tv_head_amount.getText().toString());

        // in fl oz the field takes fl oz: 8 fl oz is kept as 237 ml
        SPUtils.getInstance().put("sp_is_fl_oz", true);
        driver.click("iv_home_change");
        dialog = (ChangeDialogFragment) home.getChildFragmentManager().findFragmentByTag("ChangeDialogFragment");
        // The entry holding −1 at index 6 opens the custom field again.
        dialog.rv_change.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        dialog.et_change.setText("8");
        confirm = dialog.getDialog().findViewById(R.id.tv_change_confirm);
        confirm.performClick();
        idle();
        // Again the first confirm adds the cup and the second saves it: 8 fl oz × 29.57 ≈ 236.6,
        // stored as 237 ml.
        confirm.performClick();
        idle();
        assertEquals(237, SPUtils.getInstance().getInt("sp_amount_cup"));
    }

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
