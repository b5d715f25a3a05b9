/*
 * Shows each photo URL in the recycle center's list with the album item layout, loading it through
 * BitmapUtil. The item's delete control is hidden on every bind, so no row ever offers deletion
 * here.
 */
package com.example.beitian.ui.activity.user.recyclcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.utils.BitmapUtil;

public class RecyclPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecyclPhotoAdapter() {
        super(R.layout.item_photo_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        BitmapUtil.showImage(mContext, item, img);

        LinearLayout del = helper.getView(R.id.del);
        del.setVisibility(View.GONE);
    }
}
