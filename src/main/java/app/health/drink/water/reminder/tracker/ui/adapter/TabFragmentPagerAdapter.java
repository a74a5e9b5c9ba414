/*
 * Serves a fixed list of fragments to a pager by index. The page count is the list size, and the
 * behavior flag is passed unchanged to FragmentPagerAdapter.
 */
package app.health.drink.water.reminder.tracker.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied. The page count follows this list, and getItem throws for an
     * index outside it.
     */
    public List<Fragment> fragments;

    public TabFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
