/*
 * Callback given the clicked view, that row's data item and its adapter position.
 */
package com.example.beitian.base.adapter.holder;

import android.view.View;

/**
 * ClassName : OnItemClickListener<T><br>
 * Description : Item的ClickListener<br>
 */

public interface OnItemClickListener<T> {
    void onItemClickListener(View v , T data , int position);
}
