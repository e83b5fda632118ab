/*
 * Promotion screen built from ad data stored in a file. init reads the file, parses it with Gson
 * into AdDataResponse and fills the logo, description and button texts from its ChangeStatus. The
 * navigate button opens that status's store URL with ACTION_VIEW, skip opens MainActivity and back
 * calls finishAffinity. adData is set in init and read again on each navigate click.
 */
package com.sm.sunshadow.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.common.module.utils.FileUtils;
import com.google.gson.Gson;
import com.sm.sunshadow.R;

import lib.app.common.interfaces.Presenter;

public class DemoActivity extends BaseActivity
{
    @BindView(R.id.ivLogo)
    AppCompatImageView ivLogo;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;
    @BindView(R.id.tvNavigate)
    AppCompatTextView tvNavigate;
    AdDataResponse adData;

    @Override
    protected Presenter createPresenter()
    {
        return null;
    }

    @Override
    protected Integer getLayoutId()
    {
        return (R.layout.activity_demo);
    }

    @Override
    public void onBackPressed()
    {
        // finishAffinity also finishes the activities below this one with the same affinity, so
        // back exits instead of revealing an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void openPlayStore(String playStoreUrl) {
        // A null or empty URL does nothing; otherwise any exception from starting the viewer is
        // swallowed.
        if (!TextUtils.isEmpty(playStoreUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(playStoreUrl));
                startActivity(intent);
            } catch (Exception e) {
                //no activity found.
            }
        }
    }

    private void skipToMain() {
        Intent intent = new Intent(this,MainActivity.class);
        // finish removes this screen, so back from MainActivity does not return here.
        intent.putExtra("comeFromDemo",true);
        startActivity(intent);
        finish();
    }

    private void init() {
        String data = FileUtils.readeDataFromFile(this);
        // Requires the stored ad file to hold JSON with a changeStatus object; every later step here
        // reads it.
        adData = new Gson().fromJson(data,AdDataResponse.class);

        ChangeStatus changeStatus = adData.getChangeStatus();

        try {
            // Exceptions thrown while starting the image load are logged, and the texts below are
            // still set.
            Glide.with(this).load(changeStatus.getAppLogo()).into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvDescription.setText(changeStatus.getDescription());

        // "Ad##Install" splits into two parts, giving name "Ad" and button "Install". "Install",
        // "a##b##c" and "Ad##" do not, since split drops trailing empty parts, so the whole text
        // goes on the button and tvName keeps its layout text.
        if(changeStatus.getButtonText().split("##").length==2){
            String[] split=changeStatus.getButtonText().split("##");
            tvName.setText(split[0]);
            tvNavigate.setText(split[1]);
        }
        else
        {
            tvNavigate.setText(changeStatus.getButtonText());
        }
    }

    @OnClick({R.id.tvNavigate, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNavigate:
                openPlayStore(adData.getChangeStatus().getPlayStoreUrl());
                break;
            case R.id.tvSkip:
                skipToMain();
                break;
        }
    }

    @OnClick(R.id.tvNavigate)
    public void onViewClicked() {
    }
}
