/*
 * Data binding for a layout with no bound variables; the 0 passed to the superclass is its count
 * of observed local fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Binding of layout/fragment_search_newspapers (tag "layout/fragment_search_newspapers_0"), built by com.nordetra.DataBinderMapperImpl
public class FragmentSearchNewspapersBindingImpl extends ViewDataBinding {

  public FragmentSearchNewspapersBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
