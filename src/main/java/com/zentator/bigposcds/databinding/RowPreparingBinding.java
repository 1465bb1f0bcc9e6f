/*
 * Gives typed access to the row_preparing layout, a LinearLayout root with a single tvPreparing
 * text view. A caller gets the holder through inflate or by passing an existing tree to bind.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;

public final class RowPreparingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPreparing;

  private RowPreparingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPreparing) {
    this.rootView = rootView;
    this.tvPreparing = tvPreparing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPreparingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPreparingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the view is
    // added explicitly before binding.
    View root = inflater.inflate(R.layout.row_preparing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPreparingBinding bind(@NonNull View rootView) {
    // The search runs under the given root. A missing tvPreparing ends in a NullPointerException
    // naming the resource instead of a binding with a null field.
    AppCompatTextView tvPreparing = ViewBindings.findChildViewById(rootView, R.id.tvPreparing);
    if (tvPreparing == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvPreparing);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so a root that is not a LinearLayout fails here with a
    // ClassCastException.
    return new RowPreparingBinding((LinearLayout) rootView, tvPreparing);
  }
}
