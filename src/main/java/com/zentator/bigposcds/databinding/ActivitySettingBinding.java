/*
 * Gives typed access to the views of the activity_setting layout: a LinearLayout root, a
 * BaseStatusBar, an ImageView, five RelativeLayouts, a SwitchCompat and nine TextViews. inflate
 * builds the tree from the layout and passes it to bind, which looks up all seventeen children by
 * id, one after another. bind returns a binding only if every lookup succeeds. Otherwise it throws
 * a NullPointerException carrying the resource name of the first id that found nothing, so later
 * ids in the sequence are never checked in that call.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;
import com.zentator.bigposcds.global.BaseStatusBar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is the app's own BaseStatusBar class, so the layout must declare a BaseStatusBar or a
   * subclass under this id for the lookup's cast to hold.
   */
  @NonNull
  public final BaseStatusBar baseStatusBar;

  @NonNull
  public final ImageView imgCloseSetting;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlChangeLanguage;

  @NonNull
  public final RelativeLayout rlLateColor;

  @NonNull
  public final RelativeLayout rlOrderDisappear;

  @NonNull
  public final RelativeLayout rlWaringColor;

  @NonNull
  public final SwitchCompat swOrderNotification;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvOrderAutoDisTime;

  @NonNull
  public final TextView tvOrderNotification;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvTimeAutoDisappearColor;

  @NonNull
  public final TextView tvTimeLateColor;

  @NonNull
  public final TextView tvTimeWarningColor;

  @NonNull
  public final TextView tvWarningTime;

  /**
   * Assigns the root and the seventeen views without checking them; being private, it is only
   * reached from bind, which has already rejected nulls.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseStatusBar baseStatusBar, @NonNull ImageView imgCloseSetting,
      @NonNull RelativeLayout rlCart, @NonNull RelativeLayout rlChangeLanguage,
      @NonNull RelativeLayout rlLateColor, @NonNull RelativeLayout rlOrderDisappear,
      @NonNull RelativeLayout rlWaringColor, @NonNull SwitchCompat swOrderNotification,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvLateTime,
      @NonNull TextView tvOrderAutoDisTime, @NonNull TextView tvOrderNotification,
      @NonNull TextView tvSettingTitle, @NonNull TextView tvTimeAutoDisappearColor,
      @NonNull TextView tvTimeLateColor, @NonNull TextView tvTimeWarningColor,
      @NonNull TextView tvWarningTime) {
    this.rootView = rootView;
    this.baseStatusBar = baseStatusBar;
    this.imgCloseSetting = imgCloseSetting;
    this.rlCart = rlCart;
    this.rlChangeLanguage = rlChangeLanguage;
    this.rlLateColor = rlLateColor;
    this.rlOrderDisappear = rlOrderDisappear;
    this.rlWaringColor = rlWaringColor;
    this.swOrderNotification = swOrderNotification;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvLateTime = tvLateTime;
    this.tvOrderAutoDisTime = tvOrderAutoDisTime;
    this.tvOrderNotification = tvOrderNotification;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTimeAutoDisappearColor = tvTimeAutoDisappearColor;
    this.tvTimeLateColor = tvTimeLateColor;
    this.tvTimeWarningColor = tvTimeWarningColor;
    this.tvWarningTime = tvWarningTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so attachToParent is fixed to false and
    // no parent is ever touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout params from parent
    // without being added twice; the addView below does the single attach when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      // The id is named base_status_bar while the field is baseStatusBar, so the lookup depends
      // only on the id as declared in the layout.
      id = R.id.base_status_bar;
      BaseStatusBar baseStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (baseStatusBar == null) {
        break missingId;
      }

      id = R.id.imgCloseSetting;
      ImageView imgCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSetting == null) {
        break missingId;
      }

      id = R.id.rlCart;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.rlChangeLanguage;
      RelativeLayout rlChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeLanguage == null) {
        break missingId;
      }

      id = R.id.rlLateColor;
      RelativeLayout rlLateColor = ViewBindings.findChildViewById(rootView, id);
      if (rlLateColor == null) {
        break missingId;
      }

      id = R.id.rlOrderDisappear;
      RelativeLayout rlOrderDisappear = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDisappear == null) {
        break missingId;
      }

      id = R.id.rlWaringColor;
      RelativeLayout rlWaringColor = ViewBindings.findChildViewById(rootView, id);
      if (rlWaringColor == null) {
        break missingId;
      }

      // The lookup's generic result is cast on assignment, so a view with this id that is not a
      // SwitchCompat throws ClassCastException rather than being reported as missing.
      id = R.id.swOrderNotification;
      SwitchCompat swOrderNotification = ViewBindings.findChildViewById(rootView, id);
      if (swOrderNotification == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvLateTime;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderAutoDisTime;
      TextView tvOrderAutoDisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAutoDisTime == null) {
        break missingId;
      }

      // Example: with tvOrderNotification absent, the eleven lookups before it succeed, id becomes
      // R.id.tvOrderNotification and the break skips the five after it, so only that one name
      // appears in the message even if others are missing too.
      id = R.id.tvOrderNotification;
      TextView tvOrderNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotification == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeAutoDisappearColor;
      TextView tvTimeAutoDisappearColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAutoDisappearColor == null) {
        break missingId;
      }

      id = R.id.tvTimeLateColor;
      TextView tvTimeLateColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLateColor == null) {
        break missingId;
      }

      id = R.id.tvTimeWarningColor;
      TextView tvTimeWarningColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWarningColor == null) {
        break missingId;
      }

      id = R.id.tvWarningTime;
      TextView tvWarningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTime == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups found views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, baseStatusBar, imgCloseSetting,
          rlCart, rlChangeLanguage, rlLateColor, rlOrderDisappear, rlWaringColor,
          swOrderNotification, tvChangeLanguage, tvLateTime, tvOrderAutoDisTime,
          tvOrderNotification, tvSettingTitle, tvTimeAutoDisappearColor, tvTimeLateColor,
          tvTimeWarningColor, tvWarningTime);
    }
    // getResourceName gives the package-qualified form, e.g.
    // "com.zentator.bigposcds:id/tvWarningTime" when tvWarningTime is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the id's name is carried out; the views found before the break are dropped along with
    // the partial lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
