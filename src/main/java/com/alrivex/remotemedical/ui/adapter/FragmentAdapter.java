/*
 * Pager adapter that serves a fixed list of fragments as pages and titles them from a three-entry
 * array. The page count follows the list size, while the titles do not.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.alrivex.remotemedical.base.fragment.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private List<BaseFragment> fragmentList;
    /**
     * Titles exist only for positions 0 to 2, so the fragment list must hold at most three entries
     * or getPageTitle throws.
     */
    private String[] tabs = {"今天", "明天","后天"};

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.mFragmentManager = fm;
        this.fragmentList = fragmentList;
    }

    /**
     * Returns the caller's fragment by index instead of creating one; the list must not be
     * reordered while the pager uses it.
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * The title at position i is tabs[i]; for example, position 1 yields the second string.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
