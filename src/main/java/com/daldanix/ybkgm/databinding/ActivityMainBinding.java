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
 * Binds activity_main: a disc image, the play bar, the tab bar, and four icon and label pairs
 * numbered 1, 2, 4 and 5.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisc;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final LinearLayout playBar;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  /**
   * Private, so instances come only from bind, which passes in every view after checking that it
   * is non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDisc, @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab4, @NonNull ImageView ivTab5, @NonNull LinearLayout llTabBar, @NonNull LinearLayout playBar, @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab4, @NonNull TextView tvTab5) {
    this.rootView = rootView;
    this.ivDisc = ivDisc;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.llTabBar = llTabBar;
    this.playBar = playBar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout_ attributes become LayoutParams;
    // attachment happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when one fails, the break leaves id pointing at
    // that view and the message names it.
    missingId: {
      // Views are checked in a fixed order; if several are missing, only the first one in this
      // order is reported.
      id = R.id.iv_disc;
      ImageView ivDisc = rootView.findViewById(id);
      if (ivDisc == null) {
        break missingId;
      }

      id = R.id.iv_tab1;
      ImageView ivTab1 = rootView.findViewById(id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab2;
      ImageView ivTab2 = rootView.findViewById(id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab4;
      ImageView ivTab4 = rootView.findViewById(id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.iv_tab5;
      ImageView ivTab5 = rootView.findViewById(id);
      if (ivTab5 == null) {
        break missingId;
      }

      id = R.id.ll_tab_bar;
      LinearLayout llTabBar = rootView.findViewById(id);
      if (llTabBar == null) {
        break missingId;
      }

      id = R.id.play_bar;
      LinearLayout playBar = rootView.findViewById(id);
      if (playBar == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab4;
      TextView tvTab4 = rootView.findViewById(id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tv_tab5;
      TextView tvTab5 = rootView.findViewById(id);
      if (tvTab5 == null) {
        break missingId;
      }

      // Every lookup passed; a root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, ivDisc, ivTab1, ivTab2, ivTab4, ivTab5, llTabBar, playBar, tvTab1, tvTab2, tvTab4, tvTab5);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException when the layout file and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
