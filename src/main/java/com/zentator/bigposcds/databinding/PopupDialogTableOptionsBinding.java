/*
 * Wraps the inflated popup_dialog_table_options layout, a LinearLayout root with two TextViews, in
 * typed final fields. Either inflate overload builds the view tree and passes it to bind, which
 * looks up the children by ID and creates the holder.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;

public final class PopupDialogTableOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view to fill both fields.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSettings;

  private PopupDialogTableOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRoot, @NonNull TextView tvRefresh,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.linearRoot = linearRoot;
    this.tvRefresh = tvRefresh;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogTableOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogTableOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout parameters. Attaching happens
    // in the explicit addView below, so root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.popup_dialog_table_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogTableOptionsBinding bind(@NonNull View rootView) {
    LinearLayout linearRoot = (LinearLayout) rootView;

    int id;
    // Each lookup stores its ID in id before the null check. Breaking out of this block therefore
    // leaves id naming the first absent child, and the exception message reports it by resource
    // name.
    missingId: {
      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      return new PopupDialogTableOptionsBinding((LinearLayout) rootView, linearRoot, tvRefresh,
          tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
