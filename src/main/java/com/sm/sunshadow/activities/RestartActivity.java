/*
 * Starts AnnouncerService and then, through finishAffinity, closes this activity together with the
 * activities below it in the same task, so the screen only serves to start the service.
 */
package com.sm.sunshadow.activities;

import android.content.Intent;
import android.os.Bundle;

import com.sm.sunshadow.R;
import com.sm.sunshadow.services.AnnouncerService;

import lib.app.common.interfaces.Presenter;

public class RestartActivity extends BaseActivity
{
  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_restart;
  }

  @Override
  protected Presenter createPresenter() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    startService(new Intent(this, AnnouncerService.class));
    finishAffinity();
  }
}
