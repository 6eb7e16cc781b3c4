/*
 * Holds typed references to the views of the order_details_store_pickup_progress resource, with a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. Bind looks up 11
 * child views by id in a fixed order and builds the binding only if every one is found. On the
 * first empty lookup it throws, naming that id's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class OrderDetailsStorePickupProgressBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; a root of another class makes bind throw
     * ClassCastException at construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout layoutOrderPickupInfo;

    @NonNull
    public final TextView orderPickupInfo;

    @NonNull
    public final ImageView orderPickupInfoBg;

    @NonNull
    public final TextView orderProgressStepImage1;

    @NonNull
    public final TextView orderProgressStepImage3;

    @NonNull
    public final TextView orderProgressStepImage4;

    @NonNull
    public final ImageView orderProgressStepLine2;

    @NonNull
    public final ImageView orderProgressStepLine3;

    @NonNull
    public final TextView orderProgressStepTitle1;

    @NonNull
    public final TextView orderProgressStepTitle3;

    @NonNull
    public final TextView orderProgressStepTitle4;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private OrderDetailsStorePickupProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout layoutOrderPickupInfo, @NonNull TextView orderPickupInfo,
            @NonNull ImageView orderPickupInfoBg, @NonNull TextView orderProgressStepImage1,
            @NonNull TextView orderProgressStepImage3, @NonNull TextView orderProgressStepImage4,
            @NonNull ImageView orderProgressStepLine2, @NonNull ImageView orderProgressStepLine3,
            @NonNull TextView orderProgressStepTitle1, @NonNull TextView orderProgressStepTitle3,
            @NonNull TextView orderProgressStepTitle4) {
        this.rootView = rootView;
        this.layoutOrderPickupInfo = layoutOrderPickupInfo;
        this.orderPickupInfo = orderPickupInfo;
        this.orderPickupInfoBg = orderPickupInfoBg;
        this.orderProgressStepImage1 = orderProgressStepImage1;
        this.orderProgressStepImage3 = orderProgressStepImage3;
        this.orderProgressStepImage4 = orderProgressStepImage4;
        this.orderProgressStepLine2 = orderProgressStepLine2;
        this.orderProgressStepLine3 = orderProgressStepLine3;
        this.orderProgressStepTitle1 = orderProgressStepTitle1;
        this.orderProgressStepTitle3 = orderProgressStepTitle3;
        this.orderProgressStepTitle4 = orderProgressStepTitle4;
    }

    /**
     * Returns the LinearLayout that holds the step views and the pickup info block.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout attributes are not turned into layout parameters until
     * the caller attaches it.
     */
    @NonNull
    public static OrderDetailsStorePickupProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailsStorePickupProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters but never attaches here; the addView below
        // does that, and it requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_details_store_pickup_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a lookup failure leaves the root already in parent.
        return bind(root);
    }

    /**
     * All 11 lookups here use numeric ids, and the error path resolves whichever one failed back
     * to its resource name.
     */
    @NonNull
    public static OrderDetailsStorePickupProgressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id for the error.
        int id;
        missingId: {
            id = 2131364459;
            // The lookup result is assigned to the declared type, so a view of another class at
            // this id throws ClassCastException instead of taking the missing-view path.
            ConstraintLayout layoutOrderPickupInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderPickupInfo == null) {
                break missingId;
            }

            id = 2131365120;
            TextView orderPickupInfo = ViewBindings.findChildViewById(rootView, id);
            if (orderPickupInfo == null) {
                break missingId;
            }

            id = 2131365121;
            ImageView orderPickupInfoBg = ViewBindings.findChildViewById(rootView, id);
            if (orderPickupInfoBg == null) {
                break missingId;
            }

            id = 2131365122;
            TextView orderProgressStepImage1 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepImage1 == null) {
                break missingId;
            }

            id = 2131365123;
            TextView orderProgressStepImage3 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepImage3 == null) {
                break missingId;
            }

            id = 2131365124;
            TextView orderProgressStepImage4 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepImage4 == null) {
                break missingId;
            }

            id = 2131365125;
            ImageView orderProgressStepLine2 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepLine2 == null) {
                break missingId;
            }

            id = 2131365126;
            ImageView orderProgressStepLine3 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepLine3 == null) {
                break missingId;
            }

            id = 2131365127;
            TextView orderProgressStepTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepTitle1 == null) {
                break missingId;
            }

            id = 2131365128;
            TextView orderProgressStepTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepTitle3 == null) {
                break missingId;
            }

            id = 2131365129;
            // Last of the 11 lookups; once it passes, every field argument is non-null.
            TextView orderProgressStepTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (orderProgressStepTitle4 == null) {
                break missingId;
            }

            // The root cast happens only here, after every lookup, so a wrong root type is
            // reported only when all children exist.
            return new OrderDetailsStorePickupProgressBinding((LinearLayout) rootView,
                    layoutOrderPickupInfo, orderPickupInfo, orderPickupInfoBg,
                    orderProgressStepImage1, orderProgressStepImage3, orderProgressStepImage4,
                    orderProgressStepLine2, orderProgressStepLine3, orderProgressStepTitle1,
                    orderProgressStepTitle3, orderProgressStepTitle4);
        }
        // Only reached by a break, so id still holds the failed lookup. For example, if the first
        // three views are found but the next lookup returns null, id holds that fourth id and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
