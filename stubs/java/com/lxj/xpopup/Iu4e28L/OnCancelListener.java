// Stand-in for XPopup (com.lxj.xpopup, not served): the cancel listener of the confirm popup.
package com.lxj.xpopup.Iu4e28L;

public interface OnCancelListener {
    void onCancel();
}
