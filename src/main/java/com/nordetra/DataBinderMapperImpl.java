/*
 * Maps layout resource ids to data binding classes for the two search newspaper layouts. layoutIds
 * translates a resource id into a local index 1 or 2. getDataBinder looks up that index, checks
 * that the root view's tag names the expected layout, and constructs the matching binding.
 * collectDependencies returns the base adapters mapper as its single dependency.
 */
package com.nordetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentSearchNewspapersBindingImpl;
import databinding.FragmentSearchNewspapersListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_search_newspapers, 1);
    layoutIds.put(R.layout.fragment_search_newspapers_list, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, so any other layout skips the block and
    // yields null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag identifies which layout inflated the view; without it no binding can be chosen,
        // so this fails loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag string matches; a registered layout id whose view has a different
          // tag throws below instead of returning null.
          if("layout/fragment_search_newspapers_0".equals(tag)) {
            return new FragmentSearchNewspapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_newspapers is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_search_newspapers_list_0".equals(tag)) {
            return new FragmentSearchNewspapersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_newspapers_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only a registered layout id leads to the tag check on the first view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built from a view array, so this method either throws for a missing tag or
    // returns null.
    return null;
  }
}
