/*
 * Relays the result of a WeChat payment back to the app as a broadcast. Both onCreate and
 * onNewIntent pass the incoming intent to the IWXAPI, which calls back into onResp. onResp logs
 * the result, broadcasts errCode under the action "<package name>.weixinpay", and then closes the
 * activity.
 */
package com.belsara.juyunka.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{


	private IWXAPI mWxApi;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWxApi = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()));
		mWxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updates the stored intent so that later getIntent calls return this newest one and not
		// the intent that first created the activity.
		setIntent(intent);
		mWxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		Log.e("wxPay", String.valueOf(resp.errCode));
		Log.e("wxPay", String.valueOf(resp.errStr));
		Intent i = new Intent();
		i.putExtra("errCode",resp.errCode);
		// Only errCode goes into the broadcast; errStr is only logged.
		i.setAction(getPackageName()+".weixinpay");
		sendBroadcast(i);
		finish();
	}
}
