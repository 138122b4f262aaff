/*
 * Text view that turns off font padding and sets a bold typeface from a fixed font file under
 * fonts/, fetched through FontCache, whichever constructor creates it.
 */
package com.prilania.neweditdraw1889.widget.fontview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.neweditdraw1889.utils.FontCache;

public class ShuheiFontView extends AppCompatTextView {
    public ShuheiFontView(Context context) {
        super(context);
        init(context);
    }

    public ShuheiFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShuheiFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called last in every constructor, so the typeface and padding set here override anything the
     * attributes or style applied.
     */
    private void init(Context context) {
        setIncludeFontPadding(false);

        Typeface typeface = FontCache.getTypeface("fonts/v_free_Alimama_ShuHeiTi_Bold.ttf", context,1);
        setTypeface(typeface);
    }
}
