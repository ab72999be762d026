/*
 * Robolectric tests drive two flows: a WeChat pay result sent to WXPayEntryActivity, which must
 * rebroadcast it and finish, and the trade module's init, open and destroy calls from a script.
 * payResult builds the launch intent with the WeChat SDK's MMessageActV2.send and reads it back
 * from the shadow application, and broadcasts lists what the app sent. open runs one script call
 * and turns its outcome into a string: the error JSON if the module reported one, otherwise the
 * started page's URL and extras, otherwise null. Example prints the same results and takes its
 * JSON from the args system property.
 */
package com.belsara.juyunka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.belsara.juyunka.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import phy.com.alibctradeacmodel.AlibcTradeACModel;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static final String URL = "{\"url\":\"https://shop.test/a\"}";

    // WeChat's part: the intent that hands a pay result to the app.
    static Intent payResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of launching it, and
        // getNextStartedActivity removes that intent so the test can pass it to buildActivity or
        // newIntent.
        return shadowOf(app).getNextStartedActivity();
    }

    static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    // The APICloud engine's part: the module on a page, and a script's open call.
    static AlibcTradeACModel module() {
        return new AlibcTradeACModel(new UZWebView(Robolectric.buildActivity(Activity.class).setup().get()));
    }

    static String open(AlibcTradeACModel module, String json) throws Exception {
        // A one-slot array lets the lambda store the error, because a lambda can only capture
        // effectively final locals.
        JSONObject[] error = new JSONObject[1];
        module.jsmethod_openPageByNewWay(new UZModuleContext(json, e -> error[0] = e));
        // This removes the intent, so each open call sees only the page it started itself; null
        // means no page was started.
        Intent page = shadowOf(module.activity()).getNextStartedActivity();
        return error[0] != null ? error[0].toString() : page == null ? null : page.getDataString() + " " + page.getExtras();
    }

    @Test
    public void payResultIsBroadcastAndScreenCloses() {
        ActivityController<WXPayEntryActivity> screen =
                Robolectric.buildActivity(WXPayEntryActivity.class, payResult(0)).setup();
        // The second result goes through newIntent on the screen that is already running, not
        // through a new activity.
        screen.newIntent(payResult(BaseResp.ErrCode.ERR_USER_CANCEL));
        for (int i = 0; i < 2; i++) {
            assertEquals("com.belsara.juyunka.weixinpay", broadcasts().get(i).getAction());
            // Expected codes by index: 0 for the first result, and -2 for the cancel (i = 1 gives
            // -2 * 1 = -2); the default of 1 makes a missing extra fail.
            assertEquals(-2 * i, broadcasts().get(i).getIntExtra("errCode", 1));
        }
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void scriptInitsOpensPagesAndShutsDown() throws Exception {
        AlibcTradeACModel module = module();
        module.jsmethod_initbaichuan(null);
        // The pid extra is whatever pid the module put in its taoke params, because the stub
        // opener copies taokeParams.pid into the intent.
        assertEquals("https://shop.test/a Bundle[{pid=mm_YOUR_PID}]", open(module, URL));
        // "{}" has no url, so the stub opener reports -1 "url is empty" through the error callback
        // and starts no page.
        assertEquals("{\"code\":-1,\"msg\":\"url is empty\"}", open(module, "{}"));
        module.jsmethod_destory();
        // After destory, open starts no page and reports no error, so the helper returns null.
        assertNull(open(module, URL));
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void run() throws Exception {
            Robolectric.buildActivity(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
            Intent sent = broadcasts().get(0);
            System.out.println("broadcast " + sent.getAction() + " " + sent.getExtras());
            AlibcTradeACModel module = module();
            module.jsmethod_initbaichuan(null);
            // The args property lets a run pass its own JSON; the default "{}" gives the empty-url
            // error.
            System.out.println("openPageByNewWay: " + open(module, System.getProperty("args", "{}")));
            module.jsmethod_destory();
        }
    }
}
