/*
 * Base class for the logic of one RecyclerView row: a subclass gives its layout id and fills the
 * row in bindView. getView inflates that layout into the parent without attaching it, binds
 * annotated views with ButterKnife, runs init, and keeps the adapter for click forwarding.
 */
package com.example.beitian.base.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.beitian.base.adapter.BaseRecvAdapter;

/**
 * ClassName : ItemHolder<T><br>
 * Description : RecyclerView 单个Item的ViewHolder的逻辑单位<br>
 */

public abstract class ItemHolder<T> {

    /** 上下文 */
    protected Context mContext;
    /** Item的根View */
    protected View itemView;
    protected BaseRecvAdapter adapter;

    /** 布局 */
    protected abstract int getLayoutId();

    protected void init(){
        /// NOTHING
    }

    public ItemHolder(Context context){
        mContext = context;
    }


    protected View getView(ViewGroup parent, BaseRecvAdapter adapter) {
        this.adapter = adapter;
        // Inflates with the parent's context rather than mContext.
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(),parent,false);
        ButterKnife.bind(this,itemView);
        init();
        return itemView;
    }

    /**
     * 绑定数据 刷新UI
     * @param data
     * @param position
     */
    public abstract void bindView(T data,int position);

    /**
     * Needs getView to have run first, since adapter is only set there; if the adapter has no
     * listener, the click is dropped.
     */
    public void innerCallOutOnItemClickLister(View v, Object data, int position){
        if( adapter.onItemClickListener != null ){
            adapter.onItemClickListener.onItemClickListener(v,data,position);
        }
    }
}
