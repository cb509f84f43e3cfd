/*
 * Binds the detail-product screen layout by looking up the toolbar, recycler view and two buttons
 * by slot position in the inflated tree, and by holding a nested DetailProductContentBinding for
 * the included content. Every static inflate and bind path ends in the constructor, which maps the
 * views, registers the included binding and schedules a first rebind. A long of dirty bits,
 * guarded by synchronizing on this, records whether a rebind is owed. executeBindings clears those
 * bits and then forwards to the included binding, so both layouts refresh in the same pass.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zennezo.developer.renteasy.R;

public class ActivityDetailProductBinding extends ViewDataBinding {
    /**
     * Describes one include: inside the view at slot 1, the detail_product_content layout becomes
     * slot 2 of the seven-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 3 to 6 so the constructor can cast them by index; slots 0 and 1
     * are the root and the scroll view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button detailCallBtn;
    @Nullable
    public final DetailProductContentBinding detailProductContent;
    @NonNull
    public final RecyclerView detailProductRecyclerView;
    @NonNull
    public final Toolbar detailProductToolBar;
    @NonNull
    public final Button detailWriteMessageBtn;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    /**
     * Bit 0 means the included content reported a change and bit 1 means a full invalidate;
     * starting at -1 sets every bit, so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"detail_product_content"}, new int[] {2}, new int[] {R.layout.detail_product_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_product_recycler_view, 3);
        sViewsWithIds.put(R.id.detail_product_toolBar, 4);
        sViewsWithIds.put(R.id.detail_call_btn, 5);
        sViewsWithIds.put(R.id.detail_writeMessage_btn, 6);
    }

    public ActivityDetailProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed, the included content binding, which onFieldChange handles
        // as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills seven slots; each cast below depends on the slot
        // numbers set up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.detailCallBtn = (Button) bindings[5];
        this.detailProductContent = (DetailProductContentBinding) bindings[2];
        // Makes this binding the child's container, so rebind requests raised by the child go
        // through this binding.
        setContainedBinding(this.detailProductContent);
        this.detailProductRecyclerView = (RecyclerView) bindings[3];
        this.detailProductToolBar = (Toolbar) bindings[4];
        this.detailWriteMessageBtn = (Button) bindings[6];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The data-binding tags were only needed by mapBindings and are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for this layout and its included content.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so an earlier bit 0 is dropped and only the
            // full-invalidate bit remains until executeBindings.
            this.mDirtyFlags = 2;
        }
        this.detailProductContent.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock first; the child is asked only when
        // nothing is pending here.
        return this.detailProductContent.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; true is returned for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailProductContent((DetailProductContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetailProductContent(DetailProductContentBinding DetailProductContent, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 0 and returns true to ask for a rebind,
        // while any other id returns false.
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
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets a fresh bit and is not lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.detailProductContent);
    }

    @NonNull
    public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityDetailProductBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_detail_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityDetailProductBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the root's
        // tag.
        return ActivityDetailProductBinding.bind(inflater.inflate(R.layout.activity_detail_product, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDetailProductBinding bind(@NonNull View view) {
        return ActivityDetailProductBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from another layout, or one
        // with no tag, ends in the RuntimeException below.
        if ("layout/activity_detail_product_0".equals(view.getTag())) {
            return new ActivityDetailProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
