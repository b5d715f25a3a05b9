/*
 * Walks the user through three levels in one reused list. The Builder first lists the distinct
 * provinces in REGIONS. A tap on a province swaps in that province's cities, and a tap on a city
 * swaps in its districts. A tap on a district reports all three names. The picked province and
 * city stay set for the Builder's life, so there is no way back to an earlier level.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.beitian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省市区选择：一个列表依次列出省、市、区，选完区即回调（关闭由监听方决定）
 */
public class AddressDialog {

    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area);

        void onCancel(BaseDialog dialog);
    }

    /**
     * 每行：省，市，该市下的区
     */
    private static final String[][] REGIONS = {
            {"北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区"},
            {"上海市", "上海市", "黄浦区", "徐汇区", "静安区", "浦东新区"},
            {"广东省", "广州市", "越秀区", "天河区", "海珠区", "白云区"},
            {"广东省", "深圳市", "福田区", "罗湖区", "南山区", "宝安区"},
            {"浙江省", "杭州市", "上城区", "西湖区", "滨江区", "萧山区"},
            {"浙江省", "宁波市", "海曙区", "江北区", "鄞州区"},
            {"山东省", "济南市", "历下区", "市中区", "槐荫区"},
            {"山东省", "青岛市", "市南区", "市北区", "崂山区", "黄岛区"},
    };

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, AdapterView.OnItemClickListener {

        private TextView title;
        private TextView cancel;
        private ArrayAdapter<String> adapter;

        private OnListener mListener;
        private String mProvince;
        private String mCity;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_address);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(R.style.BottomAnimStyle);

            title = findViewById(R.id.address_title);
            cancel = findViewById(R.id.address_cancel);
            ListView list = findViewById(R.id.address_list);

            // Several rows share a province (广东省 appears twice), so contains() keeps only the
            // first occurrence and preserves row order.
            List<String> provinces = new ArrayList<>();
            for (String[] row : REGIONS) {
                if (!provinces.contains(row[0])) {
                    provinces.add(row[0]);
                }
            }
            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, provinces);
            list.setAdapter(adapter);
            list.setOnItemClickListener(this);
            cancel.setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Cancel only reports to the listener. The dialog stays open unless the listener
            // dismisses it, and with no listener the button does nothing.
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String item = adapter.getItem(position);
            List<String> next = new ArrayList<>();
            // Which level a tap belongs to is read from which of mProvince and mCity are still
            // null.
            if (mProvince == null) {
                mProvince = item;
                for (String[] row : REGIONS) {
                    // For example, 广东省 matches two rows, so its cities are 广州市 and 深圳市.
                    if (row[0].equals(mProvince)) {
                        next.add(row[1]);
                    }
                }
                title.setText(mProvince);
            } else if (mCity == null) {
                mCity = item;
                for (String[] row : REGIONS) {
                    if (row[0].equals(mProvince) && row[1].equals(mCity)) {
                        // Columns from index 2 on are the districts. Only the row matching both
                        // the province and the city contributes, so 深圳市 gives 福田区, 罗湖区, 南山区 and
                        // 宝安区.
                        next.addAll(Arrays.asList(row).subList(2, row.length));
                    }
                }
                title.setText(mProvince + " " + mCity);
            } else {
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mProvince, mCity, item);
                }
                // Returns before the list is cleared, so the districts stay on screen and a
                // further tap reports again with the same province and city.
                return;
            }
            // ArrayAdapter notifies its ListView on clear and addAll, so the list redraws with the
            // next level.
            adapter.clear();
            adapter.addAll(next);
        }
    }
}
