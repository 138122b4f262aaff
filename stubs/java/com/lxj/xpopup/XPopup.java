// Stand-in for XPopup (com.lxj.xpopup, not served): the builder the app uses to show its popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The view is returned unchanged; the library also hands it the builder's settings, and
         * this builder keeps none.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean hideCancel, int layoutId) {
            return new CenterPopupView(context) {
                @Override
                protected int getImplLayoutId() {
                    // layoutId is used as given, whereas the library falls back to its own confirm
                    // layout when it is 0.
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
                        if (confirmListener != null) confirmListener.onConfirm();
                        dismiss();
                    });
                }
            };
        }
    }
}
