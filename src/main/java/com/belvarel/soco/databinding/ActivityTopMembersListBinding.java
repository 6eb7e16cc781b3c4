/*
 * Binds R.layout.activity_top_members_list to a LinearLayout root with a back ImageView, a
 * RecyclerView, a title TextView and a nested binding for an included empty-state layout. Both
 * inflate overloads delegate to bind. bind looks up the four IDs in order and either builds the
 * object or throws, naming the first missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ActivityTopMembersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerViewTopUser;

  @NonNull
  public final TextView title;

  /**
   * Holds a binding object rather than a raw view. bind wraps the included layout's root, so that
   * layout is reached through this field.
   */
  @NonNull
  public final EmptyViewGetMemberTopUserBinding topUserEmptyView;

  private ActivityTopMembersListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerViewTopUser, @NonNull TextView title,
      @NonNull EmptyViewGetMemberTopUserBinding topUserEmptyView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerViewTopUser = recyclerViewTopUser;
    this.title = title;
    this.topUserEmptyView = topUserEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply parent-based layout params. The
    // manual add below keeps the returned view as the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.activity_top_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopMembersListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out with id still set to the ID that failed, so the throw below can
    // name it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopUser;
      RecyclerView recyclerViewTopUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopUser == null) {
        break missingId;
      }

      // Written with the fully qualified R class, which is the same com.belvarel.soco.R imported
      // above.
      id = com.belvarel.soco.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_user_empty_view;
      // Fetched as a plain View and then handed to EmptyViewGetMemberTopUserBinding.bind. The null
      // check here only covers the include's own root ID.
      View topUserEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topUserEmptyView == null) {
        break missingId;
      }
      EmptyViewGetMemberTopUserBinding binding_topUserEmptyView = EmptyViewGetMemberTopUserBinding.bind(topUserEmptyView);

      // The wrapper binding is stored, not the raw view. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityTopMembersListBinding((LinearLayout) rootView, back, recyclerViewTopUser,
          title, binding_topUserEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
