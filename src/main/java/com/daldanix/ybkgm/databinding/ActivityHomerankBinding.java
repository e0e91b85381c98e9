// Written by hand in the form of a generated view binding class (no generator runs in this build).
package com.daldanix.ybkgm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldanix.ybkgm.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root and the one required child of activity_homerank, both looked up once at bind
 * time.
 */
public final class ActivityHomerankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rankContainer;

  private ActivityHomerankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rankContainer) {
    this.rootView = rootView;
    this.rankContainer = rankContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomerankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomerankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false still builds LayoutParams from that
    // parent. The addView below then attaches the root only when asked, and a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_homerank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomerankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early at the first missing view, with id still holding that view's
    // id for the error message.
    missingId: {
      id = R.id.rankContainer;
      FrameLayout rankContainer = rootView.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      return new ActivityHomerankBinding((LinearLayout) rootView, rankContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
