// Stand-in for the maker's library com.viterbi.common (not served): loading dialog with a message.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.viterbi.common.R;

public class DialogLoading extends Dialog {

    public DialogLoading(Context context, String message) {
        super(context);
        setContentView(R.layout.vtb_dialog_loading);
        ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
        setCancelable(false);
    }

    public void close() {
        if (isShowing()) dismiss();
    }
}
