/*
 * Supplies the three pages of the notice pager: position 0 gives an EvaluateFragment, 1 an
 * InteractionFragment and 2 a SystemnewsFragment. As a FragmentStatePagerAdapter, it may drop
 * pages and later call getItem again to recreate them.
 */
package com.example.beitian.ui.activity.notice;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.example.beitian.ui.fragment.evaluate.EvaluateFragment;
import com.example.beitian.ui.fragment.interaction.InteractionFragment;
import com.example.beitian.ui.fragment.systemnews.SystemnewsFragment;
import com.example.beitian.ui.mvp.MVPBaseFragment;

public class NoticeAdapter extends FragmentStatePagerAdapter {
	private SparseArray<MVPBaseFragment> fragments = new SparseArray<>();

	public NoticeAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		MVPBaseFragment fragment = fragments.get(position);

		switch (position) {
			case 0:
				fragment = new EvaluateFragment();
				break;
			case 1:
				fragment = new InteractionFragment();
				break;
			case 2:
				fragment = new SystemnewsFragment();
				break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// This count must match the cases in getItem and the three tabs in NoticeActivity.
		return 3;
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		// The activity shows its own tab labels, so no page titles are given.
		return "";
	}
}
