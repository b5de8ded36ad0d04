/*
 * Feeds a ViewPager with fragments taken by index from a list the caller supplies; the page count
 * is that list's size.
 */
package com.galvalin.baodao.ui.home.filelibrary3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept by reference and not copied, so the caller still owns it; a
        // null list makes getCount throw.
        this.fragments=fragments;
    }

    private List<Fragment> fragments;
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
