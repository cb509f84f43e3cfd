/*
 * Holds direct references to the title and answer text views of the product features layout, so
 * callers can fill them without repeated view lookups. A static table maps each view ID to a slot
 * in an array. The constructor has the base class walk the view tree into that array, then casts
 * each slot into its field. The static inflate and bind methods all end in that constructor,
 * either directly or through DataBindingUtil. There are no binding variables, so the dirty-flag
 * methods only track whether the first rebind is still pending.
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
import android.widget.TextView;

import com.zennezo.developer.renteasy.R;

public class DetailProductFeaturesBinding extends ViewDataBinding {
    /**
     * Set to null in the static block because no included layouts are mapped; it is passed
     * unchanged to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource ID to its index in the array that mapBindings fills. Indexes run
     * from 1 to 37. Index 0 is kept for the root, which mapBindings places by the number at the
     * end of its layout tag rather than by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView detailProductFeaturesTitle;
    @NonNull
    public final TextView featureAirConditionerAnswer;
    @NonNull
    public final TextView featureAirConditionerTitle;
    @NonNull
    public final TextView featureAreaAnswer;
    @NonNull
    public final TextView featureAreaTitle;
    @NonNull
    public final TextView featureBathroomsTitle;
    @NonNull
    public final TextView featureBedroomsAnswer;
    @NonNull
    public final TextView featureBedroomsTitle;
    @NonNull
    public final TextView featureCameraAnswer;
    @NonNull
    public final TextView featureCameraTitle;
    @NonNull
    public final TextView featureElevatorAnswer;
    @NonNull
    public final TextView featureElevatorTitle;
    @NonNull
    public final TextView featureFireSafetyAnswer;
    @NonNull
    public final TextView featureFireSafetyTitle;
    @NonNull
    public final TextView featureFloorLevelAnswer;
    @NonNull
    public final TextView featureFloorLevelTitle;
    @NonNull
    public final TextView featureFloorsAnswer;
    @NonNull
    public final TextView featureFloorsTitle;
    @NonNull
    public final TextView featureIntercomAnswer;
    @NonNull
    public final TextView featureIntercomTitle;
    @NonNull
    public final TextView featureMaidAnswer;
    @NonNull
    public final TextView featureMaidTitle;
    @NonNull
    public final TextView featureParkingAnswer;
    @NonNull
    public final TextView featureParkingTitle;
    @NonNull
    public final TextView featureRoomsAnswer;
    @NonNull
    public final TextView featureRoomsTitle;
    @NonNull
    public final TextView featureSeatsAnswer;
    @NonNull
    public final TextView featureSeatsTitle;
    @NonNull
    public final TextView featureSecurityAnswer;
    @NonNull
    public final TextView featureSecurityTitle;
    @NonNull
    public final TextView featureTerraceBalconyAnswer;
    @NonNull
    public final TextView featureTerraceBalconyTitle;
    @NonNull
    public final TextView featureToiletsAnswer;
    @NonNull
    public final TextView featureToiletsTitle;
    @NonNull
    public final TextView featureWaterHeatingAnswer;
    @NonNull
    public final TextView featureWaterHeatingTitle;
    /**
     * Named featuresBathroomsAnswer, with an extra s, to match the ID features_bathrooms_answer at
     * slot 35. Its title partner is featureBathroomsTitle.
     */
    @NonNull
    public final TextView featuresBathroomsAnswer;
    /**
     * The root layout at slot 0. It is private, so callers reach it through getRoot() from the
     * base class.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending, and only bit 1 is ever set after construction. Every
     * method that touches it after the constructor does so under this object's lock.
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order is not field order. Slot 1 is the section title. The first group has titles
        // in slots 2 to 11 and answers in 12 to 21, so title n pairs with answer n+10
        // (terraceBalcony 2 and 12, maid 11 and 21). The second group has titles in 22 to 29 and
        // answers in 30 to 37, an offset of 8 (area 22 and 30, seats 29 and 37).
        sViewsWithIds.put(R.id.detail_product_features_title, 1);
        sViewsWithIds.put(R.id.feature_terraceBalcony_title, 2);
        sViewsWithIds.put(R.id.feature_parking_title, 3);
        sViewsWithIds.put(R.id.feature_elevator_title, 4);
        sViewsWithIds.put(R.id.feature_airConditioner_title, 5);
        sViewsWithIds.put(R.id.feature_intercom_title, 6);
        sViewsWithIds.put(R.id.feature_fireSafety_title, 7);
        sViewsWithIds.put(R.id.feature_waterHeating_title, 8);
        sViewsWithIds.put(R.id.feature_camera_title, 9);
        sViewsWithIds.put(R.id.feature_security_title, 10);
        sViewsWithIds.put(R.id.feature_maid_title, 11);
        sViewsWithIds.put(R.id.feature_terraceBalcony_answer, 12);
        sViewsWithIds.put(R.id.feature_parking_answer, 13);
        sViewsWithIds.put(R.id.feature_elevator_answer, 14);
        sViewsWithIds.put(R.id.feature_airConditioner_answer, 15);
        sViewsWithIds.put(R.id.feature_intercom_answer, 16);
        sViewsWithIds.put(R.id.feature_fireSafety_answer, 17);
        sViewsWithIds.put(R.id.feature_waterHeating_answer, 18);
        sViewsWithIds.put(R.id.feature_camera_answer, 19);
        sViewsWithIds.put(R.id.feature_security_answer, 20);
        sViewsWithIds.put(R.id.feature_maid_answer, 21);
        sViewsWithIds.put(R.id.feature_area_title, 22);
        sViewsWithIds.put(R.id.feature_floors_title, 23);
        sViewsWithIds.put(R.id.feature_floorLevel_title, 24);
        sViewsWithIds.put(R.id.feature_rooms_title, 25);
        sViewsWithIds.put(R.id.feature_bedrooms_title, 26);
        sViewsWithIds.put(R.id.feature_bathrooms_title, 27);
        sViewsWithIds.put(R.id.feature_toilets_title, 28);
        sViewsWithIds.put(R.id.feature_seats_title, 29);
        sViewsWithIds.put(R.id.feature_area_answer, 30);
        sViewsWithIds.put(R.id.feature_floors_answer, 31);
        sViewsWithIds.put(R.id.feature_floorLevel_answer, 32);
        sViewsWithIds.put(R.id.feature_rooms_answer, 33);
        sViewsWithIds.put(R.id.feature_bedrooms_answer, 34);
        sViewsWithIds.put(R.id.features_bathrooms_answer, 35);
        sViewsWithIds.put(R.id.feature_toilets_answer, 36);
        sViewsWithIds.put(R.id.feature_seats_answer, 37);
    }
    
    public DetailProductFeaturesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The final 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Starts with every bit set. The invalidateAll call at the end narrows this to bit 1
        // before the first rebind.
        this.mDirtyFlags = -1L;
        // Size 38 covers slot 0 for the root plus slots 1 to 37 from the ID table. If the layout
        // lacks a listed ID, that slot stays null and the field assigned from it gets null.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.detailProductFeaturesTitle = (TextView)bindings[1];
        this.featureAirConditionerAnswer = (TextView)bindings[15];
        this.featureAirConditionerTitle = (TextView)bindings[5];
        this.featureAreaAnswer = (TextView)bindings[30];
        this.featureAreaTitle = (TextView)bindings[22];
        this.featureBathroomsTitle = (TextView)bindings[27];
        this.featureBedroomsAnswer = (TextView)bindings[34];
        this.featureBedroomsTitle = (TextView)bindings[26];
        this.featureCameraAnswer = (TextView)bindings[19];
        this.featureCameraTitle = (TextView)bindings[9];
        this.featureElevatorAnswer = (TextView)bindings[14];
        this.featureElevatorTitle = (TextView)bindings[4];
        this.featureFireSafetyAnswer = (TextView)bindings[17];
        this.featureFireSafetyTitle = (TextView)bindings[7];
        this.featureFloorLevelAnswer = (TextView)bindings[32];
        this.featureFloorLevelTitle = (TextView)bindings[24];
        this.featureFloorsAnswer = (TextView)bindings[31];
        this.featureFloorsTitle = (TextView)bindings[23];
        this.featureIntercomAnswer = (TextView)bindings[16];
        this.featureIntercomTitle = (TextView)bindings[6];
        this.featureMaidAnswer = (TextView)bindings[21];
        this.featureMaidTitle = (TextView)bindings[11];
        this.featureParkingAnswer = (TextView)bindings[13];
        this.featureParkingTitle = (TextView)bindings[3];
        this.featureRoomsAnswer = (TextView)bindings[33];
        this.featureRoomsTitle = (TextView)bindings[25];
        this.featureSeatsAnswer = (TextView)bindings[37];
        this.featureSeatsTitle = (TextView)bindings[29];
        this.featureSecurityAnswer = (TextView)bindings[20];
        this.featureSecurityTitle = (TextView)bindings[10];
        this.featureTerraceBalconyAnswer = (TextView)bindings[12];
        this.featureTerraceBalconyTitle = (TextView)bindings[2];
        this.featureToiletsAnswer = (TextView)bindings[36];
        this.featureToiletsTitle = (TextView)bindings[28];
        this.featureWaterHeatingAnswer = (TextView)bindings[18];
        this.featureWaterHeatingTitle = (TextView)bindings[8];
        this.featuresBathroomsAnswer = (TextView)bindings[35];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the layout tag from the root view once mapBindings has used it to place the root
        // at slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this object.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which here only resets the flag.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock. requestRebind is then called outside the lock,
        // so scheduling never holds this object's monitor.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction or from the last invalidateAll until executeBindings
        // clears the flag.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The class has no variable fields, so no value is kept. Returning true reports the call
        // as handled for any variableId.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind only resets the flag, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static DetailProductFeaturesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default binding component; otherwise it behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DetailProductFeaturesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against the optional parent and attaches it only
        // when attachToRoot is true. It returns this class, chosen from the tag on the inflated
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.detail_product_features, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static DetailProductFeaturesBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, so the root's XML layout
        // parameters are not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DetailProductFeaturesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached and passes the view to bind, so it goes through the same tag check as
        // an existing view.
        return bind(inflater.inflate(R.layout.detail_product_features, null, false), bindingComponent);
    }
    
    @NonNull
    public static DetailProductFeaturesBinding bind(@NonNull final View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DetailProductFeaturesBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag "layout/detail_product_features_0". Passing
        // a child TextView, or a root inflated from another layout, reaches the exception, whose
        // message shows the tag found (null for an untagged view).
        if ("layout/detail_product_features_0".equals(view.getTag())) {
            return new DetailProductFeaturesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
