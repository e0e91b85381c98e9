// Written by hand in the form of a generated view binding class (no generator runs in this build).
package com.daldanix.ybkgm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.daldanix.ybkgm.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_home: a main tab label, four rank labels numbered 0 to 3, a search label, a
 * TabLayout and a ViewPager2.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout; bind receives it as a View and casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTab;

  @NonNull
  public final TextView rank0View;

  @NonNull
  public final TextView rank1View;

  @NonNull
  public final TextView rank2View;

  @NonNull
  public final TextView rank3View;

  @NonNull
  public final TextView searchView;

  /**
   * This class only stores the TabLayout and the ViewPager2; it sets up no tabs or adapter on
   * them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only through bind, so every field is the non-null view found there.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView mainTab, @NonNull TextView rank0View, @NonNull TextView rank1View, @NonNull TextView rank2View, @NonNull TextView rank3View, @NonNull TextView searchView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.rank0View = rank0View;
    this.rank1View = rank1View;
    this.rank2View = rank2View;
    this.rank3View = rank3View;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout_ attributes get no LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in declaration order; the first null jumps past the return to the throw,
    // with id still naming that view.
    missingId: {
      id = R.id.mainTab;
      TextView mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      // The four rank labels have separate ids, so each one is checked and reported on its own.
      id = R.id.rank0View;
      TextView rank0View = rootView.findViewById(id);
      if (rank0View == null) {
        break missingId;
      }

      id = R.id.rank1View;
      TextView rank1View = rootView.findViewById(id);
      if (rank1View == null) {
        break missingId;
      }

      id = R.id.rank2View;
      TextView rank2View = rootView.findViewById(id);
      if (rank2View == null) {
        break missingId;
      }

      id = R.id.rank3View;
      TextView rank3View = rootView.findViewById(id);
      if (rank3View == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All eight views were found; the root must be a LinearLayout for this cast to succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, mainTab, rank0View, rank1View, rank2View, rank3View, searchView, tabLayout, viewPager);
    }
    // getResourceName maps the stored id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
