/*
 * Binding for activity_main with no variables. The constructor maps the inflated views into slots
 * by id and keeps them in final fields, and the rest only tracks a dirty flag: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and nothing is ever bound. bind accepts
 * only a root view tagged as this layout.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennezo.developer.renteasy.R;

/**
 * Binds activity_main: a CoordinatorLayout root holding the tabs' ViewPager and the floating
 * button that opens the edit screen.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton editProductFab;
    @NonNull
    public final CoordinatorLayout mainCoordinatorLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts at -1, all bits set, so a binding pass is pending before the first one runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 0 is the root, which carries the layout tag.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array returned by mapBindings, so they must match the casts in
        // the constructor.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.edit_product_fab, 2);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0 and the two views with ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editProductFab = (FloatingActionButton) bindings[2];
        this.mainCoordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared once the views are mapped.
        this.mainCoordinatorLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is read and written under the binding's lock, the same lock
            // hasPendingBindings and executeBindings take.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables to store and accepts any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so no change ever asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return ActivityMainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's makes bind throw, naming the tag it found.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
