/*
 * Presents a three-page onboarding pager with a row of dots, a sliding indicator that follows the
 * scroll, and a finish view shown only on the last page that opens the main screen. initViews sets
 * the adapter, adds one dot per page and listens for scrolls. The adapter inflates each page once,
 * caches it in pageViews and reuses it later. The first page shows the stored daily amount in ml
 * or fl oz, chosen by a saved preference.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;

import app.remind.util.ReminderUtils;
import com.blankj.utilcode.util.SPUtils;

public class GuideActivity extends BaseActivity {

    public ViewPager vp_guide;
    public LinearLayout ll_guide;
    public ImageView iv_guide;
    public TextView tv_guide;

    /**
     * Drives both the adapter count and the number of dots, so the two stay in step.
     */
    public int pageCount = 3;
    /**
     * Pixel distance between adjacent dots, measured on the first scroll because child positions
     * read as zero before the row is laid out; 0 means not yet measured.
     */
    public int dotSpacing;

    public SparseArray<View> pageViews = new SparseArray<>();

    @Override
    public void initViews() {
        vp_guide.setAdapter(new GuidePagerAdapter());
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(activity);
            dot.setImageResource(R.drawable.shape_oval_blue_1996f5_white);
            // Each dot is 14 dp square, and every dot after the first gets an 80 dp left margin,
            // so the measured spacing comes to about 94 dp.
            int size = ColorResolver.dp2px(14.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i != 0)
                params.leftMargin = ColorResolver.dp2px(80.0F);
            ll_guide.addView(dot, params);
        }
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slide the current-page indicator between the dots as the pager scrolls
                if (dotSpacing == 0)
                    dotSpacing = ll_guide.getChildAt(1).getLeft() - ll_guide.getChildAt(0).getLeft();
                // Worked example: with dotSpacing 100 px, position 1 and offset 0.25, the margin
                // is 100*0.25 + 1*100 + 0.5 = 125.5, truncated to 125; the added 0.5 rounds to the
                // nearest pixel.
                int leftMargin = (int) (dotSpacing * positionOffset + position * dotSpacing + 0.5f);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_guide.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                iv_guide.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // The finish view appears only on the last page, index pageCount - 1, which is 2
                // here.
                if (position == (vp_guide.getAdapter().getCount() - 1))
                    tv_guide.setVisibility(View.VISIBLE);
                else
                    tv_guide.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initStatusBar() {
        ColorResolver.setStatusBarColor(activity, ColorResolver.getColor(R.color.white));
        ColorResolver.setStatusBarLightMode(activity, true);
    }

    /**
     * Bound to the finish view; opens the main screen and removes the guide from the back stack.
     */
    public void onViewClicked() {
        ColorResolver.startActivity(activity, MainActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are cached by position, so a page the pager destroyed is reattached unchanged
            // rather than re-inflated, and page 0 reads its amount from preferences only once per
            // activity.
            View view = pageViews.get(position);
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.view_guide, container, false);
                ImageView iv_view_guide = view.findViewById(R.id.iv_view_guide);
                TextView tv_view_guide_hint = view.findViewById(R.id.tv_view_guide_hint);
                TextView tv_view_guide_amount = view.findViewById(R.id.tv_view_guide_amount);
                switch (position) {
                    case 0:
                        iv_view_guide.setImageResource(R.drawable.guide_1);
                        tv_view_guide_hint.setText(R.string.guide_text1);
                        // The amount is stored in ml and is converted with mlToOz only for display
                        // when the fl oz flag is set.
                        boolean isFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");
                        int amount = SPUtils.getInstance().getInt("sp_amount");
                        tv_view_guide_amount.setText(isFlOz ?
                                ReminderUtils.mlToOz(amount) + " fl oz" : amount + " ml");
                        tv_view_guide_amount.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        iv_view_guide.setImageResource(R.drawable.guide_2);
                        tv_view_guide_hint.setText(R.string.guide_text2);
                        tv_view_guide_amount.setVisibility(View.GONE);
                        break;
                    case 2:
                        iv_view_guide.setImageResource(R.drawable.guide_3);
                        tv_view_guide_hint.setText(R.string.guide_text3);
                        tv_view_guide_amount.setVisibility(View.GONE);
                        break;
                }
                pageViews.append(position, view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the page; its view stays in pageViews for reuse.
            container.removeView((View) object);
        }
    }
}
