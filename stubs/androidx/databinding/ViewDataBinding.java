// Stand-in for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime, not served):
// the constructor the generated bindings call and the root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
