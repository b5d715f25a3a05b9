/*
 * Binds each PhotoEntity to an item_photo_album row and loads its photo URL into the row's image.
 * The delete view is registered as a child click target, so taps on it reach the item-child-click
 * listener with the row position, not the item click listener.
 */
package com.example.beitian.ui.activity.user.photoalbum;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.PhotoEntity;
import com.example.beitian.utils.BitmapUtil;

public class PhotoAdapter extends BaseQuickAdapter<PhotoEntity, BaseViewHolder> {


    public PhotoAdapter() {
        super(R.layout.item_photo_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoEntity item) {

        ImageView img = helper.getView(R.id.img);
        BitmapUtil.showImage(mContext, item.getPhoto(), img);

        helper.addOnClickListener(R.id.del);

    }

}
