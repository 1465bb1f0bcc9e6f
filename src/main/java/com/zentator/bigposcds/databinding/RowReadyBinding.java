/*
 * Binds the row_ready layout, exposing its LinearLayout root and its tvReady text view as final
 * fields. The flow is the same as in the other row binding: inflate, then bind.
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

public final class RowReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvReady;

  private RowReadyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvReady) {
    this.rootView = rootView;
    this.tvReady = tvReady;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReadyBinding bind(@NonNull View rootView) {
    // Fails fast with the resource name when tvReady is absent, so a constructed binding never
    // holds a null view.
    AppCompatTextView tvReady = ViewBindings.findChildViewById(rootView, R.id.tvReady);
    if (tvReady == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvReady);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowReadyBinding((LinearLayout) rootView, tvReady);
  }
}
