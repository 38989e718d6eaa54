/*
 * Asks the server for the current version of the "anduser" client, shows the installed and the
 * offered version, and keeps the download address from the reply. A tap on the button queues that
 * address with the system DownloadManager into the app-specific external Downloads folder. It then
 * stores the URL, the download id and the file path in preferences. Back closes this screen
 * together with the activities beneath it.
 */
package com.ixmeren.beedap_user.ui.activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.base.BaseActivity;
import com.ixmeren.beedap_user.data.VersionBean;
import com.ixmeren.beedap_user.net.ApiCallBack;
import com.ixmeren.beedap_user.net.OkhttpUtil;
import com.ixmeren.beedap_user.util.Constant;
import com.ixmeren.beedap_user.util.SharedPreferenceUtil;
import com.ixmeren.beedap_user.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Forced update: MainActivity opens it when the server names another version and forces the
 * update. It shows both versions; its button downloads the new package with the DownloadManager
 * and keeps the download's address, id and path; back leaves the app.
 */
public class VersionActivity extends BaseActivity {
    @BindView(R.id.version_text)
    TextView version_text;
    /**
     * Null until the version query succeeds, and the button does nothing while it is null.
     */
    private String downloadUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("client", "anduser");
        // Asynchronous GET; downloadUrl and the text are set only when onSuccess runs with the
        // parsed VersionBean.
        OkhttpUtil.getInstance().okhttpget("Client/Version/query/Version/With/Client", this, map, VersionBean.class, new ApiCallBack<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean bean) {
                downloadUrl = bean.getDownloadUrl();
                version_text.setText("当前版本 " + StringUtil.getAppVersionName(VersionActivity.this)
                        + "，请更新到新版本 " + bean.getCurrentVersion() + " 后使用");
            }
        });
    }

    @OnClick(R.id.version_btn)
    public void version_btn() {
        if (downloadUrl == null) return;
        // The fixed file name means every download uses the same path, beedap_user.apk in this
        // app's external Downloads directory.
        File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "beedap_user.apk");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setDestinationUri(Uri.fromFile(apk));
        // enqueue returns an id at once; the transfer itself runs inside the system download
        // service.
        long id = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        SharedPreferenceUtil.put(this, Constant.Download, downloadUrl);
        // The long id is turned into a String first, because put casts every non-Integer value to
        // String.
        SharedPreferenceUtil.put(this, Constant.Download_id, String.valueOf(id));
        SharedPreferenceUtil.put(this, Constant.Download_path, apk.getPath());
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, so back cannot reach the screens behind the update prompt.
        finishAffinity();
    }
}
