/* Stand-in for the WeChat OpenSDK IWXAPI (com.tencent.mm.opensdk.openapi); see WXAPIFactory. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean openWXApp();

    boolean sendReq(BaseReq req);
}
