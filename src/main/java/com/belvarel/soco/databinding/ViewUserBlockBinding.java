/*
 * Exposes the view_user_block layout as a RelativeLayout root plus an ImageView and two
 * TextViewBrandon children. A caller obtains an instance only through inflate or bind. bind looks
 * up the three children in order and refuses to build a binding unless all of them are present. A
 * failure is reported as a NullPointerException naming the first absent ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewUserBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlockUser;

  @NonNull
  public final TextViewBrandon tvBlockMsg;

  @NonNull
  public final TextViewBrandon tvURBlock;

  private ViewUserBlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlockUser,
      @NonNull TextViewBrandon tvBlockMsg, @NonNull TextViewBrandon tvURBlock) {
    this.rootView = rootView;
    this.ivBlockUser = ivBlockUser;
    this.tvBlockMsg = tvBlockMsg;
    this.tvURBlock = tvURBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's root even when parent is given. The addView below
    // does the attaching, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only beneath rootView, and a null result leaves the block at once
      // with id still set to this value.
      id = R.id.iv_block_user;
      ImageView ivBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockUser == null) {
        break missingId;
      }

      id = R.id.tv_block_msg;
      TextViewBrandon tvBlockMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMsg == null) {
        break missingId;
      }

      id = R.id.tv_u_r_block;
      TextViewBrandon tvURBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvURBlock == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ViewUserBlockBinding((RelativeLayout) rootView, ivBlockUser, tvBlockMsg,
          tvURBlock);
    }
    // For example, a layout lacking tv_u_r_block passes the first two checks and then breaks with
    // id equal to R.id.tv_u_r_block, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
