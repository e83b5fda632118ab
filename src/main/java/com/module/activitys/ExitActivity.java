/*
 * Shows a full-screen confirmation with two buttons. The yes button calls finishAffinity, which
 * finishes this activity and those below it with the same affinity. The no button and the back key
 * only finish this screen.
 */
package com.module.activitys;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.module.R;

public class ExitActivity extends AppCompatActivity {
    AppCompatTextView btnNo, btnYes;

    int sad = 0x1F61E;
    int happy = 0x1F60A;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView adds content, so this
        // call comes first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        // Makes the window fill the screen in both directions instead of keeping the size it got
        // from its theme.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView();

        btnYes.setText(" Yes " + getEmojiByUnicode(sad));
        btnNo.setText(" No " + getEmojiByUnicode(happy));
    }

    private void initView() {
        btnYes = findViewById(R.id.btnYes);
        btnNo = findViewById(R.id.btnNo);
        btnNo.setOnClickListener(view -> {
            finish();
        });

        btnYes.setOnClickListener(view -> {
            finishAffinity();
        });

    }

    /**
     * Character.toChars returns two UTF-16 chars for a code point above 0xFFFF, as both values
     * used here are, so the returned string has length 2.
     */
    public String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
