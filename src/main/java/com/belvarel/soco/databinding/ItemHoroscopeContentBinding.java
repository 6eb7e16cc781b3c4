/*
 * Binds the item_horoscope_content layout, a LinearLayout holding an image and a text view, to
 * typed fields. The inflate methods build the layout and hand its root to bind, which checks for
 * the two children by id and throws a NullPointerException naming the first one that is absent.
 * The root itself is exposed twice, through getRoot and as linearHoroscope.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemHoroscopeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgHoroscope;

  @NonNull
  public final LinearLayout linearHoroscope;

  @NonNull
  public final TextViewBrandon textHoroscope;

  private ItemHoroscopeContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgHoroscope, @NonNull LinearLayout linearHoroscope,
      @NonNull TextViewBrandon textHoroscope) {
    this.rootView = rootView;
    this.imgHoroscope = imgHoroscope;
    this.linearHoroscope = linearHoroscope;
    this.textHoroscope = textHoroscope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoroscopeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoroscopeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is inflated detached
    // and added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.item_horoscope_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoroscopeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_horoscope;
      AppCompatImageView imgHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (imgHoroscope == null) {
        break missingId;
      }

      // No lookup is made here. linearHoroscope is the root cast to LinearLayout, so it is the
      // same object getRoot returns, and a root of another type fails with ClassCastException
      // instead of the missing-id message.
      LinearLayout linearHoroscope = (LinearLayout) rootView;

      id = R.id.text_horoscope;
      TextViewBrandon textHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (textHoroscope == null) {
        break missingId;
      }

      return new ItemHoroscopeContentBinding((LinearLayout) rootView, imgHoroscope, linearHoroscope,
          textHoroscope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
