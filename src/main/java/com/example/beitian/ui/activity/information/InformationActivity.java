/*
 * Registration profile form: the user picks an avatar, sex, nickname, birthday, region and
 * invitation code, then submits. Submit checks each field, then asks the presenter to upload the
 * cropped avatar. imgSuccess receives the uploaded URLs and sends the profile with the first one.
 * upSuccess then routes to the registration-success page and finishes this activity. The date and
 * address dialogs call back into this activity, which keeps the chosen Date and region codes in
 * fields. The back key does nothing here.
 */
package com.example.beitian.ui.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.ToastUtil;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 注册完善个人信息界面
 */


@Route(path = "/youduo/information")
public class InformationActivity
        extends MVPBaseActivity<InformationContract.View, InformationPresenter>
        implements InformationContract.View
        , OnSureLisener, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_man)
    LinearLayout ll_man;
    @BindView(R.id.iv_man)
    ImageView iv_man;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.ll_women)
    LinearLayout ll_women;
    @BindView(R.id.iv_women)
    ImageView iv_women;
    @BindView(R.id.tv_women)
    TextView tv_women;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Selected sex; it starts as male, and imgSuccess sends it as 1 for male and 0 for female.
     */
    boolean sex_man = true;
    /**
     * Avatar picked in the picture selector. Submit requires at least one entry and uploads the
     * crop path of the first.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("注册个人信息");
        setTitleBlueColor();
        // Paints the default male selection and the matching placeholder avatar.
        showSex();
    }

    @OnClick(R.id.iv_header)
    public void onHeaderClick() {
        // The picked image is handled in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureUtile.getHead(this, selectList);
    }

    @OnClick(R.id.ll_man)
    public void onManClick() {
        sex_man = true;
        showSex();
    }

    @OnClick(R.id.ll_women)
    public void onWomenClick() {
        sex_man = false;
        showSex();
    }

    @OnClick(R.id.tv_day)
    public void onDayClick() {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(this);
        dialog.setYearLimt(1900);
        // Reopening the picker starts from the last confirmed date.
        if (null != mDate) {
            dialog.setStartDate(mDate);
        }
        dialog.show();
    }


    /**
     * 选择地址控件
     */
    BottomDialog dialog;

    @OnClick(R.id.tv_address)
    public void onAddressClick() {
        // A new dialog is made on each click. The field keeps it so the selection and close
        // callbacks can dismiss it.
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);
        dialog.setSelectorAreaPositionListener(this);

        dialog.show();
    }

    /**
     * Region codes from the last address selection, as empty strings for levels left unset. Here
     * they are only logged; submit sends the text of tv_address.
     */
    String provinceCode;
    String cityCode;
    String countyCode;
    String streetCode;


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        provinceCode = province == null ? "" : province.code;
        cityCode = city == null ? "" : city.code;
        countyCode = county == null ? "" : county.code;
        streetCode = street == null ? "" : street.code;
        com.smarttop.library.utils.LogUtil.d("数据", "省份id=" + provinceCode);
        com.smarttop.library.utils.LogUtil.d("数据", "城市id=" + cityCode);
        com.smarttop.library.utils.LogUtil.d("数据", "乡镇id=" + countyCode);
        com.smarttop.library.utils.LogUtil.d("数据", "街道id=" + streetCode);
        // Names are joined with no separator. Province "A" and city "B", with no county or street,
        // give "AB".
        tv_address.setText((province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name) + (street == null ? "" : street.name));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
        com.smarttop.library.utils.LogUtil.d("数据", "省份位置=" + provincePosition);
        com.smarttop.library.utils.LogUtil.d("数据", "城市位置=" + cityPosition);
        com.smarttop.library.utils.LogUtil.d("数据", "乡镇位置=" + countyPosition);
        com.smarttop.library.utils.LogUtil.d("数据", "街道位置=" + streetPosition);
    }


    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        // Checks run in order and stop at the first failing field, showing its toast. Text is not
        // trimmed, so a nickname or code of only spaces passes.
        if (null == selectList || selectList.size() < 1) {
            ToastUtil.show("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtil.show("请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(tv_day.getText().toString())) {
            ToastUtil.show("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(tv_address.getText().toString())) {
            ToastUtil.show("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtil.show("请输入邀请码");
            return;
        }

        // Only the avatar upload starts here. The profile itself is sent from imgSuccess once the
        // upload returns URLs.
        mPresenter.upImg(selectList.get(0).getCutPath());
    }

    /**
     * Swaps the icons and text colours of the two sex options. The placeholder avatar follows the
     * sex only while no picture has been picked.
     */
    private void showSex() {
        if (sex_man) {
            iv_man.setImageResource(R.drawable.man_sel);
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.color_4c72fe));
            iv_women.setImageResource(R.drawable.women);
            tv_women.setTextColor(ContextCompat.getColor(this, R.color.color_1d0844));

            if (null == selectList || selectList.size() == 0) {
                ivHeader.setImageResource(R.drawable.man_header);
            }
        } else {
            iv_man.setImageResource(R.drawable.man);
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.color_1d0844));
            iv_women.setImageResource(R.drawable.women_sel);
            tv_women.setTextColor(ContextCompat.getColor(this, R.color.color_ff4afa));

            if (null == selectList || selectList.size() == 0) {
                ivHeader.setImageResource(R.drawable.women_header);
            }
        }

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Empty override, so the system back key does not leave this form.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList and the avatar preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // result of the picture selector
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces any earlier pick. The preview and the later upload both use the
                    // crop path of the first item.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList && selectList.size() > 0) {
                        BitmapUtil.showRadiusImage(this, selectList.get(0).getCutPath(), R.drawable.arrow_down, 80, ivHeader);
                    }
                    break;
            }
        }
    }

    /**
     * Last date confirmed in the date dialog; null until the first confirmation.
     */
    Date mDate;

    @Override
    public void onSure(Date mDate) {
        this.mDate = mDate;
        // Only the year-month-day part is shown and later submitted, zero-padded. The hours and
        // minutes of the Date are dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = sdf.format(mDate);
        tv_day.setText(dateTime);
    }

    @Override
    public void imgSuccess(ArrayList<String> urls) {
        // The form is read again now, so any edits made while the upload ran are what gets sent.
        // Only the first uploaded URL is used.
        int sex = sex_man ? 1 : 0;
        mPresenter.updataMsg(urls.get(0), sex, et_name.getText().toString(), tv_day.getText().toString(), tv_address.getText().toString(), et_code.getText().toString());
    }


    @Override
    public void upSuccess() {
        // Opens the registration-success route, then finishes so this form leaves the back stack.
        ARouter.getInstance().build(ARouteConfig.getRegisterSuceess()).navigation();
        finish();
    }

    @Override
    protected boolean haveBackFromTitleBar() {
        return false;
    }
}
