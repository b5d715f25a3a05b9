/*
 * Loads the current user's teams and team search results from the API and hands them to the view,
 * and opens a team's detail page. getData tags owned and joined teams, flags the first team of
 * each group, and joins them with owned teams first, so TeamAdapter can show a section icon at the
 * start of each group. searchTeam passes its results to the view unchanged. Both requests ignore
 * failures, so the view keeps whatever it last showed.
 */
package com.example.beitian.ui.activity.im.myteam;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.MyTeam;
import com.example.beitian.entity.SearchTeam;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamPresenter extends BasePresenterImpl<MyTeamContract.View> implements MyTeamContract.Presenter {
    @Override
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        Api.getMyAllTeam(mView.getContext(), map, new ApiCallback<MyTeam>() {
            @Override
            public void onSuccess(MyTeam data, HttpEntity<MyTeam> httpEntity) {
                ArrayList<TeamVo> mList = new ArrayList<>();
                // Each owned team gets myTeam true and only index 0 gets first; with 2 owned and 3
                // joined teams the merged list has 5 rows, with first set at positions 0 and 2.
                for (int i = 0; i < data.getOwnTeam().size(); i++) {
                    data.getOwnTeam().get(i).setMyTeam(true);
                    if (i == 0)
                        data.getOwnTeam().get(i).setFirst(true);
                }
                for (int i = 0; i < data.getJoinTeam().size(); i++) {
                    data.getJoinTeam().get(i).setMyTeam(false);
                    if (i == 0)
                        data.getJoinTeam().get(i).setFirst(true);
                }
                // The order matters: owned teams must come first, since TeamAdapter picks the icon
                // on each first row by isMyTeam.
                mList.addAll(data.getOwnTeam());
                mList.addAll(data.getJoinTeam());
                mView.setData(mList);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void searchTeam(String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("userid", UserUtil.getUserId());
        map.put("isLocal", true);
        Api.searchTeam(mView.getContext(), map, new ApiCallback<ArrayList<SearchTeam>>() {
            @Override
            public void onSuccess(ArrayList<SearchTeam> data, HttpEntity<ArrayList<SearchTeam>> httpEntity) {
                mView.setSearchData(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void joinTeam(String id, String name, String ownerId, String image) {
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("name", name);
        map.put("userid", UserUtil.getUserId());
        ARouter.getInstance().build(ARouteConfig.getTeamDetail(id, name, "", ownerId, image)).navigation();
    }
}
