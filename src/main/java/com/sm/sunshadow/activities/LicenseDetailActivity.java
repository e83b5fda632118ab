/*
 * Shows a license and credits page, stored in the app's assets, inside a WebView under a toolbar
 * whose title comes from a string resource. onCreate runs the base setup first and then init. init
 * fills the title, shows the end icon, sets side margins on the WebView and tints the status bar
 * where supported. It then loads the page. Tapping the end icon behaves like the back button.
 */
package com.sm.sunshadow.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.sunshadow.R;

import lib.app.common.interfaces.Presenter;

public class LicenseDetailActivity extends BaseActivity {


    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.wvAll)
    WebView wvAll;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;

    String pathSeparator = "/";

    String assetFolder = "license";

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    private void init() {
        setUpToolbar();
        ivEnd.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        // setMargins takes raw pixels, not dp, so on denser screens the 20-pixel side gaps look
        // narrower.
        marginParams.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(marginParams);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
        // theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        loadUrl();
    }

    // Shows the bundled license page from the app's assets
    private void loadUrl() {
        wvAll.clearCache(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        // setInitialScale takes a percentage, so this asks for a 2 percent start scale.
        wvAll.setInitialScale(2);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        wvAll.loadUrl("file:///android_asset" + pathSeparator + assetFolder + pathSeparator + "license.html");
    }


    private void setUpToolbar() {
        tvToolbarTitle.setText(getString(R.string.license_credits));
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.comman_activity_webview_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @OnClick(R.id.ivEnd)
    public void onViewClicked() {
        onBackPressed();
    }
}
