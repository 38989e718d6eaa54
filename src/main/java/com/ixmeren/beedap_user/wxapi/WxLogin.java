package com.ixmeren.beedap_user.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: asks the WeChat app to let this app read the user's WeChat profile. WeChat
 * answers to this package's WXEntryActivity; without WeChat installed nothing is sent.
 */
public class WxLogin {
    private static Context context;

    /**
     * Keeps the application context the requests go through; must run before longWx.
     */
    public static void init(Context context) {
        WxLogin.context = context.getApplicationContext();
    }

    /**
     * type comes back as the request's state: 1 from the login screen, 2 from the settings.
     */
    public static void longWx(int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(type);
        api.sendReq(req);
    }
}
