/*
 * Binds the horoscope_header layout, whose root is a ConstraintLayout, to typed fields for its six
 * named children. inflate builds the view tree and passes its root to bind. bind finds each child
 * by ID in declaration order and either returns a binding holding those final references or throws
 * with the first ID it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;

public final class HoroscopeHeaderBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is set only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon currentDate;

  @NonNull
  public final ImageView currentSignImage;

  @NonNull
  public final TextViewBrandon currentSignName;

  @NonNull
  public final TextViewBrandon currentSignRange;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RootTitleRecycler otherZodiacRootTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private HoroscopeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon currentDate, @NonNull ImageView currentSignImage,
      @NonNull TextViewBrandon currentSignName, @NonNull TextViewBrandon currentSignRange,
      @NonNull View line, @NonNull RootTitleRecycler otherZodiacRootTitle) {
    this.rootView = rootView;
    this.currentDate = currentDate;
    this.currentSignImage = currentSignImage;
    this.currentSignName = currentSignName;
    this.currentSignRange = currentSignRange;
    this.line = line;
    this.otherZodiacRootTitle = otherZodiacRootTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoroscopeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoroscopeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done separately so
    // that the returned view is the layout's root rather than the parent. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.horoscope_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoroscopeHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so the code after the labeled block can report which
    // view was absent. For example, if only the currentSignRange child is missing, the four
    // lookups before it pass and id stays at that ID.
    int id;
    missingId: {
      id = R.id.currentDate;
      TextViewBrandon currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.currentSignImage;
      // The assignment casts the generic result, so a view with this ID that is not an ImageView
      // throws ClassCastException before the null check is reached.
      ImageView currentSignImage = ViewBindings.findChildViewById(rootView, id);
      if (currentSignImage == null) {
        break missingId;
      }

      id = R.id.currentSignName;
      TextViewBrandon currentSignName = ViewBindings.findChildViewById(rootView, id);
      if (currentSignName == null) {
        break missingId;
      }

      id = R.id.currentSignRange;
      TextViewBrandon currentSignRange = ViewBindings.findChildViewById(rootView, id);
      if (currentSignRange == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherZodiacRootTitle;
      RootTitleRecycler otherZodiacRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherZodiacRootTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout whose root has another class
      // throws ClassCastException after all six lookups have passed.
      return new HoroscopeHeaderBinding((ConstraintLayout) rootView, currentDate, currentSignImage,
          currentSignName, currentSignRange, line, otherZodiacRootTitle);
    }
    // Every break lands here with id unchanged since the failed lookup, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
