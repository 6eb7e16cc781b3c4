/*
 * Binds the fragment_faq layout, which needs only its LinearLayoutCompat root, so bind has no
 * child lookups and cannot report a missing view. The llAboutFaq field and getRoot both return
 * that same root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAboutFaq;

  private FragmentFaqBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAboutFaq) {
    this.rootView = rootView;
    this.llAboutFaq = llAboutFaq;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here that would otherwise fail first; the
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayoutCompat; apart from the
    // null check, it is the only check bind makes.
    LinearLayoutCompat llAboutFaq = (LinearLayoutCompat) rootView;

    return new FragmentFaqBinding((LinearLayoutCompat) rootView, llAboutFaq);
  }
}
