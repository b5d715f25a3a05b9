/*
 * Supplies the three verification pages to the activity's ViewPager: show, ID and face, in that
 * order. The pages are built on demand as the pager asks for them.
 */
package com.example.beitian.ui.activity.realname;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.example.beitian.ui.fragment.realnameface.RealnamefaceFragment;
import com.example.beitian.ui.fragment.realnameid.RealnameidFragment;
import com.example.beitian.ui.fragment.realnameshow.RealNameShowFragment;
import com.example.beitian.ui.mvp.MVPBaseFragment;

public class RealNameAdapter extends FragmentStatePagerAdapter {

    private SparseArray<MVPBaseFragment> fragments;
    public RealNameAdapter(FragmentManager fm) {
        super(fm);
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0–2 always get a newly created fragment; the value read from the sparse array
        // is returned only for a position outside that range.
        MVPBaseFragment fragment = fragments.get(i);
        switch (i){
            case 0:
                fragment = new RealNameShowFragment();
                break;
            case 1:
                fragment = new RealnameidFragment();
                break;
            case 2:
                fragment = new RealnamefaceFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at three pages, which matches the three tab icons that setTab updates.
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
