/*
 * Backs a RecyclerView grid of chosen LocalMedia images with an optional trailing add cell.
 * getItemCount and onBindViewHolder share one rule: the position equal to list.size() is the add
 * cell, and it exists only while fewer than selectMax images are held. A delete tap removes the
 * image from the held list in place, redraws the grid and then calls the delete listener.
 */
package com.example.beitian.ui.activity.im.reportfriend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.beitian.R;
import com.example.beitian.utils.BitmapUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的九宫格：每张图可删除，未选满 selectMax 张时最后一格是添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDelPicClickListener {
        void onDelPicClick();
    }

    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private onDelPicClickListener mOnDelPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself rather than a copy, so deletions made here also change the
     * caller's list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnDelPicClickListener(onDelPicClickListener listener) {
        mOnDelPicClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 images give 4 cells, the last being the add cell, and 9 images give
        // 9 cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (position == list.size()) {
            //添加按钮
            Glide.with(mContext).clear(holder.fiv);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.tv_del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // 裁剪过的图用裁剪后的文件
        String path = TextUtils.isEmpty(media.getCutPath()) ? media.getPath() : media.getCutPath();
        BitmapUtil.showImage(mContext, path, holder.fiv);
        holder.tv_add.setVisibility(View.GONE);
        holder.tv_del.setVisibility(View.VISIBLE);
        // Drops the add-cell click that a recycled holder may still carry, so tapping a picture
        // does nothing.
        holder.itemView.setOnClickListener(null);
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's position at tap time, because the bound position goes stale
                // after earlier deletions.
                int index = holder.getAdapterPosition();
                // Ignores a holder that is being removed, or one whose index no longer points at
                // an image.
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // Redraws everything, because one removal can also bring back the add cell: 9
                // images at max 9 become 8 images plus the add cell.
                notifyDataSetChanged();
                if (mOnDelPicClickListener != null) {
                    mOnDelPicClickListener.onDelPicClick();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        TextView tv_add;
        TextView tv_del;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            tv_add = view.findViewById(R.id.tv_add);
            tv_del = view.findViewById(R.id.tv_del);
        }
    }
}
