/*
 * Shows the signed-in user's invitation screen. On setup it asks the presenter for share data;
 * when setData receives it, the screen shows the user's code and draws the share URL as a
 * 400-pixel QR image. The share button opens a ShareDialog built from that same stored data. The
 * dialog's text-message option asks for SMS permission before opening the system SMS composer with
 * the content and URL. Share results from the Umeng SDK come back through onActivityResult, and
 * taps on share do nothing until setData has stored the data.
 */
package com.example.beitian.ui.activity.user.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.example.beitian.R;
import com.example.beitian.entity.ShareVo;
import com.example.beitian.ui.dialog.ShareDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.QRCodeUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.beitian.utils.umeng.Platform;
import com.example.beitian.utils.umeng.UmengShare;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 分享
 */
@Route(path = "/youduo/user/share")
public class ShareActivity extends MVPBaseActivity<ShareContract.View, SharePresenter> implements ShareContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.yqm)
    TextView yqm;
    @BindView(R.id.ewm)
    ImageView ewm;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        tvTitle.setText("邀请码");
        // The request is asynchronous, so mData stays null until the presenter calls setData;
        // onShareClicked relies on that null check.
        mPresenter.getData();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;

    }

    /**
     * Last ShareVo delivered by setData, null until the first successful response. The dialog
     * builder and the SMS callback both read it.
     */
    ShareVo mData;

    @OnClick(R.id.share)
    public void onShareClicked() {
        // A tap before the data arrives returns silently, so no dialog opens with empty title,
        // text, logo or URL.
        if (mData == null)
            return;
        new ShareDialog.Builder(this)
                //设置分享标题
                .setShareTitle(mData.getTitle())
                //设置分享内容
                .setShareDescription(mData.getContent())
                //设置分享图标
                .setShareLogo(mData.getImg())
                //设置分享Url
                .setShareUrl(mData.getUrl())
                .setListener(new UmengShare.OnShareListener() {

                    @Override
                    public void onSucceed(Platform platform) {
                        ToastUtil.show("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, Throwable t) {
                        ToastUtil.show("分享出错");
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtil.show("分享取消");
                    }
                })
                .setClickListener(new ShareDialog.OnListener() {
                    @Override
                    public void senMsg() {
                        // RxPermissions is bound to this activity, and request emits a Boolean
                        // telling whether SEND_SMS was granted.
                        RxPermissions rxPermissions = new RxPermissions(ShareActivity.this);
                        rxPermissions.request(Manifest.permission.SEND_SMS)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {

                                    }

                                    @Override
                                    public void onNext(@NonNull Boolean aBoolean) {
                                        if(aBoolean){
                                            // The recipient is left empty so the user chooses one
                                            // in the composer. The body is the content, two
                                            // spaces, then the URL: content "Hi" and URL "u" give
                                            // "Hi  u".
                                            PhoneUtils.sendSms("",mData.getContent()+"  "+mData.getUrl());
                                        }else {
                                            // A refusal only shows a toast, and no SMS screen
                                            // opens.
                                            ToastManage.s(ShareActivity.this,"您未同意发送短信的权限");
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                })
                .show();
    }

    /**
     * 回调接口的onActivityResult方法，用于返回功能时处理数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI after the superclass, because the Umeng SDK takes share
        // results back through this callback once the target app returns.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    @Override
    public void setData(ShareVo data) {
        mData = data;
        // The displayed code comes from the cached user, not from the ShareVo.
        yqm.setText(UserUtil.getUser().getCode());
        // Encodes the share URL into a QR bitmap of side 400, the same URL the dialog and the SMS
        // body use.
        Bitmap bitmap = QRCodeUtil.createQRCode(mData.getUrl(), 400);
        ewm.setImageBitmap(bitmap);

    }
}
