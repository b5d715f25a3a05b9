/*
 * Full-screen image viewer that shows one swipeable page per image URL, with a counter like "2 /
 * 5". initView splits the "imgs" intent extra into URLs, sizes the page list to match, and hands
 * both to an adapter that builds one ImageViewPagerFragment per page. A scroll listener keeps the
 * current-page text in step with the pager, and the autowired position chooses the first page
 * shown. The presenter and contract add no behaviour of their own here.
 */
package com.example.beitian.ui.activity.imagepager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.fragment.imageviewpager.ImageViewPagerFragment;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片查看器
 */

@Route(path = "/youduo/img")
public class ImagePagerActivity
        extends MVPBaseActivity<ImagePagerContract.View, ImagePagerPresenter>
        implements ImagePagerContract.View {
    @BindView(R.id.viewpager)
    ViewPager imageViewpager;
    @BindView(R.id.image_viewpager_current)
    TextView imageViewpagerCurrent;
    @BindView(R.id.image_viewpager_size)
    TextView imageViewpagerSize;

    /**
     * Index of the image to open first, filled from the "position" intent extra before initView
     * runs setCurrentItem.
     */
    @Autowired
    int position;
    List<String> urls = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The "imgs" extra holds every URL joined by "-2301-", so "a.jpg-2301-b.jpg" gives two
        // URLs. Both the extras bundle and the "imgs" string are dereferenced, so both must be
        // present.
        urls = Arrays.asList(getIntent().getExtras().getString("imgs").split("-2301-"));
        // One entry per URL, so the adapter's getCount equals the number of images.
        for (int i = 0; i <urls.size() ; i++) {
            fragments.add(new ImageViewPagerFragment());
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),fragments,urls);
        imageViewpager.setAdapter(adapter);
        // The limit equals the page count, so every page stays attached instead of being rebuilt
        // when it scrolls out of view.
        imageViewpager.setOffscreenPageLimit(urls.size());

        // The counter is 1-based; the total shows the URL count.
        imageViewpagerCurrent.setText(1+"");
        imageViewpagerSize.setText(urls.size()+"");

        imageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame. During a drag, position is the leftmost visible
                // page, so moving from page 0 to page 1 shows "1" until the swipe settles.
                imageViewpagerCurrent.setText((position+1)+"");
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the adapter and listener are in place, so the pager jumps to the requested
        // image.
        imageViewpager.setCurrentItem(position);
    }


    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveBackground() {
        return false;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    /**
     * Builds each page on request from the URL at that page's index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> urls;
        private List<Fragment> fragments;
        public MyPagerAdapter(FragmentManager fm,List<Fragment> fragments,List<String> urls) {
            super(fm);
            this.urls= urls;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count comes from the fragments list, which initView sized to match the
            // URLs.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a new fragment and gives it the URL for that page.
            ImageViewPagerFragment fragment = new ImageViewPagerFragment();
            fragment.init(urls.get(position));
            return fragment;
        }
    }


}
