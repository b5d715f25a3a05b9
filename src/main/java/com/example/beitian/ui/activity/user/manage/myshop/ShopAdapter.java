/*
 * Draws each branch slot as one icon. Which icon is shown depends on the adapter's type, on
 * whether the slot has a clone id, and on the slot's state.
 */
package com.example.beitian.ui.activity.user.manage.myshop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.MyShopEntity;

/**
 * <pre>
 *      desc   : 显示分店Adapter
 * <pre/>
 */

public class ShopAdapter extends BaseQuickAdapter<MyShopEntity.AppStoreCloneBean, BaseViewHolder> {


    /**
     * Set once in the constructor. The value 2 selects the fd drawables; any other value selects
     * the ft drawables.
     */
    private int mType;

    public ShopAdapter(int type) {
        super(R.layout.item_my_shop);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShopEntity.AppStoreCloneBean item) {
        ImageView icon = helper.getView(R.id.icon);
        if (mType == 2) {
            // A null cloneid marks an empty slot, such as a padding bean. A filled slot with state
            // 1 gets the plain icon, and any other state gets the gbz icon.
            if (item.getCloneid() == null) {
                icon.setImageResource(R.drawable.fd_wjs);
            } else if (item.getState() == 1) {
                icon.setImageResource(R.drawable.fd);
            } else {
                icon.setImageResource(R.drawable.fd_gbz);
            }
        } else {
            if (item.getCloneid() == null) {
                icon.setImageResource(R.drawable.ft_wjs);
            } else if (item.getState() == 1) {
                icon.setImageResource(R.drawable.ft);
            } else {
                icon.setImageResource(R.drawable.ft_gbz);
            }
        }

        // Registers the icon as a child click target, so its taps reach the adapter's item-child
        // click listener instead of the item click listener.
        helper.addOnClickListener(R.id.icon);

    }
}
