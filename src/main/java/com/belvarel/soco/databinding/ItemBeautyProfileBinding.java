/*
 * Gives typed access to the views of the item_beauty_profile layout. inflate builds the view tree
 * from R.layout.item_beauty_profile and passes its root to bind, and callers that already hold an
 * inflated root can call bind directly. bind looks up the list, two subtitles and the title by id
 * and wraps them with the root in a holder whose fields never change. A holder exists only when
 * all four child views were found; otherwise bind throws a NullPointerException that names the
 * absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemBeautyProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemListBeauty;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemSubtitleMore;

  @NonNull
  public final TextViewBrandon itemTitle;

  private ItemBeautyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemListBeauty, @NonNull TextView itemSubtitle,
      @NonNull TextView itemSubtitleMore, @NonNull TextViewBrandon itemTitle) {
    this.rootView = rootView;
    this.itemListBeauty = itemListBeauty;
    this.itemSubtitle = itemSubtitle;
    this.itemSubtitleMore = itemSubtitleMore;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_beauty_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyProfileBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when a null result breaks out of this block, id
    // still holds the failed one for the message below.
    missingId: {
      id = R.id.item_list_beauty;
      RecyclerView itemListBeauty = ViewBindings.findChildViewById(rootView, id);
      if (itemListBeauty == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_subtitle_more;
      TextView itemSubtitleMore = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleMore == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextViewBrandon itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemBeautyProfileBinding((LinearLayout) rootView, itemListBeauty, itemSubtitle,
          itemSubtitleMore, itemTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing title gives a message
    // ending in ":id/item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
