/*
 * Gives typed access to the root of the loader_serach_result layout. No children are bound, so the
 * binding holds only the root LinearLayout. inflate creates the view and delegates to bind, which
 * checks the view for null and casts it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class LoaderSerachResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoaderSerachResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderSerachResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderSerachResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_serach_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderSerachResultBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only place a null root is reported; a root that is
    // not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoaderSerachResultBinding((LinearLayout) rootView);
  }
}
