/*
 * Gives typed access to the views of the activity_dashboard layout: a LinearLayoutCompat root
 * holding a FrameLayout, an ExoPlayer StyledPlayerView, three RecyclerViews, two TextViews and a
 * plain View. inflate creates the tree from the layout and delegates to bind. bind resolves all
 * eight children by id and builds the binding, or throws a NullPointerException naming the first
 * id it could not find. Callers then use the public final fields directly, and the same view
 * objects stay referenced for the binding's lifetime.
 */
package com.zentator.bigposcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentator.bigposcds.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout llMediaPlayer;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RecyclerView rcvForImages;

  @NonNull
  public final RecyclerView rvPreparing;

  @NonNull
  public final RecyclerView rvReady;

  @NonNull
  public final TextView tvPreparing;

  @NonNull
  public final TextView tvReady;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewMediaPlayer;

  private ActivityDashboardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout llMediaPlayer, @NonNull StyledPlayerView playerView,
      @NonNull RecyclerView rcvForImages, @NonNull RecyclerView rvPreparing,
      @NonNull RecyclerView rvReady, @NonNull TextView tvPreparing, @NonNull TextView tvReady,
      @NonNull View viewMediaPlayer) {
    this.rootView = rootView;
    this.llMediaPlayer = llMediaPlayer;
    this.playerView = playerView;
    this.rcvForImages = rcvForImages;
    this.rvPreparing = rvPreparing;
    this.rvReady = rvReady;
    this.tvPreparing = tvPreparing;
    this.tvReady = tvReady;
    this.viewMediaPlayer = viewMediaPlayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML are not turned into layout params
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      id = R.id.llMediaPlayer;
      FrameLayout llMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llMediaPlayer == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The generic lookup is cast on assignment, so a view with this id that is not a
      // StyledPlayerView throws ClassCastException instead of taking the missing-view path.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcvForImages;
      RecyclerView rcvForImages = ViewBindings.findChildViewById(rootView, id);
      if (rcvForImages == null) {
        break missingId;
      }

      id = R.id.rvPreparing;
      RecyclerView rvPreparing = ViewBindings.findChildViewById(rootView, id);
      if (rvPreparing == null) {
        break missingId;
      }

      // Example: if rvReady is absent, the first four lookups succeed, id is set to R.id.rvReady,
      // the break skips the last three lookups, and the message names rvReady.
      id = R.id.rvReady;
      RecyclerView rvReady = ViewBindings.findChildViewById(rootView, id);
      if (rvReady == null) {
        break missingId;
      }

      id = R.id.tvPreparing;
      TextView tvPreparing = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparing == null) {
        break missingId;
      }

      id = R.id.tvReady;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.id.viewMediaPlayer;
      View viewMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaPlayer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException.
      return new ActivityDashboardBinding((LinearLayoutCompat) rootView, llMediaPlayer, playerView,
          rcvForImages, rvPreparing, rvReady, tvPreparing, tvReady, viewMediaPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
