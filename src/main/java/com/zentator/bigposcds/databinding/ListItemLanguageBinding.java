/*
 * Gives typed access to the list_item_language layout: a LinearLayout root with two ImageViews and
 * a TextView. inflate builds the tree, and bind resolves ivFlag, ivcheck and tvLang by id,
 * throwing a NullPointerException with the first absent id's resource name. The root also serves
 * as llLang, so that field and getRoot return the same view.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivcheck;

  /**
   * The same LinearLayout as rootView, assigned in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final TextView tvLang;

  private ListItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivcheck, @NonNull LinearLayout llLang, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivcheck = ivcheck;
    this.llLang = llLang;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivcheck;
      ImageView ivcheck = ViewBindings.findChildViewById(rootView, id);
      if (ivcheck == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot break; a root that is not a
      // LinearLayout throws ClassCastException here, before tvLang is searched.
      LinearLayout llLang = (LinearLayout) rootView;

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Example: with tvLang absent, ivFlag and ivcheck are found, id becomes R.id.tvLang, and the
      // break reaches the throw without building a binding.
      return new ListItemLanguageBinding((LinearLayout) rootView, ivFlag, ivcheck, llLang, tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
