/*
 * Robolectric shadow of LocationServices whose fused client is a dynamic proxy. It records the
 * LocationCallback the app registers, and whether updates were removed, in static fields that
 * tests read and that are reset between tests.
 */
package com.jalrario.safetrack;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the device's location source: the fused client it gives keeps the callback that
 * the app registers, so a test can deliver fixes through it.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
  public static LocationCallback callback;
  public static boolean updatesRemoved;

  @Resetter
  public static void reset() {
    callback = null;
    updatesRemoved = false;
  }

  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return (FusedLocationProviderClient) Proxy.newProxyInstance(
        FusedLocationProviderClient.class.getClassLoader(),
        new Class<?>[] {FusedLocationProviderClient.class},
        (proxy, method, args) -> {
          if (method.getName().equals("requestLocationUpdates")) {
            // Takes the second argument as the callback, so only the overload with the callback in
            // that position is supported.
            callback = (LocationCallback) args[1];
          } else if (method.getName().equals("removeLocationUpdates")) {
            updatesRemoved = true;
          }
          // Every call answers with an already completed Task holding null.
          return Tasks.forResult(null);
        });
  }
}
