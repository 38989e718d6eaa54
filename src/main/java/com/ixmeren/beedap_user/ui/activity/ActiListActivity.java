package com.ixmeren.beedap_user.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.base.BaseActivity;
import com.ixmeren.beedap_user.data.MessageActivityBean;
import com.ixmeren.beedap_user.net.ApiCallBack;
import com.ixmeren.beedap_user.net.OkhttpUtil;
import com.ixmeren.beedap_user.ui.adapter.MessageActivityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The promotional activities, paged as in MessageListActivity's activity tab. A buy tap opens
 * RechargeActivity with the activity's id and recharge amount.
 */
public class ActiListActivity extends BaseActivity {
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.message_list)
    RecyclerView message_list;
    private MessageActivityAdapter messageActivityAdapter;
    private List<MessageActivityBean.ActivityBean> messageActivityBeanList = new ArrayList<>();
    private int page = 1;
    private int pagesize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actilist;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        messageActivityAdapter = new MessageActivityAdapter(this, messageActivityBeanList);
        message_list.setLayoutManager(new LinearLayoutManager(this));
        message_list.setAdapter(messageActivityAdapter);
        messageActivityAdapter.setOnClickListener(new MessageActivityAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ActiListActivity.this, RechargeActivity.class);
                intent.putExtra("actiId", messageActivityBeanList.get(position).getId());
                intent.putExtra("price", messageActivityBeanList.get(position).getRecharge());
                startActivity(intent);
            }
        });
        getActivityMessage();
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                messageActivityBeanList.clear();
                getActivityMessage();
                refreshlayout.finishRefresh(true);
            }
        });
        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getActivityMessage();
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    private void getActivityMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", pagesize + "");
        OkhttpUtil.getInstance().okhttpget("user/message/center/view/activitylist", this, params, MessageActivityBean.class, new ApiCallBack<MessageActivityBean>() {
            @Override
            protected void onSuccess(MessageActivityBean messageActivityBean) {
                messageActivityBeanList.addAll(messageActivityBean.getList());
                messageActivityAdapter.notifyDataSetChanged();
            }
        });
    }
}
