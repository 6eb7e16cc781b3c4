/*
 * Binds the countdownbanner layout: a FrameLayout root holding a feature image, three layout
 * containers and eight TextViewBrandon text views, twelve required children in all. inflate builds
 * the tree and passes it to bind. bind looks up the twelve children one by one in declaration
 * order, and only when every lookup succeeds does it call the private constructor. The binding
 * then exposes each view through a final public field. A single missing child stops bind with a
 * NullPointerException that names the first id not found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CountdownbannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field name keeps the exact spelling of its layout id, R.id.DayText1, including the
   * leading capital, so renaming either one means editing bind as well.
   */
  @NonNull
  public final TextViewBrandon DayText1;

  @NonNull
  public final TextViewBrandon DayText2;

  @NonNull
  public final LinearLayout dayLayout1;

  @NonNull
  public final AppCompatImageView featureImage;

  @NonNull
  public final RelativeLayout hourLayout;

  @NonNull
  public final TextViewBrandon hourtimeText1;

  @NonNull
  public final TextViewBrandon hourtimeText2;

  @NonNull
  public final RelativeLayout minLayout;

  @NonNull
  public final TextViewBrandon mintimeText;

  @NonNull
  public final TextViewBrandon mintimeText1;

  @NonNull
  public final TextViewBrandon sectimeText;

  @NonNull
  public final TextViewBrandon sectimeText1;

  /**
   * The constructor is private and only bind calls it, so each of the twelve view fields and the
   * root are non-null in every instance.
   */
  private CountdownbannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewBrandon DayText1, @NonNull TextViewBrandon DayText2,
      @NonNull LinearLayout dayLayout1, @NonNull AppCompatImageView featureImage,
      @NonNull RelativeLayout hourLayout, @NonNull TextViewBrandon hourtimeText1,
      @NonNull TextViewBrandon hourtimeText2, @NonNull RelativeLayout minLayout,
      @NonNull TextViewBrandon mintimeText, @NonNull TextViewBrandon mintimeText1,
      @NonNull TextViewBrandon sectimeText, @NonNull TextViewBrandon sectimeText1) {
    this.rootView = rootView;
    this.DayText1 = DayText1;
    this.DayText2 = DayText2;
    this.dayLayout1 = dayLayout1;
    this.featureImage = featureImage;
    this.hourLayout = hourLayout;
    this.hourtimeText1 = hourtimeText1;
    this.hourtimeText2 = hourtimeText2;
    this.minLayout = minLayout;
    this.mintimeText = mintimeText;
    this.mintimeText1 = mintimeText1;
    this.sectimeText = sectimeText;
    this.sectimeText1 = sectimeText1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params from the root's XML are not applied until the banner is added to
   * a container.
   */
  @NonNull
  public static CountdownbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching is manual, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.countdownbanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownbannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // There are twelve lookups in a fixed order. Each null breaks out with id still set; for
    // example, if hourLayout and minLayout are both absent, the message names hourLayout because
    // it is checked fifth and minLayout eighth.
    missingId: {
      id = R.id.DayText1;
      TextViewBrandon DayText1 = ViewBindings.findChildViewById(rootView, id);
      if (DayText1 == null) {
        break missingId;
      }

      id = R.id.DayText2;
      TextViewBrandon DayText2 = ViewBindings.findChildViewById(rootView, id);
      if (DayText2 == null) {
        break missingId;
      }

      id = R.id.dayLayout1;
      LinearLayout dayLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout1 == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.hourLayout;
      RelativeLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.hourtimeText1;
      TextViewBrandon hourtimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (hourtimeText1 == null) {
        break missingId;
      }

      id = R.id.hourtimeText2;
      TextViewBrandon hourtimeText2 = ViewBindings.findChildViewById(rootView, id);
      if (hourtimeText2 == null) {
        break missingId;
      }

      id = R.id.minLayout;
      RelativeLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

      id = R.id.mintimeText;
      TextViewBrandon mintimeText = ViewBindings.findChildViewById(rootView, id);
      if (mintimeText == null) {
        break missingId;
      }

      id = R.id.mintimeText1;
      TextViewBrandon mintimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (mintimeText1 == null) {
        break missingId;
      }

      id = R.id.sectimeText;
      TextViewBrandon sectimeText = ViewBindings.findChildViewById(rootView, id);
      if (sectimeText == null) {
        break missingId;
      }

      id = R.id.sectimeText1;
      TextViewBrandon sectimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (sectimeText1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its own id is never checked; the cast throws
      // ClassCastException if the inflated root is not a FrameLayout.
      return new CountdownbannerBinding((FrameLayout) rootView, DayText1, DayText2, dayLayout1,
          featureImage, hourLayout, hourtimeText1, hourtimeText2, minLayout, mintimeText,
          mintimeText1, sectimeText, sectimeText1);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
