/*
 * Shows one comment that has already been written. initView asks the presenter for the comment by
 * its injected id. setData then fills the avatar, shop title, user name, user id, star rating and
 * comment text from the returned EvaluateVo, and a null result closes the screen.
 */
package com.example.beitian.ui.activity.readcomment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.ui.customview.RatingBarView;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;

@Route(path = "/youduo/read/comment")
public class ReadCommentActivity extends MVPBaseActivity<ReadCommentContract.View, ReadCommentPresenter> implements
		ReadCommentContract.View {

	/**
	 * Set from the "commentid" intent extra by the ARouter injector; it is null if the extra is
	 * missing.
	 */
	@Autowired
	String commentid;

	@BindView(R.id.tv_title)
	TextView tv_title;

	@BindView(R.id.iv_header)
	ImageView iv_header;
	@BindView(R.id.tv_shop)
	TextView tv_shop;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_id)
	TextView tv_id;
	@BindView(R.id.rb_start)
	RatingBarView rb_start;
	@BindView(R.id.et_input)
	EditText et_input;

	EvaluateVo mDetail;

	@Override
	protected boolean haveTitleBar() {
		return false;
	}

	@Override
	protected void handleIntent(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_read_comment;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		tv_title.setText("已评价");

		// The result comes back through setData, and until then the views keep their layout
		// content.
		mPresenter.getData(commentid);
	}

	@OnClick(R.id.iv_back)
	public void onBackClick() {
		finish();
	}

	@Override
	public void setData(EvaluateVo vo) {
		mDetail = vo;
		// A null detail finishes the activity instead of showing empty fields.
		if (mDetail == null) {
			finish();
			return;
		}

		BitmapUtil.showRadiusImage(this, mDetail.getHeadImage(), R.drawable.user_icon, 50, iv_header);
		tv_shop.setText(mDetail.getTitle());
		tv_name.setText(mDetail.getUsername());
		// For example, a user id of 1024 shows as "ID:1024".
		tv_id.setText("ID:" + mDetail.getUserid());
		rb_start.setStar(mDetail.getRate());
		et_input.setText(mDetail.getContent());
	}
}
