/*
 * Holds direct references to the views of the product's primary details layout: price, place, room
 * counts, type and description. A static table maps each view ID to a slot from 1 to 10. The
 * constructor has the base class fill an 11-slot array, with the root constraint layout at slot 0,
 * and casts each slot into its field. The static inflate and bind methods all lead to that
 * constructor. Without binding variables, the dirty flag only records whether the first rebind has
 * run.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennezo.developer.renteasy.R;

public class DetailProductPrimaryBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are mapped; it is handed unchanged to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to array slots 1 to 10. Slot 0 is the root, which mapBindings places by its
     * layout tag, not by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Declared as LinearLayout despite its name. Slot 4 is cast to LinearLayout in the
     * constructor, so the view with this ID must be one, or construction throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout detailProductApartmentTextView;
    @NonNull
    public final TextView detailProductBedroomsTextView;
    /**
     * Also a LinearLayout, cast from slot 3, with the same requirement as slot 4.
     */
    @NonNull
    public final LinearLayout detailProductContentTextView;
    @NonNull
    public final TextView detailProductDescriptionContent;
    @NonNull
    public final TextView detailProductDescriptionTitle;
    @NonNull
    public final TextView detailProductPlaceTextView;
    @NonNull
    public final TextView detailProductPriceTextView;
    @NonNull
    public final TextView detailProductShowersTextView;
    @NonNull
    public final TextView detailProductTypeTextView;
    @NonNull
    public final TextView detailProductWeedingHallTextView;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero while a rebind is pending. It is read and written under this object's lock after
     * construction.
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_product_price_textView, 1);
        sViewsWithIds.put(R.id.detail_product_place_textView, 2);
        sViewsWithIds.put(R.id.detail_product_content_textView, 3);
        sViewsWithIds.put(R.id.detail_product_apartment_textView, 4);
        sViewsWithIds.put(R.id.detail_product_bedrooms_textView, 5);
        sViewsWithIds.put(R.id.detail_product_showers_textView, 6);
        sViewsWithIds.put(R.id.detail_product_weedingHall_textView, 7);
        sViewsWithIds.put(R.id.detail_product_type_textView, 8);
        sViewsWithIds.put(R.id.detail_product_description_title, 9);
        sViewsWithIds.put(R.id.detail_product_description_content, 10);
    }
    
    public DetailProductPrimaryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passing 0 means no observable fields are tracked, so onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 11 is slot 0 for the root plus the ten mapped IDs. A listed ID that is absent from
        // the view tree leaves its slot, and its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.detailProductApartmentTextView = (LinearLayout)bindings[4];
        this.detailProductBedroomsTextView = (TextView)bindings[5];
        this.detailProductContentTextView = (LinearLayout)bindings[3];
        this.detailProductDescriptionContent = (TextView)bindings[10];
        this.detailProductDescriptionTitle = (TextView)bindings[9];
        this.detailProductPlaceTextView = (TextView)bindings[2];
        this.detailProductPriceTextView = (TextView)bindings[1];
        this.detailProductShowersTextView = (TextView)bindings[6];
        this.detailProductTypeTextView = (TextView)bindings[8];
        this.detailProductWeedingHallTextView = (TextView)bindings[7];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the layout tag once it has placed the root at slot 0. setRootTag then lets
        // DataBindingUtil.getBinding find this object from the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Sets bit 1 under the lock, then schedules the rebind outside it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has reset the flag after the latest invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variableId without storing anything, since there are no variable
        // fields.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static DetailProductPrimaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DetailProductPrimaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the optional parent, attaching only when attachToRoot
        // is true, and returns this class, chosen from the root's tag.
        return DataBindingUtil.inflate(inflater, R.layout.detail_product_primary, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static DetailProductPrimaryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DetailProductPrimaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, so it goes through the same tag
        // check.
        return bind(inflater.inflate(R.layout.detail_product_primary, null, false), bindingComponent);
    }
    
    @NonNull
    public static DetailProductPrimaryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DetailProductPrimaryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only this layout's root has the tag "layout/detail_product_primary_0". Any other view,
        // such as a root from the features layout, throws with the tag it actually carries.
        if ("layout/detail_product_primary_0".equals(view.getTag())) {
            return new DetailProductPrimaryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
