/*
 * Gives typed access to the views of the pink_box_view layout, whose root is a CardView. The
 * inflate methods create that tree and pass its root to bind, which looks up four child views by
 * ID and stores them in final fields. bind throws if any of them is absent, so a created binding
 * always has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PinkBoxViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to CardView, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final TextView pinBoxCharges;

  @NonNull
  public final AppCompatCheckBox pinkBoxCheckBox;

  @NonNull
  public final ImageView pinkBoxImage;

  private PinkBoxViewBinding(@NonNull CardView rootView, @NonNull TextView checkBoxText,
      @NonNull TextView pinBoxCharges, @NonNull AppCompatCheckBox pinkBoxCheckBox,
      @NonNull ImageView pinkBoxImage) {
    this.rootView = rootView;
    this.checkBoxText = checkBoxText;
    this.pinBoxCharges = pinBoxCharges;
    this.pinkBoxCheckBox = pinkBoxCheckBox;
    this.pinkBoxImage = pinkBoxImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinkBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinkBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pink_box_view, parent, false);
    // Attaching happens here rather than inside inflate so that root stays the layout's own view.
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinkBoxViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which ID the error names: if checkBoxText exists but
      // pinBoxCharges does not, id stays R.id.pinBoxCharges and the last two lookups never run.
      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.pinBoxCharges;
      TextView pinBoxCharges = ViewBindings.findChildViewById(rootView, id);
      if (pinBoxCharges == null) {
        break missingId;
      }

      id = R.id.pinkBoxCheckBox;
      AppCompatCheckBox pinkBoxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinkBoxCheckBox == null) {
        break missingId;
      }

      id = R.id.pinkBoxImage;
      ImageView pinkBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (pinkBoxImage == null) {
        break missingId;
      }

      return new PinkBoxViewBinding((CardView) rootView, checkBoxText, pinBoxCharges, pinkBoxCheckBox,
          pinkBoxImage);
    }
    // Reached only through a break, so id holds the missing view's ID, printed in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
