/*
 * Collects a feedback report made of a category picked from a four-column grid, free text, a phone
 * number and pictures shown in a three-column grid. initView fills both grids. Picks come back
 * through onActivityResult and replace the picture list, and a child click on a cell removes that
 * picture. Submitting checks the fields, then either posts straight through the presenter or
 * uploads the pictures first. In the upload case, imgSuccess joins the returned strings and posts,
 * and feedSuccess closes the screen. ninePaths serves as the picture grid's data and may end with
 * the add tile, which is the drawable URI from imageTranslateUri and is never uploaded.
 */
package com.example.beitian.ui.activity.user.feedback;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.sel.ScreenSel;
import com.example.beitian.ui.activity.home.release.shopmanage.NineGridAdapter;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/youduo/user/feed_back")
public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter>
        implements FeedBackContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.title)
    RecyclerView title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.photo)
    RecyclerView photo;
    @BindView(R.id.photo_num)
    TextView photoNum;
    @BindView(R.id.phone)
    EditText phone;

    private NineGridAdapter mNineGridAdapter;
    private FeedBackAdapter titleAdapter;
    /**
     * Category entries from the presenter. Once initView runs, exactly one of them has its
     * selected flag set, and onItemClick keeps it that way.
     */
    private List<ScreenSel> titleList = new ArrayList<>();
    //图片
    private ArrayList<String> ninePaths = new ArrayList<>();
    //选择的图片
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Content of the selected category, sent as the feedback type. It is empty only until initView
     * picks the first entry.
     */
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Seeds the list with the add tile, so an empty form shows one tappable slot.
        ninePaths.add(imageTranslateUri(R.drawable.xiangkuang_mz));
        //缩略图
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        photo.setLayoutManager(manager);
        // On a first run mNineGridAdapter is null, so this branch creates it over ninePaths. The
        // else branch only redraws an adapter that already exists.
        if (null == mNineGridAdapter) {
            mNineGridAdapter = new NineGridAdapter();
            mNineGridAdapter.setNewData(ninePaths);
        } else {
            mNineGridAdapter.notifyDataSetChanged();
        }

        photo.setAdapter(mNineGridAdapter);
        //缩略图点击事件
        mNineGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(view);
                String path = ninePaths.get(position);
                // Only the add tile opens the picker helper, which receives the current selectList
                // and 3. Taps on a picked picture do nothing here.
                if (imageTranslateUri(R.drawable.xiangkuang_mz).equals(path)) {
                    PictureUtile.addPic(FeedBackActivity.this, selectList, 3);
                }
            }
        });
        mNineGridAdapter.setOnItemChildClickListener(this);

        titleList = mPresenter.getTitles();
        // The presenter always returns four entries, so index 0 exists. The first category starts
        // selected and becomes the default type.
        titleList.get(0).setSelected(true);
        type = titleList.get(0).getContent();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        title.setLayoutManager(gridLayoutManager);
        titleAdapter = new FeedBackAdapter(titleList);
        title.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);
    }



    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // The guards run in field order: type, then trimmed content, then trimmed phone. The first
        // empty one shows a toast and ends the submit.
        if (type.length() == 0) {
            ToastUtil.show("问题类型不能为空");
            return;
        }

        if (StringUtils.isEmpty(content.getText().toString().trim())) {
            ToastUtil.show("反馈问题不能为空");
            return;
        }

        if (StringUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.show("预留手机号不能为空");
            return;
        }

        // One entry here is the lone add tile, so the report goes out with an empty photos value.
        // With more entries, the tile is stripped first so that only picture paths reach upImg,
        // and the post follows later from imgSuccess.
        if (ninePaths.size() == 1) {
            mPresenter.feedBack(type, content.getText().toString().trim(), "", phone.getText().toString().trim());
        } else {
            if (ninePaths.contains(imageTranslateUri(R.drawable.xiangkuang_mz))) {
                ninePaths.remove(imageTranslateUri(R.drawable.xiangkuang_mz));
            }
            mPresenter.upImg(ninePaths);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Single choice: every entry is cleared, the tapped one is set, and the grid is redrawn so
        // FeedBackAdapter repaints the colours.
        if (adapter == titleAdapter) {
            for (int i = 0; i < titleList.size(); i++) {
                titleList.get(i).setSelected(false);
            }
            titleList.get(position).setSelected(true);
            titleAdapter.notifyDataSetChanged();
            type = titleList.get(position).getContent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. A cancelled pick leaves the current pictures
        // as they are.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);

            // An empty result keeps the previous pictures instead of clearing the grid.
            if (selectList.size() > 0) {
                loadMyAdapter(selectList);
            }
        }
    }


    /**
     * Replaces the grid's entries with each picked picture's compressed path, then appends the add
     * tile while fewer than three remain. For example, picking two gives [p1, p2], the count reads
     * 2 and the tile adds a third cell. Picking three leaves no tile and the count reads 3. The
     * size check at the top repeats the caller's guard.
     */
    private void loadMyAdapter(List<LocalMedia> selectList) {
        if (selectList.size() == 0) {
            return;
        }

        ninePaths.clear();
        mNineGridAdapter.notifyDataSetChanged();
        for (LocalMedia media : selectList) {
            ninePaths.add(media.getCompressPath());
        }
        photoNum.setText(ninePaths.size() + "");
        if (ninePaths.size() < 3) {
            mNineGridAdapter.addData(imageTranslateUri(R.drawable.xiangkuang_mz));
        }
    }


    private String imageTranslateUri(int drawable) {
        Resources resources = this.getResources();

        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(drawable) + "/" +
                resources.getResourceTypeName(drawable) + "/" +
                resources.getResourceEntryName(drawable);

        Uri uri = Uri.parse(path);
        return uri.toString();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removes by value, so with duplicate paths the first match goes; the picker's preselection
        // loses the same picture. The add tile is then re-added once fewer than three entries
        // remain and it is absent; the count leaves it out.
        ninePaths.remove(ninePaths.get(position));
        selectList.remove(position);
        if (ninePaths.size() < 3 && !ninePaths.contains(imageTranslateUri(R.drawable.xiangkuang_mz))) {
            mNineGridAdapter.addData(imageTranslateUri(R.drawable.xiangkuang_mz));
        }
        // Example: removing one of three pictures leaves two paths plus the re-added tile, so the
        // count shows 3 - 1 = 2.
        photoNum.setText(ninePaths.size() - 1 + "");

        mNineGridAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void imgSuccess(ArrayList<String> files) {

        // The uploaded strings are joined into the single photos value, so [a, b] becomes
        // "a-2301-b".
        String filesStr = TextUtils.join("-2301-", files);
        mPresenter.feedBack(type, content.getText().toString().trim(), filesStr, phone.getText().toString().trim());
    }

    @Override
    public void feedSuccess() {
        // Reached only after the server accepts the report; it closes the screen.
        finish();
    }
}
