/*
 * Serves fragments from a list fixed at construction. FragmentPagerAdapter calls getItem only for
 * positions it has no fragment for yet, so later list edits do not replace pages it already
 * created.
 */
package com.ixmeren.beedap_user.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the given fragments in list order.
 */
public class FragAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public FragAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
