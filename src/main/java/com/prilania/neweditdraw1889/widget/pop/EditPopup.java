/*
 * Bottom sheet with two choices and a cancel button. The first choice reports 0 and the second
 * reports 1 to the optional callback, and cancel reports nothing. Each button then dismisses the
 * sheet.
 */
package com.prilania.neweditdraw1889.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.prilania.neweditdraw1889.callback.ResultCallback;
import com.prilania.neweditdraw1889.databinding.PopupEditBinding;
import com.xlxbs.knmf.R;

public class EditPopup extends BottomPopupView {

    ResultCallback<Integer> listen;
    public EditPopup(@NonNull Context context,ResultCallback<Integer> listen) {
        super(context);

        this.listen = listen;
    }

    PopupEditBinding binding;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is made from the inflated layout in onCreate, so the views exist only from
        // here on and the listeners must be attached after this line.
        binding = DataBindingUtil.bind(getPopupImplView());

        binding.tvCancel.setOnClickListener(v->{
            dismiss();
        });

        binding.tv01.setOnClickListener(v -> {
            // A null callback is allowed; the sheet still closes.
            if (listen != null)listen.result(0);
            dismiss();
        });
        binding.tv02.setOnClickListener(v -> {
            if (listen != null)listen.result(1);
            dismiss();
        });
    }

}
