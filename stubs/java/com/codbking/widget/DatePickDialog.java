package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the codbking date picker's DatePickDialog: a dialog with a title, a line showing the
 * picked date in the message format, a DatePicker (year, month, day) limited to the start year plus
 * or minus the year limit, and cancel / confirm buttons. Confirm gives the picked day (with the start
 * date's time of day) to OnSureLisener and closes the dialog.
 */
public class DatePickDialog extends Dialog {

    private int mYearLimit = 10;
    private String mTitle = "";
    private String mFormat = "yyyy-MM-dd";
    private Date mStartDate = new Date();
    private OnChangeLisener mChangeListener;
    private OnSureLisener mSureListener;

    private DatePicker mPicker;
    private TextView mMessage;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /** TYPE_YMD, the only type, is what the dialog's DatePicker shows. */
    public void setType(DateType type) {
    }

    public void setMessageFormat(String format) {
        mFormat = format;
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        mChangeListener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        mSureListener = listener;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        root.addView(mMessage);

        // This stub uses the platform DatePicker, so the picker looks like the system's rather
        // than the library's scrolling wheels.
        mPicker = new DatePicker(context);
        Calendar start = Calendar.getInstance();
        start.setTime(mStartDate);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(start.get(Calendar.YEAR) - mYearLimit, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(start.get(Calendar.YEAR) + mYearLimit, Calendar.DECEMBER, 31);
        mPicker.setMinDate(min.getTimeInMillis());
        mPicker.setMaxDate(max.getTimeInMillis());
        mPicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Date date = getSelectDate();
                        showMessage(date);
                        if (mChangeListener != null) {
                            mChangeListener.onChanged(date);
                        }
                    }
                });
        root.addView(mPicker);
        showMessage(getSelectDate());

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mSureListener != null) {
                    mSureListener.onSure(getSelectDate());
                }
            }
        });
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        setContentView(root);
    }

    private Date getSelectDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(mStartDate);
        c.set(mPicker.getYear(), mPicker.getMonth(), mPicker.getDayOfMonth());
        return c.getTime();
    }

    private void showMessage(Date date) {
        mMessage.setText(new SimpleDateFormat(mFormat, Locale.getDefault()).format(date));
    }
}
