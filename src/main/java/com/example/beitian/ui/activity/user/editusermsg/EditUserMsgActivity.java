/*
 * Shows the signed-in user's profile from UserUtil and lets the user change the address, detailed
 * address, nickname, signature and head image before saving through the presenter. Edits go only
 * into the TextViews and selectList until the right-hand title button is pressed, and saving reads
 * them back from there. If a head image was picked, saving uploads it first and imgSuccess sends
 * its returned address with the text fields; otherwise updataMsg is called directly with an empty
 * head image. When the presenter reports upSuccess, the screen closes. Sex, birthday and
 * constellation are shown but cannot be edited here.
 */
package com.example.beitian.ui.activity.user.editusermsg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.example.beitian.R;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.dialog.AddressDialog;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.SetNameDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 功能描述：
 * <p/>
 * 个人资料编辑
 */

@Route(path = "/youduo/user/msg")
public class EditUserMsgActivity extends MVPBaseActivity<EditUserMsgContract.View, EditUserMsgPresenter>
        implements EditUserMsgContract.View {

    @BindView(R.id.iv_edit_user_head)
    CircleImageView editUserHead;
    @BindView(R.id.edit_user_nick_tv)
    TextView editUserNickTv;
    @BindView(R.id.edit_user_sex_tv)
    TextView editUserSexTv;
    @BindView(R.id.edit_user_address_tv)
    TextView editUserAddressTv;
    @BindView(R.id.edit_user_address_detail_tv)
    TextView editUserAddressDetailTv;
    @BindView(R.id.edit_user_birthday_tv)
    TextView editUserBirthdayTv;
    @BindView(R.id.edit_user_constellation_tv)
    TextView editUserConstellationTv;
    @BindView(R.id.edit_user_sign_tv)
    TextView editUserSignTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Holds the picker's result and is shared by the head-image click, onActivityResult and save.
     * If it is non-empty, the first entry's cropped path is uploaded as the new head image; if it
     * is empty, the current head image is kept by sending an empty string.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected boolean haveTitleBar() {
        // Returns false because the layout has its own title row (tv_title, tv_right, iv_back),
        // which initView fills in.
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstance) {

        tvRight.setText("保存");
        tvTitle.setText("编辑个人资料");
        tvRight.setTextColor(ColorUtils.getColor(R.color.main));
        initUI();
    }

    /**
     * Runs once, from initView, on the cached user; later edits change only the views, so these
     * TextViews hold every unsaved value that save sends.
     */
    private void initUI() {
        UserVO userVO = UserUtil.getUser();
        //头像
        BitmapUtil.showImage(this, userVO.getHeadImage(), editUserHead);
        editUserNickTv.setText(userVO.getUsername());
        // Only 2 shows as female; any other value, including 0 or an unset one, shows as male.
        if (userVO.getSex() == 2) {
            editUserSexTv.setText("女");
        } else {
            editUserSexTv.setText("男");
        }
        editUserAddressTv.setText(userVO.getAddress());
        editUserBirthdayTv.setText(userVO.getBirthday());
        editUserConstellationTv.setText(userVO.getConstellation());
        editUserSignTv.setText(userVO.getSignature());
        editUserAddressDetailTv.setText(userVO.getRealAddress());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_msg;
    }

    /**
     * Each case opens an editor that writes only to its own TextView; nothing reaches the server
     * until onTvRightClicked.
     */
    @OnClick({R.id.edit_user_address, R.id.edit_user_address_detail, R.id.edit_user_head, R.id.edit_user_nick, R.id.edit_user_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_address://地址选择
                new AddressDialog.Builder(this)
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                                dialog.dismiss();
                                // For example, province A, city B and area C give "A  B  C"; this
                                // joined text is sent as the address on save.
                                editUserAddressTv.setText(province + "  " + city + "  " + area);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.edit_user_address_detail://详细地址
                // The hint is prefilled with the current text. An empty submit shows a toast and
                // keeps the dialog open, so the field is replaced only by non-empty text or left
                // alone on cancel.
                new SetNameDialog.Builder(this)
                        .setHint(editUserAddressDetailTv.getText().toString())
                        .setListener(new SetNameDialog.OnListener() {
                            @Override
                            public void onSbumitClick(BaseDialog dialog, String name) {
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtil.show("请输入详细地址");
                                } else {
                                    editUserAddressDetailTv.setText(name);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
            case R.id.edit_user_head:
                // Opens the picker; the chosen and cropped image comes back in onActivityResult
                // under PictureConfig.CHOOSE_REQUEST.
                PictureUtile.getHead(this, selectList);
                break;
            case R.id.edit_user_nick://修改昵称
                new SetNameDialog.Builder(this)
                        .setHint(editUserNickTv.getText().toString())
                        .setListener(new SetNameDialog.OnListener() {
                            @Override
                            public void onSbumitClick(BaseDialog dialog, String name) {
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtil.show("请输入昵称");
                                } else {
                                    editUserNickTv.setText(name);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.edit_user_sign://签名
                new SetNameDialog.Builder(this)
                        .setHint(editUserSignTv.getText().toString())
                        .setListener(new SetNameDialog.OnListener() {
                            @Override
                            public void onSbumitClick(BaseDialog dialog, String name) {
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtil.show("请输入签名");
                                } else {
                                    editUserSignTv.setText(name);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is not RESULT_OK, so selectList and the shown head image stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the picker's request code is handled. Other results are ignored.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList && selectList.size() > 0) {
                        // Previews the cropped path, the same path that onTvRightClicked uploads.
                        BitmapUtil.showRadiusImage(this, selectList.get(0).getCutPath(), R.drawable.arrow_down, 80, editUserHead);
                    }
                    break;
            }
        }
    }


    /**
     * Called by the presenter after the upload; the first entry is the uploaded image's address,
     * which replaces the local path as headImage in the update.
     */
    @Override
    public void imgSuccess(ArrayList<String> imgs) {
        mPresenter.updataMsg(imgs.get(0),
                editUserNickTv.getText().toString(),
                editUserAddressTv.getText().toString(),
                editUserAddressDetailTv.getText().toString(),
                editUserSignTv.getText().toString());
    }

    /**
     * Closes the screen once the server has accepted the update.
     */
    @Override
    public void upSuccess() {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        // Chooses the path: with a picked image, upload first and continue in imgSuccess; without
        // one, send the text fields now with an empty head image.
        if (selectList.size() > 0) {
            mPresenter.upImg(selectList.get(0).getCutPath());
        } else {
            mPresenter.updataMsg("", editUserNickTv.getText().toString(),
                    editUserAddressTv.getText().toString(),
                    editUserAddressDetailTv.getText().toString(),
                    editUserSignTv.getText().toString());
        }
    }
}
