/*
 * The Builder fills the menu_list container with one centred TextView per string passed to setList
 * and tags each one with its index. Items and the cancel view share one click handler, which tells
 * cancel apart by identity and reads an item's index back from its tag.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.beitian.R;

/**
 * 菜单列表 + 取消按钮，点任何一项都先关闭再回调
 */
public class MenuDialog {

    public interface OnListener<T> {

        void onSelected(BaseDialog dialog, int position, T data);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private LinearLayout list;
        private TextView cancel;

        private OnListener<String> mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            list = findViewById(R.id.menu_list);
            cancel = findViewById(R.id.menu_cancel);
            cancel.setOnClickListener(this);
        }

        public Builder setList(String... items) {
            // Old rows are cleared first, so calling setList again replaces the menu instead of
            // appending to it. A call with no items leaves only the cancel button.
            list.removeAllViews();
            for (int i = 0; i < items.length; i++) {
                TextView item = new TextView(getContext());
                item.setText(items[i]);
                item.setTag(i);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // 14dp in pixels, for example 42px at density 3.
                int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(this);
                list.addView(item, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            return this;
        }

        public Builder setListener(OnListener<String> listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissing first means a missing listener still closes the menu, and the listener
            // always receives a dialog that has already been dismissed.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == cancel) {
                mListener.onCancel(getDialog());
            } else {
                int position = (Integer) v.getTag();
                // position is the tag set in setList, and data is the item's current text as a
                // String.
                mListener.onSelected(getDialog(), position, ((TextView) v).getText().toString());
            }
        }
    }
}
