/*
 * Binds the detail-product content layout, a LinearLayout root whose only job here is to hold two
 * included layouts: the primary info and the features. Both child bindings are registered as
 * observed fields. Each child has its own bit in a synchronized dirty-flag long. invalidateAll,
 * hasPendingBindings and executeBindings all fan out to both children, always with the info
 * binding first. The static inflate and bind methods end in the constructor once the root's tag
 * has been checked.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennezo.developer.renteasy.R;

public class DetailProductContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final DetailProductFeaturesBinding detailsFeatures;
    @Nullable
    public final DetailProductPrimaryBinding detailsInfo;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0 (value 1) marks a features change, bit 1 (value 2) an info change and bit 2 (value 4)
     * a full invalidate; -1 starts with all bits set.
     */
    private long mDirtyFlags = -1;

    static {
        // Root slot 0 holds two includes: detail_product_primary becomes slot 1 and
        // detail_product_features becomes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"detail_product_primary", "detail_product_features"}, new int[] {1, 2}, new int[] {R.layout.detail_product_primary, R.layout.detail_product_features});
        // No views are looked up by id, so the id map is null and mapBindings fills only the three
        // include-related slots.
        sViewsWithIds = null;
    }

    public DetailProductContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: 0 is the features binding and 1 the info binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.detailsFeatures = (DetailProductFeaturesBinding) bindings[2];
        // Each child is registered as contained, so its rebind requests pass through this binding.
        setContainedBinding(this.detailsFeatures);
        this.detailsInfo = (DetailProductPrimaryBinding) bindings[1];
        setContainedBinding(this.detailsInfo);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared once the root has been captured into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 replaces the per-child bits; both children are then invalidated so the whole
            // subtree rebinds together.
            this.mDirtyFlags = 4;
        }
        this.detailsInfo.invalidateAll();
        this.detailsFeatures.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the features binding is asked only when the info binding has nothing
        // pending.
        return this.detailsInfo.hasPendingBindings() || this.detailsFeatures.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailsFeatures((DetailProductFeaturesBinding) object, fieldId);
            case 1:
                return onChangeDetailsInfo((DetailProductPrimaryBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetailsFeatures(DetailProductFeaturesBinding DetailsFeatures, int fieldId) {
        // Example: a field-0 change in features moves the flags from 0 to 1, so hasPendingBindings
        // reports true until executeBindings resets them.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsInfo(DetailProductPrimaryBinding DetailsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Info uses bit 1 (value 2), separate from the features bit, so the two changes
                // can be told apart in the flags.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reset happens before the children run, so a change raised by either child during its
            // pass is kept for the next one.
            this.mDirtyFlags = 0;
        }
        // Info is bound before features, the same order in which they appear in the includes.
        executeBindingsOn(this.detailsInfo);
        executeBindingsOn(this.detailsFeatures);
    }

    @NonNull
    public static DetailProductContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DetailProductContentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailProductContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.detail_product_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailProductContentBinding inflate(@NonNull LayoutInflater inflater) {
        return DetailProductContentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailProductContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root's tag is verified.
        return DetailProductContentBinding.bind(inflater.inflate(R.layout.detail_product_content, null, false), bindingComponent);
    }

    @NonNull
    public static DetailProductContentBinding bind(@NonNull View view) {
        return DetailProductContentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailProductContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is bound; any other view throws a
        // RuntimeException naming the tag it had.
        if ("layout/detail_product_content_0".equals(view.getTag())) {
            return new DetailProductContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
