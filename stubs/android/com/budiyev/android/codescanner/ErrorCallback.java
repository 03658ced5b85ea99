package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

/**
 * Stand-in for the code scanner library (not served by the registry): receives camera failures.
 */
public interface ErrorCallback {
  /**
   * Ignores every failure.
   */
  ErrorCallback SUPPRESS = error -> {
  };

  void onError(@NonNull Throwable error);
}
