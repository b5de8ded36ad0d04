/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android): the served SDK pays through
 * the Alipay app or Alipay's web cashier. Here nothing is paid and nothing is sent: pay answers
 * as if the user cancelled (resultStatus 6001), unless a test has set another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "resultStatus={6001};memo={};result={}";
    private static volatile String answer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result string that pay returns from now on; null: cancelled again. */
    public static void setAnswer(String result) {
        answer = result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answer != null ? answer : CANCELLED;
    }
}
