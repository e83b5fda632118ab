/*
 * Robolectric test of the exit screen reached from the main screen. Pressing back on the main
 * screen starts ExitActivity while the main screen stays open. No finishes only the exit screen,
 * and Yes finishes it too. setUp resets statics through FreshProcess, and tearDown stops the stub
 * ad/consent server that SplashActivityTest's helper starts.
 */
package com.module.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.module.R;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.activities.MainActivity;
import com.sm.sunshadow.activities.MainActivityAdsTest;
import com.sm.sunshadow.activities.SplashActivityTest;
import com.sm.sunshadow.stub.AdConsentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private AdConsentServer server;

    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
    }

    @After
    public void tearDown() {
        // The server is null when a test fails before starting it, and stop is then skipped.
        if (server != null) server.stop();
    }

    @Test
    public void backOnMainOpensExitWhereNoReturnsAndYesCloses() throws Exception {
        server = SplashActivityTest.startServer();
        // The main screen runs against the stub server with an ads document whose changeStatus is
        // null.
        MainActivity main = MainActivityAdsTest.startMain(server, "{\"changeStatus\":null}").get();
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertFalse(main.isFinishing());

        // Two separate exit screens are built from the same intent, so each button is tried on a
        // fresh screen.
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        no.findViewById(R.id.btnNo).performClick();
        assertTrue(no.isFinishing());
        // No starts no other screen, and the main screen below it stays open.
        assertNull(shadowOf(no).getNextStartedActivity());
        assertFalse(main.isFinishing());

        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        // btnYes is read as a field of the activity, so it must be bound once setup has run.
        assertTrue(yes.btnYes.getText().toString().contains("Yes"));
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.isFinishing());
    }
}
