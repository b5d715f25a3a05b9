/*
 * Adapts an ItemHolder to RecyclerView: the main constructor has the ItemHolder inflate and set up
 * its row view with the adapter, and bindView forwards each item and position to that same
 * ItemHolder.
 */
package com.example.beitian.base.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.beitian.base.adapter.BaseRecvAdapter;

public class CommonRecyHolder<T> extends RecyclerView.ViewHolder {
    private ItemHolder<T> item;///必须new具体ItemHolder<T>实例 否则获取纯泛型声明类型的Item<T>的类型非具体T类型

    /**
     * @param parent
     * @param item  ItemHolder<T>具体实例
     * @param adapter
     */
    public CommonRecyHolder(ViewGroup parent,ItemHolder<T> item,BaseRecvAdapter adapter) {
        super(item.getView(parent,adapter));
        this.item = item;
    }

    @SuppressWarnings("unchecked")///警告误报 ItemHolder的T
    public void bindView(T data,int position) {
        item.bindView(data,position);
    }

    /**
     * Used for header and footer rows; item stays null, so bindView must not be called on these
     * holders.
     */
    public CommonRecyHolder(View itemView) {
        super(itemView);
    }

    /**
     * Header Or Footer 专用/底层实现是new CommonRecyHolder
     */
    public static CommonRecyHolder createHeaderOrFooterViewHolder(View layout){
        return new CommonRecyHolder<>(layout);
    }
}
