package com.ixmeren.beedap_user.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.base.BaseActivity;
import com.ixmeren.beedap_user.data.VersionBean;
import com.ixmeren.beedap_user.net.ApiCallBack;
import com.ixmeren.beedap_user.net.OkhttpUtil;
import com.ixmeren.beedap_user.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Forced update: MainActivity opens it when the server names another version and forces the
 * update. It shows both versions; its button, and back, leave the app.
 */
public class VersionActivity extends BaseActivity {
    @BindView(R.id.version_text)
    TextView version_text;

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
        OkhttpUtil.getInstance().okhttpget("Client/Version/query/Version/With/Client", this, map, VersionBean.class, new ApiCallBack<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean bean) {
                version_text.setText("当前版本 " + StringUtil.getAppVersionName(VersionActivity.this)
                        + "，请更新到新版本 " + bean.getCurrentVersion() + " 后使用");
            }
        });
    }

    @OnClick(R.id.version_btn)
    public void version_btn() {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
