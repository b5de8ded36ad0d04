/*
 * Receives JPush SDK broadcasts and branches on the intent action; every branch logs, and before
 * branching the extras are logged as the JSON of a PushRsp built from them. When a notification is
 * opened, the PushRsp either goes into a new MainActivity as the "rsp" extra or goes straight to
 * the running instance's goMsgAct. A custom message passes its bundle on to handleMessage.
 * buildPushRsp scans each bundle key and fills linkUrl, type and typeId from the JSON string under
 * the EXTRA key.
 */
package com.galvalin.baodao.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import com.galvalin.baodao.ui.home.MainActivity;
import com.galvalin.baodao.utils.GsonUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown below, from a missing bundle or from parsing, is caught and
        // dropped, so onReceive stops silently at that point.
        try {
            Bundle bundle = intent.getExtras();
            // getExtras() may return null; buildPushRsp then throws on keySet() before any branch
            // runs, and the catch ends the call.
            Logger.e("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + GsonUtil.toJson(buildPushRsp(bundle)));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 接收到推送下来的通知");
                // getInt gives 0 when the ID key is absent.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.e("[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                if (MainActivity.Companion.getInstance() == null) {
                    // FLAG_ACTIVITY_NEW_TASK lets a receiver's non-activity context start the
                    // activity, and CLEAR_TOP removes activities above an existing MainActivity in
                    // its task.
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtra("rsp", buildPushRsp(bundle));
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    // A live MainActivity is handed a freshly built PushRsp directly, and no new
                    // activity is started.
                    MainActivity.Companion.getInstance().goMsgAct(buildPushRsp(bundle));
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.i("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.e("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    // 解析 extra 数据，生成 PushRsp
    private static PushRsp buildPushRsp(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        StringBuilder extra = new StringBuilder();

        // rsp is returned even when EXTRA is absent, empty or not valid JSON; its fields then keep
        // their defaults.
        PushRsp rsp = new PushRsp();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA string is logged and skipped instead of reaching the
                // JSON parser.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.w("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    extra.append("{");
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                        //获取Extra数据
                        if (myKey.equals("linkUrl"))
                            rsp.setLinkUrl(json.optString(myKey));
                        // type must be an integer in string form: {"type":"3"} sets type 3 and
                        // {"type":""} is skipped, but {"type":"x"} throws NumberFormatException,
                        // which the JSONException catch does not take, so it leaves buildPushRsp.
                        if (myKey.equals("type") && !json.optString(myKey).equals(""))
                            rsp.setType(Integer.parseInt(json.optString(myKey)));
                        if (myKey.equals("typeId"))
                            rsp.setTypeId(json.optString(myKey));
                    }
                    extra.append("}");
                } catch (JSONException e) {
                    Logger.e("Get message extra JSON error!", new Object[0]);
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return rsp;
    }

    private void handleMessage(Context context, Bundle bundle) {

    }
}
