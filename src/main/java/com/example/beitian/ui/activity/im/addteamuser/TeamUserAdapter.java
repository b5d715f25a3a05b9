/*
 * Binds friend entries to team_add_user_item rows. Each row can show a letter header, shows one of
 * three check icons, highlights the search text in the name and loads the avatar. setSearch only
 * stores the keyword, and convert reads it each time a row is bound. Rows already on screen keep
 * their old highlight until the caller rebinds them.
 */
package com.example.beitian.ui.activity.im.addteamuser;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.utils.BitmapUtil;

import java.util.List;

public class TeamUserAdapter extends BaseQuickAdapter<FriendVO, BaseViewHolder> {


    Context mContext;
    /**
     * Current keyword; null or empty turns highlighting off and the plain name is shown.
     */
    String search;

    public TeamUserAdapter(Context con, @Nullable List<FriendVO> data) {
        super(R.layout.team_add_user_item, data);
        this.mContext = con;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendVO item) {
        LinearLayout ll_title = helper.getView(R.id.ll_title);
        // The header appears only on entries flagged as first of their group, and its text is the
        // upper-cased pinyin index.
        if (item.isTableFirst()) {
            ll_title.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pinyin, item.getPinyinIndex().toUpperCase());
        } else {
            ll_title.setVisibility(View.GONE);
        }
        ImageView checkbox = helper.getView(R.id.iv_check);
        // An existing member always gets the uncheck icon, whatever isSelect says, so only new
        // candidates show selected or unselected.
        if (item.isExist()) {
            checkbox.setImageResource(R.drawable.icon_uncheck);
        } else {
            if (item.isSelect()) {
                checkbox.setImageResource(R.drawable.add_user_sel);
            } else {
                checkbox.setImageResource(R.drawable.add_user_unsel);
            }
        }

        //设置搜索关键字高亮
        if (TextUtils.isEmpty(search)) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            TextView textView = helper.getView(R.id.tv_name);
            // indexOf is case-sensitive and finds only the first match. For name "Anna" and search
            // "n", start is 1 and the span covers [1, 2), so only the first n is coloured. With no
            // match, start is -1 and the name is shown without a span.
            int start = item.getName().indexOf(search);
            SpannableString spannableString = new SpannableString(item.getName());
            if (start >= 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#9782FC"));
                spannableString.setSpan(span, start, start + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
        //头像
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), R.drawable.user_icon, 30, helper.getView(R.id.iv_header));
    }

}
