/*
 * Gives typed access to every view in the edit_primary layout, looked up once when the binding is
 * built. The static table assigns 21 view ids to slots 1–21 of the array that mapBindings fills,
 * and slot 0 holds the root LinearLayout. Instances come from inflate, or from bind on an existing
 * view whose tag names the layout. The layout has no variables or observed fields, so the dirty
 * flag only records that a rebind was requested, and executeBindings clears it without touching
 * any view.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zennezo.developer.renteasy.R;

public class EditPrimaryBinding extends ViewDataBinding {
    
    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view id and value is the slot in the constructor's bindings array, so the numbers
     * must agree with the casts below; for example R.id.edit_features → 20 → editFeatures.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_product_type_spinner, 1);
        sViewsWithIds.put(R.id.isFurnishedCheckBox, 2);
        sViewsWithIds.put(R.id.edit_product_location, 3);
        sViewsWithIds.put(R.id.edit_product_price, 4);
        sViewsWithIds.put(R.id.edit_product_payment_mode_spinner, 5);
        sViewsWithIds.put(R.id.edit_product_description, 6);
        sViewsWithIds.put(R.id.edit_product_area_layout, 7);
        sViewsWithIds.put(R.id.edit_product_area, 8);
        sViewsWithIds.put(R.id.edit_floor_layout, 9);
        sViewsWithIds.put(R.id.edit_product_floors, 10);
        sViewsWithIds.put(R.id.edit_product_floor, 11);
        sViewsWithIds.put(R.id.edit_rooms_layout, 12);
        sViewsWithIds.put(R.id.edit_product_rooms, 13);
        sViewsWithIds.put(R.id.edit_product_bedrooms, 14);
        sViewsWithIds.put(R.id.edit_showers_layout, 15);
        sViewsWithIds.put(R.id.edit_product_bathrooms, 16);
        sViewsWithIds.put(R.id.edit_product_showers, 17);
        sViewsWithIds.put(R.id.edit_seats_layout, 18);
        sViewsWithIds.put(R.id.edit_product_seats, 19);
        sViewsWithIds.put(R.id.edit_features, 20);
        sViewsWithIds.put(R.id.edit_images_recyclerView, 21);
    }
    /**
     * Starting at -1 sets every bit, so the binding reports pending work from the moment it
     * exists; the constructor's invalidateAll then narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button editFeatures;
    @NonNull
    public final LinearLayout editFloorLayout;
    @NonNull
    public final RecyclerView editImagesRecyclerView;
    @NonNull
    public final TextInputEditText editProductArea;
    @NonNull
    public final LinearLayout editProductAreaLayout;
    @NonNull
    public final TextInputEditText editProductBathrooms;
    @NonNull
    public final TextInputEditText editProductBedrooms;
    @NonNull
    public final TextInputEditText editProductDescription;
    @NonNull
    public final TextInputEditText editProductFloor;
    @NonNull
    public final TextInputEditText editProductFloors;
    @NonNull
    public final AutoCompleteTextView editProductLocation;
    @NonNull
    public final Spinner editProductPaymentModeSpinner;
    @NonNull
    public final TextInputEditText editProductPrice;
    @NonNull
    public final TextInputEditText editProductRooms;
    @NonNull
    public final TextInputEditText editProductSeats;
    @NonNull
    public final TextInputEditText editProductShowers;
    @NonNull
    public final Spinner editProductTypeSpinner;
    @NonNull
    public final LinearLayout editRoomsLayout;
    @NonNull
    public final LinearLayout editSeatsLayout;
    @NonNull
    public final LinearLayout editShowersLayout;
    @NonNull
    public final CheckBox isFurnishedCheckBox;
    /**
     * Root view from slot 0. It is not in the id table and is only kept here to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public EditPrimaryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into 22 slots: slot 0 for the root and slots 1–21 from the id table.
        // A view whose class differs from its cast below throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.editFeatures = (Button) bindings[20];
        this.editFloorLayout = (LinearLayout) bindings[9];
        this.editImagesRecyclerView = (RecyclerView) bindings[21];
        this.editProductArea = (TextInputEditText) bindings[8];
        this.editProductAreaLayout = (LinearLayout) bindings[7];
        this.editProductBathrooms = (TextInputEditText) bindings[16];
        this.editProductBedrooms = (TextInputEditText) bindings[14];
        this.editProductDescription = (TextInputEditText) bindings[6];
        this.editProductFloor = (TextInputEditText) bindings[11];
        this.editProductFloors = (TextInputEditText) bindings[10];
        this.editProductLocation = (AutoCompleteTextView) bindings[3];
        this.editProductPaymentModeSpinner = (Spinner) bindings[5];
        this.editProductPrice = (TextInputEditText) bindings[4];
        this.editProductRooms = (TextInputEditText) bindings[13];
        this.editProductSeats = (TextInputEditText) bindings[19];
        this.editProductShowers = (TextInputEditText) bindings[17];
        this.editProductTypeSpinner = (Spinner) bindings[1];
        this.editRoomsLayout = (LinearLayout) bindings[12];
        this.editSeatsLayout = (LinearLayout) bindings[18];
        this.editShowersLayout = (LinearLayout) bindings[15];
        this.isFurnishedCheckBox = (CheckBox) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the slot-0 view once its children are mapped; bind() checks
        // that tag before this constructor runs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. requestRebind runs after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, and only executeBindings sets it back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so this reports success for every id without storing
        // anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock keeps hasPendingBindings consistent. There is nothing
        // to apply afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @NonNull
    public static EditPrimaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditPrimaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates edit_primary into root and returns this binding for it.
        return android.databinding.DataBindingUtil.<EditPrimaryBinding>inflate(inflater, com.zennezo.developer.renteasy.R.layout.edit_primary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditPrimaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditPrimaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the tag
        // check below still applies.
        return bind(inflater.inflate(com.zennezo.developer.renteasy.R.layout.edit_primary, null, false), bindingComponent);
    }
    @NonNull
    public static EditPrimaryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditPrimaryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from edit_primary; for an untagged view the message
        // ends in "view:null".
        if (!"layout/edit_primary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditPrimaryBinding(bindingComponent, view);
    }
}
