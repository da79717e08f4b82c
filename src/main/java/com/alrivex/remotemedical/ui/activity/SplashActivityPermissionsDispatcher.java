/*
 * Decides whether SplashActivity may call start, requesting the camera, external storage write,
 * phone state and audio permissions together under one request code. startWithPermissionCheck
 * calls start at once when all four are held; otherwise it shows the rationale dialog or asks the
 * system directly. onRequestPermissionsResult maps the answer to start, showNeverAsk or
 * showDenied. The nested request object holds the activity through a weak reference, so a dialog
 * that outlives the activity does nothing.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {

  /**
   * The only code handled in onRequestPermissionsResult; any other code falls through to default
   * and is ignored.
   */
  private static final int REQUEST_START = 0;

  private static final String[] PERMISSION_START = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void startWithPermissionCheck(@NonNull SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_START)) {
      target.start();
    } else {
      // True when the user refused earlier without choosing never ask again, so the rationale
      // dialog is shown before asking again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_START)) {
        target.showRationaleForCamera(new SplashActivityStartPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_START, REQUEST_START);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull SplashActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_START:
        // verifyPermissions needs every entry to be granted; a single denial fails the whole set.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.start();
        } else {
          // After a refusal, a missing rationale means the system has stopped prompting, so the
          // never-ask path runs instead of the plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_START)) {
            target.showNeverAsk();
          } else {
            target.showDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class SplashActivityStartPermissionRequest implements PermissionRequest {
    private final WeakReference<SplashActivity> weakTarget;

    private SplashActivityStartPermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<SplashActivity>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      // Returns without acting when the activity has already been collected.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_START, REQUEST_START);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
