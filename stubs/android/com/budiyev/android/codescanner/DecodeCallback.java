package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Stand-in for the code scanner library (not served by the registry): receives each decoded code,
 * on the decoding thread.
 */
public interface DecodeCallback {
  void onDecoded(@NonNull Result result);
}
