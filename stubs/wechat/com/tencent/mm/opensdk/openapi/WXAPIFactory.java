/*
 * Stand-in for the WeChat OpenSDK WXAPIFactory (com.tencent.mm.opensdk:wechat-sdk-android): the
 * served SDK hands each request to the WeChat app, which shares or pays through WeChat's servers.
 * Here there is no WeChat: every request the app sends (shares, payment requests) is kept in SENT,
 * oldest first, for a test to read, and nothing else happens, so a payment is never confirmed.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {
    public static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<>());

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean openWXApp() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return SENT.add(req);
            }
        };
    }
}
