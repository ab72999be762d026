package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.webkit.WebView;

// Stand-in for the APICloud engine's page: a WebView made on the activity.
public class UZWebView extends WebView {
    public UZWebView(Activity activity) {
        super(activity);
    }
}
