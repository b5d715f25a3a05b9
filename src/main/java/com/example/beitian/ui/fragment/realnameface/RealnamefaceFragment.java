/*
 * Runs the face step of real-name verification. A tap on the round frame opens a single-photo
 * cropping picker, and the chosen picture comes back through onActivityResult. There it is
 * previewed in mImageLayout and handed to the presenter for upload. The presenter reports success
 * through onSuccess, which starts UserService, opens the main route and closes the host activity.
 * The close button posts a tab event instead of leaving the screen.
 */
package com.example.beitian.ui.fragment.realnameface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.example.beitian.Event.RealNameTabEvent;
import com.example.beitian.R;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.PictureUtile;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸认证：点击圆框选一张本人正脸照片，上传后提交人证，成功后刷新用户信息并回到首页
 */
public class RealnamefaceFragment extends MVPBaseFragment<RealnamefaceContract.View, RealnamefacePresenter> implements RealnamefaceContract.View {
    @BindView(R.id.liveness_surface_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.liveness_close)
    ImageView mCloseView;
    @BindView(R.id.liveness_sound)
    ImageView mSoundView;
    @BindView(R.id.liveness_success_image)
    ImageView mSuccessView;
    @BindView(R.id.liveness_top_tips)
    TextView mTipsTopView;
    @BindView(R.id.liveness_bottom_tips)
    TextView mTipsBottomView;
    @BindView(R.id.liveness_face_round)
    FaceDetectRoundView mFaceDetectRoundView;
    @BindView(R.id.liveness_result_image_layout)
    LinearLayout mImageLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname_face;
    }

    /**
     * The face step needs no fragment arguments.
     */
    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTipsTopView.setText("请上传本人正脸照片");
        mTipsBottomView.setText("点击圆框选择照片");
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns to this fragment's onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                PictureUtile.getId(RealnamefaceFragment.this, "face");
            }
        });
        //返回身份证那一步
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index 1 goes to whatever subscribes to RealNameTabEvent; this fragment
                // itself stays open.
                EventBus.getDefault().post(new RealNameTabEvent(1));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker gives a non-OK result, and other requests
        // come back with other codes.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> faceImg = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the previous preview and upload untouched.
            if (faceImg.size() > 0) {
                // A cut path exists because the picker was opened with cropping enabled.
                String path = faceImg.get(0).getCutPath();
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Clearing first makes a second choice replace the earlier preview instead of
                // stacking beside it.
                mImageLayout.removeAllViews();
                mImageLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                BitmapUtil.showImage(getContext(), path, imageView);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                // The presenter takes a list, so the single path is wrapped in a one-element list.
                mPresenter.upImg(paths);
            }
        }
    }

    @Override
    public void onSuccess() {
        mSuccessView.setVisibility(View.VISIBLE);
        mTipsBottomView.setText("认证成功");
        getContext().startService(new Intent(getContext(), UserService.class));
        // Navigation runs before finish so the main route opens from a live activity; finishing
        // then removes this screen from the back stack.
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        getActivity().finish();
    }
}
