/*
 * Binds the views of the create_collection_layout resource to typed fields, so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from the layout and
 * pass it to bind. bind checks that every required child exists and wraps the views in one binding
 * whose fields are all final. bind can also be called directly on a view that was inflated
 * elsewhere. A missing child ends in a NullPointerException naming that view's resource, and a
 * root that is not a CardView ends in a ClassCastException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CreateCollectionLayoutBinding implements ViewBinding {
  /**
   * The CardView at the top of the inflated tree, returned by getRoot; bind also stores this same
   * object in cardViewMainLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cardTypeImage;

  @NonNull
  public final CardView cardViewMainLayout;

  @NonNull
  public final TextViewBrandon collectFavouriteLabel;

  @NonNull
  public final ConstraintLayout collectionViewLayout;

  @NonNull
  public final TextViewBrandon createCollectionLabel;

  @NonNull
  public final TextViewBrandon createCollectionText;

  private CreateCollectionLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView cardTypeImage, @NonNull CardView cardViewMainLayout,
      @NonNull TextViewBrandon collectFavouriteLabel,
      @NonNull ConstraintLayout collectionViewLayout, @NonNull TextViewBrandon createCollectionLabel,
      @NonNull TextViewBrandon createCollectionText) {
    this.rootView = rootView;
    this.cardTypeImage = cardTypeImage;
    this.cardViewMainLayout = cardViewMainLayout;
    this.collectFavouriteLabel = collectFavouriteLabel;
    this.collectionViewLayout = collectionViewLayout;
    this.createCollectionLabel = createCollectionLabel;
    this.createCollectionText = createCollectionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so when
    // attachToParent is true parent must not be null or addView throws. With attachToParent false,
    // a non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.create_collection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCollectionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardTypeImage;
      AppCompatImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, because findChildViewById searches only
      // below rootView. The cast fails if the layout's top view is not a CardView.
      CardView cardViewMainLayout = (CardView) rootView;

      id = R.id.collectFavouriteLabel;
      TextViewBrandon collectFavouriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectFavouriteLabel == null) {
        break missingId;
      }

      id = R.id.collectionViewLayout;
      ConstraintLayout collectionViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewLayout == null) {
        break missingId;
      }

      id = R.id.createCollectionLabel;
      TextViewBrandon createCollectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (createCollectionLabel == null) {
        break missingId;
      }

      id = R.id.createCollectionText;
      TextViewBrandon createCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (createCollectionText == null) {
        break missingId;
      }

      return new CreateCollectionLayoutBinding((CardView) rootView, cardTypeImage, cardViewMainLayout,
          collectFavouriteLabel, collectionViewLayout, createCollectionLabel, createCollectionText);
    }
    // Reached only by a break, when id still holds the last ID tried, which is the missing one.
    // For example, a layout lacking collectionViewLayout reports that name even if
    // createCollectionLabel is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
