/*
 * Report screen for a user, team, cottage, shop or user-center target. Route extras choose the
 * header text and whether the target card or the phone input is shown. The user picks one reason
 * from a fixed list, writes a description and adds up to three photos. Submit checks the input and
 * asks the presenter to upload the photos. upImgSuccess then sends the report with the returned
 * image string, and reportSuccess shows a dialog that closes the screen when its timer ends.
 */
package com.example.beitian.ui.activity.im.reportfriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.ReportType;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.HouseReportDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.ViewBgUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/youduo/report")
public class ReportFriendActivity extends MVPBaseActivity<ReportFriendContract.View, ReportFriendPresenter> implements ReportFriendContract.View, GridImageAdapter.onAddPicClickListener,
        GridImageAdapter.onDelPicClickListener {
    /**
     * Report type codes; the value arrives as the "type" route extra and is passed unchanged to
     * upReport.
     */
    public static final int REPORT_TYPE_USER = 1;//人
    public static final int REPORT_TYPE_GROUP = 2;//团
    public static final int REPORT_TYPE_HOME = 3;//小屋
    public static final int REPORT_TYPE_SHOP = 4;//商店
    public static final int REPORT_TYPE_USER_CENTER = 5;//用户个人中心
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.ll_icon_line)
    LinearLayout ll_icon_line;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    /**
     * Stays 0 when no extra is given; 0 matches none of the cases, so the target card shows with
     * the default header text and an empty name prefix.
     */
    @Autowired
    int type;
    @Autowired
    String friend_id;
    @Autowired
    String img;
    @Autowired
    String name;
    @Autowired
    String housenum;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.im_top)
    LinearLayout imTop;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.user_top)
    LinearLayout userTop;
    @BindView(R.id.tv_picnum)
    TextView tv_picnum;
    @BindView(R.id.tv_house_num)
    TextView tv_house_num;
    @BindView(R.id.tv_id)
    TextView tv_id;
    /**
     * Replaced wholesale in onActivityResult, so the adapter must be given the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    GridImageAdapter mAdapter;
    ReportTypeAdapter typeAdapter;
    ArrayList<ReportType> types = new ArrayList<>();
    /**
     * Fixed reasons, shown in this order; the selected string itself is sent as the reason type.
     */
    String[] typeArray = {"涉及违禁/色情/赌博/毒品", "散播政治谣言", "存在欺诈行为", "冒充他人", "侵权行为", "其他行为"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_friend;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("举报");
        showPic();
        ViewBgUtils.setBg(ll_icon_line, "#00ffffff", "#9B7AC5", 100);
        showType();
        // The user-center type swaps the target card for a phone input; the other types show the
        // card.
        if (type == REPORT_TYPE_USER_CENTER) {
            imTop.setVisibility(View.GONE);
            userTop.setVisibility(View.VISIBLE);
        } else {
            imTop.setVisibility(View.VISIBLE);
            userTop.setVisibility(View.GONE);
            switch (type) {
                case REPORT_TYPE_USER:
                    tv_top.setText("您要举报的用户");
                    break;
                case REPORT_TYPE_GROUP:
                    tv_top.setText("您要举报的团");
                    tv_house_num.setVisibility(View.VISIBLE);
                    tv_house_num.setText("该团目前有" + housenum + "位成员喔～");
                    break;
                case REPORT_TYPE_HOME:
                    tv_top.setText("您要举报的小屋");
                    tv_house_num.setVisibility(View.VISIBLE);
                    tv_house_num.setText("该小屋目前有" + housenum + "位成员喔～");
                    break;
                case REPORT_TYPE_SHOP:
                    tv_top.setText("您要举报的商铺");
                    break;
            }
            if (!TextUtils.isEmpty(img))
                BitmapUtil.showRadiusImage(this, img, R.drawable.user_icon, 50, iv_header);
            // The cottage type uses its own name label; other types take a prefix from the switch
            // below.
            if (type == REPORT_TYPE_HOME)
                tv_name.setText("小屋昵称:" + name);
            else {
                String prefix = "";
                switch (type) {
                    case REPORT_TYPE_GROUP:
                        prefix = "团昵称:";
                        break;
                    case REPORT_TYPE_USER:
                        prefix = "昵称:";
                        break;
                    case REPORT_TYPE_SHOP:
                        prefix = "商家昵称:";
                        break;
                    case REPORT_TYPE_USER_CENTER:
                        prefix = "昵称:";
                        break;
                }
                // A space separates prefix and name, so a user named "Ann" shows "昵称: Ann".
                tv_name.setText(prefix + " " + name);
            }
            tv_id.setText("ID: " + friend_id);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        String typeName = getSelectType(),
                content = et_input.getText().toString();
        // Checks run in order (reason, text length except for cottages, photos, then phone for
        // user-center), and the first failure shows a toast and stops.
        if (TextUtils.isEmpty(typeName)) {
            ToastUtil.show("请选择举报原因");
            return;
        }
        if (type != REPORT_TYPE_HOME) {
            // Fewer than 20 characters is rejected: 19 fails and exactly 20 passes.
            if (TextUtils.isEmpty(content) || content.length() < 20) {
                ToastUtil.show("举报原因应该大于20个字");
                return;
            }
        }
        if (selectList == null || selectList.size() == 0) {
            ToastUtil.show("请选择至少一张图片");
            return;
        }
        if (type == REPORT_TYPE_USER_CENTER) {
            if (StringUtils.isEmpty(userPhone.getText().toString().trim())) {
                ToastUtil.show("被举报人的电话不能为空");
                return;
            } else {
                // friend_id is overwritten with the phone number, and upImgSuccess later sends it
                // as the reported id.
                friend_id = userPhone.getText().toString().trim();
            }
        }
        // Only the compressed path of each picked image is uploaded.
        ArrayList<String> path = new ArrayList<>();
        for (LocalMedia localMedia : selectList)
            path.add(localMedia.getCompressPath());
        mPresenter.upImg(path);
    }

    /**
     * Returns the name of the first selected reason, or an empty string when none is selected,
     * which fails the submit check.
     */
    private String getSelectType() {
        for (int i = 0; i < types.size(); i++) {
            ReportType item = types.get(i);
            if (item.isSelect())
                return item.getName();
        }
        return "";
    }

    private void showType() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_type.setLayoutManager(linearLayoutManager);
        for (int i = 0; i < typeArray.length; i++) {
            ReportType type = new ReportType();
            type.setName(typeArray[i]);
            types.add(type);
        }
        typeAdapter = new ReportTypeAdapter(this, types);
        rv_type.setAdapter(typeAdapter);
        typeAdapter.setNum(types.size());
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped reason is selected and all others are cleared, then
                // the whole list is redrawn.
                for (int i = 0; i < types.size(); i++) {
                    ReportType item = types.get(i);
                    if (i == position)
                        item.setSelect(true);
                    else
                        item.setSelect(false);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showPic() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_pic.setLayoutManager(layoutManager);
        mAdapter = new GridImageAdapter(this, this);
        // Three matches the "/3" counter and the limit passed to the picker.
        mAdapter.setSelectMax(3);
        mAdapter.setList(selectList);
        mAdapter.setOnDelPicClickListener(this);
        rv_pic.setAdapter(mAdapter);
    }

    @Override
    public void onAddPicClick() {
        PictureUtile.addPic(this, selectList, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancelled pick keeps the previous
        // selection.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            setPicNum();
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setPicNum() {
        // Two selected images show "2/3".
        tv_picnum.setText(selectList.size() + "/3");
    }

    @Override
    public void upImgSuccess(String img) {
        // 举报人id,举报类型  1：人  2：团   3：小屋    4：商铺  5： 个人中心,举报内容,证据照片
        String typeName = "";
        // Takes the selected reason's name; only one reason can be selected at a time.
        for (ReportType type : types) {
            if (type.isSelect())
                typeName = type.getName();
        }
        // For user-center reports, friend_id now holds the phone number entered at submit.
        mPresenter.upReport(friend_id, type, typeName, et_input.getText().toString(), img);
    }

    @Override
    public void reportSuccess() {
        HouseReportDialog.Builder builder = new HouseReportDialog.Builder(this);
        // The dialog cannot be cancelled, so the screen closes only when its timer finishes.
        builder.setCancelable(false)
                .setmListener(new HouseReportDialog.Builder.OnListener() {
                    @Override
                    public void onTimeFinish(BaseDialog dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onDelPicClick() {
        // Refreshes the counter after the adapter removes a picture.
        setPicNum();
    }
}
