/*
 * Binds the bottom_menu_soco layout, whose root is a FrameLayout, to sixteen typed child fields:
 * five LinearLayout containers, six ImageViews and five TextViewBrandon labels. The inflate
 * overloads create the layout and hand its root to bind. bind resolves every child id in
 * declaration order before calling the private constructor, so each public field is non-null once
 * an instance exists. The first id with no matching view stops the lookup and is thrown, by
 * resource name, in a NullPointerException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomMenuSocoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the root to FrameLayout, so the layout's
   * top element must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.home_menu. Several ids in this layout are snake_case while the fields are
   * camelCase, for example lin_our_store for linOurStore, so search the layout by the id string
   * shown in bind, not by the field name.
   */
  @NonNull
  public final LinearLayout homeMenu;

  @NonNull
  public final ImageView imgNavigationHome;

  @NonNull
  public final ImageView imgNavigationMyAccount;

  @NonNull
  public final ImageView imgNavigationNewsfeed;

  @NonNull
  public final ImageView imgNavigationOurStore;

  /**
   * The only ImageView here with no container or label field of the same suffix. The other five
   * images pair with a LinearLayout or a TextViewBrandon, for example imgNavigationNewsfeed with
   * linNewsfeed and textNavigationNewsfeed.
   */
  @NonNull
  public final ImageView imgNavigationScan1;

  @NonNull
  public final ImageView imgNavigationShopping;

  @NonNull
  public final LinearLayout linNewsfeed;

  @NonNull
  public final LinearLayout linOurStore;

  @NonNull
  public final LinearLayout myAccountMenu;

  @NonNull
  public final LinearLayout shoppingMenu;

  /**
   * The labels are of the custom TextViewBrandon type, so the layout elements with these ids must
   * be that class or a subclass. A plain TextView would fail when bind assigns the lookup result.
   */
  @NonNull
  public final TextViewBrandon textBottomMenuAccount;

  @NonNull
  public final TextViewBrandon textBottomMenuHome;

  @NonNull
  public final TextViewBrandon textBottomMenuShopping;

  @NonNull
  public final TextViewBrandon textNavigationNewsfeed;

  @NonNull
  public final TextViewBrandon textNavigationOurStore;

  /**
   * Private, so instances come only from bind. bind passes the root it was given and views found
   * beneath it, in the same order as the fields.
   */
  private BottomMenuSocoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout homeMenu,
      @NonNull ImageView imgNavigationHome, @NonNull ImageView imgNavigationMyAccount,
      @NonNull ImageView imgNavigationNewsfeed, @NonNull ImageView imgNavigationOurStore,
      @NonNull ImageView imgNavigationScan1, @NonNull ImageView imgNavigationShopping,
      @NonNull LinearLayout linNewsfeed, @NonNull LinearLayout linOurStore,
      @NonNull LinearLayout myAccountMenu, @NonNull LinearLayout shoppingMenu,
      @NonNull TextViewBrandon textBottomMenuAccount, @NonNull TextViewBrandon textBottomMenuHome,
      @NonNull TextViewBrandon textBottomMenuShopping,
      @NonNull TextViewBrandon textNavigationNewsfeed,
      @NonNull TextViewBrandon textNavigationOurStore) {
    this.rootView = rootView;
    this.homeMenu = homeMenu;
    this.imgNavigationHome = imgNavigationHome;
    this.imgNavigationMyAccount = imgNavigationMyAccount;
    this.imgNavigationNewsfeed = imgNavigationNewsfeed;
    this.imgNavigationOurStore = imgNavigationOurStore;
    this.imgNavigationScan1 = imgNavigationScan1;
    this.imgNavigationShopping = imgNavigationShopping;
    this.linNewsfeed = linNewsfeed;
    this.linOurStore = linOurStore;
    this.myAccountMenu = myAccountMenu;
    this.shoppingMenu = shoppingMenu;
    this.textBottomMenuAccount = textBottomMenuAccount;
    this.textBottomMenuHome = textBottomMenuHome;
    this.textBottomMenuShopping = textBottomMenuShopping;
    this.textNavigationNewsfeed = textNavigationNewsfeed;
    this.textNavigationOurStore = textNavigationOurStore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuSocoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuSocoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params that fit it.
    // Attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.bottom_menu_soco, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuSocoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id left at the
    // id that failed. Falling through to the return inside the block means all sixteen were found.
    missingId: {
      // The lookups follow a fixed order, so only the first absent id is reported. If home_menu
      // and shopping_menu were both missing, the message would name home_menu, and shopping_menu
      // would not be checked.
      id = R.id.home_menu;
      LinearLayout homeMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.imgNavigationHome;
      ImageView imgNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationHome == null) {
        break missingId;
      }

      id = R.id.imgNavigationMyAccount;
      ImageView imgNavigationMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationMyAccount == null) {
        break missingId;
      }

      id = R.id.imgNavigationNewsfeed;
      ImageView imgNavigationNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationNewsfeed == null) {
        break missingId;
      }

      id = R.id.imgNavigationOurStore;
      ImageView imgNavigationOurStore = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationOurStore == null) {
        break missingId;
      }

      id = R.id.imgNavigationScan1;
      ImageView imgNavigationScan1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationScan1 == null) {
        break missingId;
      }

      id = R.id.imgNavigationShopping;
      ImageView imgNavigationShopping = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationShopping == null) {
        break missingId;
      }

      id = R.id.lin_newsfeed;
      LinearLayout linNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (linNewsfeed == null) {
        break missingId;
      }

      id = R.id.lin_our_store;
      LinearLayout linOurStore = ViewBindings.findChildViewById(rootView, id);
      if (linOurStore == null) {
        break missingId;
      }

      id = R.id.my_account_menu;
      LinearLayout myAccountMenu = ViewBindings.findChildViewById(rootView, id);
      if (myAccountMenu == null) {
        break missingId;
      }

      id = R.id.shopping_menu;
      LinearLayout shoppingMenu = ViewBindings.findChildViewById(rootView, id);
      if (shoppingMenu == null) {
        break missingId;
      }

      // The three bottom-menu labels use snake_case ids, while the two navigation labels further
      // down use camelCase ids.
      id = R.id.text_bottom_menu_account;
      TextViewBrandon textBottomMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (textBottomMenuAccount == null) {
        break missingId;
      }

      id = R.id.text_bottom_menu_home;
      TextViewBrandon textBottomMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (textBottomMenuHome == null) {
        break missingId;
      }

      id = R.id.text_bottom_menu_shopping;
      TextViewBrandon textBottomMenuShopping = ViewBindings.findChildViewById(rootView, id);
      if (textBottomMenuShopping == null) {
        break missingId;
      }

      id = R.id.textNavigationNewsfeed;
      TextViewBrandon textNavigationNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (textNavigationNewsfeed == null) {
        break missingId;
      }

      id = R.id.textNavigationOurStore;
      TextViewBrandon textNavigationOurStore = ViewBindings.findChildViewById(rootView, id);
      if (textNavigationOurStore == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Swapping two fields of the same
      // type, such as two ImageViews, would still compile but bind the wrong views.
      return new BottomMenuSocoBinding((FrameLayout) rootView, homeMenu, imgNavigationHome,
          imgNavigationMyAccount, imgNavigationNewsfeed, imgNavigationOurStore, imgNavigationScan1,
          imgNavigationShopping, linNewsfeed, linOurStore, myAccountMenu, shoppingMenu,
          textBottomMenuAccount, textBottomMenuHome, textBottomMenuShopping, textNavigationNewsfeed,
          textNavigationOurStore);
    }
    // The stored id is turned into its resource name so the exception identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
