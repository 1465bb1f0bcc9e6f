/*
 * Gives typed access to the langauge_settings_fragment layout, whose root is a CardView holding a
 * RelativeLayout header, a RecyclerView and three TextViews. inflate builds the tree, and bind
 * resolves the children by id, returning a binding or throwing with the resource name of the first
 * id not found. The root itself also fills the llsync field, so getRoot and llsync return the same
 * object.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;

public final class LangaugeSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout LLHeader;

  /**
   * Holds the same CardView as rootView; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final CardView llsync;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvLangHeader;

  private LangaugeSettingsFragmentBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout LLHeader, @NonNull CardView llsync, @NonNull RecyclerView rvSettings,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvLangHeader) {
    this.rootView = rootView;
    this.LLHeader = LLHeader;
    this.llsync = llsync;
    this.rvSettings = rvSettings;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvLangHeader = tvLangHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LangaugeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangaugeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.langauge_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangaugeSettingsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      id = R.id.LLHeader;
      RelativeLayout LLHeader = ViewBindings.findChildViewById(rootView, id);
      if (LLHeader == null) {
        break missingId;
      }

      // The root is used as llsync directly, with no lookup or null check, so id is not changed
      // and this step can never be reported as missing; a root that is not a CardView throws
      // ClassCastException here.
      CardView llsync = (CardView) rootView;

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvLangHeader;
      TextView tvLangHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLangHeader == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both casts succeed or fail
      // together.
      return new LangaugeSettingsFragmentBinding((CardView) rootView, LLHeader, llsync, rvSettings,
          tvCancel, tvDone, tvLangHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
