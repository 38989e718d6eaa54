package com.ixmeren.beedap_user.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixmeren.beedap_user.wxapi.WxLogin;
import com.luck.picture.lib.PictureSelector;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets getLayoutId() as the content, binds the views, then runs initView()
 * and initData(), both before onStart. The views stay bound when the screen closes, so a late
 * timer tick or server answer still finds them.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        activity = this;
        WxLogin.init(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Opens the gallery for one image; the answer arrives in onActivityResult with requestCode and
     * is read with PictureSelector.obtainMultipleResult.
     */
    protected void chooseImage(int requestCode) {
        PictureSelector.create(this).forResult(requestCode);
    }
}
