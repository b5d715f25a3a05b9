/*
 * Generic RecyclerView adapter over a list of items. Each row gets a CommonRecyHolder that wraps a
 * fresh ItemHolder from the subclass, and binding hands that holder the item and its position. The
 * list is kept by reference, so callers change it and then notify the adapter themselves.
 */
package com.example.beitian.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.beitian.base.adapter.holder.CommonRecyHolder;
import com.example.beitian.base.adapter.holder.ItemHolder;
import com.example.beitian.base.adapter.holder.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by ItemHolder instances; ItemHolder reports row clicks
 * through onItemClickListener.
 */
public abstract class BaseRecvAdapter<T> extends RecyclerView.Adapter<CommonRecyHolder<T>> {

    /**
     * Null until a caller assigns it.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * May be null; getItemCount then reports zero rows.
     */
    protected List<T> datas;

    public BaseRecvAdapter(List<T> datas) {
        this.datas = datas;
    }

    /** A new ItemHolder for each row view of the given type. */
    protected abstract ItemHolder<T> createItemHolder(int viewType);

    @Override
    public CommonRecyHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType goes unchanged to createItemHolder, and the adapter itself is passed along with
        // the new ItemHolder.
        return new CommonRecyHolder<>(parent, createItemHolder(viewType), this);
    }

    @Override
    public void onBindViewHolder(CommonRecyHolder<T> holder, int position) {
        holder.bindView(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
