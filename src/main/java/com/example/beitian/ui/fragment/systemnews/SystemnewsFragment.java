/*
 * Shows the current user's system messages in a vertical list with an empty-state view. initView
 * builds the adapter over the fragment's own data list and asks the presenter to load. The
 * presenter calls setData back, which refills that same list, marks the rows that start a new day,
 * and toggles the empty view.
 */
package com.example.beitian.ui.fragment.systemnews;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.example.beitian.R;
import com.example.beitian.entity.SystemMsgVo;
import com.example.beitian.ui.customview.EmptyView;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.beitian.utils.TimeUtil;

import java.util.ArrayList;

public class SystemnewsFragment extends MVPBaseFragment<SystemnewsContract.View, SystemnewsPresenter> implements SystemnewsContract.View {
    @BindView(R.id.rv_notice)
    RecyclerView rv_notice;//系统通知
    SystemMsgAdapter mAdapter;
    @BindView(R.id.empty)
    EmptyView empty;
    /**
     * The adapter holds this list by reference, so setData must change it in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    ArrayList<SystemMsgVo> data = new ArrayList<>();

    @Override
    protected void handleIntent(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_notice.setLayoutManager(manager);
        mAdapter = new SystemMsgAdapter(getContext(), data);
        rv_notice.setAdapter(mAdapter);
        mPresenter.getData();
        empty.setImg(R.drawable.empty_message);
        empty.setText("唉呀，您当前还没有消息吖");
        // Stays hidden until setData finds an empty result.
        empty.setVisibility(View.GONE);
    }

    @Override
    public void setData(ArrayList<SystemMsgVo> data) {
        // Cleared first, so a null or empty result leaves zero rows and shows the empty view.
        this.data.clear();
        if(data != null && data.size()!=0){
            data.get(0).setFirst(true);
            this.data.addAll(data);
            for (int i = 0; i < this.data.size(); i++) {
                if (i == 0) {
                    //第一条
                    this.data.get(i).setTitle(true);
                } else {
                    //从第二条开始，跟上边一条比较时间大小，是否相同，相同则不显示日期，不相同显示日期
                    long time_1 = this.data.get(i - 1).getCreateTime();
                    long time_2 = this.data.get(i).getCreateTime();
                    // Only neighbouring rows are compared, so the list must arrive sorted by time.
                    // For example, 09:00 and 18:00 on the same day give the same yyyy-MM-dd
                    // string, so the second row gets no header.
                    if (TextUtils.equals(TimeUtil.timeStamp2Date(time_1, "yyyy-MM-dd"), TimeUtil.timeStamp2Date(time_2, "yyyy-MM-dd"))) {
                        this.data.get(i).setTitle(false);
                    } else {
                        this.data.get(i).setTitle(true);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (this.data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }
}
