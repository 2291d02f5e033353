/*
 * Holds references to the views of the activity_preg_check layout, including a form list, a
 * confirm button and the root CoordinatorLayout. inflate builds the tree and passes its root to
 * bind. bind finds the seven child views by ID and builds the instance only when all are present.
 * It also stores the root a second time as coordinatorLayout, so getRoot() and that field are the
 * same object.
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

public final class ActivityPregCheckBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to CoordinatorLayout twice, once for this field
   * and once for coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final Button confirmCheck;

  /**
   * Not looked up by ID: it is the root view itself, so code that changes this field's view
   * changes getRoot()'s view as well.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The form list is found through R.id.rv_main_form.
   */
  @NonNull
  public final RecyclerView rvMainForm;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView welcomeImg;

  private ActivityPregCheckBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView bookTitle, @NonNull Button confirmCheck,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView rvMainForm,
      @NonNull TextView textView3, @NonNull Toolbar toolbar, @NonNull ImageView welcomeImg) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookTitle = bookTitle;
    this.confirmCheck = confirmCheck;
    this.coordinatorLayout = coordinatorLayout;
    this.rvMainForm = rvMainForm;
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
  public static ActivityPregCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root view is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params, and attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preg_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregCheckBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if back_btn, book_title and confirm_check are found but rv_main_form is not, id
      // is R.id.rv_main_form at the break, and the message names it.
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

      id = R.id.confirm_check;
      Button confirmCheck = (Button) rootView.findViewById(id);
      if (confirmCheck == null) {
        break missingId;
      }

      // No lookup and no null check are needed, since the root was passed in as non-null; this
      // step can never be the reason bind fails.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_main_form;
      RecyclerView rvMainForm = (RecyclerView) rootView.findViewById(id);
      if (rvMainForm == null) {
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

      return new ActivityPregCheckBinding((CoordinatorLayout) rootView, backBtn, bookTitle,
          confirmCheck, coordinatorLayout, rvMainForm, textView3, toolbar, welcomeImg);
    }
    // getResourceName expands the int ID to package:type/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
