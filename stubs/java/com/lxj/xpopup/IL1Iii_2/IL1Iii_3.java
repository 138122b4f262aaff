// Stand-in for XPopup (com.lxj.xpopup, not served): the confirm popup builder, under the names the app calls.
package com.lxj.xpopup.IL1Iii_2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.Iu4e28L.I1I;
import com.lxj.xpopup.Iu4e28L.OnCancelListener;
import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class IL1Iii_3 {
    private final Context context;

    public IL1Iii_3(Context context) {
        this.context = context;
    }

    public BasePopupView IL1Iii(CharSequence title, CharSequence content, CharSequence cancelText,
            CharSequence confirmText, I1I confirmListener, OnCancelListener cancelListener,
            boolean hideCancel, int layoutId) {
        return new CenterPopupView(context) {
            @Override
            protected int getImplLayoutId() {
                return layoutId;
            }

            @Override
            protected void onCreate() {
                View view = getPopupImplView();
                ((TextView) view.findViewById(R.id.tv_title)).setText(title);
                ((TextView) view.findViewById(R.id.tv_content)).setText(content);
                TextView cancel = view.findViewById(R.id.tv_cancel);
                cancel.setText(cancelText);
                cancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
                cancel.setOnClickListener(v -> {
                    if (cancelListener != null) cancelListener.onCancel();
                    dismiss();
                });
                TextView confirm = view.findViewById(R.id.tv_confirm);
                confirm.setText(confirmText);
                confirm.setOnClickListener(v -> {
                    if (confirmListener != null) confirmListener.IL1Iii();
                    dismiss();
                });
            }
        };
    }
}
