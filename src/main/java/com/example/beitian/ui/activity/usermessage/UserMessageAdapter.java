/*
 * Binds each PhotoEntity to a user_gallery_item row by loading its photo into the row's image
 * through BitmapUtil. The activity updates the rows by changing the list it passed in and calling
 * notifyDataSetChanged.
 */
package com.example.beitian.ui.activity.usermessage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.PhotoEntity;
import com.example.beitian.utils.BitmapUtil;

import java.util.List;

public class UserMessageAdapter extends BaseQuickAdapter<PhotoEntity, BaseViewHolder> {
    /**
     * Kept only to pass to BitmapUtil when loading each row's image.
     */
    Context mContext;

    public UserMessageAdapter(Context context, @Nullable List<PhotoEntity> list) {
        super(R.layout.user_gallery_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoEntity item) {
        ImageView img = helper.getView(R.id.iv_img);
        // The logo resource goes to BitmapUtil together with the photo address.
        BitmapUtil.showImage(mContext, item.getPhoto(), R.mipmap.logo, img);
    }
}
