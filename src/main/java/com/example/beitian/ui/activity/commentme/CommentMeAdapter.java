/*
 * Binds each CommentMe record to a comment_me_item row, showing its star rating, rounded avatar,
 * user name, formatted creation time and text. The list it shows is the one passed to the
 * constructor, which the owning activity refills in place.
 */
package com.example.beitian.ui.activity.commentme;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.CommentMe;
import com.example.beitian.ui.customview.RatingBarView;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.TimeUtil;

import java.util.List;

public class CommentMeAdapter extends BaseQuickAdapter<CommentMe, BaseViewHolder> {

    /**
     * Used for image loading in convert.
     */
    Context mContext;

    public CommentMeAdapter(Context context,@Nullable List<CommentMe> data) {
        super(R.layout.comment_me_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentMe item) {
        RatingBarView ratingBarView=helper.getView(R.id.rb_start);
        ratingBarView.setStar(item.getRate());
        ImageView imageView=helper.getView(R.id.iv_header);
        // Shows the user_icon drawable as the placeholder for the head image.
        BitmapUtil.showRadiusImage(mContext,item.getHeadImage(),R.drawable.user_icon,50,imageView);
        helper
                .setText(R.id.tv_name,item.getUsername())
                .setText(R.id.tv_time, TimeUtil.timeStamp2Date(item.getCreateTime(),"MM-dd HH:mm:ss"))
                .setText(R.id.tv_content,item.getContent());
    }

}
