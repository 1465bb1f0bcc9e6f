/*
 * Gives typed access to the image_slider_item layout, a RelativeLayout root with one ImageView.
 * inflate builds the tree, and bind finds that single child by id. It returns the binding, or
 * throws a NullPointerException with the child's resource name when it is absent.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;

public final class ImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIVImage;

  private ImageSliderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIVImage) {
    this.rootView = rootView;
    this.idIVImage = idIVImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes layout params from it but is added only by the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      id = R.id.idIVImage;
      ImageView idIVImage = ViewBindings.findChildViewById(rootView, id);
      if (idIVImage == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must be a RelativeLayout or this throws
      // ClassCastException.
      return new ImageSliderItemBinding((RelativeLayout) rootView, idIVImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
