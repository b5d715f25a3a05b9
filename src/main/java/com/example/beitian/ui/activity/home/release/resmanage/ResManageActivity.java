/*
 * One form here either creates or edits the user's single resource. initView asks the presenter
 * for the existing resource. getMsg fills the form and sets mRes, while getNewMsg leaves mRes
 * null, and that choice later decides between releaseRes and modifyRes. Submitting runs as a
 * two-stage chain through upGroup, the presenter's upload and groupDone: resource pictures go
 * first, then case pictures, and upCase and urls carry the state between the stages.
 */
package com.example.beitian.ui.activity.home.release.resmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.ResEntity;
import com.example.beitian.entity.required.shop.Location;
import com.example.beitian.ui.activity.im.reportfriend.GridImageAdapter;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资源管理。调用方传入 "location"（Location 的 JSON），新发布的资源用它定位；
 * 已发布过的资源读出来填进表单，提交即修改。图片和资源列表都按 "-2301-" 拼接。
 */
@Route(path = "/youduo/res/manage")
public class ResManageActivity extends MVPBaseActivity<ResManageContract.View, ResManagePresenter>
        implements ResManageContract.View {

    @BindView(R.id.et_skill_name)
    EditText et_skill_name;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    @BindView(R.id.rb_pay_cod)
    RadioButton rb_pay_cod;
    @BindView(R.id.rb_pay_offline)
    RadioButton rb_pay_offline;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.rv_res)
    RecyclerView rv_res;
    @BindView(R.id.et_resource)
    EditText et_resource;
    @BindView(R.id.et_case_text)
    EditText et_case_text;
    @BindView(R.id.rv_case_pic)
    RecyclerView rv_case_pic;

    private Location location;
    /**
     * 已发布的资源，null 表示还没有发布过
     */
    private ResEntity mRes;
    private List<String> resources = new ArrayList<>();
    private ResAdapter mAdapter;
    private List<LocalMedia> photoList = new ArrayList<>();
    private List<LocalMedia> caseList = new ArrayList<>();
    private GridImageAdapter photoAdapter;
    private GridImageAdapter caseAdapter;
    /**
     * 图片选择结果属于案例图片
     */
    private boolean pickCase;
    /**
     * 正在上传案例图片（资源图片已上传完）
     */
    private boolean upCase;
    /**
     * 当前这组图片的服务器地址
     */
    private ArrayList<String> urls = new ArrayList<>();
    private String photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_res_manage;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("资源管理");
        // A null location blocks only a first release, because onReleaseClick checks it only while
        // mRes is null, and an edit keeps the coordinates already on mRes.
        location = GsonUtils.fromJson(getIntent().getStringExtra("location"), Location.class);

        rv_res.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ResAdapter(this, resources);
        rv_res.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a row removes that row's entry; the changed list reaches the
                // server only on the next submit.
                resources.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

        rv_pic.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Records which grid opened the picker, since onActivityResult gets the same
                // request code for both grids.
                pickCase = false;
                PictureUtile.addPic(ResManageActivity.this, photoList, 9);
            }
        });
        photoAdapter.setList(photoList);
        rv_pic.setAdapter(photoAdapter);

        rv_case_pic.setLayoutManager(new GridLayoutManager(this, 3));
        caseAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pickCase = true;
                PictureUtile.addPic(ResManageActivity.this, caseList, 9);
            }
        });
        caseAdapter.setList(caseList);
        rv_case_pic.setAdapter(caseAdapter);

        // The answer arrives in getMsg or getNewMsg. Until then mRes is null, so a submit made in
        // the meantime is sent as a new release.
        mPresenter.getResMsg();
    }

    @Override
    public void getMsg(ResEntity res) {
        mRes = res;
        et_skill_name.setText(res.getSkillName());
        et_introduce.setText(res.getIntroduce());
        // Any value other than 1 checks the second button, which matches groupDone writing back 1
        // or 2.
        if (res.getResourceType() == 1) {
            rb_pay_cod.setChecked(true);
        } else {
            rb_pay_offline.setChecked(true);
        }
        et_case_text.setText(res.getCaseText());
        resources.clear();
        if (!TextUtils.isEmpty(res.getResource())) {
            // For example, "a-2301-b" gives the entries a and b. split drops trailing empty
            // strings, so "a-2301-" gives only a.
            resources.addAll(Arrays.asList(res.getResource().split("-2301-")));
        }
        mAdapter.notifyDataSetChanged();
        toMedia(res.getPhoto(), photoList);
        photoAdapter.notifyDataSetChanged();
        toMedia(res.getCasePhoto(), caseList);
        caseAdapter.notifyDataSetChanged();
    }

    /**
     * 已上传的图片以地址的形式放进图片列表
     */
    private void toMedia(String photos, List<LocalMedia> list) {
        // The list is cleared even when photos is empty, so a resource without pictures shows an
        // empty grid.
        list.clear();
        if (TextUtils.isEmpty(photos)) {
            return;
        }
        for (String url : photos.split("-2301-")) {
            LocalMedia media = new LocalMedia();
            // Server addresses start with "http", which is how upGroup later recognises them and
            // skips uploading them again.
            media.setPath(url);
            list.add(media);
        }
    }

    @Override
    public void getNewMsg() {
        // The presenter also calls this when loading fails, so after a failed load the next submit
        // is a new release.
        mRes = null;
    }

    @OnClick(R.id.tv_add_res)
    public void onAddResClick() {
        String resource = et_resource.getText().toString().trim();
        if (TextUtils.isEmpty(resource)) {
            ToastUtil.show("请输入资源内容");
            return;
        }
        // Duplicates are allowed, and each tap appends one entry in order.
        resources.add(resource);
        mAdapter.notifyDataSetChanged();
        et_resource.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection, so the chosen list is replaced rather than
        // appended to.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = pickCase ? caseList : photoList;
            list.clear();
            list.addAll(PictureSelector.obtainMultipleResult(data));
            (pickCase ? caseAdapter : photoAdapter).notifyDataSetChanged();
        }
    }

    /**
     * 先传资源图片，再传案例图片，都传完后提交
     */
    @OnClick(R.id.tv_release)
    public void onReleaseClick() {
        if (TextUtils.isEmpty(et_skill_name.getText().toString().trim())) {
            ToastUtil.show("请输入资源名称");
            return;
        }
        if (TextUtils.isEmpty(et_introduce.getText().toString().trim())) {
            ToastUtil.show("请输入资源简介");
            return;
        }
        // Case pictures and resource lines are optional; only the name, the introduction and at
        // least one resource picture are required.
        if (photoList.size() == 0) {
            ToastUtil.show("请添加资源图片");
            return;
        }
        if (mRes == null && location == null) {
            ToastUtil.show("暂未获取到定位，请稍后重试");
            return;
        }
        // Stage one begins here; groupDone flips upCase after the resource pictures so that the
        // same callbacks then handle the case pictures.
        upCase = false;
        upGroup(photoList);
    }

    /**
     * 已在服务器上的图片直接用地址，本地图片先上传
     */
    private void upGroup(List<LocalMedia> list) {
        // Each stage gets a new list so that stage two does not inherit stage one's addresses,
        // which groupDone has already saved in photo.
        urls = new ArrayList<>();
        ArrayList<String> local = new ArrayList<>();
        for (LocalMedia media : list) {
            String path = TextUtils.isEmpty(media.getCutPath()) ? media.getPath() : media.getCutPath();
            if (path.startsWith("http")) {
                urls.add(path);
            } else {
                local.add(path);
            }
        }
        // With nothing local to upload, the stage finishes at once without a network call.
        if (local.size() == 0) {
            groupDone();
        } else {
            mPresenter.upImg(local);
        }
    }

    @Override
    public void imgSuccess(ArrayList<String> imgs) {
        // This appends to the list of whichever stage is running, and upCase decides what
        // groupDone does next.
        urls.addAll(imgs);
        groupDone();
    }

    private void groupDone() {
        if (!upCase) {
            photo = TextUtils.join("-2301-", urls);
            upCase = true;
            upGroup(caseList);
            return;
        }
        // An edit reuses mRes, so fields not set below, such as the stored location, keep the
        // values that were loaded.
        ResEntity res = mRes == null ? new ResEntity() : mRes;
        res.setSkillName(et_skill_name.getText().toString().trim());
        res.setIntroduce(et_introduce.getText().toString().trim());
        res.setResourceType(rb_pay_cod.isChecked() ? 1 : 2);
        res.setPhoto(photo);
        // An empty case list is sent as null, while an empty resources list joins to "".
        res.setCasePhoto(urls.size() == 0 ? null : TextUtils.join("-2301-", urls));
        res.setCaseText(et_case_text.getText().toString().trim());
        res.setResource(TextUtils.join("-2301-", resources));
        // Only a new release takes the caller's location, which onReleaseClick has already checked
        // is not null.
        if (mRes == null) {
            res.setProvince(location.getProvince());
            res.setCity(location.getCity());
            res.setArea(location.getArea());
            res.setLatitude(location.getLatitude());
            res.setLongitude(location.getLongitude());
            mPresenter.releaseRes(res);
        } else {
            mPresenter.modifyRes(res);
        }
    }

    @Override
    public void upSuccess() {
        // Called after a release or edit succeeds; the screen closes instead of reloading.
        finish();
    }
}
