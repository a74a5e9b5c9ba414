/*
 * Renders each CalendarBean as a reminder schedule row. A row has a time label, an on/off switch,
 * an expand toggle, seven day buttons, a delete button and a text summary of the selected days.
 * Day numbers 0 to 6 in item.list map to the Sunday through Saturday buttons. Every tappable child
 * is registered as a child click, so any change to the bean is left to the child-click listener
 * the owner sets.
 */
package app.health.drink.water.reminder.tracker.ui.adapter;

import app.remind.ColorResolver;
import app.remind.util.ReminderUtils;

import androidx.annotation.Nullable;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.pro.R;

import app.util.text.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarBean, BaseViewHolder> {

    public CalendarAdapter(@Nullable List<CalendarBean> data) {
        super(R.layout.item_calendar, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CalendarBean item) {
        // The minute goes through padTwoDigits while the hour is printed as is. setGone shows the
        // detail block and delete button only while isUnfold is true, and the same flag picks the
        // shrink or unfold arrow. A selected day gets the blue background with white text; an
        // unselected one gets the white background with C_878787 text.
        holder.setText(R.id.tv_calendar_time, item.hour + ":" + ReminderUtils.padTwoDigits(item.minute))
                .addOnClickListener(R.id.tv_calendar_time)
                .setChecked(R.id.s_calendar, item.isOpen)
                .addOnClickListener(R.id.s_calendar)
                .setImageResource(R.id.iv_calendar_more, item.isUnfold ? R.drawable.calendar_item_shrink : R.drawable.calendar_item_unfold)
                .setGone(R.id.cl_calender, item.isUnfold)
                .setBackgroundRes(R.id.tv_calendar_sunday, item.list.contains(0) ? R.drawable.shape_blue_309bf0_8 : R.drawable.shape_white_8)
                .setTextColor(R.id.tv_calendar_sunday, item.list.contains(0) ? ColorResolver.getColor(R.color.white) : ColorResolver.getColor(R.color.C_878787))
                .addOnClickListener(R.id.tv_calendar_sunday)
                .setBackgroundRes(R.id.tv_calendar_monday, item.list.contains(1) ? R.drawable.shape_blue_309bf0_8 : R.drawable.shape_white_8)
                .setTextColor(R.id.tv_calendar_monday, item.list.contains(1) ? ColorResolver.getColor(R.color.white) : ColorResolver.getColor(R.color.C_878787))
                .addOnClickListener(R.id.tv_calendar_monday)
                .setBackgroundRes(R.id.tv_calendar_tuesday, item.list.contains(2) ? R.drawable.shape_blue_309bf0_8 : R.drawable.shape_white_8)
                .setTextColor(R.id.tv_calendar_tuesday, item.list.contains(2) ? ColorResolver.getColor(R.color.white) : ColorResolver.getColor(R.color.C_878787))
                .addOnClickListener(R.id.tv_calendar_tuesday)
                .setBackgroundRes(R.id.tv_calendar_wednesday, item.list.contains(3) ? R.drawable.shape_blue_309bf0_8 : R.drawable.shape_white_8)
                .setTextColor(R.id.tv_calendar_wednesday, item.list.contains(3) ? ColorResolver.getColor(R.color.white) : ColorResolver.getColor(R.color.C_878787))
                .addOnClickListener(R.id.tv_calendar_wednesday)
                .setBackgroundRes(R.id.tv_calendar_thursday, item.list.contains(4) ? R.drawable.shape_blue_309bf0_8 : R.drawable.shape_white_8)
                .setTextColor(R.id.tv_calendar_thursday, item.list.contains(4) ? ColorResolver.getColor(R.color.white) : ColorResolver.getColor(R.color.C_878787))
                .addOnClickListener(R.id.tv_calendar_thursday)
                .setBackgroundRes(R.id.tv_calendar_friday, item.list.contains(5) ? R.drawable.shape_blue_309bf0_8 : R.drawable.shape_white_8)
                .setTextColor(R.id.tv_calendar_friday, item.list.contains(5) ? ColorResolver.getColor(R.color.white) : ColorResolver.getColor(R.color.C_878787))
                .addOnClickListener(R.id.tv_calendar_friday)
                .setBackgroundRes(R.id.tv_calendar_saturday, item.list.contains(6) ? R.drawable.shape_blue_309bf0_8 : R.drawable.shape_white_8)
                .setTextColor(R.id.tv_calendar_saturday, item.list.contains(6) ? ColorResolver.getColor(R.color.white) : ColorResolver.getColor(R.color.C_878787))
                .addOnClickListener(R.id.tv_calendar_saturday)
                .setGone(R.id.tv_calendar_delete, item.isUnfold)
                .addOnClickListener(R.id.tv_calendar_delete);

        // The summary takes the first rule that matches. Seven entries give the everyday string.
        // Exactly five entries with neither Sunday (0) nor Saturday (6) give the weekdays string.
        // Anything else lists the day names. These checks count entries, so they assume each day
        // appears at most once.
        if (item.list.size() == 7) {
            holder.setText(R.id.tv_calendar_select, mContext.getString(R.string.setting_schedule_item_everyday));
        } else if (item.list.size() == 5 && !item.list.contains(0) && !item.list.contains(6)) {
            holder.setText(R.id.tv_calendar_select, mContext.getString(R.string.setting_schedule_item_weekdays));
        } else {
            // Names are appended in Sunday-to-Saturday order whatever the list order is, each
            // followed by a space. For example, {3, 1} gives the Monday name, a space, the
            // Wednesday name and a trailing space. An empty list leaves the label empty.
            String s = "";
            if (item.list.contains(0)) {
                s = CommonUtils.newBuilder(s).append(mContext.getString(R.string.history_sunday)).append(" ").toString();
            }
            if (item.list.contains(1)) {
                s = CommonUtils.newBuilder(s).append(mContext.getString(R.string.history_monday)).append(" ").toString();
            }
            if (item.list.contains(2)) {
                s = CommonUtils.newBuilder(s).append(mContext.getString(R.string.history_tuesday)).append(" ").toString();
            }
            if (item.list.contains(3)) {
                s = CommonUtils.newBuilder(s).append(mContext.getString(R.string.history_wednesday)).append(" ").toString();
            }
            if (item.list.contains(4)) {
                s = CommonUtils.newBuilder(s).append(mContext.getString(R.string.history_thursday)).append(" ").toString();
            }
            if (item.list.contains(5)) {
                s = CommonUtils.newBuilder(s).append(mContext.getString(R.string.history_friday)).append(" ").toString();
            }
            if (item.list.contains(6)) {
                s = CommonUtils.newBuilder(s).append(mContext.getString(R.string.history_saturday)).append(" ").toString();
            }
            holder.setText(R.id.tv_calendar_select, s);
        }

    }
}
