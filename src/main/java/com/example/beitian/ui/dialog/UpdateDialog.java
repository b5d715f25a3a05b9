/*
 * Presents an app-update prompt for a VersionInfo, downloads the APK with visible progress, then
 * turns the same button into an install action. The VersionInfo goes from newInstance through the
 * arguments into onCreate, and onCreateView fills the title, version and description from it.
 * Pressing update asks for storage permission. On Android O and later it then checks the
 * permission to install unknown apps, and only after both does the download start. The isFinish
 * flag and the button's tag carry the finished file path back to the click handler. The download's
 * Canceller is kept so destroying the view stops the transfer.
 */
package com.example.beitian.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.beitian.R;
import com.example.beitian.api.Api;
import com.example.beitian.entity.VersionInfo;
import com.example.beitian.utils.ActivityUtil;
import com.example.beitian.utils.DialogUtil;
import com.example.beitian.utils.Logger;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UIUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.download.Callback;
import com.yanzhenjie.kalle.download.Download;

import java.io.File;

public class UpdateDialog extends DialogFragment {

    /**
     * Passed to the install-permission settings screen that checkInstallPermission opens.
     */
    private static final int REQ_CODE_INSTALL_PERMISSION = 101;

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_version)
    TextView tvDialogVersion;
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.sv_dialog)
    ScrollView svDialog;
    @BindView(R.id.img_dialog_close)
    ImageView imgDialogClose;
    @BindView(R.id.btn_dialog_update)
    Button btnDialogUpdate;
    @BindView(R.id.pb_dialog)
    ProgressBar pbDialog;
    /**
     * Holds the bindings made in onCreateView; onDestroyView unbinds them, which nulls the view
     * fields.
     */
    Unbinder unbinder;

    private RxPermissions rxPermissions;
    /**
     * Handle of the running download, null until startDownload starts one; cancelled in
     * onDestroyView.
     */
    private Canceller canceller;

    /**
     * Tip dialog shown when install permission is missing; startDownload dismisses it if it is
     * still showing.
     */
    private CommDialog installTipDialog;

    private VersionInfo versionInfo;
    private String tag = "UpdateDialog";

    /**
     * VersionInfo goes through the arguments Bundle as a Serializable, so the dialog can rebuild
     * its content after re-creation.
     */
    public static UpdateDialog newInstance(VersionInfo data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(tag, "onCreate");
        Bundle bundle = getArguments();
        if (null != bundle) {
            versionInfo = (VersionInfo) bundle.getSerializable("data");
        }
        // Bound to this fragment in onCreate, so later clicks can request permissions through it.
        rxPermissions = new RxPermissions(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Logger.d(tag, "onCreateDialog");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Set to true only in the download's onFinish; it switches the update button from downloading
     * to installing.
     */
    private boolean isFinish;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(tag, "onCreateView");
        View view = inflater.inflate(R.layout.dialog_update, container);
        unbinder = ButterKnife.bind(this, view);
        if (null != versionInfo) {
            tvDialogTitle.setText(versionInfo.getUpgradeTitle());
            tvDialogVersion.setText(versionInfo.getNowAuditVersion());
            tvDialogContent.setText(versionInfo.getUpgradeDesc());
            // Forced updates hide the close icon, and with the dialog made non-cancelable in
            // onStart the user can't leave without updating.
            imgDialogClose.setVisibility(versionInfo.isForce() ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Back press and outside taps can't close the update prompt.
        dialog.setCancelable(false);
        // Dialog 宽度为屏幕的 70%
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a 1000 px wide screen gives a 700 px wide dialog.
            params.width = (int) (UIUtil.getScreenWidth() * 0.7f);
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancel any running download first, because its callbacks write to the views that unbind
        // clears next.
        if (canceller != null) canceller.cancel();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.img_dialog_close, R.id.btn_dialog_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dialog_close:
                dismiss();
                break;
            case R.id.btn_dialog_update:
                // After a finished download the button installs the file whose path onFinish
                // stored in its tag. Otherwise, on the first press or a retry after an error, it
                // starts the permission-and-download flow.
                if (isFinish) {
                    String path = (String) btnDialogUpdate.getTag();
                    File file=new File(path);
                    ActivityUtil.installAPK(getContext(),file);

                } else {
                    startUpdate();
                }
                break;
        }
    }

    private void startUpdate() {
        // Storage permission comes first; if it is denied, only a toast saying the download failed
        // is shown.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // When install permission is missing, checkInstallPermission shows its tip and
                // returns false, so this press starts no download.
                if (checkInstallPermission()) startDownload();
            } else {
                ToastUtil.showCenter("下载失败");
            }
        });
    }

    /**
     * Returns true below Android O or when install permission is already held. Otherwise it shows
     * a non-cancelable tip whose action opens the install-permission settings, and returns false.
     */
    private boolean checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!ActivityUtil.isHasInstallPermissionWithO(getContext())) {
                installTipDialog = DialogUtil.showCommDialog(getChildFragmentManager(), getString(R.string.tip_install_permission), getString(R.string.to_setting), view -> {
                    ActivityUtil.startInstallPermissionSettingActivity(getContext(), REQ_CODE_INSTALL_PERMISSION);
                });
                installTipDialog.setCancelable(false);
                return false;
            }
        }
        return true;
    }

    /**
     * Dismisses a leftover install tip, swaps the button for the progress bar and text, then
     * starts the download when a URL is present.
     */
    public void startDownload() {
        if (null != installTipDialog && installTipDialog.getShowsDialog())
            installTipDialog.dismiss();
        pbDialog.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        btnDialogUpdate.setVisibility(View.INVISIBLE);
        if (null != versionInfo && !TextUtils.isEmpty(versionInfo.getDownloadUrl())) {
            String url = versionInfo.getDownloadUrl();

            // The file name is built from the version, e.g. version 1.2.0 gives youduo_V1.2.0.apk.
            canceller = Api.download(getContext(), url, "youduo_" + "V" + versionInfo.getNowAuditVersion() + ".apk", new Download.ProgressBar() {
                @Override
                public void onProgress(int progress, long byteCount, long speed) {
                    Logger.d("progress = " + progress + " byteCount = " + byteCount + " speed = " + speed);
                    // progress is shown both on the bar and as text, e.g. 42 becomes 42%.
                    pbDialog.setProgress(progress);
                    tvProgress.setText(progress + "%");
                }
            }, new Callback() {
                @Override
                public void onStart() {
                    Logger.d("开始");

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish(String path) {
                    Logger.d("结束 " + path);
                    // isFinish and the tag path must both be set for the next click to install
                    // instead of downloading again.
                    isFinish = true;
                    pbDialog.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    btnDialogUpdate.setText(getString(R.string.immediately_install));
                    btnDialogUpdate.setVisibility(View.VISIBLE);
                    btnDialogUpdate.setTag(path);
                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onException(Exception e) {
                    Logger.d("出错" + e.getMessage());
                    // On error the button comes back with the retry label, and isFinish stays
                    // false, so the next press restarts the whole permission-and-download flow.
                    btnDialogUpdate.setText(getString(R.string.retry_download));
                    btnDialogUpdate.setVisibility(View.VISIBLE);
                    pbDialog.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                }
            });
        }
    }


}
