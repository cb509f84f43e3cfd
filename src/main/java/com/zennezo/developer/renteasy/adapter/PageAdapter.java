/*
 * Feeds a two-page ViewPager: page 0 is the search form and every other position is the publish
 * page, with titles from string resources chosen the same way.
 */
package com.zennezo.developer.renteasy.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zennezo.developer.renteasy.R;
import com.zennezo.developer.renteasy.fragment.PublishFragment;
import com.zennezo.developer.renteasy.fragment.SearchFragment;

/**
 * Pages of the main screen: the search form first, then the page from which a product is
 * published.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private final Context mContext;

    public PageAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a new fragment; FragmentPagerAdapter reuses a fragment
        // it already holds for that position.
        if (position == 0) {
            return new SearchFragment();
        }
        return new PublishFragment();
    }

    @Override
    public int getCount() {
        // Must stay in step with the two branches in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(position == 0 ? R.string.tab_search : R.string.tab_publish);
    }
}
