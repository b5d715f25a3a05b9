/*
 * Shows hot shops in a list, one item_search_hot row per HotShopEntity, with only the store name
 * on each row.
 */
package com.example.beitian.ui.activity.home.homesearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.HotShopEntity;

public class SearchHotAdapter extends BaseQuickAdapter<HotShopEntity,BaseViewHolder> {


    public SearchHotAdapter() {
        // Starts with no data; the shop list is supplied later through the base adapter.
        super(R.layout.item_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotShopEntity item) {
        helper.setText(R.id.shopname,item.getStoreName());

    }
}
