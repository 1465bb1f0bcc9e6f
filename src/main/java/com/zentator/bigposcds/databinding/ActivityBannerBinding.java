/*
 * Gives typed access to the views of the activity_banner layout: its LinearLayout root plus an
 * image, two text views and an ImageView. Each inflate overload builds the view tree and passes it
 * to bind. bind looks up the four children by id in a fixed order and either returns a binding
 * holding them or throws, naming the first one absent. The private constructor leaves bind as the
 * only way to make an instance.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;

public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatTextView ipAddress;

  @NonNull
  public final ImageView ivChangeLanguage;

  @NonNull
  public final AppCompatTextView tvIpAddress;

  /**
   * Only stores views that bind has already found, so the non-null contract rests on bind.
   */
  private ActivityBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull AppCompatTextView ipAddress,
      @NonNull ImageView ivChangeLanguage, @NonNull AppCompatTextView tvIpAddress) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.ipAddress = ipAddress;
    this.ivChangeLanguage = ivChangeLanguage;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      AppCompatTextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.ivChangeLanguage;
      ImageView ivChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      AppCompatTextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBannerBinding((LinearLayout) rootView, imgBanner, ipAddress,
          ivChangeLanguage, tvIpAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
