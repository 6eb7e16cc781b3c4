/*
 * Binds the horoscope_content layout to typed view fields so callers can reach its children
 * without doing their own lookups. Either inflate overload inflates the layout and passes the
 * resulting root to bind. bind looks up each required child by ID in a fixed order, then either
 * builds the binding or throws as soon as one child is absent. The binding keeps nothing beyond
 * the final references captured at bind time, so one instance stays tied to one inflated view
 * tree.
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

public final class HoroscopeContentBinding implements ViewBinding {
  /**
   * The inflated layout's root, which getRoot returns; linearHoroscopeContent refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgHoroscope;

  @NonNull
  public final LinearLayout linearHoroscopeContent;

  @NonNull
  public final TextViewBrandon textDescHoroscope;

  @NonNull
  public final TextViewBrandon textReadMoreHoroscope;

  @NonNull
  public final TextViewBrandon txtDailyHoroscope;

  @NonNull
  public final TextViewBrandon txtDateHoroscope;

  @NonNull
  public final TextViewBrandon txtZodiakHoroscope;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private HoroscopeContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgHoroscope, @NonNull LinearLayout linearHoroscopeContent,
      @NonNull TextViewBrandon textDescHoroscope, @NonNull TextViewBrandon textReadMoreHoroscope,
      @NonNull TextViewBrandon txtDailyHoroscope, @NonNull TextViewBrandon txtDateHoroscope,
      @NonNull TextViewBrandon txtZodiakHoroscope) {
    this.rootView = rootView;
    this.imgHoroscope = imgHoroscope;
    this.linearHoroscopeContent = linearHoroscopeContent;
    this.textDescHoroscope = textDescHoroscope;
    this.textReadMoreHoroscope = textReadMoreHoroscope;
    this.txtDailyHoroscope = txtDailyHoroscope;
    this.txtDateHoroscope = txtDateHoroscope;
    this.txtZodiakHoroscope = txtZodiakHoroscope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoroscopeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoroscopeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs, rather than the parent. The parent is still passed so the root gets matching
    // layout parameters. When attachToParent is true, parent must be non-null, or the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.horoscope_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoroscopeContentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still names the view that was not found. When several children are absent, the first one in
    // this order is the one reported.
    int id;
    missingId: {
      id = R.id.img_horoscope;
      // findChildViewById is generic, so the assignment casts its result. A view with this ID but
      // of another class throws ClassCastException here instead of the missing-view exception.
      AppCompatImageView imgHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (imgHoroscope == null) {
        break missingId;
      }

      // The root itself serves as this field, so it is cast rather than looked up; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout linearHoroscopeContent = (LinearLayout) rootView;

      id = R.id.text_desc_horoscope;
      TextViewBrandon textDescHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (textDescHoroscope == null) {
        break missingId;
      }

      id = R.id.text_read_more_horoscope;
      TextViewBrandon textReadMoreHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (textReadMoreHoroscope == null) {
        break missingId;
      }

      id = R.id.txt_daily_horoscope;
      TextViewBrandon txtDailyHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyHoroscope == null) {
        break missingId;
      }

      id = R.id.txt_date_horoscope;
      TextViewBrandon txtDateHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHoroscope == null) {
        break missingId;
      }

      id = R.id.txt_zodiak_horoscope;
      TextViewBrandon txtZodiakHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (txtZodiakHoroscope == null) {
        break missingId;
      }

      // Reaching this point means all six lookups succeeded. rootView is cast again for the root
      // field, so both fields refer to one view.
      return new HoroscopeContentBinding((LinearLayout) rootView, imgHoroscope,
          linearHoroscopeContent, textDescHoroscope, textReadMoreHoroscope, txtDailyHoroscope,
          txtDateHoroscope, txtZodiakHoroscope);
    }
    // Reports the resource name rather than the raw number, for example
    // "com.belvarel.soco:id/txt_date_horoscope".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
