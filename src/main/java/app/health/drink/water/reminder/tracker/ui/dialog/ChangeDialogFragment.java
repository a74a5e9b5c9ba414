/*
 * Shows the cup-size picker: a three-column grid of preset amounts followed by a custom entry, all
 * kept as a ChangeBean list under "sp_change_bean_list". initView loads or seeds that list and
 * fills the adapter. Tapping a preset moves the single selected flag, while tapping the custom
 * entry swaps the grid for a text field. Confirm in grid mode saves the list, writes
 * selectedAmount to "sp_amount_cup" and posts "event_home_refresh_cup". Confirm in custom mode
 * only inserts the new amount and returns to the grid, so a second confirm is needed to save it.
 * customMode decides what both buttons do.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.ColorResolver;
import app.remind.model.DrinkRecord;
import app.remind.util.ReminderUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.health.drink.water.reminder.tracker.bean.ChangeBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.adapter.ChangeAdapter;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;
import app.health.drink.water.reminder.tracker.utils.RecycleViewDivider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChangeDialogFragment extends BaseDialogFragment {
    public TextView tv_change_title;
    public RecyclerView rv_change;
    public LinearLayout ll_change_custom;
    public EditText et_change;
    public TextView tv_change_unit;

    public ChangeAdapter changeAdapter;
    /**
     * 自定义
     * 0：正常模式
     * 1：自定义模式
     */
    public int customMode = 0;

    /**
     * 设置选中的杯量
     */
    public int selectedAmount;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change;
    }

    @Override
    public void initView() {
        // Three columns give two rows for the six seeded entries.
        rv_change.setLayoutManager(new GridLayoutManager(context, 3));
        RecycleViewDivider divider = new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL,
                ColorResolver.dp2px(10.0F),
                ColorResolver.getColor(R.color.white));
        rv_change.addItemDecoration(divider);

        // Created with no data; the list is supplied by setNewData below once it has been loaded
        // or seeded.
        changeAdapter = new ChangeAdapter(null);
        rv_change.setAdapter(changeAdapter);

        List<ChangeBean> changeBeans = ColorResolver.getList("sp_change_bean_list", ChangeBean.class);
        // A stored list restores selectedAmount from its first bean with isSelect set; if no bean
        // is set, selectedAmount stays 0.
        if (changeBeans.size() > 0) {
            for (ChangeBean bean : changeBeans) {
                if (bean.isSelect) {
                    selectedAmount = bean.amount;
                    break;
                }
            }
        } else {
            // Seeds 100, 200, 300, 400 and 500 ((i + 1) times 100), with 200 at i == 1 as the
            // selected default.
            for (int i = 0; i < 5; i++) {
                int amount = (i + 1) * 100;
                if (i == 1) {
                    changeBeans.add(new ChangeBean(amount, true));
                    selectedAmount = amount;
                } else {
                    changeBeans.add(new ChangeBean(amount, false));
                }
            }
            // 最后一项为自定义入口
            changeBeans.add(new ChangeBean(-1, false));
            // Saving the seeded list makes later opens take the stored-list branch.
            ColorResolver.saveList("sp_change_bean_list", changeBeans);
        }

        changeAdapter.setNewData(changeBeans);

        // Only the unit label beside the custom field follows the fl oz setting here.
        boolean isFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");
        tv_change_unit.setText(isFlOz ? "fl oz" : "ml");

        changeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ChangeBean> data = changeAdapter.getData();
            ChangeBean changeBean = data.get(position);
            // Any negative amount marks the custom entry, which is seeded as -1 and kept last.
            if (changeBean.amount < 0) {
                //自定义
                tv_change_title.setText(getString(R.string.home_change_dialog_title2));
                rv_change.setVisibility(View.GONE);
                ll_change_custom.setVisibility(View.VISIBLE);

                // With customMode 1, cancel returns to the grid and confirm reads et_change
                // instead of saving.
                customMode = 1;
                KeyboardUtils.showSoftInput(rootView);
            } else {
                //快捷量
                for (ChangeBean bean : data) {
                    bean.isSelect = false;
                }
                changeBean.isSelect = true;
                selectedAmount = changeBean.amount;
                // A full refresh is used because both the old and the new selected items change.
                changeAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 自定义editText恢复到初始状态
     */
    public final void restoreNormalView() {
        // The keyboard opened for custom entry is hidden and the grid shown again; text left in
        // et_change is not cleared.
        KeyboardUtils.hideSoftInput(rootView);

        tv_change_title.setText(getString(R.string.home_change_dialog_title1));
        rv_change.setVisibility(View.VISIBLE);
        ll_change_custom.setVisibility(View.GONE);

        customMode = 0;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_change_cancel:
                // Cancel closes the dialog only from the grid; in custom mode it only goes back to
                // the grid.
                if (customMode == 0) {
                    dismissAllowingStateLoss();
                } else {
                    restoreNormalView();
                }
                break;

            case R.id.tv_change_confirm:
                if (customMode == 0) {
                    List<ChangeBean> changeBeans = changeAdapter.getData();
                    // Saving the whole list keeps custom amounts and the selected flag, which
                    // initView uses to restore selectedAmount on the next open.
                    ColorResolver.saveList("sp_change_bean_list", changeBeans);
                    SPUtils.getInstance()
                            .put("sp_amount_cup", selectedAmount);

                    EventBus.getDefault().post(new DrinkRecord("event_home_refresh_cup"));
                    dismissAllowingStateLoss();
                } else {
                    String customString = et_change.getText().toString();
                    // Empty input shows the error toast and keeps custom mode open.
                    if (TextUtils.isEmpty(customString)) {
                        ToastUtils.showShort(getString(R.string.home_change_dialog_custom_error));
                        return;
                    }
                    // Text that does not fit in an int, for example "99999999999", counts as 0.
                    int customAmount;
                    try {
                        customAmount = Integer.parseInt(customString);
                    } catch (NumberFormatException e) {
                        customAmount = 0;
                    }
                    // Zero, negative input such as "-5" and the overflow case all show the same
                    // toast.
                    if (customAmount <= 0) {
                        ToastUtils.showShort(getString(R.string.home_change_dialog_custom_error));
                        return;
                    }
                    List<ChangeBean> changeBeans = changeAdapter.getData();
                    // The field is in the unit shown beside it; cup sizes are kept in ml.
                    selectedAmount = SPUtils.getInstance().getBoolean("sp_is_fl_oz") ? ReminderUtils.ozToMl(customAmount) : customAmount;
                    for (ChangeBean bean : changeBeans) {
                        bean.isSelect = false;
                    }

                    // Inserting at the last index keeps the custom entry at the end: with six
                    // items the new bean goes to index 5 and the custom entry moves to 6. An
                    // amount already in the list is added again as another item.
                    int lastPosition = changeBeans.size() - 1;
                    ChangeBean changeBean = new ChangeBean(selectedAmount, true);
                    changeBeans.add(lastPosition, changeBean);

                    // Back in grid mode nothing is saved yet; the next confirm persists the list
                    // and selectedAmount.
                    restoreNormalView();
                    changeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
