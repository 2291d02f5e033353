/*
 * Holds references to the back button, chapter list, toolbar and title text of the
 * activity_sub_chapter layout, whose root is a LinearLayout. The inflate overloads build the tree
 * and pass its root to bind. bind finds the four children by ID in a fixed order and builds the
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class ActivitySubChapterBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a tree with a different root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The chapter list is found through R.id.rv_chapter.
   */
  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySubChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView rvChapter, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rvChapter = rvChapter;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; parent only shapes layout params, and addView below
    // attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sub_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubChapterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if back_btn, rv_chapter and toolbar are found but tv_title is not, id holds
      // R.id.tv_title at the break and the exception names that entry.
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = (RecyclerView) rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySubChapterBinding((LinearLayout) rootView, backBtn, rvChapter, toolbar,
          tvTitle);
    }
    // getResourceName turns the int ID into package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
