/*
 * Marks the first start as done by writing "n" under "firstopen", then pages three welcome
 * fragments in a ViewPager with a custom page transformer. The flag is written at the top of
 * initData, before any page is shown, so it is set even if the user leaves during the welcome
 * pages.
 */
package com.ixmeren.beedap_user.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.base.BaseActivity;
import com.ixmeren.beedap_user.ui.adapter.FragAdapter;
import com.ixmeren.beedap_user.ui.fragment.WeleFragment;
import com.ixmeren.beedap_user.ui.fragment.WeloFragment;
import com.ixmeren.beedap_user.ui.fragment.WeltFragment;
import com.ixmeren.beedap_user.util.LoopTransformer;
import com.ixmeren.beedap_user.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The three welcome pages of the first start. "firstopen" is recorded here, so
 * AdvertisementActivity goes straight to MainActivity on every later start.
 */
public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.welcome_pager)
    ViewPager welcome_pager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        SharedPreferenceUtil.put(this, "firstopen", "n");
        // FragAdapter shows the pages in this list's order.
        List<Fragment> list = new ArrayList<>();
        list.add(new WeloFragment());
        list.add(new WeltFragment());
        list.add(new WeleFragment());
        // false keeps the normal drawing order of pages; the transformer decides how each page
        // moves while swiping.
        welcome_pager.setPageTransformer(false, new LoopTransformer());
        welcome_pager.setAdapter(new FragAdapter(getSupportFragmentManager(), list));
    }
}
