/*
 * Maps layout resource ids and layout tags to the binding classes that wrap those layouts.
 * getDataBinder goes from a layout id to a binding by calling each binding's static bind. The one
 * exception is activity_results_products, which has a default and a v21 variant and is chosen by
 * the root view's tag. getLayoutId goes the other way, from a tag string to a layout id.
 * convertBrIdToString turns a BR id into its name through a small lookup array.
 */
package android.databinding;

import android.view.View;

import com.zennezo.developer.renteasy.databinding.ActivityDetailProductBinding;
import com.zennezo.developer.renteasy.databinding.ActivityEditProductBinding;
import com.zennezo.developer.renteasy.databinding.ActivityMainBinding;
import com.zennezo.developer.renteasy.databinding.ActivityResultsProductsBindingImpl;
import com.zennezo.developer.renteasy.databinding.ActivityResultsProductsBindingV21Impl;
import com.zennezo.developer.renteasy.databinding.DetailProductContentBinding;
import com.zennezo.developer.renteasy.databinding.DetailProductFeaturesBinding;
import com.zennezo.developer.renteasy.databinding.DetailProductPrimaryBinding;
import com.zennezo.developer.renteasy.databinding.EditPrimaryBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

public DataBinderMapper() {
  }
  /**
   * Returns null for any layout id not listed here. Callers must treat null as "this mapper has no
   * binding for that layout".
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
    switch(layoutId) {
      case com.zennezo.developer.renteasy.R.layout.activity_detail_product:
        return ActivityDetailProductBinding.bind(view, bindingComponent);
      case com.zennezo.developer.renteasy.R.layout.activity_edit_product:
        return ActivityEditProductBinding.bind(view, bindingComponent);
      case com.zennezo.developer.renteasy.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case com.zennezo.developer.renteasy.R.layout.activity_results_products: {
        // The tag is read from the inflated root view. It names the resource folder the layout
        // came from, and so selects the matching binding class.
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_results_products_0".equals(tag)) {
          return new ActivityResultsProductsBindingImpl(bindingComponent, view);
        }
        if ("layout-v21/activity_results_products_0".equals(tag)) {
          return new ActivityResultsProductsBindingV21Impl(bindingComponent, view);
        }
        // A tag that is present but names neither variant fails here instead of binding the wrong
        // class.
        throw new IllegalArgumentException("The tag for activity_results_products is invalid. Received: " + tag);
      }
      case com.zennezo.developer.renteasy.R.layout.detail_product_content:
        return DetailProductContentBinding.bind(view, bindingComponent);
      case com.zennezo.developer.renteasy.R.layout.detail_product_features:
        return DetailProductFeaturesBinding.bind(view, bindingComponent);
      case com.zennezo.developer.renteasy.R.layout.detail_product_primary:
        return DetailProductPrimaryBinding.bind(view, bindingComponent);
      case com.zennezo.developer.renteasy.R.layout.edit_primary:
        return EditPrimaryBinding.bind(view, bindingComponent);
    }
    return null;
  }
  /**
   * Always returns null for every layout id, so multi-root layouts get no binding from this
   * mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,int layoutId) {
    return null;
  }
  /**
   * Returns 0 for a null tag and for any tag not listed. Callers can read 0 as "unknown layout".
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The switch on hashCode only narrows the search. Each case still checks equals because two
    // different strings can share a hash. On a mismatch, break falls through to return 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1515638095: {
        if(tag.equals("layout-v21/activity_results_products_0")) {
          // This tag and the plain layout/activity_results_products_0 tag both map to the same
          // layout id. The variant is told apart later, in getDataBinder.
          return com.zennezo.developer.renteasy.R.layout.activity_results_products;
        }
        break;
      }
      case -1204539338: {
        if(tag.equals("layout/activity_edit_product_0")) {
          return com.zennezo.developer.renteasy.R.layout.activity_edit_product;
        }
        break;
      }
      case -740276483: {
        if(tag.equals("layout/activity_detail_product_0")) {
          return com.zennezo.developer.renteasy.R.layout.activity_detail_product;
        }
        break;
      }
      case -709918201: {
        if(tag.equals("layout/detail_product_features_0")) {
          return com.zennezo.developer.renteasy.R.layout.detail_product_features;
        }
        break;
      }
      case -162951735: {
        if(tag.equals("layout/activity_results_products_0")) {
          return com.zennezo.developer.renteasy.R.layout.activity_results_products;
        }
        break;
      }
      case 356476090: {
        if(tag.equals("layout/detail_product_primary_0")) {
          return com.zennezo.developer.renteasy.R.layout.detail_product_primary;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.zennezo.developer.renteasy.R.layout.activity_main;
        }
        break;
      }
      case 960893635: {
        if(tag.equals("layout/edit_primary_0")) {
          return com.zennezo.developer.renteasy.R.layout.edit_primary;
        }
        break;
      }
      case 1791609201: {
        if(tag.equals("layout/detail_product_content_0")) {
          return com.zennezo.developer.renteasy.R.layout.detail_product_content;
        }
        break;
      }
    }
    return 0;
  }
  String convertBrIdToString(int id) {
    // Ids below 0 or past the array end return null. Since sKeys holds only "_all", only id 0
    // yields a name; that matches BR._all.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"};
  }
}
