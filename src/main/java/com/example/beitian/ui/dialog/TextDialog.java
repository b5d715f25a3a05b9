/*
 * Shows a non-cancelable dialog fragment with a title, some content and a close icon as the way
 * out. newInstance stores the text in fields and in the fragment arguments. onCreateView reads it
 * back from the arguments, so the text is restored when the fragment is re-created. onStart then
 * clears the window background and sets the width to 85% of the screen.
 */
package com.example.beitian.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.utils.UIUtil;

public class TextDialog extends DialogFragment implements View.OnClickListener {

    TextView tvTitle;
    LinearLayout llLayout;
    private String title;
    private String content;
    ImageView tvClose;
    TextView tvContent;
    /**
     * Kept from onCreateDialog so onStart can reach the window; it is null until onCreateDialog
     * has run.
     */
    Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches can't dismiss it; tv_close in onClick is the exit.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Configures this instance and returns nothing, unlike a factory. Call it before the dialog is
     * shown, because onCreateView takes its text from the arguments set here.
     */
    public void newInstance(String title,String content){
        this.title=title;
        this.content=content;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=View.inflate(getContext(), R.layout.dialog_text,null);
        tvTitle=view.findViewById(R.id.tv_title);
        llLayout=view.findViewById(R.id.ll_layout);
        tvClose=view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        tvContent=view.findViewById(R.id.tv_content);
        // Arguments take precedence over the fields, so after re-creation, when the fields start
        // out empty, the saved title and content still appear.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
        }
        tvTitle.setText(title);
        tvContent.setText(content);


        return view;



    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog 宽度为屏幕的 85%
        Window window = dialog.getWindow();
        if (window != null) {
            // Removes the default window background so only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a 1080 px wide screen gives (int)(1080 * 0.85f) = 918 px.
            params.width = (int) (UIUtil.getScreenWidth() * 0.85f);
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {

        // Only tv_close registers this listener, so there is a single case.
        switch (view.getId()){

            case R.id.tv_close:
                getDialog().dismiss();
                break;
        }
    }


}
