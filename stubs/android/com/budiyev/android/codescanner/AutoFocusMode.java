package com.budiyev.android.codescanner;

/**
 * Stand-in for the code scanner library (not served by the registry): how the camera focuses.
 */
public enum AutoFocusMode {
  SAFE,
  CONTINUOUS
}
