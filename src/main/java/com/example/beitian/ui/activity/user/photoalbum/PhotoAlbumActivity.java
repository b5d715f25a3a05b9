/*
 * Album screen that shows the current user's avatar, name and photos, with a header image that
 * stretches on pull-down. getPhotos fills mPhotos and the adapter and stores the count, which
 * limits further picks and hides the add button at 20. Adding runs from the picker or camera to
 * onActivityResult, then presenter.upImg, imgSuccess with URLs, presenter.upPhoto, upSuccess and a
 * fresh getPhotos. Tapping a delete view passes that photo's id to the presenter. Tapping a photo
 * opens the big-image viewer with all URLs and the tapped index.
 */
package com.example.beitian.ui.activity.user.photoalbum;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.PhotoEntity;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.MenuDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */
@Route(path = "/youduo/user/photo_album")
public class PhotoAlbumActivity extends MVPBaseActivity<PhotoAlbumContract.View, PhotoAlbumPresenter> implements PhotoAlbumContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.photo_num)
    TextView photoNum;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.photos)
    RecyclerView photos_rv;

    /**
     * Holds the count from the last load. It is 0 until getPhotos runs, so before then the gallery
     * picker allows the full 9.
     */
    private int photo_num = 0;
    /**
     * The list is passed to the picker, replaced by its result in onActivityResult, and cleared in
     * imgSuccess.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds compressed local paths for the current upload batch and is rebuilt on each picker
     * result.
     */
    private ArrayList<String> upImgs = new ArrayList<>();
    private PhotoAdapter mAdapter;


    @BindView(R.id.header)
    ImageView img;
    @BindView(R.id.my_scrollview)
    ScrollView scrollview;

    private DisplayMetrics metric;


    /**
     * Finger y where the current stretch started; it is only meaningful while mScaling is true.
     */
    private float mFirstPosition = 0;
    /**
     * Set on the first move that stretches the header and reset when the finger lifts.
     */
    private Boolean mScaling = false;
    /**
     * This is the list handed to the adapter. getPhotos refills this same instance, and
     * onItemClick reads it for the viewer.
     */
    ArrayList<PhotoEntity> mPhotos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_album;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The avatar and the header background both show the user's head image.
        BitmapUtil.showImage(this, UserUtil.getUser().getHeadImage(), head);
        BitmapUtil.showImage(this, UserUtil.getUser().getHeadImage(), img);
        nick.setText(UserUtil.getUser().getUsername());

        LinearLayoutManager managers = new LinearLayoutManager(PhotoAlbumActivity.this);
        photos_rv.setLayoutManager(managers);
        // Nested scrolling is off, so the list moves with the outer ScrollView and does not scroll
        // on its own.
        photos_rv.setNestedScrollingEnabled(false);
        photos_rv.setHasFixedSize(true);

        mAdapter = new PhotoAdapter();
        photos_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getPhotos();

        metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams headerParams = img.getLayoutParams();

        headerParams.width = metric.widthPixels;
        // The header keeps a 12:9 ratio to the screen width: a width of 1080 px gives a height of
        // 810 px.
        headerParams.height = metric.widthPixels * 9 / 12;

        img.setLayoutParams(headerParams);


        // Pull-down at the top of the scroll view stretches the header image
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                ViewGroup.LayoutParams params = img.getLayoutParams();
                switch (motionEvent.getAction()) {
                    // On release the header animates back to normal size, whether or not a stretch
                    // happened.
                    case MotionEvent.ACTION_UP:
                        mScaling = false;
                        replyImage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A stretch can begin only while the scroll view is at the top. The first
                        // such move records the start y, which gives a distance of 0.
                        if (!mScaling) {
                            if (scrollview.getScrollY() == 0) {
                                mFirstPosition = motionEvent.getY();
                            } else {
                                // When the view is scrolled down and no stretch is running,
                                // control falls to return false, so the ScrollView scrolls
                                // normally.
                                break;
                            }
                        }
                        // The drag is damped to 60%: moving 100 px down stretches the header by 60
                        // px. Upward moves give a negative distance and are ignored.
                        int distance = (int) ((motionEvent.getY() - mFirstPosition) * 0.6);
                        if (distance < 0) {
                            break;
                        }
                        mScaling = true;

                        // Width and height grow together and keep the 12:9 ratio: a distance of 60
                        // on a 1080 px screen gives 1140 by 855.
                        params.width = metric.widthPixels + distance;
                        params.height = (metric.widthPixels + distance) * 9 / 12;
                        img.setLayoutParams(params);
                        // Returning true consumes the move, so the ScrollView does not also scroll
                        // during a stretch.
                        return true;
                }
                return false;
            }
        });

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.add)
    public void onAddClicked() {
        new MenuDialog.Builder(this)
                .setList("相册", "拍照")
                .setListener(new MenuDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        switch (position) {
                            case 0:
                                // A pick allows at most 9 photos and never more than would take
                                // the album past 20: with 15 stored, the limit is 20 - 15 = 5.
                                if (20 - photo_num >= 9) {
                                    PictureUtile.addPic(PhotoAlbumActivity.this, selectList, 9);
                                } else {
                                    PictureUtile.addPic(PhotoAlbumActivity.this, selectList, 20 - photo_num);
                                }
                                break;
                            case 1:
                                PictureUtile.getCamera(PhotoAlbumActivity.this, selectList);
                                break;
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(com.example.beitian.R.style.BottomAnimStyle)
                .show();
    }

    // Animates the stretched header image back to its normal size
    public void replyImage() {
        // lp is the header's own LayoutParams object, so each frame changes it and applies it
        // again.
        final ViewGroup.LayoutParams lp = img.getLayoutParams();
        final float w = img.getLayoutParams().width;
        final float h = img.getLayoutParams().height;
        final float newW = metric.widthPixels;
        final float newH = metric.widthPixels * 9 / 12;
        // Animates a fraction from 0 to 1 over 200 ms.
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float cVal = (Float) valueAnimator.getAnimatedValue();

                // Interpolates linearly from the current size to the normal size: going from width
                // 1140 to 1080, at fraction 0.5 the width is 1140 - 60 * 0.5 = 1110.
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                img.setLayoutParams(lp);
            }
        });
        anim.start();
    }


    @Override
    public void getPhotos(List<PhotoEntity> photos) {
        // The same list is cleared and refilled, not replaced, so the adapter and onItemClick keep
        // sharing one instance.
        mPhotos.clear();
        mPhotos.addAll(photos);
        mAdapter.setNewData(mPhotos);
        photo_num = photos.size();
        // At 20 or more photos the add button is removed from the layout; below 20 it is shown
        // again, for example after a delete.
        if (photo_num >= 20) {
            add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.VISIBLE);
        }
        photoNum.setText(photo_num + "");
    }


    @Override
    public void imgSuccess(ArrayList<String> urls) {
        // The uploaded URLs are in hand, so the local selection is cleared before the album record
        // is updated.
        selectList.clear();
        mPresenter.upPhoto(urls);

    }

    @Override
    public void upSuccess() {
        // Reloads the whole list, which also refreshes the count and the add button's visibility.
        mPresenter.getPhotos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // upImgs is cleared before each batch, so earlier paths are not sent again.
            upImgs.clear();
            // An empty selection sends nothing to the presenter.
            if (selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    upImgs.add(localMedia.getCompressPath());
                }
                Log.e("lujing", selectList.get(0).getCompressPath());
                mPresenter.upImg(upImgs);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id comes from the adapter's data at the tapped position, and that data is mPhotos.
        mPresenter.delImg(mAdapter.getData().get(position).getId());

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String imgs = "";
        for (PhotoEntity item : mPhotos) {
            // Each URL is followed by "-2301-", including the last one: photos a and b give
            // "a-2301-b-2301-". The viewer receives this string along with the tapped index.
            imgs = imgs + item.getPhoto() + "-2301-";
        }
        ARouter.getInstance().build(ARouteConfig.getBigImg())
                .withString("imgs", imgs)
                .withInt("position", position)
                .navigation();
    }

}
