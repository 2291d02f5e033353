/*
 * Holds references to the views of the activity_preg_screening layout: back button, title, a
 * confirm button, the form list and the toolbar. inflate builds the tree and hands its root to
 * bind. bind finds the five child views by ID and stops with a NullPointerException at the first
 * absent one. The root CoordinatorLayout is stored twice, as rootView and as coordinatorLayout, so
 * both refer to one object.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class ActivityPregScreeningBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final Button confirmCheckScreening;

  /**
   * Same object as rootView, set from the root rather than found by ID; changes through either
   * reference affect the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rvMainForm;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPregScreeningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView bookTitle, @NonNull Button confirmCheckScreening,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView rvMainForm,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookTitle = bookTitle;
    this.confirmCheckScreening = confirmCheckScreening;
    this.coordinatorLayout = coordinatorLayout;
    this.rvMainForm = rvMainForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; addView below
    // attaches instead and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preg_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregScreeningBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // The confirm button here uses confirm_check_screening, not confirm_check. If this ID is
      // absent while back_btn and book_title exist, the exception names confirm_check_screening.
      id = R.id.confirm_check_screening;
      Button confirmCheckScreening = (Button) rootView.findViewById(id);
      if (confirmCheckScreening == null) {
        break missingId;
      }

      // Taken straight from the root, so this step has no ID to report and cannot fail with the
      // missing-view exception; only the cast can fail.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_main_form;
      RecyclerView rvMainForm = (RecyclerView) rootView.findViewById(id);
      if (rvMainForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPregScreeningBinding((CoordinatorLayout) rootView, backBtn, bookTitle,
          confirmCheckScreening, coordinatorLayout, rvMainForm, toolbar);
    }
    // Expands the int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
