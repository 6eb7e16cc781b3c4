/*
 * Wraps the share-your-experience screen layout and holds references to its heading text, its
 * recycler list, the review LinearLayout and the ToolbarContent toolbar. Both inflate overloads
 * inflate the layout and pass the root to bind, and bind also works on a view already inflated
 * from that layout. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so every public field is non-null once an instance exists.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ShareYourExpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bagikanPengalamanmuTxt;

  @NonNull
  public final RecyclerView recentlyBoughtRecycleView;

  @NonNull
  public final LinearLayout reviewLL;

  @NonNull
  public final ToolbarContent toolbar;

  private ShareYourExpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bagikanPengalamanmuTxt,
      @NonNull RecyclerView recentlyBoughtRecycleView, @NonNull LinearLayout reviewLL,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.bagikanPengalamanmuTxt = bagikanPengalamanmuTxt;
    this.recentlyBoughtRecycleView = recentlyBoughtRecycleView;
    this.reviewLL = reviewLL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareYourExpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives the root no container layout params, so callers that need them use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareYourExpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.share_your_exp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareYourExpActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup, so the
    // code after the block reports the first missing id. For example, a layout lacking both
    // reviewLL and toolbar reports reviewLL.
    missingId: {
      id = R.id.bagikanPengalamanmuTxt;
      TextView bagikanPengalamanmuTxt = ViewBindings.findChildViewById(rootView, id);
      if (bagikanPengalamanmuTxt == null) {
        break missingId;
      }

      id = R.id.recentlyBoughtRecycleView;
      RecyclerView recentlyBoughtRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBoughtRecycleView == null) {
        break missingId;
      }

      id = R.id.reviewLL;
      LinearLayout reviewLL = ViewBindings.findChildViewById(rootView, id);
      if (reviewLL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ShareYourExpActivityBinding((ConstraintLayout) rootView, bagikanPengalamanmuTxt,
          recentlyBoughtRecycleView, reviewLL, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
