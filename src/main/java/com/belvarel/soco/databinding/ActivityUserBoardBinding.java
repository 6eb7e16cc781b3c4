/*
 * Binds R.layout.activity_user_board to a FrameLayout root, holding two FrameLayouts, a
 * LinearLayout, three TextViewBrandon views, a ViewPager and a nested LayoutWelcomeScreenBinding
 * for an included layout. Both inflate overloads delegate to bind. bind checks the eight IDs in
 * order and wraps the include as soon as it is found. It either builds the object with every
 * reference or throws, naming the first ID that is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityUserBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameOnBoard;

  @NonNull
  public final FrameLayout frameSkipNext;

  /**
   * Holds the binding made from the included layout's root, so that layout is reached through this
   * object rather than being looked up here.
   */
  @NonNull
  public final LayoutWelcomeScreenBinding includeFrame;

  @NonNull
  public final LinearLayout linearRound;

  @NonNull
  public final TextViewBrandon txtLetsGo;

  @NonNull
  public final TextViewBrandon txtNext;

  @NonNull
  public final TextViewBrandon txtSkip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityUserBoardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameOnBoard, @NonNull FrameLayout frameSkipNext,
      @NonNull LayoutWelcomeScreenBinding includeFrame, @NonNull LinearLayout linearRound,
      @NonNull TextViewBrandon txtLetsGo, @NonNull TextViewBrandon txtNext,
      @NonNull TextViewBrandon txtSkip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.frameOnBoard = frameOnBoard;
    this.frameSkipNext = frameSkipNext;
    this.includeFrame = includeFrame;
    this.linearRound = linearRound;
    this.txtLetsGo = txtLetsGo;
    this.txtNext = txtNext;
    this.txtSkip = txtSkip;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root already typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. The
    // manual add keeps the inflated root, not parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_user_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBoardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out here with id still naming the ID that failed, which the code
    // after the block reports.
    missingId: {
      id = R.id.frame_on_board;
      FrameLayout frameOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (frameOnBoard == null) {
        break missingId;
      }

      id = R.id.frame_skip_next;
      FrameLayout frameSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (frameSkipNext == null) {
        break missingId;
      }

      id = R.id.include_frame;
      // Kept as a plain View because it is only wrapped on the next step, never stored directly.
      View includeFrame = ViewBindings.findChildViewById(rootView, id);
      if (includeFrame == null) {
        break missingId;
      }
      // The include is bound before linear_round and the rest are checked. If
      // LayoutWelcomeScreenBinding.bind throws, that surfaces ahead of any later missing ID in
      // this layout.
      LayoutWelcomeScreenBinding binding_includeFrame = LayoutWelcomeScreenBinding.bind(includeFrame);

      id = R.id.linear_round;
      LinearLayout linearRound = ViewBindings.findChildViewById(rootView, id);
      if (linearRound == null) {
        break missingId;
      }

      id = R.id.txt_lets_go;
      TextViewBrandon txtLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (txtLetsGo == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextViewBrandon txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextViewBrandon txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // Checked last, so with both txt_next and view_pager absent the message names txt_next.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. The include is passed as its
      // binding, not as the raw view.
      return new ActivityUserBoardBinding((FrameLayout) rootView, frameOnBoard, frameSkipNext,
          binding_includeFrame, linearRound, txtLetsGo, txtNext, txtSkip, viewPager);
    }
    // getResourceName gives the full package:type/entry name. For a missing txt_skip, the message
    // ends with id/txt_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
