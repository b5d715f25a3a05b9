/*
 * The text and button label travel in the fragment's arguments bundle. The click listener lives
 * only in this instance's field, set by newInstance.
 */
package com.example.beitian.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.beitian.R;

/**
 * 通用提示：一段文字 + 一个按钮。按钮只回调监听，不自动关闭
 */
public class CommDialog extends DialogFragment {

    private View.OnClickListener mListener;

    public static CommDialog newInstance(String msg, String button, View.OnClickListener listener) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("button", button);
        CommDialog fragment = new CommDialog();
        fragment.setArguments(args);
        // STYLE_NO_TITLE removes the dialog's title area. Theme 0 keeps the default theme.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comm, container, false);
        TextView msg = view.findViewById(R.id.comm_msg);
        Button button = view.findViewById(R.id.comm_button);
        msg.setText(getArguments().getString("msg"));
        button.setText(getArguments().getString("button"));
        // The listener receives the button as its view. If the listener is null, the button gets
        // no click handler.
        button.setOnClickListener(mListener);
        return view;
    }
}
