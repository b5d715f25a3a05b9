/*
 * Binds keyword entries to word_item rows, showing each word upper-cased and making the word view
 * a child-click target for the adapter's item-child-click listener.
 */
package com.example.beitian.ui.activity.im.addteamuser;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.KeyWord;

import java.util.List;

public class WordAdapter extends BaseQuickAdapter<KeyWord, BaseViewHolder> {


    Context mContext;
    String search;

    public WordAdapter(Context con, @Nullable List<KeyWord> data) {
        super(R.layout.word_item, data);
        this.mContext = con;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyWord item) {
        helper.setText(R.id.tv_word, item.getWord().toUpperCase()).addOnClickListener(R.id.tv_word);
    }

}
