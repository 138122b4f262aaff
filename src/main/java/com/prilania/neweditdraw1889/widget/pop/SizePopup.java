/*
 * Center popup offering four square grid sizes. A tap sends the chosen size as a "WxH" string
 * ("16x16", "32x32", "48x48" or "64x64") to the optional callback, then dismisses the popup. The
 * code has no cancel button, so every button here reports a size.
 */
package com.prilania.neweditdraw1889.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.prilania.neweditdraw1889.callback.ResultCallback;
import com.prilania.neweditdraw1889.databinding.PopupSizeBinding;
import com.xlxbs.knmf.R;

public class SizePopup extends CenterPopupView {

    ResultCallback<String> listen;
    public SizePopup(@NonNull Context context,ResultCallback<String> listen) {
        super(context);

        this.listen = listen;
    }

    PopupSizeBinding binding;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_size;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding comes from the inflated popup view in onCreate, so the four size buttons can
        // only get listeners after this.
        binding = DataBindingUtil.bind(getPopupImplView());

        // Each value puts the same side length on both sides of the x, so width and height are
        // equal for every choice.
        binding.tv16.setOnClickListener(v -> {
            if (listen != null)listen.result("16x16");
            dismiss();
        });
        binding.tv32.setOnClickListener(v -> {
            if (listen != null)listen.result("32x32");
            dismiss();
        });
        binding.tv48.setOnClickListener(v -> {
            if (listen != null)listen.result("48x48");
            dismiss();
        });
        binding.tv64.setOnClickListener(v -> {
            if (listen != null)listen.result("64x64");
            dismiss();
        });
    }

}
