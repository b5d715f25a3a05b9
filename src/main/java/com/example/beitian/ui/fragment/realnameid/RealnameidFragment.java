/*
 * Lets the user pick front and back ID photos, previews them, and submits both for verification.
 * One picker serves both sides, so a flag set by the click handlers decides where each result
 * lands. Picking the front also uploads it at once so the name and number can be filled in early.
 * Submit renames both cropped files and hands them to the presenter; success and the tv_show link
 * both request a tab change through the EventBus, and failure hides the form for three seconds.
 */
package com.example.beitian.ui.fragment.realnameid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.beitian.Event.RealNameTabEvent;
import com.example.beitian.R;
import com.example.beitian.entity.UserId;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealnameidFragment extends MVPBaseFragment<RealnameidContract.View, RealnameidPresenter> implements RealnameidContract.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.v_fail)
    View v_fail;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Set by the two click handlers just before opening the picker; onActivityResult reads it to
     * choose the list, since both picks return the same request code.
     */
    boolean selectFace=true;
    /**
     * Each list holds the picker's last result for its side; a new pick of that side replaces the
     * list, and only the first entry's cropped path is used.
     */
    private List<LocalMedia> faceImg=new ArrayList<>();
    private List<LocalMedia> backImg=new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname_id;
    }


    @OnClick(R.id.tv_show)
    public void onShowClick(){
        // The tab change is requested with 0 through the EventBus; upSuccess posts the same event
        // type with 2.
        EventBus.getDefault().post(new RealNameTabEvent(0));

    }
    @OnClick(R.id.iv_face)
    public void onFaceClick(){
        selectFace=true;
        PictureUtile.getId(RealnameidFragment.this,"front");
    }
    @OnClick(R.id.iv_back)
    public void onBackClick(){
        selectFace=false;
        PictureUtile.getId(RealnameidFragment.this,"back");
    }
    @OnClick(R.id.tv_submit)
    public void onSubmitClick(){
        // Both sides must be picked before anything is uploaded; these checks match the null and
        // empty cases onActivityResult allows.
        if (faceImg==null||faceImg.size()<1){
            ToastUtil.show("请选择身份证正面照片");
            return;
        }
        if (backImg==null||backImg.size()<1){
            ToastUtil.show("请选择身份证反面照片");
            return;
        }
        // The cropped files become front.jpg and back.jpg in their own folders; if the front was
        // already renamed on pick, renameTo finds no old file but the same front.jpg path is still
        // returned.
        String faceName=renameFile(faceImg.get(0).getCutPath(),"front");
        String backName=renameFile(backImg.get(0).getCutPath(),"back");
        mPresenter.upImg(faceName,backName);



    }
    /**
     * Keeps everything up to the last slash and appends newName plus .jpg, then renames the file;
     * for example /a/b/123.jpg with front gives /a/b/front.jpg. A path with no slash, or whose
     * only slash is at index 0, is kept as is. The returned path does not depend on whether
     * renameTo succeeded, and either empty argument gives an empty string.
     */
    private String  renameFile( String oldPath,String newName){
        if (TextUtils.isEmpty(oldPath)) {
            return "";
        }
        if (TextUtils.isEmpty(newName)){
            return "";
        }
        //文件路径

        String newPath=oldPath;
        int flagIndex=oldPath.lastIndexOf("/");
        if (flagIndex>0){
            newPath=oldPath.substring(0,flagIndex+1)+newName+".jpg";
        }

        //原文件
        File oldFile = new File(oldPath);
        //新文件
        File newFile = new File(newPath);

        //重命名
        oldFile.renameTo(newFile);
        return newPath;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both lists as they were.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择器的请求码
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (selectFace){
                    // The list is replaced even when the new result is null or empty, which makes
                    // submit ask for the front photo again.
                    faceImg = PictureSelector.obtainMultipleResult(data);
                    if (faceImg!=null){
                        if (faceImg.size()>0){
                            String faceFile = faceImg.get(0).getCutPath();
                            // Decodes the full cropped image for the preview; a read failure
                            // leaves the old preview in place and still goes on to rename and
                            // upload.
                            try (InputStream fis = new FileInputStream(faceFile)) {
                                Bitmap bm = BitmapFactory.decodeStream(fis);
                                iv_face.setImageBitmap(bm);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }




                            // The front is uploaded right away so faceSuccess can show the name
                            // and number before submit; from here on the file lives at front.jpg.
                            String  faceName=renameFile(faceImg.get(0).getCutPath(),"front");
                            mPresenter.upFaceImg(faceName);
                        }
                    }

                }  else{
                    backImg=PictureSelector.obtainMultipleResult(data);

                    if (backImg!=null){
                        if (backImg.size()>0){
                            String backFile = backImg.get(0).getCutPath();
                            // The back image is only previewed here; it is uploaded only on
                            // submit.
                            BitmapUtil.showImage(getActivity(),backFile, R.drawable.arrow_down,iv_back);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void faceSuccess(UserId id) {
        tv_name.setText(id.getName());
        tv_id.setText(id.getCode());

    }

    @Override
    public void upSuccess(UserId id) {
        // The change of step is left to the event's subscriber; this fragment alters none of its
        // own views on success.
        EventBus.getDefault().post(new RealNameTabEvent(2));
    }

    @Override
    public void upFail( String msg) {
        showFail();
    }
    //失败
    private void showFail() {
        // Swaps the form for the failure view, and TimeCount swaps it back when its countdown
        // ends.
        v_fail.setVisibility(View.VISIBLE);
        ll_bg.setVisibility(View.GONE);
        // 3000 ms in total with 1000 ms ticks; only onFinish acts, so the form returns after three
        // seconds.
        TimeCount timeCount = new TimeCount(3000, 1000);
        timeCount.start();
    }
    /**
     * Each failure starts its own timer and none is cancelled, so two quick failures each restore
     * the form when their own three seconds end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总共多少时间 countDownInterval 每隔多少时间 执行一次onTick
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            v_fail.setVisibility(View.GONE);
            ll_bg.setVisibility(View.VISIBLE
            );
        }
    }
}
