/*
 * Binds each history string into the tv_history view of item_search_history; the owner of the
 * adapter supplies the list and handles taps.
 */
package com.example.beitian.ui.activity.home.homesearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;

/**
 * 搜索历史标签，每个标签显示一条搜索词
 */
public class SearchAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public SearchAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_history,item);

    }
}
