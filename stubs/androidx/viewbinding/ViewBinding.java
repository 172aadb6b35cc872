// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served),
// which Balloon 1.4.0's generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
