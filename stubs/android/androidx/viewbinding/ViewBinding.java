package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding (not served by the registry): the type the generated
 * bindings implement.
 */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
