/*
 * Builds RestartActivity through create, start and resume after FreshProcess.begin(), and checks
 * that it starts AnnouncerService and is already finishing.
 */
package com.sm.sunshadow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.services.AnnouncerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestartActivityTest {
    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
    }


    @Test
    public void startsTheAnnouncerAndCloses() {
        RestartActivity restart = Robolectric.buildActivity(RestartActivity.class).setup().get();
        // getNextStartedService returns the first service intent the shadow recorded, so this
        // checks what the activity started first.
        assertEquals(AnnouncerService.class.getName(), shadowOf(restart).getNextStartedService().getComponent().getClassName());
        assertTrue(restart.isFinishing());
    }
}
