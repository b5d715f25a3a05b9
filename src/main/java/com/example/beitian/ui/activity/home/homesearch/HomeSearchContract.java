/*
 * Defines the MVP pair for the search screen. The presenter's request methods each lead to a
 * callback on the view: hot shops to getHot, history to getSearchHistory, a search to
 * getSearchResult, and a successful friend add to addSuccess.
 */
package com.example.beitian.ui.activity.home.homesearch;

import com.example.beitian.entity.HotShopEntity;
import com.example.beitian.entity.SearchResult;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.List;

public class HomeSearchContract {
    interface View extends BaseView {
        /**
         * Despite the get prefix, these view methods receive data; they do not fetch it.
         */
        void getHot(List<HotShopEntity> hotShopEntities) ;
        void getSearchHistory(List<String> historys) ;
        void getSearchResult(SearchResult result);
        void addSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getHotShop();
        void getSearhHistory();
        /**
         * The key comes from the Enter key handler or from a history tap, and it is already
         * trimmed and non-empty when it comes from Enter.
         */
        void getSearchResult(String key) ;
        /**
         * HomeSearchActivity calls this only when a user card is loaded, and calls addSuccess once
         * the add succeeds.
         */
        void addFriedn(SearchResult.SearchUser userData);

    }
}
