package com.galvalin.baodao.ui.vip.instans;

/**
 * WeChat app-pay parameters as the server signs them (the recharge answer for payType WX_APP).
 */
public class WXPay_Ins {
    private String partnerId;
    private String prepayId;
    private String noncestr;
    private long timestamp;
    private String signature;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }
}
