package com.dravinor.play.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void showsBundledWebApp() throws Exception {
    var webViewPackage = new PackageInfo();
    webViewPackage.packageName = "webview";
    webViewPackage.versionName = "120";
    // Set before setupActivity so the package is already in place when the activity creates its
    // WebView.
    ShadowWebView.setCurrentWebViewPackage(webViewPackage);
    var webView = Robolectric.setupActivity(MainActivity.class).getBridge().getWebView();
    assertEquals("https://localhost", webView.getUrl());
    // The proxy returns the root URL for getUrl and an empty map for every other method, such as
    // getRequestHeaders.
    var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {WebResourceRequest.class},
        (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://localhost/") : java.util.Map.of());
    var page = webView.getWebViewClient().shouldInterceptRequest(webView, request).getData();
    assertTrue(new String(page.readAllBytes()).contains("</script>\n<title>Play</title>"));
  }
}
