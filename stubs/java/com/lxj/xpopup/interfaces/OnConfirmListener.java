// Stand-in for XPopup (com.lxj.xpopup, not served): the confirm listener of the confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
