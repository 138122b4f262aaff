/*
 * Holds the root FrameLayout of the item_pixel_bg row, its rounded background image and a second
 * ImageView. inflate creates the row and passes it to bind. bind finds iv_bg first and then
 * iv_choose, and it builds the object only if both exist.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xlxbs.knmf.R;

public final class ItemPixelBgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView ivBg;

    @NonNull
    public final ImageView ivChoose;

    private ItemPixelBgBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView ivBg,
      @NonNull ImageView ivChoose) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivChoose = ivChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPixelBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPixelBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself. The optional parent only provides
    // layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.item_pixel_bg, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPixelBgBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id stops the lookups: if iv_bg is absent, iv_choose is never checked and
    // the exception names iv_bg.
    missingId: {
      id = R.id.iv_bg;
      RoundedImageView ivBg = (RoundedImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = (ImageView) rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemPixelBgBinding((FrameLayout) rootView, ivBg, ivChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
