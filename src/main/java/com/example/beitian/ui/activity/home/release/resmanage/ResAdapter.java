/*
 * Lists plain strings with a 1-based row number and a title. It reports taps on each row's delete
 * button and hides the divider under the last row.
 */
package com.example.beitian.ui.activity.home.release.resmanage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;

import java.util.List;

public class ResAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    Context mContext;


    public ResAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_res, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The sum runs before the string join, so position 0 shows "1".
        helper.setText(R.id.poition, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.title,item);
        // Delete taps reach the adapter's item child click listener, not a listener in this class.
        helper.addOnClickListener(R.id.del);
        View view = helper.getView(R.id.line);
        // The visible branch is needed because recycled rows may still be GONE from an earlier
        // binding.
        if(helper.getAdapterPosition() == getItemCount() - 1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

    }
}
