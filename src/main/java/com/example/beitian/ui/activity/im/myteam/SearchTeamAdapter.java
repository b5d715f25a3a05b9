/*
 * Binds one search result row: a rounded team image, the team name with the current keyword
 * tinted, a separator hidden on the last row, and the message text. The keyword comes from
 * setSearch and is read on every bind, so it has to be set before the list is refreshed.
 */
package com.example.beitian.ui.activity.im.myteam;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.SearchTeam;
import com.example.beitian.utils.BitmapUtil;

import java.util.List;

public class SearchTeamAdapter extends BaseQuickAdapter<SearchTeam, BaseViewHolder> {
    Context mContext;
    /**
     * Keyword to tint; a null value would make indexOf in convert throw, so it has to be set
     * before any row binds.
     */
    String search;

    public SearchTeamAdapter(Context context, @Nullable List<SearchTeam> data) {
        super(R.layout.search_team_item, data);
        this.mContext = context;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTeam item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        BitmapUtil.showRadiusImage(mContext, item.getGroupimage(), R.drawable.user_icon, 50, iv_header);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Highlight the search keyword inside the team name
        int start = item.getCrowdorteamname().indexOf(search);
        // indexOf returns -1 when the keyword is absent, and the name is then shown plain.
        if (start < 0)
            tv_name.setText(item.getCrowdorteamname());
        else {
            SpannableString spannableString = new SpannableString(item.getCrowdorteamname());
            // The span covers start up to start plus the keyword length, end excluded; the name
            // "Blue Sky Team" with keyword "Sky" gives start 5 and tints characters 5 to 7.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9782FC")), start, start + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(spannableString);
        }
        // The separator line is hidden only on rows whose item is flagged last.
        helper.setVisible(R.id.tv_line, !item.isLast());
        helper.setText(R.id.tv_msg, item.getGroupmessage());
    }
}
