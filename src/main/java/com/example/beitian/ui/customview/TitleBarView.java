/*
 * Inflates view_title_bar into itself and keeps its four children, so screens change the bar
 * through setTitle, initView and the getters instead of looking the views up. The back image
 * finishes the hosting activity. The right text and image get no behaviour here; callers reach
 * them through the getters.
 */
package com.example.beitian.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.beitian.R;

/**
 * The shared title bar of MVPBaseActivity: back image, title, right text and right image.
 */
public class TitleBarView extends RelativeLayout {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        imgBack = findViewById(R.id.img_title_bar_back);
        tvTitle = findViewById(R.id.tv_title_bar_title);
        tvRight = findViewById(R.id.tv_title_bar_right);
        ivRight = findViewById(R.id.iv_title_bar_right);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the view was inflated with a wrapping context rather than the Activity
                // itself, this check fails and the back tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE also drops the back image's space from the layout.
     */
    public void initView(int titleType, String title, boolean haveBack) {
        setTitle(title);
        imgBack.setVisibility(haveBack ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The int is resolved as a string resource, not shown as a number.
     */
    public void setTitle(@StringRes int title) {
        tvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getImgBack() {
        return imgBack;
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
