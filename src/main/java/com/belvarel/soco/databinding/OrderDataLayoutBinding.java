/*
 * Holds typed references to the views of the order_data_layout resource so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. Bind looks up 25 child views by id in a fixed order and uses the root itself as a
 * ConstraintLayout. It succeeds only when every lookup returns a view; otherwise it throws, naming
 * the first id that came back empty. All fields are final and set once in the private constructor,
 * so a built binding keeps the same views for its whole life.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class OrderDataLayoutBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout. getRoot returns it, and it is the same
     * object as orderDataParent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final AppCompatImageView imgProduct;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextViewBrandon msgText;

    @NonNull
    public final TextViewBrandon msgText2;

    /**
     * Not looked up by id: bind takes the root view itself, so this field and rootView always
     * refer to one object.
     */
    @NonNull
    public final ConstraintLayout orderDataParent;

    @NonNull
    public final TextViewBrandon planName;

    @NonNull
    public final TextViewBrandon price;

    @NonNull
    public final TextViewBrandon priceEgift;

    @NonNull
    public final TextViewBrandon receiverText;

    @NonNull
    public final TextViewBrandon receiverText2;

    @NonNull
    public final RelativeLayout relLay;

    @NonNull
    public final TextViewBrandon senderText;

    @NonNull
    public final TextViewBrandon senderText2;

    @NonNull
    public final RelativeLayout showWarningLayout;

    @NonNull
    public final TextViewBrandon subcriptionDetail;

    @NonNull
    public final TextViewBrandon subcriptionTime;

    @NonNull
    public final AppCompatImageView textBeautyXchngeTag;

    /**
     * Declared as a plain TextView, unlike most text fields here, so any TextView subclass found
     * at its id is accepted.
     */
    @NonNull
    public final TextView textSocoPoints;

    @NonNull
    public final TextViewBrandon tvPhone;

    @NonNull
    public final TextViewBrandon txtBrand;

    @NonNull
    public final TextViewBrandon txtProductName;

    @NonNull
    public final TextViewBrandon txtQuantity;

    @NonNull
    public final TextViewBrandon txtShade;

    @NonNull
    public final TextViewBrandon txtSize;

    @NonNull
    public final TextViewBrandon txtStock1;

    /**
     * Private, so bind is the only way to create an instance; each argument has already passed its
     * null check there.
     */
    private OrderDataLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dataLayout, @NonNull AppCompatImageView imgProduct,
            @NonNull ImageView ivInfo, @NonNull TextViewBrandon msgText,
            @NonNull TextViewBrandon msgText2, @NonNull ConstraintLayout orderDataParent,
            @NonNull TextViewBrandon planName, @NonNull TextViewBrandon price,
            @NonNull TextViewBrandon priceEgift, @NonNull TextViewBrandon receiverText,
            @NonNull TextViewBrandon receiverText2, @NonNull RelativeLayout relLay,
            @NonNull TextViewBrandon senderText, @NonNull TextViewBrandon senderText2,
            @NonNull RelativeLayout showWarningLayout, @NonNull TextViewBrandon subcriptionDetail,
            @NonNull TextViewBrandon subcriptionTime, @NonNull AppCompatImageView textBeautyXchngeTag,
            @NonNull TextView textSocoPoints, @NonNull TextViewBrandon tvPhone,
            @NonNull TextViewBrandon txtBrand, @NonNull TextViewBrandon txtProductName,
            @NonNull TextViewBrandon txtQuantity, @NonNull TextViewBrandon txtShade,
            @NonNull TextViewBrandon txtSize, @NonNull TextViewBrandon txtStock1) {
        this.rootView = rootView;
        this.dataLayout = dataLayout;
        this.imgProduct = imgProduct;
        this.ivInfo = ivInfo;
        this.msgText = msgText;
        this.msgText2 = msgText2;
        this.orderDataParent = orderDataParent;
        this.planName = planName;
        this.price = price;
        this.priceEgift = priceEgift;
        this.receiverText = receiverText;
        this.receiverText2 = receiverText2;
        this.relLay = relLay;
        this.senderText = senderText;
        this.senderText2 = senderText2;
        this.showWarningLayout = showWarningLayout;
        this.subcriptionDetail = subcriptionDetail;
        this.subcriptionTime = subcriptionTime;
        this.textBeautyXchngeTag = textBeautyXchngeTag;
        this.textSocoPoints = textSocoPoints;
        this.tvPhone = tvPhone;
        this.txtBrand = txtBrand;
        this.txtProductName = txtProductName;
        this.txtQuantity = txtQuantity;
        this.txtShade = txtShade;
        this.txtSize = txtSize;
        this.txtStock1 = txtStock1;
    }

    /**
     * Returns the view that must be added to a parent or set as content; the other fields are
     * descendants of it, except orderDataParent, which is the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout parameters from, so the root's
     * layout attributes from XML are not applied until something attaches it.
     */
    @NonNull
    public static OrderDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create matching layout parameters for the root, while
        // false keeps it from attaching; attaching is done below so that it happens only on
        // request.
        View root = inflater.inflate(R.layout.order_data_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a failed lookup throws with the root already added
        // to parent.
        return bind(root);
    }

    /**
     * Works on any view tree with these ids, not only one built by inflate. findChildViewById's
     * result is assigned to the declared field type, so a view of another class at one of these
     * ids fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static OrderDataLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id for the error.
        int id;
        missingId: {
            id = R.id.data_layout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                // Leaving the labelled block skips the return and falls through to the error lines
                // after it; each later check does the same.
                break missingId;
            }

            id = 2131364096;
            AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.msgText;
            TextViewBrandon msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            id = R.id.msgText2;
            TextViewBrandon msgText2 = ViewBindings.findChildViewById(rootView, id);
            if (msgText2 == null) {
                break missingId;
            }

            // Needs no null check because the root is always present, but the cast throws
            // ClassCastException if the root is not a ConstraintLayout, and only after the five
            // lookups above have succeeded.
            ConstraintLayout orderDataParent = (ConstraintLayout) rootView;

            id = R.id.planName;
            TextViewBrandon planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }

            id = R.id.price;
            TextViewBrandon price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_egift;
            TextViewBrandon priceEgift = ViewBindings.findChildViewById(rootView, id);
            if (priceEgift == null) {
                break missingId;
            }

            id = R.id.receiverText;
            TextViewBrandon receiverText = ViewBindings.findChildViewById(rootView, id);
            if (receiverText == null) {
                break missingId;
            }

            id = R.id.receiverText2;
            TextViewBrandon receiverText2 = ViewBindings.findChildViewById(rootView, id);
            if (receiverText2 == null) {
                break missingId;
            }

            id = R.id.relLay;
            RelativeLayout relLay = ViewBindings.findChildViewById(rootView, id);
            if (relLay == null) {
                break missingId;
            }

            id = R.id.senderText;
            TextViewBrandon senderText = ViewBindings.findChildViewById(rootView, id);
            if (senderText == null) {
                break missingId;
            }

            id = R.id.senderText2;
            TextViewBrandon senderText2 = ViewBindings.findChildViewById(rootView, id);
            if (senderText2 == null) {
                break missingId;
            }

            id = R.id.show_warning_layout;
            RelativeLayout showWarningLayout = ViewBindings.findChildViewById(rootView, id);
            if (showWarningLayout == null) {
                break missingId;
            }

            id = R.id.subcriptionDetail;
            TextViewBrandon subcriptionDetail = ViewBindings.findChildViewById(rootView, id);
            if (subcriptionDetail == null) {
                break missingId;
            }

            id = R.id.subcriptionTime;
            TextViewBrandon subcriptionTime = ViewBindings.findChildViewById(rootView, id);
            if (subcriptionTime == null) {
                break missingId;
            }

            // Each lookup overwrites id before testing, so id always names the view currently
            // being checked.
            id = R.id.text_beauty_xchnge_tag;
            AppCompatImageView textBeautyXchngeTag = ViewBindings.findChildViewById(rootView, id);
            if (textBeautyXchngeTag == null) {
                break missingId;
            }

            id = 2131366873;
            TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
            if (textSocoPoints == null) {
                break missingId;
            }

            id = 2131367189;
            TextViewBrandon tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = 2131367405;
            TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, id);
            if (txtBrand == null) {
                break missingId;
            }

            id = R.id.txt_product_name;
            TextViewBrandon txtProductName = ViewBindings.findChildViewById(rootView, id);
            if (txtProductName == null) {
                break missingId;
            }

            id = R.id.txt_quantity;
            TextViewBrandon txtQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantity == null) {
                break missingId;
            }

            id = R.id.txt_shade;
            TextViewBrandon txtShade = ViewBindings.findChildViewById(rootView, id);
            if (txtShade == null) {
                break missingId;
            }

            id = R.id.txt_size;
            TextViewBrandon txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            // Last lookup; getting past it means all 25 views were found.
            id = R.id.txt_stock1;
            TextViewBrandon txtStock1 = ViewBindings.findChildViewById(rootView, id);
            if (txtStock1 == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so both root parameters
            // receive the same ConstraintLayout.
            return new OrderDataLayoutBinding((ConstraintLayout) rootView, dataLayout, imgProduct,
                    ivInfo, msgText, msgText2, orderDataParent, planName, price, priceEgift,
                    receiverText, receiverText2, relLay, senderText, senderText2, showWarningLayout,
                    subcriptionDetail, subcriptionTime, textBeautyXchngeTag, textSocoPoints,
                    tvPhone, txtBrand, txtProductName, txtQuantity, txtShade, txtSize, txtStock1);
        }
        // Reached only by a break, so id still holds the failed lookup's id. For example, if
        // data_layout, the product image and iv_info are found but msgText is not, id holds
        // R.id.msgText and its full resource name, in package:type/entry form, goes into the
        // message. getResourceName throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the resource name, not as a
        // null field, so no partly built binding ever exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
