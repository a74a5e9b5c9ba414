/*
 * Loads the saved reminder list, shows it in a RecyclerView and edits the beans in place from row
 * and child clicks, refreshing the whole list after each change. Nothing is written while editing.
 * Every dismissal passes through onDismiss, whether from the confirm button, Back or a tap
 * outside, so the edits are kept whichever way the dialog closes.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.ColorResolver;
import app.remind.model.DrinkRecord;
import app.remind.util.ReminderUtils;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.adapter.CalendarAdapter;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Edits the reminder schedule: a row click folds it open or shut; the time, the switch, the seven
 * day toggles and delete change that reminder. On closing, the list is saved and the next alarm is
 * set from it.
 */
public class CalendarDialogFragment extends BaseDialogFragment {
    /**
     * Day toggles in CalendarBean.list order, 0 (Sunday) to 6 (Saturday).
     */
    public static final int[] DAY_IDS = {R.id.tv_calendar_sunday, R.id.tv_calendar_monday, R.id.tv_calendar_tuesday,
            R.id.tv_calendar_wednesday, R.id.tv_calendar_thursday, R.id.tv_calendar_friday, R.id.tv_calendar_saturday};

    public RecyclerView rv_calendar;

    /**
     * The list from getList is changeable; the delete and day-toggle branches rely on that.
     */
    public List<CalendarBean> calendarBeans;
    public CalendarAdapter calendarAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_calendar;
    }

    @Override
    public void initView() {
        calendarBeans = ColorResolver.getList("sp_calendar_bean_list", CalendarBean.class);
        rv_calendar.setLayoutManager(new LinearLayoutManager(activity));
        calendarAdapter = new CalendarAdapter(calendarBeans);
        calendarAdapter.setOnItemClickListener((adapter, view, position) -> {
            calendarBeans.get(position).isUnfold = !calendarBeans.get(position).isUnfold;
            adapter.notifyDataSetChanged();
        });
        calendarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CalendarBean bean = calendarBeans.get(position);
            int id = view.getId();
            if (id == R.id.tv_calendar_time) {
                // The picker opens on the bean's current time in 24-hour mode and changes the bean
                // only when a time is set.
                new TimePickerDialog(activity, (timePicker, hour, minute) -> {
                    bean.hour = hour;
                    bean.minute = minute;
                    adapter.notifyDataSetChanged();
                }, bean.hour, bean.minute, true).show();
            } else if (id == R.id.s_calendar) {
                bean.isOpen = !bean.isOpen;
            } else if (id == R.id.tv_calendar_delete) {
                // Removing by position shifts the later rows up; the full refresh below redraws
                // them.
                calendarBeans.remove(position);
            } else {
                for (int day = 0; day < DAY_IDS.length; day++) {
                    // remove(Integer) removes by value, not by index; when the day was absent, it
                    // is added instead. Example: with list [1, 3], tapping Monday (1) gives [3]
                    // and tapping again gives [3, 1], so the order is not kept sorted.
                    if (DAY_IDS[day] == id && !bean.list.remove(Integer.valueOf(day))) {
                        bean.list.add(day);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        });
        rv_calendar.setAdapter(calendarAdapter);
    }

    public void onViewClicked(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ColorResolver.saveList("sp_calendar_bean_list", calendarBeans);
        ReminderUtils.scheduleNextReminder(activity);
        EventBus.getDefault().post(new DrinkRecord("event_home_refresh_clock"));
    }
}
