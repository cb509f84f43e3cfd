/*
 * Binds the API 21 variant of the layout by reusing the default binding, which finds the same
 * views by the same ids in the same slots.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout-v21/activity_results_products, which holds the same views with the same ids
 * as the default layout, so it binds them the same way.
 */
public class ActivityResultsProductsBindingV21Impl extends ActivityResultsProductsBindingImpl {
    public ActivityResultsProductsBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
