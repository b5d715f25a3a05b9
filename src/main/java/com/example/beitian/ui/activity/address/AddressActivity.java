/*
 * Edits the current user's delivery address. On start it asks the presenter for the saved address.
 * The reply fills the form and sets haveAddress, and that flag later decides whether saving
 * updates or inserts. The region is picked in AddressDialog and kept only as tv_city's displayed
 * text, which is sent as the district. After a successful save it posts AddressEvent and closes.
 */
package com.example.beitian.ui.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.Event.AddressEvent;
import com.example.beitian.R;
import com.example.beitian.entity.AddressVO;
import com.example.beitian.ui.dialog.AddressDialog;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.ViewBgUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/youduo/address")
public class AddressActivity extends MVPBaseActivity<AddressContract.View,AddressPresenter> implements AddressContract.View{
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.et_desc)
    EditText et_desc;


    /**
     * Stays false until the load returns a non-null address. It is passed to the presenter as the
     * update flag.
     */
    boolean haveAddress = false;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("收货地址");
        ViewBgUtils.setBg(et_name,"#8A8BA3",20);
        // The load is asynchronous. A save before the reply arrives sees haveAddress false and
        // goes through insert.
        mPresenter.getAddress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @OnClick(R.id.ll_city)
    public void onCityClick() {
        new AddressDialog.Builder(this).setListener(new AddressDialog.OnListener() {

            @Override
            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                dialog.dismiss();
                // The three parts are joined with two spaces. For example, A, B and C give "A  B
                // C", and that whole string is saved as the district.
                tv_city.setText(province+"  "+city+"  "+area);
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // The checks run in order and stop at the first failure, showing one toast for that field
        // only.
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String city = tv_city.getText().toString();
        String address = et_desc.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        // Only the length is checked. For example, "12345" has 5 characters and is rejected, while
        // any text of 11 or more characters passes, even if it is not all digits.
        if (TextUtils.isEmpty(phone)||phone.length()<11) {
            ToastUtil.show("请输入电话号码");
            return;
        }

        // tv_city is filled only by the dialog or by a loaded address, so this blocks saving until
        // a region exists.
        if (TextUtils.isEmpty(city)) {
            ToastUtil.show("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        // haveAddress becomes the presenter's update flag.
        mPresenter.setAddress(haveAddress,name,phone,city,address);
    }
    @Override
    public void setSuccess() {
        EventBus.getDefault().post(new AddressEvent());
        finish();
    }

    @Override
    public void setAddress(AddressVO addressVo) {
        // A null reply means no address is saved yet. The form stays as it is, and a later save
        // inserts.
        if (addressVo==null) {
            haveAddress = false;
            return;
        }
        haveAddress = true;
        et_name.setText(addressVo.getName());
        et_phone.setText(addressVo.getPhone());
        // The stored district string goes back into tv_city as it is, so it passes the region
        // check on the next save.
        tv_city.setText(addressVo.getDistrict());
        et_desc.setText(addressVo.getAddress());
    }
}
