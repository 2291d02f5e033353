/*
 * Holds direct references to the views of the activity_book layout so callers can reach them
 * without looking each one up again. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by ID, stops at the first absent one, and otherwise passes
 * them all to the private constructor. bind can also be called alone on a tree inflated elsewhere.
 * Every field is final, so an instance stays tied to the one tree it was built from.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class ActivityBookBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to CoordinatorLayout, so a
   * tree with another root type fails there with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView welcomeImg;

  private ActivityBookBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView bookTitle, @NonNull RecyclerView rvChapter, @NonNull TextView textView3,
      @NonNull Toolbar toolbar, @NonNull ImageView welcomeImg) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookTitle = bookTitle;
    this.rvChapter = rvChapter;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.welcomeImg = welcomeImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if back_btn and book_title are found but rv_chapter is not, id still holds
      // R.id.rv_chapter at the break, so the message below names that entry and the later views
      // are never looked up.
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = (TextView) rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = (RecyclerView) rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcomeImg;
      ImageView welcomeImg = (ImageView) rootView.findViewById(id);
      if (welcomeImg == null) {
        break missingId;
      }

      return new ActivityBookBinding((CoordinatorLayout) rootView, backBtn, bookTitle, rvChapter,
          textView3, toolbar, welcomeImg);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
