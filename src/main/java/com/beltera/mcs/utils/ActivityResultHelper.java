/*
 * Wraps the AndroidX StartActivityForResult contract so a caller can launch an Intent and get the
 * result back with a request code of its own. registerFragment or registerActivity must run first
 * to bind the launcher. launch then stores the listener and request code in fields that the result
 * handler reads when the result comes back, so a second launch before the first result arrives
 * replaces both.
 */
package com.beltera.mcs.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ActivityResultHelper {

  public interface ResultListener {
    void onResult(int requestCode, int resultCode, Intent data);
  }

  ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
  ResultListener listener;
  ActivityResultLauncher<Intent> launcher;
  int requestCode;

  public ActivityResultHelper() {
  }

  /**
   * The request code comes from the stored field, since ActivityResult carries only a result code
   * and data. With no listener set, the result is dropped.
   */
  private void handleActivityResult(ActivityResult result) {
    Intent data = result.getData();
    if (listener != null) {
      listener.onResult(requestCode, result.getResultCode(), data);
    }
  }

  private void handleFragmentResult(ActivityResult result) {
    Intent data = result.getData();
    if (listener != null) {
      listener.onResult(requestCode, result.getResultCode(), data);
    }
  }

  /**
   * launcher stays null until a register call succeeds, so calling this first throws
   * NullPointerException.
   */
  public void launch(Intent intent, int RequestCode, ResultListener listener) {
    this.listener = listener;
    this.requestCode = RequestCode;
    launcher.launch(intent);
  }

  public void registerFragment(Fragment activity) {
    try {
      this.launcher = activity.registerForActivityResult(
          this.contract, this::handleFragmentResult);
    } catch (StartActivityForResultWrapper$ArrayOutOfBoundsException ignored) {
    }
  }

  public void registerActivity(FragmentActivity activity) {
    try {
      this.launcher = activity.registerForActivityResult(
          this.contract, this::handleActivityResult);
    } catch (StartActivityForResultWrapper$ArrayOutOfBoundsException ignored) {
    }
  }

}
