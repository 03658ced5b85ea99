/*
 * Binds a layout whose root is the logo image view itself, so there are no child lookups. inflate
 * parses the layout and passes the root to bind, which casts it and stores it twice.
 */
package com.jalrario.safetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.jalrario.safetrack.R;

public final class ViewLogoHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView logoIv;

  private ViewLogoHeaderBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView logoIv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_logo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogoHeaderBinding bind(@NonNull View rootView) {
    // This explicit null check matters because no lookup is done that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // An unchecked cast: a root of another class throws ClassCastException. logoIv and the private
    // root field end up as the same image view.
    AppCompatImageView logoIv = (AppCompatImageView) rootView;

    return new ViewLogoHeaderBinding((AppCompatImageView) rootView, logoIv);
  }
}
