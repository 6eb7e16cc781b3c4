/*
 * Binds the choose-template bottom-sheet layout: a LinearLayout root holding a close image, a
 * RecyclerView and a heading TextView. The inflate overloads inflate
 * R.layout.layout_bottomsheet_choose_template and pass it to bind. bind looks up the three ids in
 * order and throws if any is missing, so the fields are set together or not at all.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutBottomsheetChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final RecyclerView recyclerviewTemplates;

  @NonNull
  public final TextView textHeading;

  /**
   * Reachable only from bind, after all three lookups succeed.
   */
  private LayoutBottomsheetChooseTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull RecyclerView recyclerviewTemplates,
      @NonNull TextView textHeading) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerviewTemplates = recyclerviewTemplates;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent afterwards, so the inflated root, not
   * parent, is bound; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutBottomsheetChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottomsheet_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetChooseTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If image_close is found but recyclerview_templates is not, id still equals
    // R.id.recyclerview_templates at the break and text_heading is never looked up.
    missingId: {
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerview_templates;
      RecyclerView recyclerviewTemplates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTemplates == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutBottomsheetChooseTemplateBinding((LinearLayout) rootView, imageClose,
          recyclerviewTemplates, textHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
