// Stand-in for XPopup (com.lxj.xpopup, not served): the confirm listener, under the name the app calls.
package com.lxj.xpopup.Iu4e28L;

public interface I1I {
    void IL1Iii();
}
