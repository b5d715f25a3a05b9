/*
 * Lists the user's consumption records in a RecyclerView grouped by month. initView sets up the
 * list and the empty view, then asks the presenter for records. The presenter's callback,
 * getRecordSuccess, wraps each entity in a Record and stamps it with its two-digit month. It then
 * sets three flags (showTop, showLine, showBottom) from neighbouring months, so the adapter draws
 * each month as one connected block. A null or empty result shows the empty view instead.
 */
package com.example.beitian.ui.activity.user.consumerecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.entity.ConsumeRecordEntity;
import com.example.beitian.entity.Record;
import com.example.beitian.ui.customview.EmptyView;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/youduo/user/consume_record")
public class ConsumeRecordActivity extends MVPBaseActivity<ConsumeRecordContract.View, ConsumeRecordPresenter>
        implements ConsumeRecordContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.record)
    RecyclerView record;
    @BindView(R.id.empty)
    EmptyView empty;
    /**
     * Rows handed to the adapter; getRecordSuccess appends to this list and nothing here clears
     * it.
     */
    private List<Record> datas = new ArrayList<>();
    private ConsumeRecordAdapter mAdapter;

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_record;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText("消费记录");
        record.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConsumeRecordAdapter();
        record.setAdapter(mAdapter);

        // The records come back through getRecordSuccess, which alone decides whether the empty
        // view shows.
        mPresenter.getRecord();

        empty.setImg(R.drawable.empty);
        empty.setText("您当前还没有消费记录喔～");
        // Stays hidden until getRecordSuccess reports no records.
        empty.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getRecordSuccess(List<ConsumeRecordEntity> data) {
        // A null or empty list shows the empty view and leaves the rows and the adapter untouched.
        if (data == null || data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            return;
        }

        if (data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        for (ConsumeRecordEntity entity : data) {
           Record c = new  Record();
            c.setConsumeRecord(entity);
            // Only this month text is compared below, so records from the same month of different
            // years count as one group.
            c.setMonth(TimeUtil.timeStamp2Date(entity.getCreateTime(),"MM"));
            datas.add(c);
        }
        // A single record opens and closes its own block, with no connecting line.
        if (datas.size()== 1){
            datas.get(0).setShowTop(true);
            datas.get(0).setShowLine(false);
            datas.get(0).setShowBottom(true);
        }else
        if (datas.size() == 2){
            // Example: months 05, 05 give row 0 top and line, and row 1 bottom only. Months 05, 04
            // give both rows top and bottom.
            boolean sameMonth = datas.get(0).getMonth().equals(datas.get(1).getMonth());
            datas.get(0).setShowTop(true);
            datas.get(0).setShowLine(sameMonth);
            datas.get(0).setShowBottom(!sameMonth);

            datas.get(1).setShowTop(!sameMonth);
            datas.get(1).setShowLine(false);
            datas.get(1).setShowBottom(true);
        }else {
            // With three or more records, the first row opens a run, the last row closes one, and
            // each middle row takes its flags from its neighbours' months. For months 05, 05, 04,
            // row 0 gets top and line, row 1 gets bottom, and row 2 gets top and bottom.
            boolean firstRun = datas.get(0).getMonth().equals(datas.get(1).getMonth());
            datas.get(0).setShowTop(true);
            datas.get(0).setShowLine(firstRun);
            datas.get(0).setShowBottom(!firstRun);
            int i= 1;
            // Each middle row is compared with both neighbours, and the four checks below cover
            // every equal/different combination, so exactly one applies. For months 06, 05, 05,
            // 05: row 1 gets top and line, row 2 line only, and the last row bottom only.
            while (i< datas.size()-1){
                String preMonth = datas.get(i-1).getMonth();
                String currentMonth = datas.get(i).getMonth();
                String nextMonth = datas.get(i+1).getMonth();
                if (currentMonth.equals(preMonth)  && currentMonth.equals(nextMonth)){
                    datas.get(i).setShowTop(false);
                    datas.get(i).setShowLine(true);
                    datas.get(i).setShowBottom(false);

                }
                if (!currentMonth.equals(preMonth) && !currentMonth.equals(nextMonth)){
                    datas.get(i).setShowTop(true);
                    datas.get(i).setShowLine(false);
                    datas.get(i).setShowBottom(true);

                }
                if (!currentMonth.equals(preMonth) && currentMonth.equals(nextMonth)){
                    datas.get(i).setShowTop(true);
                    datas.get(i).setShowLine(true);
                    datas.get(i).setShowBottom(false);
                }
                if (currentMonth.equals(preMonth) && !currentMonth.equals(nextMonth)){
                    datas.get(i).setShowTop(false);
                    datas.get(i).setShowLine(false);
                    datas.get(i).setShowBottom(true);
                }
                i++;
            }
            // The last row always closes; it opens with a top only in a new month.
            datas.get(datas.size()-1).setShowTop(!datas.get(datas.size()-1).getMonth().equals(datas.get(datas.size()-2).getMonth()));
            datas.get(datas.size()-1).setShowLine(false);
            datas.get(datas.size()-1).setShowBottom(true);
        }
        // Hands the whole accumulated list to the adapter, replacing what it showed before.
        mAdapter.setNewData(datas);
    }
}
