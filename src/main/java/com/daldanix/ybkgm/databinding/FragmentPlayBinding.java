/*
 * Wraps fragment_play. bind fetches a list and two text views from the root and fails on the first
 * one that is absent, and inflate feeds freshly inflated views into bind.
 */
package com.daldanix.ybkgm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daldanix.ybkgm.R;

public final class FragmentPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final TextView playTitle;

  private FragmentPlayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView playList,
      @NonNull TextView playTime, @NonNull TextView playTitle) {
    this.rootView = rootView;
    this.playList = playList;
    this.playTime = playTime;
    this.playTitle = playTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the inflater does not attach; the branch below
    // attaches if asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBinding bind(@NonNull View rootView) {
    // Each view is checked right after its lookup, so no later lookup runs once one is missing.
    RecyclerView playList = rootView.findViewById(R.id.playList);
    if (playList == null) {
      // The message uses a literal name, so no resource lookup happens on this path.
      throw new NullPointerException("Missing required view with ID: playList");
    }
    TextView playTime = rootView.findViewById(R.id.playTime);
    if (playTime == null) {
      throw new NullPointerException("Missing required view with ID: playTime");
    }
    TextView playTitle = rootView.findViewById(R.id.playTitle);
    if (playTitle == null) {
      throw new NullPointerException("Missing required view with ID: playTitle");
    }
    // All three views were found; the cast requires the root to be a LinearLayout.
    return new FragmentPlayBinding((LinearLayout) rootView, playList, playTime, playTitle);
  }
}
