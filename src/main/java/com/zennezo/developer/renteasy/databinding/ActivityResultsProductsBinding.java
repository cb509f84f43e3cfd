/*
 * Declares the views of the results-products layout: the app bar, empty-state layout, coordinator
 * root, progress bar, recycler view and toolbar. It carries no dirty-flag or rebind logic of its
 * own. Because the class is abstract, instances come from the data binding library's lookup. Every
 * static method routes through DataBindingUtil or ViewDataBinding.bind with the
 * activity_results_products layout id, which pick the implementation for that layout.
 */
package com.zennezo.developer.renteasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennezo.developer.renteasy.R;

public abstract class ActivityResultsProductsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout resultsAppbarLayout;
    @NonNull
    public final LinearLayout resultsEmptyLayout;
    @NonNull
    public final CoordinatorLayout resultsLayout;
    @NonNull
    public final ProgressBar resultsProgressBar;
    @NonNull
    public final RecyclerView resultsRecyclerView;
    @NonNull
    public final Toolbar resultsToolbar;

    /**
     * The views arrive already resolved by the caller; this constructor only stores them and does
     * no tree walk or tag check.
     */
    protected ActivityResultsProductsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, AppBarLayout resultsAppbarLayout, LinearLayout resultsEmptyLayout, CoordinatorLayout resultsLayout, ProgressBar resultsProgressBar, RecyclerView resultsRecyclerView, Toolbar resultsToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.resultsAppbarLayout = resultsAppbarLayout;
        this.resultsEmptyLayout = resultsEmptyLayout;
        this.resultsLayout = resultsLayout;
        this.resultsProgressBar = resultsProgressBar;
        this.resultsRecyclerView = resultsRecyclerView;
        this.resultsToolbar = resultsToolbar;
    }

    @NonNull
    public static ActivityResultsProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as DataBindingUtil's default, which is null unless one was
        // set.
        return ActivityResultsProductsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultsProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityResultsProductsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultsProductsBinding bind(@NonNull View view) {
        return ActivityResultsProductsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultsProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_results_products, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResultsProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the matching overload in the other bindings, this hands a null parent and
        // attachToRoot false to DataBindingUtil.inflate instead of inflating first and then
        // calling bind.
        return DataBindingUtil.inflate(inflater, R.layout.activity_results_products, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityResultsProductsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The library matches the view against the layout id and builds its binding; the cast
        // assumes that binding is of this type.
        return (ActivityResultsProductsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_results_products);
    }
}
