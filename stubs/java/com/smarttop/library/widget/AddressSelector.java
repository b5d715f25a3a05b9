package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the smarttop address selector's AddressSelector: a view with a tab per level
 * (province, city, county; a tab goes back to its level), a close mark, and the list of the current
 * level. Picking a county ends the pick: OnAddressSelectedListener gets the three regions (no street
 * data: street is null), then onSelectorAreaPositionListener gets the list positions (street -1).
 * The data is a small built-in table of real regions and their administrative codes.
 */
public class AddressSelector extends LinearLayout implements AdapterView.OnItemClickListener {

    /** province code, province, city code, city, county code, county */
    private static final String[][] REGIONS = {
            {"110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"110000", "北京市", "110100", "北京市", "110102", "西城区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"110000", "北京市", "110100", "北京市", "110108", "海淀区"},
            {"310000", "上海市", "310100", "上海市", "310101", "黄浦区"},
            {"310000", "上海市", "310100", "上海市", "310104", "徐汇区"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区"},
            {"330000", "浙江省", "330100", "杭州市", "330102", "上城区"},
            {"330000", "浙江省", "330100", "杭州市", "330106", "西湖区"},
            {"330000", "浙江省", "330200", "宁波市", "330203", "海曙区"},
            {"440000", "广东省", "440100", "广州市", "440104", "越秀区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"440000", "广东省", "440300", "深圳市", "440304", "福田区"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
            {"510000", "四川省", "510100", "成都市", "510104", "锦江区"},
            {"510000", "四川省", "510100", "成都市", "510107", "武侯区"},
    };
    /**
     * The smarttop selector also has a street level; this stub stops at three levels and the
     * built-in table, so a pick always ends at a county and the listener always gets a null
     * street.
     */
    private static final int LEVELS = 3;

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    private final TextView[] mTabs = new TextView[LEVELS];
    private final ArrayAdapter<String> mAdapter;
    private final List<String[]> mEntries = new ArrayList<>();
    /** code and name picked at each level, or null */
    private final String[][] mPicked = new String[LEVELS][];
    private final int[] mPositions = {-1, -1, -1};
    private int mLevel;

    private OnAddressSelectedListener mAddressListener;
    private OnDialogCloseListener mCloseListener;
    private onSelectorAreaPositionListener mPositionListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setPadding(pad, pad, pad, pad);
            mTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            top.addView(mTabs[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        close.setGravity(Gravity.END);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.dialogclose();
                }
            }
        });
        top.addView(close, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        showLevel(0);
    }

    void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mAddressListener = listener;
    }

    void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        mPositionListener = listener;
    }

    private void showLevel(int level) {
        mLevel = level;
        mEntries.clear();
        for (String[] row : REGIONS) {
            boolean inParent = level == 0 || row[2 * (level - 1)].equals(mPicked[level - 1][0]);
            String code = row[2 * level];
            if (inParent && (mEntries.isEmpty() || !mEntries.get(mEntries.size() - 1)[0].equals(code))) {
                mEntries.add(new String[]{code, row[2 * level + 1]});
            }
        }
        mAdapter.clear();
        for (String[] entry : mEntries) {
            mAdapter.add(entry[1]);
        }
        for (int i = 0; i < LEVELS; i++) {
            mTabs[i].setVisibility(i <= level ? VISIBLE : GONE);
            mTabs[i].setText(i < level || (i == level && mPicked[i] != null) ? mPicked[i][1] : "请选择");
            mTabs[i].setTextColor(i == level ? Color.RED : Color.BLACK);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPicked[mLevel] = mEntries.get(position);
        mPositions[mLevel] = position;
        for (int i = mLevel + 1; i < LEVELS; i++) {
            mPicked[i] = null;
            mPositions[i] = -1;
        }
        if (mLevel < LEVELS - 1) {
            showLevel(mLevel + 1);
            return;
        }
        showLevel(mLevel);
        if (mAddressListener != null) {
            Province province = new Province();
            province.code = mPicked[0][0];
            province.name = mPicked[0][1];
            City city = new City();
            city.code = mPicked[1][0];
            city.name = mPicked[1][1];
            County county = new County();
            county.code = mPicked[2][0];
            county.name = mPicked[2][1];
            mAddressListener.onAddressSelected(province, city, county, null);
        }
        if (mPositionListener != null) {
            mPositionListener.selectorAreaPosition(mPositions[0], mPositions[1], mPositions[2], -1);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
