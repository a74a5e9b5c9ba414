/*
 * Renders the grid of drink-size choices. Each ChangeBean with a non-negative amount shows its
 * volume and a size-specific icon, while a negative amount marks the custom-entry tile. The unit
 * setting is read from shared preferences on every bind, so a change of unit shows once the rows
 * are rebound.
 */
package app.health.drink.water.reminder.tracker.ui.adapter;

import app.remind.util.ReminderUtils;

import androidx.annotation.Nullable;

import app.health.drink.water.reminder.tracker.bean.ChangeBean;
import app.health.drink.water.reminder.tracker.pro.R;

import com.blankj.utilcode.util.SPUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChangeAdapter extends BaseQuickAdapter<ChangeBean, BaseViewHolder> {

    public ChangeAdapter(@Nullable List<ChangeBean> data) {
        super(R.layout.item_change, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ChangeBean item) {
        boolean openFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");
        // A negative amount is the custom tile. Its selection marker is always hidden, and it
        // shows the plain custom icon and label whatever isSelect holds.
        if (item.amount < 0) {
            holder.setVisible(R.id.v_item_change, false)
                    .setImageResource(R.id.iv_item_change, R.drawable.change_custom)
                    .setText(R.id.tv_item_change, mContext.getString(R.string.home_change_dialog_custom));
        } else {
            // Amounts are stored in millilitres and converted only for display. With the fl oz
            // flag on, 200 shows as mlToOz(200) followed by "fl oz".
            holder.setVisible(R.id.v_item_change, item.isSelect)
                    .setText(R.id.tv_item_change, (openFlOz ? ReminderUtils.mlToOz(item.amount) : item.amount) + " " + (openFlOz ? "fl oz" : "ml"));
            // Only the exact sizes 100, 200, 300, 400 and 500 have their own icons. Any other
            // amount, such as 250, falls back to the custom icons, in selected or plain form.
            switch (item.amount) {
                case 100:
                    holder.setImageResource(R.id.iv_item_change, item.isSelect ? R.drawable.change_100_select : R.drawable.change_100);
                    break;
                case 200:
                    holder.setImageResource(R.id.iv_item_change, item.isSelect ? R.drawable.change_200_select : R.drawable.change_200);
                    break;
                case 300:
                    holder.setImageResource(R.id.iv_item_change, item.isSelect ? R.drawable.change_300_select : R.drawable.change_300);
                    break;
                case 400:
                    holder.setImageResource(R.id.iv_item_change, item.isSelect ? R.drawable.change_400_select : R.drawable.change_400);
                    break;
                case 500:
                    holder.setImageResource(R.id.iv_item_change, item.isSelect ? R.drawable.change_500_select : R.drawable.change_500);
                    break;
                default:
                    holder.setImageResource(R.id.iv_item_change, item.isSelect ? R.drawable.change_custom_select : R.drawable.change_custom);
                    break;
            }
        }
    }
}
