/*
 * Shows a three-tab notice screen at the router path "/youduo/notice". A ViewPager pages through
 * the fragments from NoticeAdapter, and clicks on the three tab rows move the pager. The pager's
 * page-selected callback then recolours the tab labels and icons. Clicks only change the pager,
 * and only the pager's callback changes the tab look, so the two stay in step.
 */
package com.example.beitian.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;

@Route(path = "/youduo/notice")
public class NoticeActivity extends MVPBaseActivity<NoticeContract.View, NoticePresenter> implements
		NoticeContract.View, ViewPager.OnPageChangeListener {

	@BindView(R.id.tv_tab1)
	TextView tv_tab1;
	@BindView(R.id.tv_tab2)
	TextView tv_tab2;
	@BindView(R.id.tv_tab3)
	TextView tv_tab3;

	@BindView(R.id.iv_tab1)
	ImageView iv_tab1;
	@BindView(R.id.iv_tab2)
	ImageView iv_tab2;
	@BindView(R.id.iv_tab3)
	ImageView iv_tab3;

	@BindView(R.id.view_pager)
	ViewPager view_pager;

	@Override
	protected void handleIntent(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		setTitle("通知");

		// A limit of 3 covers every page of this three-page pager, so none is destroyed while
		// swiping between them.
		view_pager.setOffscreenPageLimit(3);
		view_pager.setAdapter(new NoticeAdapter(getSupportFragmentManager()));
		view_pager.setCurrentItem(0);
		// The listener is added after setCurrentItem(0), so selecting page 0 here does not run
		// setTab; only later page changes do.
		view_pager.addOnPageChangeListener(this);
	}

	/**
	 * A tab row only moves the pager, and the highlight follows through onPageSelected. For
	 * example, tapping the third row selects page 2, and setTab(2) marks tab 3.
	 */
	@OnClick(R.id.rl_tab1)
	public void onTab1Click() {
		view_pager.setCurrentItem(0);
	}
	@OnClick(R.id.rl_tab2)
	public void onTab2Click() {
		view_pager.setCurrentItem(1);
	}
	@OnClick(R.id.rl_tab3)
	public void onTab3Click() {
		view_pager.setCurrentItem(2);
	}

	/** Highlights the tab for the given page; other positions leave the tabs unchanged. */
	private void setTab(int position) {
		// Each case paints the chosen tab with color_8b7ffe and its _sel icon, and resets the
		// other two to color_ffffff and their plain icons. After a call with 0, 1 or 2, exactly
		// one tab looks selected.
		switch (position) {
			case 0:
				tv_tab1.setTextColor(ContextCompat.getColor(this, R.color.color_8b7ffe));
				tv_tab2.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
				tv_tab3.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
				iv_tab1.setImageResource(R.drawable.notice_tab1_sel);
				iv_tab2.setImageResource(R.drawable.notice_tab2);
				iv_tab3.setImageResource(R.drawable.notice_tab3);
				break;
			case 1:
				tv_tab1.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
				tv_tab2.setTextColor(ContextCompat.getColor(this, R.color.color_8b7ffe));
				tv_tab3.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
				iv_tab1.setImageResource(R.drawable.notice_tab1);
				iv_tab2.setImageResource(R.drawable.notice_tab2_sel);
				iv_tab3.setImageResource(R.drawable.notice_tab3);
				break;
			case 2:
				tv_tab1.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
				tv_tab2.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
				tv_tab3.setTextColor(ContextCompat.getColor(this, R.color.color_8b7ffe));
				iv_tab1.setImageResource(R.drawable.notice_tab1);
				iv_tab2.setImageResource(R.drawable.notice_tab2);
				iv_tab3.setImageResource(R.drawable.notice_tab3_sel);
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Runs for both swipes and tab clicks, which makes it the one place that updates the tab look.
	 */
	@Override
	public void onPageSelected(int position) {
		setTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
