package com.ixmeren.beedap_user.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.base.BaseActivity;
import com.ixmeren.beedap_user.data.AddressBean;
import com.ixmeren.beedap_user.net.ApiCallBack;
import com.ixmeren.beedap_user.net.OkhttpUtil;
import com.ixmeren.beedap_user.util.AddressPickTask;
import com.ixmeren.beedap_user.util.SharedPreferenceUtil;
import com.ixmeren.beedap_user.util.StringUtil;
import com.ixmeren.beedap_user.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds an address ("type" 0) or edits the "addressBean" passed in ("type" 1). The province, city
 * and county come from AddressPickTask; the callers reload their lists in onStart.
 */
public class AddressAddActivity extends BaseActivity {
    @BindView(R.id.address_name)
    EditText address_name;
    @BindView(R.id.address_phone)
    EditText address_phone;
    @BindView(R.id.address_area)
    TextView address_area;
    @BindView(R.id.address_detail)
    EditText address_detail;
    private int type = 0;
    private AddressBean addressBean;
    private String province = "", city = "", region = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressadd;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
            province = addressBean.getProvince();
            city = addressBean.getCity();
            region = addressBean.getRegion();
            address_name.setText(addressBean.getContactsName());
            address_phone.setText(addressBean.getContactsPhone());
            address_area.setText(province + city + region);
            address_detail.setText(addressBean.getAddress());
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.address_area)
    public void address_area() {
        AddressPickTask task = new AddressPickTask(this);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtil.show(AddressAddActivity.this, "数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province p, City c, County ct) {
                province = p.getAreaName();
                city = c.getAreaName();
                region = ct.getAreaName();
                address_area.setText(province + city + region);
            }
        });
        task.execute(province, city, region);
    }

    @OnClick(R.id.address_save)
    public void address_save() {
        String name = address_name.getText().toString().trim();
        String phone = address_phone.getText().toString().trim();
        String detail = address_detail.getText().toString().trim();
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(detail) || StringUtil.isEmpty(region)) {
            ToastUtil.show(this, "请填写完整的地址信息");
        } else if (!StringUtil.isMobileNO(phone)) {
            ToastUtil.show(this, "请输入正确的手机号码");
        } else {
            Map<String, String> map = new HashMap<>();
            if (type == 1) {
                map.put("id", addressBean.getId() + "");
            }
            map.put("userId", String.valueOf(SharedPreferenceUtil.get(this, "userid", 0)));
            map.put("contactsName", name);
            map.put("contactsPhone", phone);
            map.put("province", province);
            map.put("city", city);
            map.put("region", region);
            map.put("address", detail);
            OkhttpUtil.getInstance().okhttppost(type == 1 ? "personal/center/updateuseraddress" : "personal/center/adduseraddress", this, map, String.class, new ApiCallBack() {
                @Override
                protected void onSuccess(Object data) {
                    ToastUtil.show(AddressAddActivity.this, "保存成功");
                    finish();
                }

                @Override
                protected void onFailure(Throwable e, String errorMsg) {
                    super.onFailure(e, errorMsg);
                    ToastUtil.show(AddressAddActivity.this, errorMsg);
                }
            });
        }
    }
}
