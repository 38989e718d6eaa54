/*
 * Shows one business's listings in a single RecyclerView, switching between three server-backed
 * lists (the "en", "package" and "em" endpoints) by tab. Each list is paged by the shared page and
 * pagesize fields through SmartRefreshLayout pull-to-refresh and load-more. Filter choices made in
 * a full-screen popup are stored in plain string fields. The next fetch for whichever list type is
 * active reads those fields and turns each non-empty one into a query parameter. Every tab change,
 * refresh, reset or filter apply follows the same order: set page to 1, clear the backing list,
 * then request.
 */
package com.ixmeren.beedap_user.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.base.BaseActivity;
import com.ixmeren.beedap_user.data.SearchBean;
import com.ixmeren.beedap_user.data.SerSetmBean;
import com.ixmeren.beedap_user.data.SerSetmBeans;
import com.ixmeren.beedap_user.data.SerShopBean;
import com.ixmeren.beedap_user.data.SerShopBeans;
import com.ixmeren.beedap_user.data.SerStaffBean;
import com.ixmeren.beedap_user.data.SerStaffBeans;
import com.ixmeren.beedap_user.net.ApiCallBack;
import com.ixmeren.beedap_user.net.OkhttpUtil;
import com.ixmeren.beedap_user.ui.adapter.SearchListAdapter;
import com.ixmeren.beedap_user.ui.adapter.SerSetmAdapter;
import com.ixmeren.beedap_user.ui.adapter.SerShopAdapter;
import com.ixmeren.beedap_user.ui.adapter.SerStaffAdapter;
import com.ixmeren.beedap_user.util.LogUtil;
import com.ixmeren.beedap_user.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerDetailListActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ser_search)
    ImageView ser_search;
    @BindView(R.id.type_setm_tv)
    TextView type_setm_tv;
    @BindView(R.id.type_setm_line)
    ImageView type_setm_line;
    @BindView(R.id.type_shop_tv)
    TextView type_shop_tv;
    @BindView(R.id.type_shop_line)
    ImageView type_shop_line;
    @BindView(R.id.type_staff_tv)
    TextView type_staff_tv;
    @BindView(R.id.type_staff_line)
    ImageView type_staff_line;
    @BindView(R.id.ser_list)
    RecyclerView ser_list;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;

    /**
     * Each list is handed to its adapter by reference, so fetch callbacks fill it in place with
     * addAll and clear it with clear; swapping in a new list object would leave the adapter
     * showing the old one.
     */
    private List<SerSetmBean> serSetmBeanList = new ArrayList<>();
    private SerSetmAdapter serSetmAdapter;
    private List<SerShopBean> serShopBeanList = new ArrayList<>();
    private SerShopAdapter serShopAdapter;
    private List<SerStaffBean> serStaffBeanList = new ArrayList<>();
    private SerStaffAdapter serStaffAdapter;

    /**
     * Built lazily by the first search-icon click in showPopupWindow and then reused, so
     * selections and typed prices survive between openings.
     */
    private PopupWindow popupWindow;

    /**
     * page is 1-based and shared by all three list types; it is reset to 1 before any fresh load
     * and only incremented by load-more.
     */
    private int pagesize = 10;
    private int page = 1;
    /**
     * Which fetch method refresh, load-more, filter apply and onActivityResult call: 0 runs
     * ShopAdd, 1 runs SetmAdd, any other value runs StaffAdd.
     */
    private int type = 0;//0商家 1套餐 2员工

    private String businessid = "";

    /**
     * Current filter values. An empty string means "no filter", and the fetch methods then leave
     * the matching parameter out.
     */
    private String quyu = "";
    private String jingyan = "";
    private String xingji = "";
    private String xueli = "";
    private String nianling = "";
    private String kezhujia = "";
    /**
     * Price bounds sent only by StaffAdd. Zero means unset, so a bound of exactly 0 can never be
     * sent.
     */
    private double minpri=0;
    private double maxpri=0;

    /**
     * Option rows for the six filter grids in the popup; each SearchBean carries its label and a
     * selected flag that the grid adapters render.
     */
    private List<SearchBean> areaList = new ArrayList<>();
    private List<SearchBean> workyearList = new ArrayList<>();
    private List<SearchBean> starsList = new ArrayList<>();
    private List<SearchBean> eduList = new ArrayList<>();
    private List<SearchBean> yearList = new ArrayList<>();
    private List<SearchBean> zhujiaList = new ArrayList<>();

    private SearchListAdapter adapter1;
    private SearchListAdapter adapter2;
    private SearchListAdapter adapter3;
    private SearchListAdapter adapter4;
    private SearchListAdapter adapter5;
    private SearchListAdapter adapter6;
    /**
     * Request code matched in onActivityResult; results carrying any other code are ignored.
     */
    private static Integer SEARCHCON = 1;

    /**
     * The filter adapters are created here, before initSearchData fills their lists, which works
     * only because they keep the list references and are notified later.
     */
    public SerDetailListActivity() {
        adapter1 = new SearchListAdapter(this, areaList);
        adapter2 = new SearchListAdapter(this, workyearList);
        adapter3 = new SearchListAdapter(this, starsList);
        adapter4 = new SearchListAdapter(this, eduList);
        adapter5 = new SearchListAdapter(this, yearList);
        adapter6 = new SearchListAdapter(this, zhujiaList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serdetaillist;
    }

    @Override
    protected void initView() {
        // The id read here is appended to every request path, so it has to be set before initData
        // issues the first fetch.
        businessid = getIntent().getStringExtra("businessid");
    }

    @Override
    protected void initData() {
        // All three result adapters are created up front so tab switches only swap which one the
        // RecyclerView shows and never rebuild it.
        serSetmAdapter = new SerSetmAdapter(this, serSetmBeanList);
        serShopAdapter = new SerShopAdapter(this, serShopBeanList);
        serStaffAdapter = new SerStaffAdapter(this, serStaffBeanList);

        ser_list.setLayoutManager(new LinearLayoutManager(this));
        // The initial state matches type 0: the shop adapter is shown and ShopAdd runs first.
        ser_list.setAdapter(serShopAdapter);

        ShopAdd(businessid);
        // Fills the filter option lists and resets every filter to empty before any popup can be
        // opened.
        initSearchData();

        // Pull-to-refresh restarts the active list from page 1, clearing it first so the response
        // replaces the rows rather than being appended.
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (type == 0) {
                    serShopBeanList.clear();
                    ShopAdd(businessid);
                } else if (type == 1) {
                    serSetmBeanList.clear();
                    SetmAdd(businessid);
                } else {
                    serStaffBeanList.clear();
                    StaffAdd(businessid);
                }
                // The refresh indicator is closed as soon as the request is issued; rows arrive
                // later in the async callback.
                refreshLayout.finishRefresh(true);
            }
        });
        // Load-more appends: page grows by one and the list is not cleared. With pagesize 10, two
        // load-mores after a fresh load request page 3.
        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                if (type == 0) {
                    ShopAdd(businessid);
                } else if (type == 1) {
                    SetmAdd(businessid);
                } else {
                    StaffAdd(businessid);
                }
                refreshLayout.finishLoadMore();
            }
        });

        // Each tab handler sets type, moves the underline and bold text to itself, swaps the
        // adapter and reloads that list from page 1. The search icon is shown only on the type 2
        // tab.
        type_setm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ser_search.setVisibility(View.GONE);
                type = 1;
                type_setm_line.setVisibility(View.VISIBLE);
                type_shop_line.setVisibility(View.GONE);
                type_staff_line.setVisibility(View.GONE);


                type_staff_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type_setm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                type_shop_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                ser_list.setAdapter(serSetmAdapter);

                page = 1;
                serSetmBeanList.clear();
                SetmAdd(businessid);
            }
        });
        type_shop_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ser_search.setVisibility(View.GONE);
                type = 0;
                type_setm_line.setVisibility(View.GONE);
                type_shop_line.setVisibility(View.VISIBLE);
                type_staff_line.setVisibility(View.GONE);


                type_staff_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type_setm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type_shop_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                ser_list.setAdapter(serShopAdapter);

                page = 1;
                serShopBeanList.clear();
                ShopAdd(businessid);
            }
        });
        type_staff_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ser_search.setVisibility(View.VISIBLE);
                type = 2;
                type_setm_line.setVisibility(View.GONE);
                type_shop_line.setVisibility(View.GONE);
                type_staff_line.setVisibility(View.VISIBLE);

                type_staff_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                type_setm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type_shop_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                ser_list.setAdapter(serStaffAdapter);

                page = 1;
                serStaffBeanList.clear();
                StaffAdd(businessid);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Opens the filter popup on the first tap and toggles it on later taps; it is anchored under
     * the back button and raised by 90 pixels.
     */
    @OnClick(R.id.ser_search)
    public void ser_search() {
        if (popupWindow == null) {
            showPopupWindow();
        } else {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(back, 0, -90);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Copies six filter values from a returned intent and reloads the active list from page 1. The
     * price bounds are left as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SEARCHCON) {
            quyu = data.getStringExtra("quyu");
            jingyan = data.getStringExtra("jingyan");
            xingji = data.getStringExtra("xingji");
            xueli = data.getStringExtra("xueli");
            nianling = data.getStringExtra("nianling");
            kezhujia = data.getStringExtra("kezhujia");

            switch (type) {
                case 0:
                    page = 1;
                    serShopBeanList.clear();
                    ShopAdd(businessid);
                    break;
                case 1:
                    page = 1;
                    serSetmBeanList.clear();
                    SetmAdd(businessid);
                    break;
                case 2:
                    page = 1;
                    serStaffBeanList.clear();
                    StaffAdd(businessid);
                    break;
            }
        }
    }

    /**
     * Builds the query for the type 0 list from paging, fixed sort flags and every non-empty
     * filter, then appends the response to serShopBeanList.
     */
    private void ShopAdd(String businessid) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", pagesize + "");
        params.put("score", "false");
        params.put("asc", "true");
        if (!StringUtil.isEmpty(quyu)) {
            params.put("serviceregion", quyu);
        }
        if (!StringUtil.isEmpty(nianling)) {
            params.put("age", nianling);
        }
        if (!StringUtil.isEmpty(xueli)) {
            params.put("education", xueli);
        }
        if (!StringUtil.isEmpty(jingyan)) {
            params.put("workExperience", jingyan);
        }
        if (!StringUtil.isEmpty(xingji)) {
            params.put("scoreNum", xingji);
        }
        // The residence flag goes from the popup choice to a boolean string: "1" (first option)
        // sends "true", and any other non-empty value, such as "2", sends "false".
        if (!StringUtil.isEmpty(kezhujia)) {
            if (kezhujia.equals("1")) {
                params.put("residence", "true");
            } else {
                params.put("residence", "false");
            }
        }

        // The business id is a path segment, and the params map is passed to the helper along with
        // the class the response is parsed into.
        OkhttpUtil.getInstance().okhttpget("lookfor/service/getemployaboutbusinessorenterprise/en/" + businessid, this, params, SerShopBeans.class, new ApiCallBack<SerShopBeans>() {
            @Override
            protected void onSuccess(SerShopBeans data) {

                // A response whose list is null adds nothing but still notifies, so a just-cleared
                // list is drawn empty.
                if (data.getList() != null) {
                    serShopBeanList.addAll(data.getList());
                    serShopAdapter.notifyDataSetChanged();
                } else {
                    serShopAdapter.notifyDataSetChanged();
                }

                // The click listener is registered again after every successful page. It reads
                // from the shared list at click time, so it stays correct as pages are appended.
                serShopAdapter.setOnClickListener(new SerShopAdapter.OnitemClick() {
                    @Override
                    public void onItemClick(int pos) {
                        LogUtil.d(serShopBeanList.get(pos).getId() + "");
                        Intent intent = new Intent(SerDetailListActivity.this, ShopDetailsActivity.class);
                        intent.putExtra("enterpriseId", serShopBeanList.get(pos).getId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
            }
        });
    }

    /**
     * Same parameters and filter handling as ShopAdd, against the "package" path, filling
     * serSetmBeanList. Clicks open SetmDetailActivity with the row id.
     */
    private void SetmAdd(String businessid) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", pagesize + "");
        params.put("score", "false");
        params.put("asc", "true");
        if(!StringUtil.isEmpty(quyu)) {
            params.put("serviceregion", quyu);
        }
        if(!StringUtil.isEmpty(nianling)) {
            params.put("age", nianling);
        }
        if(!StringUtil.isEmpty(xueli)) {
            params.put("education", xueli);
        }
        if(!StringUtil.isEmpty(jingyan)) {
            params.put("workExperience", jingyan);
        }
        if(!StringUtil.isEmpty(xingji)) {
            params.put("scoreNum", xingji);
        }
        if(!StringUtil.isEmpty(kezhujia)) {
            if(kezhujia.equals("1")){
                params.put("residence","true");
            }else {
                params.put("residence","false");
            }
        }


        // No price bounds are sent for this list even when the popup has them set.
        OkhttpUtil.getInstance().okhttpget("lookfor/service/getemployaboutbusinessorenterprise/package/" + businessid, this, params, SerSetmBeans.class, new ApiCallBack<SerSetmBeans>() {
            @Override
            protected void onSuccess(SerSetmBeans data) {

                if (data.getList() != null) {
                    serSetmBeanList.addAll(data.getList());
                    serSetmAdapter.notifyDataSetChanged();
                } else {
                    serSetmAdapter.notifyDataSetChanged();
                }


                //set监听事件
                serSetmAdapter.setOnClickListener(new SerSetmAdapter.OnitemClick() {
                    @Override
                    public void onItemClick(int pos) {
                        LogUtil.d(serSetmBeanList.get(pos).getId() + "");
                        Intent intent = new Intent(SerDetailListActivity.this, SetmDetailActivity.class);
                        intent.putExtra("packageid", serSetmBeanList.get(pos).getId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
            }
        });
    }

    /**
     * Same query as the other two fetches plus the price bounds, against the "em" path, filling
     * serStaffBeanList; clicks open StaffDetailActivity.
     */
    private void StaffAdd(String businessid) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", pagesize + "");
        params.put("score", "false");
        params.put("asc", "true");
        if(!StringUtil.isEmpty(quyu)) {
            params.put("serviceregion", quyu);
        }
        if(!StringUtil.isEmpty(nianling)) {
            params.put("age", nianling);
        }
        if(!StringUtil.isEmpty(xueli)) {
            params.put("education", xueli);
        }
        if(!StringUtil.isEmpty(jingyan)) {
            params.put("workExperience", jingyan);
        }
        if(!StringUtil.isEmpty(xingji)) {
            params.put("scoreNum", xingji);
        }
        if(!StringUtil.isEmpty(kezhujia)) {
            if(kezhujia.equals("1")){
                params.put("residence","true");
            }else {
                params.put("residence","false");
            }
        }
        // Bounds are sent through double concatenation, so an entered "50" goes out as "50.0".
        if(minpri!=0){
            params.put("minUnivalence", minpri+"");
        }
        if(maxpri!=0){
            params.put("maxUnivalence", maxpri+"");
        }


        OkhttpUtil.getInstance().okhttpget("lookfor/service/getemployaboutbusinessorenterprise/em/" + businessid, this, params, SerStaffBeans.class, new ApiCallBack<SerStaffBeans>() {
            @Override
            protected void onSuccess(SerStaffBeans data) {

                // Unlike the other two fetches, a null list triggers no notify here.
                if (data.getList() != null) {
                    serStaffBeanList.addAll(data.getList());
                    serStaffAdapter.notifyDataSetChanged();
                }

                //staff监听事件
                try {
                    serStaffAdapter.setOnClickListener(new SerStaffAdapter.OnitemClick() {
                        @Override
                        public void onItemClick(int pos) {
                            Intent intent = new Intent(SerDetailListActivity.this, StaffDetailActivity.class);
                            intent.putExtra("employeeId", serStaffBeanList.get(pos).getId());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
            }
        });
    }

    /**
     * Resets every filter, including prices, and rebuilds the six option lists with nothing
     * selected. The reset button calls it again, so the lists are cleared first to avoid
     * duplicated options.
     */
    private void initSearchData() {
        quyu = "";
        jingyan = "";
        xingji = "";
        xueli = "";
        nianling = "";
        kezhujia = "";
        minpri=0;
        maxpri=0;


        areaList.clear();
        workyearList.clear();
        starsList.clear();
        eduList.clear();
        yearList.clear();
        zhujiaList.clear();

        // Area options; the chosen label text itself is sent as serviceregion.
        List<String> area = new ArrayList<>();
        area.add("中原区");
        area.add("二七区");
        area.add("管城回族区");
        area.add("金水区");
        area.add("上街区");
        area.add("惠济区");
        area.add("郑东新区");
        area.add("高新区");
        area.add("经开区");
        for (int i = 0; i < area.size(); i++) {
            SearchBean areaName = new SearchBean();
            areaName.setItem(area.get(i));
            areaName.setFlag(false);
            areaList.add(areaName);
        }

        // Work-experience options. Their positions map to the numbers 1, 3 and 5 in the popup
        // handler rather than sending the label.
        List<String> workyear = new ArrayList<>();
        workyear.add("1年以上");
        workyear.add("3年以上");
        workyear.add("5年以上");
        for (int i = 0; i < workyear.size(); i++) {
            SearchBean areaName = new SearchBean();
            areaName.setItem(workyear.get(i));
            areaName.setFlag(false);
            workyearList.add(areaName);
        }

        List<String> stars = new ArrayList<>();
        stars.add("1星");
        stars.add("2星");
        stars.add("3星");
        stars.add("4星");
        stars.add("5星");
        for (int i = 0; i < stars.size(); i++) {
            SearchBean areaName = new SearchBean();
            areaName.setItem(stars.get(i));
            areaName.setFlag(false);
            starsList.add(areaName);
        }

        // Education options; like area, the label text is sent as the education parameter.
        List<String> edu = new ArrayList<>();
        edu.add("初中");
        edu.add("高中");
        edu.add("中专");
        edu.add("专科");
        edu.add("本科");
        edu.add("硕士");
        edu.add("博士");
        for (int i = 0; i < edu.size(); i++) {
            SearchBean areaName = new SearchBean();
            areaName.setItem(edu.get(i));
            areaName.setFlag(false);
            eduList.add(areaName);
        }

        // Age options. The fourth entry maps to an empty string, which drops the age parameter
        // entirely.
        List<String> year = new ArrayList<>();
        year.add("25以上");
        year.add("35以上");
        year.add("45以上");
        year.add("不限");
        for (int i = 0; i < year.size(); i++) {
            SearchBean areaName = new SearchBean();
            areaName.setItem(year.get(i));
            areaName.setFlag(false);
            yearList.add(areaName);
        }

        // Residence options; position 0 becomes "1" and position 1 becomes "2", which the fetch
        // methods turn into true and false.
        List<String> zhujia = new ArrayList<>();
        zhujia.add("可住家");
        zhujia.add("不可住家");
        for (int i = 0; i < zhujia.size(); i++) {
            SearchBean areaName = new SearchBean();
            areaName.setItem(zhujia.get(i));
            areaName.setFlag(false);
            zhujiaList.add(areaName);
        }

        // Same toggle as the annotated ser_search method: create the popup on first use, else show
        // or dismiss it.
        ser_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) showPopupWindow();
                else {
                    if (!popupWindow.isShowing()) {
                        popupWindow.showAsDropDown(back, 0, -90);
                    } else {
                        popupWindow.dismiss();
                    }

                }
            }

        });
    }

    /**
     * Inflates the filter menu and wires its six single-choice grids, two price fields and the
     * reset and apply buttons. The grids write straight into the filter fields, and nothing is
     * fetched until apply or reset.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_ser_detail_menu, null);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the price EditTexts receive keyboard input.
        popupWindow.setFocusable(true);

        RecyclerView area = (RecyclerView) contentView.findViewById(R.id.area);
        RecyclerView workyears = (RecyclerView) contentView.findViewById(R.id.workyears);
        RecyclerView stars = (RecyclerView) contentView.findViewById(R.id.stars);
        RecyclerView edu = (RecyclerView) contentView.findViewById(R.id.edu);
        RecyclerView years = (RecyclerView) contentView.findViewById(R.id.years);
        RecyclerView zhujia = (RecyclerView) contentView.findViewById(R.id.zhujia);
        TextView re_set = (TextView) contentView.findViewById(R.id.re_set);
        TextView su_set = (TextView) contentView.findViewById(R.id.su_set);
        EditText min_price = (EditText) contentView.findViewById(R.id.min_price);
        EditText max_price = (EditText) contentView.findViewById(R.id.max_price);


        // Each grid shows three options per row.
        area.setLayoutManager(new GridLayoutManager(this, 3));
        area.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
        adapter1.setOnClickListener(new SearchListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                // Single selection: every flag is cleared before the tapped one is set, so at most
                // one option in this grid is marked.
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).setFlag(false);
                }
                areaList.get(pos).setFlag(true);
                quyu = areaList.get(pos).getItem();
                adapter1.notifyDataSetChanged();
            }
        });

        workyears.setLayoutManager(new GridLayoutManager(this, 3));
        workyears.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
        adapter2.setOnClickListener(new SearchListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                for (int i = 0; i < workyearList.size(); i++) {
                    workyearList.get(i).setFlag(false);
                }
                workyearList.get(pos).setFlag(true);
                // Positions map to fixed values: 0 gives "1", 1 gives "3" and 2 gives "5", sent as
                // workExperience.
                switch (pos) {
                    case 0:
                        jingyan = "1";
                        break;
                    case 1:
                        jingyan = "3";
                        break;
                    case 2:
                        jingyan = "5";
                        break;
                }
                adapter2.notifyDataSetChanged();
            }
        });

        stars.setLayoutManager(new GridLayoutManager(this, 3));
        stars.setAdapter(adapter3);
        adapter3.notifyDataSetChanged();
        adapter3.setOnClickListener(new SearchListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                for (int i = 0; i < starsList.size(); i++) {
                    starsList.get(i).setFlag(false);
                }
                starsList.get(pos).setFlag(true);
                // Position n maps to the star count n+1, for example position 2 gives "3", sent as
                // scoreNum.
                switch (pos) {
                    case 0:
                        xingji = "1";
                        break;
                    case 1:
                        xingji = "2";
                        break;
                    case 2:
                        xingji = "3";
                        break;
                    case 3:
                        xingji = "4";
                        break;
                    case 4:
                        xingji = "5";
                        break;
                }
                adapter3.notifyDataSetChanged();
            }
        });

        edu.setLayoutManager(new GridLayoutManager(this, 3));
        edu.setAdapter(adapter4);
        adapter4.notifyDataSetChanged();
        adapter4.setOnClickListener(new SearchListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                for (int i = 0; i < eduList.size(); i++) {
                    eduList.get(i).setFlag(false);
                }
                eduList.get(pos).setFlag(true);
                xueli = eduList.get(pos).getItem();
                adapter4.notifyDataSetChanged();
            }
        });

        years.setLayoutManager(new GridLayoutManager(this, 3));
        years.setAdapter(adapter5);
        adapter5.notifyDataSetChanged();
        adapter5.setOnClickListener(new SearchListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                for (int i = 0; i < yearList.size(); i++) {
                    yearList.get(i).setFlag(false);
                }
                yearList.get(pos).setFlag(true);
                // Position 0 gives "25" and position 3 gives an empty age, so picking the last
                // option removes an earlier age filter.
                switch (pos) {
                    case 0:
                        nianling = "25";
                        break;
                    case 1:
                        nianling = "35";
                        break;
                    case 2:
                        nianling = "45";
                        break;
                    case 3:
                        nianling = "";
                        break;

                }
                adapter5.notifyDataSetChanged();
            }
        });

        zhujia.setLayoutManager(new GridLayoutManager(this, 3));
        zhujia.setAdapter(adapter6);
        adapter6.notifyDataSetChanged();
        adapter6.setOnClickListener(new SearchListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                for (int i = 0; i < zhujiaList.size(); i++) {
                    zhujiaList.get(i).setFlag(false);
                }
                zhujiaList.get(pos).setFlag(true);
                // The stored code is "1" or "2", never a boolean; the fetch methods do that
                // translation.
                switch (pos) {
                    case 0:
                        kezhujia = "1";
                        break;
                    case 1:
                        kezhujia = "2";
                        break;
                }
                adapter6.notifyDataSetChanged();
            }
        });

        // Clears every filter through initSearchData, shows zero prices, reloads the active list
        // from page 1 and then redraws the grids so their cleared flags show.
        re_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSearchData();
                // Zero in the fields matches the reset minpri and maxpri, since zero means no
                // bound.
                min_price.setText("0");
                max_price.setText("0");

                if (type == 0) {
                    page = 1;
                    serShopBeanList.clear();
                    ShopAdd(businessid);
                } else if (type == 1) {
                    page = 1;
                    serSetmBeanList.clear();
                    SetmAdd(businessid);
                } else if (type == 2) {
                    page = 1;
                    serStaffBeanList.clear();
                    StaffAdd(businessid);
                }

                // Needed because initSearchData swapped in new unselected beans behind the
                // adapters' shared lists.
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
                adapter4.notifyDataSetChanged();
                adapter5.notifyDataSetChanged();
                adapter6.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        // Applies the filters: reads the price fields, reloads the active list from page 1 and
        // closes the popup. Grid choices were already stored when they were tapped.
        su_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounds are taken only when both fields hold numbers. If either is empty or no
                // number, minpri and maxpri keep their earlier values rather than going back to zero.
                if (StringUtil.isNumber(min_price.getText().toString().trim())&&StringUtil.isNumber(max_price.getText().toString().trim())) {
                     // For example, fields holding 50 and 200 set minpri 50.0 and maxpri 200.0,
                     // which only a type 2 fetch sends.
                     minpri = Double.valueOf(min_price.getText().toString().trim());
                     maxpri = Double.valueOf(max_price.getText().toString().trim());
                }

                // Only types 0, 1 and 2 trigger a reload here; type never takes another value in
                // the shown handlers.
                if (type == 0) {
                    page = 1;
                    serShopBeanList.clear();
                    ShopAdd(businessid);
                } else if (type == 1) {
                    page = 1;
                    serSetmBeanList.clear();
                    SetmAdd(businessid);
                } else if (type == 2) {
                    page = 1;
                    serStaffBeanList.clear();
                    StaffAdd(businessid);
                }
                popupWindow.dismiss();
            }
        });
        // The first call shows the popup right after building it; later openings go through the
        // toggle in the search-icon handlers.
        popupWindow.showAsDropDown(back, 0, -90);
    }
}
