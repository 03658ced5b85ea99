package com.jalrario.safetrack;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, keeping the last one opened so a test can hand it preview frames.
 */
@Implements(Camera.class)
public class ShadowOpenedCamera extends ShadowCamera {
  public static Camera lastOpened;

  @Resetter
  public static void reset() {
    lastOpened = null;
  }

  @Implementation
  protected static Camera open() {
    // Kept so scan() can feed preview frames to the camera the app opened.
    lastOpened = ShadowCamera.open();
    return lastOpened;
  }
}
