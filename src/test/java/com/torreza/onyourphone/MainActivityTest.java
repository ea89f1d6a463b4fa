/*
 * Robolectric tests drive MainActivity through its lifecycle and menu, checking the flashlight
 * state, the ad banner and the dialogs it shows. Each test calls launch first, which sets the
 * flash feature before the activity is built. Then controller and activity hold that one run for
 * the helpers and later lifecycle steps. The camera helper reads the activity's private camera
 * field by reflection, and assertFlash checks four signs of the same on/off state together. A
 * nested shadow makes Camera.open throw, so one test can cover a camera that fails to open.
 */
package com.torreza.onyourphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A camera that another app holds: open fails. */
    @Implements(Camera.class)
    public static class BusyCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("camera in use");
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The feature has to be set before setup, because setup runs create, start and resume, and the
     * no-flash test shows the activity checks the feature during that sequence.
     */
    private void launch(boolean hasFlash) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Camera camera() {
        // The field is read by its name string, so renaming camera in MainActivity breaks these
        // tests at run time rather than at compile time.
        return ReflectionHelpers.getField(activity, "camera");
    }

    private AdView adView() {
        // This assumes the AdView is the first child of the addlayout container.
        return (AdView) ((ViewGroup) activity.findViewById(R.id.addlayout)).getChildAt(0);
    }

    /**
     * On means flashOn is true, the mode is torch, the preview runs and the button is cyan. Off
     * means flash mode off, no preview and a red button, and any one sign that disagrees fails the
     * test.
     */
    private void assertFlash(boolean on, Camera camera) {
        assertEquals(on, activity.flashOn);
        assertEquals(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF,
                camera.getParameters().getFlashMode());
        assertEquals(on, shadowOf(camera).isPreviewing());
        assertEquals(on ? Color.CYAN : Color.RED,
                ((ColorDrawable) activity.flashButton.getBackground()).getColor());
    }

    private AlertDialog clickDialogButton(String title, String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted, such as the dialog's dismissal,
        // before the caller's asserts look at it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void launchLightsTheFlashAndLoadsTheAd() {
        launch(true);
        assertFlash(true, camera());
        assertEquals(AdSize.BANNER, adView().getAdSize());
        assertTrue(adView().isLoading());
    }

    @Test
    public void theButtonTogglesTheFlash() {
        launch(true);
        // Launch leaves the flash on, so the first click turns it off and the second turns it back
        // on.
        activity.flashButton.performClick();
        assertFlash(false, camera());
        activity.flashButton.performClick();
        assertFlash(true, camera());
    }

    @Test
    public void withoutAFlashTheDialogsOkExits() {
        launch(false);
        clickDialogButton("Sorry!", "No flash on your device, exiting now");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsTheUsageUntilOk() {
        launch(true);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        AlertDialog help = clickDialogButton("Help",
                "Simply press the Flash button to toggle the flashlight on and off.");
        assertFalse(help.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        launch(true);
        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://flashlight.example/PrivacyPolicyFlashlight.htm", intent.getDataString());
    }

    @Test
    public void exitFinishes() {
        launch(true);
        shadowOf(activity).clickMenuItem(R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingFreesTheCameraAndComingBackLightsItAgain() {
        launch(true);
        Camera first = camera();
        // Pausing alone switches the flash off on the same camera, while release happens only at
        // stop. Resuming afterwards must open a different Camera object.
        controller.pause();
        assertFlash(false, first);
        controller.stop();
        assertTrue(shadowOf(first).isReleased());
        controller.start().resume();
        assertNotSame(first, camera());
        assertFlash(true, camera());
        controller.pause().stop().destroy();
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraThatFailsToOpenLeavesTheFlashOff() {
        launch(true);
        // Because open throws, the field stays null, and a click must leave flashOn false instead
        // of crashing.
        assertNull(camera());
        activity.flashButton.performClick();
        assertFalse(activity.flashOn);
        assertNull(camera());
    }
}
