/*
 * Binds the activity_best_seller_main layout: a ConstraintLayout root holding an error view, a
 * recycler, a toolbar and an included error-display section with its own nested binding. inflate
 * creates the tree and defers to bind. bind finds each view in declaration order and throws,
 * naming the first ID it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityBestSellerMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ErrorView errorView;

    /**
     * This field holds a binding object, not a View, so callers reach the included section's views
     * through it.
     */
    @NonNull
    public final FragmentErrorDisplayBinding includeErrorDisplay;

    @NonNull
    public final RecyclerView recyclerMain;

    @NonNull
    public final ToolbarContent toolbarContent;

    private ActivityBestSellerMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ErrorView errorView, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
            @NonNull RecyclerView recyclerMain, @NonNull ToolbarContent toolbarContent) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.includeErrorDisplay = includeErrorDisplay;
        this.recyclerMain = recyclerMain;
        this.toolbarContent = toolbarContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBestSellerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBestSellerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout parameters. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_best_seller_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBestSellerMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.include_error_display;
            // The included section is found first as a plain View under its include ID. This is
            // checked before recycler_main and toolbar_content are searched.
            View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
            if (includeErrorDisplay == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own required views at this point. Any
            // exception it throws propagates unchanged instead of becoming this class's missing-ID
            // message.
            FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

            id = R.id.recycler_main;
            RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMain == null) {
                break missingId;
            }

            id = R.id.toolbar_content;
            ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContent == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout. A different root type throws
            // ClassCastException after all lookups succeed.
            return new ActivityBestSellerMainBinding((ConstraintLayout) rootView, errorView,
                    binding_includeErrorDisplay, recyclerMain, toolbarContent);
        }
        // id still holds the first ID not found. Example: if error_view and the include are
        // present but recycler_main is absent, recycler_main is named and toolbar_content is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
