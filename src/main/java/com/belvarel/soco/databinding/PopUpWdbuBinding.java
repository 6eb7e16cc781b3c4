/*
 * Binds the pop_up_wdbu layout: a FrameLayout root with two AppCompatImageView children, a
 * TextViewBrandon and a plain View, each exposed as a final field. inflate creates the view tree
 * and hands it to bind. bind then looks up the four IDs in a fixed order and either passes all of
 * them to the private constructor or throws for the first one it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PopUpWdbuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final TextViewBrandon learMore;

  @NonNull
  public final AppCompatImageView popImageWdbu;

  /**
   * Typed only as View, so callers must cast it before using any subclass-specific methods.
   */
  @NonNull
  public final View viewWdbu;

  private PopUpWdbuBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView cross,
      @NonNull TextViewBrandon learMore, @NonNull AppCompatImageView popImageWdbu,
      @NonNull View viewWdbu) {
    this.rootView = rootView;
    this.cross = cross;
    this.learMore = learMore;
    this.popImageWdbu = popImageWdbu;
    this.viewWdbu = viewWdbu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpWdbuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpWdbuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attachment is decided only by attachToParent below, while
    // the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pop_up_wdbu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cross, lear_more, popImageWdbu, view_wdbu. Each null check breaks out with id
   * still set, so the exception names the earliest missing view even if later ones are also
   * absent.
   */
  @NonNull
  public static PopUpWdbuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cross;
      AppCompatImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.lear_more;
      TextViewBrandon learMore = ViewBindings.findChildViewById(rootView, id);
      if (learMore == null) {
        break missingId;
      }

      id = R.id.popImageWdbu;
      AppCompatImageView popImageWdbu = ViewBindings.findChildViewById(rootView, id);
      if (popImageWdbu == null) {
        break missingId;
      }

      id = R.id.view_wdbu;
      View viewWdbu = ViewBindings.findChildViewById(rootView, id);
      if (viewWdbu == null) {
        break missingId;
      }

      return new PopUpWdbuBinding((FrameLayout) rootView, cross, learMore, popImageWdbu, viewWdbu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
