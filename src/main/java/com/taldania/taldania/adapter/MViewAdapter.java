/*
 * Supplies ViewPager pages from a fixed list of fragments, with page titles taken from a second
 * list in the same order.
 */
package com.taldania.taldania.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MViewAdapter extends FragmentPagerAdapter {
    List<Fragment> mFragment;
    List<String> mTitle;

    public MViewAdapter(FragmentManager fm, List<Fragment> mFragment, List<String> mTitle) {
        super(fm);
        this.mFragment = mFragment;
        this.mTitle = mTitle;
    }

    public MViewAdapter(FragmentManager fragmentManager, List<Fragment> mFragment) {
        super(fragmentManager);
        this.mFragment = mFragment;
    }

    @Override
    public Fragment getItem(int arg0) {
        return mFragment.get(arg0);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return mFragment == null?0:mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitle is assigned only by the three-argument constructor. The position indexes the
        // title list the same way getItem indexes the fragment list.
        return mTitle.get(position);
    }

}
