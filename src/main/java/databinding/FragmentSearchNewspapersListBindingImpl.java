/*
 * Same empty binding for the list layout: the superclass gets 0 observed fields, so nothing in the
 * layout is rebound when data changes.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Binding of layout/fragment_search_newspapers_list (tag "layout/fragment_search_newspapers_list_0"), built by com.nordetra.DataBinderMapperImpl
public class FragmentSearchNewspapersListBindingImpl extends ViewDataBinding {

  public FragmentSearchNewspapersListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
