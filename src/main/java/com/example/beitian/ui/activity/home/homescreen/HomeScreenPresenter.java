/*
 * Builds the filter options in memory with no request. Each call returns a new list, so selection
 * flags the activity sets are never carried into a later call.
 */
package com.example.beitian.ui.activity.home.homescreen;

import com.example.beitian.entity.sel.ScreenSel;
import com.example.beitian.ui.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenPresenter extends BasePresenterImpl<HomeScreenContract.View> implements HomeScreenContract.Presenter {

    @Override
    public List<ScreenSel> getDis() {
        // Position matters: onItemClick turns index 0 to 3 into distance codes "6" to "3", so
        // inserting or reordering items changes what is sent.
        List<ScreenSel> list = new ArrayList<>() ;
        list.add(new ScreenSel("1KM"));
        list.add(new ScreenSel("5KM"));
        list.add(new ScreenSel("10KM"));
        list.add(new ScreenSel("全城"));
        return list;
    }

    @Override
    public List<ScreenSel> getSmart() {
        // Index order becomes sort type 1, 2, 3 in onItemClick.
        List<ScreenSel> list = new ArrayList<>() ;
        list.add(new ScreenSel("信用"));
        list.add(new ScreenSel("新上"));
        list.add(new ScreenSel("人气"));
        return list;
    }
}
