// Stand-in for XPopup (com.lxj.xpopup, not served): the cancel listener of the confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
