/*
 * Binding for activity_results_products with no variables. The views are mapped into six slots,
 * root in slot 0, and handed to the superclass, which holds them as fields. The dirty flag works
 * as in the other bindings: invalidateAll sets it, executeBindings clears it, and nothing is bound
 * in between.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennezo.developer.renteasy.R;

/**
 * Binding for layout/activity_results_products. The root is slot 0; the other views are found by
 * their ids.
 */
public class ActivityResultsProductsBindingImpl extends ActivityResultsProductsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 so a binding pass is pending until the first one runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.results_appbar_layout, 1);
        sViewsWithIds.put(R.id.results_toolbar, 2);
        sViewsWithIds.put(R.id.results_recycler_view, 3);
        sViewsWithIds.put(R.id.results_empty_layout, 4);
        sViewsWithIds.put(R.id.results_progress_bar, 5);
    }

    public ActivityResultsProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps first and then delegates, because the mapped array has to exist for the super call,
        // which must be the first statement of a constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityResultsProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; slot 0,
        // the CoordinatorLayout, arrives as resultsLayout.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (LinearLayout) bindings[4], (CoordinatorLayout) bindings[0], (ProgressBar) bindings[5], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        // Clears the root's layout tag once mapping is done.
        this.resultsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
