// Written by hand in the form of a generated view binding class (no generator runs in this build).
package com.daldanix.ybkgm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldanix.ybkgm.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds activity_wallpaperset: two text buttons and an image view, each of them required.
 */
public final class ActivityWallpapersetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView setButton;

  @NonNull
  public final ImageView wallpaperImage;

  /**
   * Only bind calls this constructor, after each argument has passed its null check.
   */
  private ActivityWallpapersetBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadButton, @NonNull TextView setButton, @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.setButton = setButton;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpapersetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root keeps no parent-derived LayoutParams and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpapersetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater size the root for that
    // parent, so the single addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_wallpaperset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpapersetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run downloadButton, setButton, wallpaperImage. The first null breaks out with id set
    // to that view, so a layout lacking only setButton reports setButton.
    missingId: {
      id = R.id.downloadButton;
      TextView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.setButton;
      TextView setButton = rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.wallpaperImage;
      ImageView wallpaperImage = rootView.findViewById(id);
      if (wallpaperImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityWallpapersetBinding((LinearLayout) rootView, downloadButton, setButton, wallpaperImage);
    }
    // The numeric id is turned back into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
