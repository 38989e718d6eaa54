package com.ixmeren.beedap_user.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.base.BaseActivity;
import com.ixmeren.beedap_user.util.StringUtil;

/**
 * About the app: its name, installed version and a row that opens the user agreement.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.about_version)
    TextView about_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        about_version.setText("版本 " + StringUtil.getAppVersionName(this));
    }

    @OnClick(R.id.about_agreement)
    public void about_agreement() {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
