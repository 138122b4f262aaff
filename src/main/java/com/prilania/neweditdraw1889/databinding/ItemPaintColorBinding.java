/*
 * Holds the root FrameLayout and the single ColorView of the item_paint_color row. inflate creates
 * the row and passes it to bind, and bind looks up color_view. If that lookup fails, bind throws,
 * so an instance always holds both views.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilania.neweditdraw1889.widget.view.ColorView;
import com.xlxbs.knmf.R;

public final class ItemPaintColorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ColorView colorView;

    /**
     * Private: instances come only from bind, after the lookup has succeeded.
     */
    private ItemPaintColorBinding(@NonNull FrameLayout rootView, @NonNull ColorView colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new row, not the parent, goes to bind. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_paint_color, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintColorBinding bind(@NonNull View rootView) {
    int id;
    // If color_view is missing, control breaks to the throw below, and the message names that id's
    // resource.
    missingId: {
      id = R.id.color_view;
      ColorView colorView = (ColorView) rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new ItemPaintColorBinding((FrameLayout) rootView, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
