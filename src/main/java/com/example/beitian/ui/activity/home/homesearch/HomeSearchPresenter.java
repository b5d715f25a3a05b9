/*
 * Backs the home search screen by loading hot shops, saved search history and keyword search
 * results, and by sending friend requests, handing each result to the attached view. Network calls
 * go through Api with the view's context and report back in callbacks that call the view. History
 * is read from SPUtils, with no network call. Each method reads mView, so a view must be attached
 * first. A failed request calls nothing on the view.
 */
package com.example.beitian.ui.activity.home.homesearch;

import android.util.Log;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddFriendVO;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HotShopEntity;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.SearchResult;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.JsonMutualList;
import com.example.beitian.utils.SPUtils;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchPresenter extends BasePresenterImpl<HomeSearchContract.View> implements HomeSearchContract.Presenter {


    @Override
    public void getHotShop() {
        HashMap<String,Object> resMap = new HashMap<>();
        // The limit is sent as the string "10", not as an integer.
        resMap.put("limit","10");
        Api.getSearchHot(mView.getContext(), resMap, new ApiCallback<List<HotShopEntity>>() {
            @Override
            public void onSuccess(List<HotShopEntity> model, HttpEntity<List<HotShopEntity>> httpEntity) {
                // The list goes to the view as received, with no filtering or sorting.
                mView.getHot(model);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void getSearhHistory() {

        // History is stored as one JSON string and turned into a list of strings on each call.
        String his = SPUtils.getHistorySearch();
        Log.e("history",his);
        ArrayList<String> historyList = JsonMutualList.jsonToList(his);
        mView.getSearchHistory(historyList);

    }

    @Override
    public void getSearchResult(String key) {

        HashMap<String,Object> resMap = new HashMap<>();
        resMap.put("keyword",key);
        // storeName is always sent empty from here, so only the keyword varies between calls.
        resMap.put("storeName","");
        Api.getSearchResult(mView.getContext(), resMap, new ApiCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult model, HttpEntity<SearchResult> httpEntity) {
                mView.getSearchResult(model);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void addFriedn(SearchResult.SearchUser data) {

        // The request sends the current user's id, type 1, and a one-element friendidlist built
        // from the chosen search user.
        HashMap<String,Object> resMap = new HashMap<>();
        resMap.put("userid", UserUtil.getUserId());
        resMap.put("type",1);
        ArrayList<AddFriendVO> vos = new ArrayList<>();
        AddFriendVO vo = new AddFriendVO();
        vo.setFriendid(data.getUserid());
        // The request message carries the target's username.
        vo.setMessage(data.getUsername());
        vos.add(vo);
        resMap.put("friendidlist",vos);

        Api.addFriend(mView.getContext(), resMap, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp model, HttpEntity<AddressListResp> httpEntity) {
                // The toast is shown first, then the view is told so it can update its screen.
                ToastUtil.show("添加好友成功");
                mView.addSuccess();
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });

    }
}
