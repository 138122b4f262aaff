// Stand-in for androidx.viewbinding:viewbinding (not served): the ViewBinding interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
