/*
 * Binds the edit-product screen layout, capturing the toolbar and the add-photo floating button,
 * and holding a nested EditPrimaryBinding for the included form. The static inflate and bind
 * methods converge on the constructor, which maps slots, registers the include and requests a
 * first rebind. Dirty bits kept in a synchronized long decide whether work is pending.
 * executeBindings resets them and then drives the included binding's own pass.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennezo.developer.renteasy.R;

public class ActivityEditProductBinding extends ViewDataBinding {
    /**
     * One include: within the view at slot 1, the edit_primary layout fills slot 2 of a five-slot
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The toolbar lands in slot 3 and the floating button in slot 4; slots 0 and 1 hold the root
     * and scroll view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton addPhotoFab;
    @Nullable
    public final EditPrimaryBinding editPrimary;
    @NonNull
    public final Toolbar editToolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    /**
     * Bit 0 marks a change reported by the included form and bit 1 a full invalidate; -1 starts
     * with every bit set.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"edit_primary"}, new int[] {2}, new int[] {R.layout.edit_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_toolbar, 3);
        sViewsWithIds.put(R.id.add_photo_fab, 4);
    }

    public ActivityEditProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single observed field is the included EditPrimaryBinding, at localFieldId 0.
        super(bindingComponent, root, 1);
        // The five-slot size must cover the highest index used in the static block, which is 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addPhotoFab = (FloatingActionButton) bindings[4];
        this.editPrimary = (EditPrimaryBinding) bindings[2];
        // Rebind requests from the included form are routed through this binding once it is
        // registered as the container.
        setContainedBinding(this.editPrimary);
        this.editToolbar = (Toolbar) bindings[3];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and asks for the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 replaces any bits set so far; the included form is then invalidated too, so
            // both are rebound.
            this.mDirtyFlags = 2;
        }
        this.editPrimary.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero; the answer then depends on the
        // included form alone.
        return this.editPrimary.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEditPrimary((EditPrimaryBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEditPrimary(EditPrimaryBinding EditPrimary, int fieldId) {
        // A change with field id 0 sets bit 0 and returns true to request a rebind; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing before delegating means a change raised during the child's pass is recorded
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.editPrimary);
    }

    @NonNull
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityEditProductBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityEditProductBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the returned root is not yet in any
        // view hierarchy.
        return ActivityEditProductBinding.bind(inflater.inflate(R.layout.activity_edit_product, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditProductBinding bind(@NonNull View view) {
        return ActivityEditProductBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag throws a RuntimeException that
        // shows the tag it found.
        if ("layout/activity_edit_product_0".equals(view.getTag())) {
            return new ActivityEditProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
