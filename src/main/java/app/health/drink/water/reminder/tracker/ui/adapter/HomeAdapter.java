/*
 * Shows one logged drink per row as its time and amount. The stored millilitre amount is converted
 * to fluid ounces when the sp_is_fl_oz preference is set.
 */
package app.health.drink.water.reminder.tracker.ui.adapter;

import app.remind.util.ReminderUtils;

import androidx.annotation.Nullable;

import app.health.drink.water.reminder.tracker.bean.DayBean;
import app.health.drink.water.reminder.tracker.pro.R;

import com.blankj.utilcode.util.SPUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {

    public HomeAdapter(@Nullable List<DayBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DayBean item) {
        // Read on each bind, so rows follow the current unit setting once rebound. The hour is
        // printed unpadded while the minute goes through padTwoDigits.
        boolean openFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");

        holder.setText(R.id.tv_item_change_time, item.hour + ":" + ReminderUtils.padTwoDigits(item.minute))
                .setText(R.id.tv_item_change_amount, (openFlOz ? ReminderUtils.mlToOz(item.amount) : item.amount) + " " + (openFlOz ? "fl oz" : "ml"));
    }
}
