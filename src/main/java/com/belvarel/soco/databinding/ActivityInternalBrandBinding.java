/*
 * Gives typed access to the thirty child views of one layout whose root is a RelativeLayout: nine
 * RecyclerViews, ten TextViews, six plain Views, two LinearLayouts, an image view, a
 * ToolbarContent and an ErrorView. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind checks every id in declaration order and stops at the
 * first missing one with a NullPointerException naming it. Otherwise it calls the private
 * constructor with the thirty views. The binding sets nothing on the views; it only stores
 * references to them.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * <p>This class implements a {@link ViewBinding} object for an XML layout resource.
 * It provides direct access to all child views inside that resource with the
 * correct view type.</p>
 */
public final class ActivityInternalBrandBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a RelativeLayout; bind sets it by
   * casting the view it received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other fields typed as View expose only View's methods; the lookup succeeds for
   * any widget class carrying the id.
   */
  @NonNull
  public final View arrivalView;

  @NonNull
  public final View collectionView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View editorView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * The RecyclerView fields come out of bind with whatever the layout gave them; no adapter or
   * layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvArrival;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final RecyclerView rvEditor;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvFeatureVideo;

  @NonNull
  public final RecyclerView rvIngredient;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final RecyclerView rvTopSelling;

  @NonNull
  public final RecyclerView rvTwinView;

  /**
   * Typed as the project's ToolbarContent class, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ToolbarContent toolBar;

  @NonNull
  public final View topView;

  @NonNull
  public final View twinView;

  @NonNull
  public final TextView txtArrival;

  @NonNull
  public final TextView txtCollection;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEditor;

  @NonNull
  public final TextView txtIngredient;

  @NonNull
  public final TextView txtPromo;

  @NonNull
  public final TextView txtSeeAll;

  @NonNull
  public final TextView txtSeeMore;

  @NonNull
  public final TextView txtTopSelling;

  @NonNull
  public final View viewPromo;

  /**
   * Takes the root plus the thirty views in the same order bind finds them. It is private, so a
   * binding only exists once every lookup has succeeded.
   */
  private ActivityInternalBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull View arrivalView, @NonNull View collectionView,
      @NonNull LinearLayout contentLayout, @NonNull View editorView,
      @NonNull ErrorView errorView, @NonNull LinearLayout faqLayout,
      @NonNull AppCompatImageView imgBanner, @NonNull RecyclerView rvArrival,
      @NonNull RecyclerView rvCollection, @NonNull RecyclerView rvEditor,
      @NonNull RecyclerView rvFaq, @NonNull RecyclerView rvFeatureVideo,
      @NonNull RecyclerView rvIngredient, @NonNull RecyclerView rvPromo,
      @NonNull RecyclerView rvTopSelling, @NonNull RecyclerView rvTwinView,
      @NonNull ToolbarContent toolBar, @NonNull View topView, @NonNull View twinView,
      @NonNull TextView txtArrival, @NonNull TextView txtCollection, @NonNull TextView txtCountry,
      @NonNull TextView txtDescription, @NonNull TextView txtEditor, @NonNull TextView txtIngredient,
      @NonNull TextView txtPromo, @NonNull TextView txtSeeAll, @NonNull TextView txtSeeMore,
      @NonNull TextView txtTopSelling, @NonNull View viewPromo) {
    this.rootView = rootView;
    this.arrivalView = arrivalView;
    this.collectionView = collectionView;
    this.contentLayout = contentLayout;
    this.editorView = editorView;
    this.errorView = errorView;
    this.faqLayout = faqLayout;
    this.imgBanner = imgBanner;
    this.rvArrival = rvArrival;
    this.rvCollection = rvCollection;
    this.rvEditor = rvEditor;
    this.rvFaq = rvFaq;
    this.rvFeatureVideo = rvFeatureVideo;
    this.rvIngredient = rvIngredient;
    this.rvPromo = rvPromo;
    this.rvTopSelling = rvTopSelling;
    this.rvTwinView = rvTwinView;
    this.toolBar = toolBar;
    this.topView = topView;
    this.twinView = twinView;
    this.txtArrival = txtArrival;
    this.txtCollection = txtCollection;
    this.txtCountry = txtCountry;
    this.txtDescription = txtDescription;
    this.txtEditor = txtEditor;
    this.txtIngredient = txtIngredient;
    this.txtPromo = txtPromo;
    this.txtSeeAll = txtSeeAll;
    this.txtSeeMore = txtSeeMore;
    this.txtTopSelling = txtTopSelling;
    this.viewPromo = viewPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so layout-specific methods need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityInternalBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, is used only to build
    // LayoutParams for the new root.
    View root = inflater.inflate(R.layout.activity_internal_brand, parent, false);
    // Attaching is done by hand, once, and needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root that may just have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInternalBrandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // break jumps from the labeled block straight to the throw after it, skipping the return.
    missingId: {
      // Assigning id before each lookup keeps it on the failing view's id when a break happens.
      // With a tree lacking rvFaq, the first ten lookups succeed, id is left at R.id.rvFaq, and
      // the nineteen later lookups are skipped.
      id = R.id.arrivalView;
      View arrivalView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalView == null) {
        break missingId;
      }

      id = R.id.collectionView;
      View collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editorView;
      View editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      // Found by searching under rootView, so a view with the same id elsewhere on screen is not
      // picked up.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.rvArrival;
      RecyclerView rvArrival = ViewBindings.findChildViewById(rootView, id);
      if (rvArrival == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.rvEditor;
      RecyclerView rvEditor = ViewBindings.findChildViewById(rootView, id);
      if (rvEditor == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rvFeatureVideo;
      RecyclerView rvFeatureVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureVideo == null) {
        break missingId;
      }

      id = R.id.rvIngredient;
      RecyclerView rvIngredient = ViewBindings.findChildViewById(rootView, id);
      if (rvIngredient == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.rvTopSelling;
      RecyclerView rvTopSelling = ViewBindings.findChildViewById(rootView, id);
      if (rvTopSelling == null) {
        break missingId;
      }

      id = R.id.rvTwinView;
      RecyclerView rvTwinView = ViewBindings.findChildViewById(rootView, id);
      if (rvTwinView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolbarContent toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.twinView;
      View twinView = ViewBindings.findChildViewById(rootView, id);
      if (twinView == null) {
        break missingId;
      }

      id = R.id.txtArrival;
      TextView txtArrival = ViewBindings.findChildViewById(rootView, id);
      if (txtArrival == null) {
        break missingId;
      }

      id = R.id.txtCollection;
      TextView txtCollection = ViewBindings.findChildViewById(rootView, id);
      if (txtCollection == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtEditor;
      TextView txtEditor = ViewBindings.findChildViewById(rootView, id);
      if (txtEditor == null) {
        break missingId;
      }

      id = R.id.txtIngredient;
      TextView txtIngredient = ViewBindings.findChildViewById(rootView, id);
      if (txtIngredient == null) {
        break missingId;
      }

      id = R.id.txtPromo;
      TextView txtPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      TextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      id = R.id.txtTopSelling;
      TextView txtTopSelling = ViewBindings.findChildViewById(rootView, id);
      if (txtTopSelling == null) {
        break missingId;
      }

      id = R.id.viewPromo;
      View viewPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewPromo == null) {
        break missingId;
      }

      // Runs only when all thirty lookups returned a view. The RelativeLayout cast throws
      // ClassCastException if bind was given a root of another type.
      return new ActivityInternalBrandBinding((RelativeLayout) rootView, arrivalView, collectionView,
          contentLayout, editorView, errorView, faqLayout, imgBanner, rvArrival, rvCollection,
          rvEditor, rvFaq, rvFeatureVideo, rvIngredient, rvPromo, rvTopSelling, rvTwinView, toolBar,
          topView, twinView, txtArrival, txtCollection, txtCountry, txtDescription, txtEditor,
          txtIngredient, txtPromo, txtSeeAll, txtSeeMore, txtTopSelling, viewPromo);
    }
    // Turns the numeric id into its resource name, such as "com.belvarel.soco:id/rvFaq", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind never see a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
