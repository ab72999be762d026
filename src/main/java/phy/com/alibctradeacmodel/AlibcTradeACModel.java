/*
 * Exposes the Alibaba Baichuan trade SDK to script code through jsmethod_ entry points: one starts
 * initialization, one opens a URL and one tears the SDK down. Initialization runs asynchronously,
 * and its outcome is only logged, so the script is never told when opening becomes possible.
 * openPageByNewWay does nothing unless the SDK reports itself initialized. Its result reaches the
 * script only when a failure with code -1 occurs, which is sent as a JSON object holding code and
 * msg.
 */
package phy.com.alibctradeacmodel;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class AlibcTradeACModel extends UZModule {

    String TAG = AlibcTradeACModel.class.getSimpleName();

    public AlibcTradeACModel(UZWebView webView) {
        super(webView);
    }

    /**
     * The module context is not used here, so the script gets no callback on either success or
     * failure.
     */
    public void jsmethod_initbaichuan(final UZModuleContext moduleContext) {

        AlibcTradeSDK.asyncInit(activity().getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "阿里百川初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "阿里百川初始化失败");
            }
        });
    }


    public void jsmethod_openPageByNewWay(final UZModuleContext moduleContext) {
        // If initialization has not finished or has failed, this returns without calling
        // moduleContext, so the script receives neither an error nor a result.
        if (AlibcTradeSDK.initState.isInitialized()) {
            String url = moduleContext.optString("url");
            String clientType = moduleContext.optString("clientType");
            String backUrl = moduleContext.optString("backUrl");
            String pid = moduleContext.optString("pid");

            AlibcShowParams showParams = new AlibcShowParams();
            showParams.setOpenType(OpenType.Auto);
            // A missing or empty clientType becomes "taobao". For example, with no clientType
            // option, optString yields null or "", and isEmpty returns true.
            if (isEmpty(clientType)) {
                clientType = "taobao";
            }
            showParams.setClientType(clientType);
            // Likewise, a missing backUrl falls back to the fixed default string.
            if (isEmpty(backUrl)) {
                backUrl = "tbopenYOUR_APP_KEY";
            }
            showParams.setBackUrl(backUrl);
            // fall back to the H5 page when the native client cannot be opened
            showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

            // taoke parameters passed along when the url is loaded; a default pid is used when none is given
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(null, "", "");
            alibcTaokeParams.setPid(isEmpty(pid) ? "mm_YOUR_PID" : pid);

            AlibcTrade.openByUrl(activity(), "淘宝客基础页面包", url, null, new WebViewClient(),
                    new WebChromeClient(), showParams,
                    alibcTaokeParams, null, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult result) {
                            Log.i(TAG, "request success");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Log.e(TAG, "code=" + code + ", msg=" + msg);
                            // Only code -1 is passed to the script; every other failure code is
                            // just logged. Success is logged as well but never reported.
                            if (code == -1) {
                                JSONObject jsonObject = new JSONObject();

                                try {
                                    jsonObject.put("code", code);
                                    // putOpt skips a null msg, so in that case the error object
                                    // carries only "code".
                                    jsonObject.putOpt("msg", msg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                moduleContext.error(jsonObject);
                            }
                        }
                    });
        }

    }

    /**
     * 销毁阿里百川sdk
     */
    public void jsmethod_destory() {
        // Takes no module context, so the script gets no confirmation that teardown ran.
        AlibcTradeSDK.destory();
    }


    /**
     * Returns true for null or zero-length input. A string of spaces such as " " counts as
     * non-empty and would be used as given.
     */
    private boolean isEmpty(String content) {
        if (content == null) {
            return true;
        }
        if (content.length() == 0)
            return true;

        return false;
    }
}
