/*
 * Shows one image per path. The owner handles deletes through its item-child click listener, and
 * the position tells it which path to remove.
 */
package com.example.beitian.ui.activity.home.release.shopmanage;

import android.content.ContentResolver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.utils.BitmapUtil;

/**
 * 图片九宫格，每项是图片路径。调用方把添加按钮（一张 android.resource:// 图片）也放在列表里，
 * 它没有删除键；其余图片的删除键作为子控件点击回调
 */
public class NineGridAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public NineGridAdapter() {
        super(R.layout.item_nine_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        BitmapUtil.showImage(mContext, item, helper.getView(R.id.iv_img));
        helper.setVisible(R.id.tv_del, !item.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE));
        helper.addOnClickListener(R.id.tv_del);

    }
}
