/*
 * Looks up six views of activity_search in turn and keeps them in final fields for the screen to
 * use. inflate builds the view tree and hands it to bind. bind either returns a binding holding
 * all six views or throws, naming the first view it could not find.
 */
package com.daldanix.ybkgm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daldanix.ybkgm.R;

/**
 * No field or parameter here carries nullness annotations, though bind never stores a null view.
 */
public final class ActivitySearchBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView emptyText;
  public final LinearLayout leftBackLl;
  public final RecyclerView recyclerView;
  public final TextView searchButton;
  public final EditText searchInput;
  public final TextView titleMainTv;

  private ActivitySearchBinding(LinearLayout rootView, TextView emptyText, LinearLayout leftBackLl,
      RecyclerView recyclerView, TextView searchButton, EditText searchInput, TextView titleMainTv) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.leftBackLl = leftBackLl;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.titleMainTv = titleMainTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls addView on
   * it.
   */
  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters for the error: emptyText is tried first, so a layout missing every view
      // reports emptyText.
      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) break missingId;
      id = R.id.left_back_ll;
      LinearLayout leftBackLl = rootView.findViewById(id);
      if (leftBackLl == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      id = R.id.searchButton;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) break missingId;
      id = R.id.searchInput;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) break missingId;
      id = R.id.title_main_tv;
      TextView titleMainTv = rootView.findViewById(id);
      if (titleMainTv == null) break missingId;
      // Reached only when all six lookups succeeded.
      return new ActivitySearchBinding((LinearLayout) rootView, emptyText, leftBackLl, recyclerView,
          searchButton, searchInput, titleMainTv);
    }
    // id is the last id assigned before the break, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
