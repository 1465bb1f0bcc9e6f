/*
 * Gives typed access to the customprogressbar layout: a RelativeLayout root holding an ImageView
 * and a ProgressBar. inflate creates the tree, and bind looks up both children by id. bind returns
 * the binding only when both exist, and otherwise throws with the resource name of the first
 * missing id.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;

public final class CustomprogressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgColor;

  @NonNull
  public final ProgressBar progressBar1;

  private CustomprogressbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgColor,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.ivBgColor = ivBgColor;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomprogressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomprogressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.customprogressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomprogressbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      // The id is iv_bg_color while the field is ivBgColor; the lookup goes by the id, so only a
      // change to the layout's id affects this line.
      id = R.id.iv_bg_color;
      ImageView ivBgColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBgColor == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a RelativeLayout or throws
      // ClassCastException.
      return new CustomprogressbarBinding((RelativeLayout) rootView, ivBgColor, progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
