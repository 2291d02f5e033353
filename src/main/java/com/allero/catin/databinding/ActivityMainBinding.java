/*
 * Holds direct references to the three buttons, the subtitle text views and the toolbar of the
 * activity_main layout. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up all eleven child views by ID in a fixed order and builds the instance only when every
 * one is present; the first one it cannot find ends the lookup with a NullPointerException naming
 * that ID. The instance keeps no state beyond these final references, so it must be rebuilt for a
 * new tree.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed back by getRoot; bind requires it to be a
   * CoordinatorLayout and casts it when constructing the instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The three Button fields are typed as Button, so bind's casts throw ClassCastException if a
   * view with one of these IDs is another widget type.
   */
  @NonNull
  public final Button bookBtn;

  @NonNull
  public final Button pregCheckBtn;

  @NonNull
  public final Button pregScreeningBtn;

  /**
   * The subtitle fields are plain TextViews looked up by their sub_title IDs; the digits in the
   * field names come from the ID entries, such as sub_title_2_1 becoming subTitle21.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitle21;

  @NonNull
  public final TextView subTitle22;

  @NonNull
  public final TextView subTitle31;

  @NonNull
  public final TextView subTitle32;

  @NonNull
  public final TextView subTitleBtn1;

  @NonNull
  public final TextView subTitleBtn2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bookBtn,
      @NonNull Button pregCheckBtn, @NonNull Button pregScreeningBtn, @NonNull TextView subTitle,
      @NonNull TextView subTitle21, @NonNull TextView subTitle22, @NonNull TextView subTitle31,
      @NonNull TextView subTitle32, @NonNull TextView subTitleBtn1, @NonNull TextView subTitleBtn2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookBtn = bookBtn;
    this.pregCheckBtn = pregCheckBtn;
    this.pregScreeningBtn = pregScreeningBtn;
    this.subTitle = subTitle;
    this.subTitle21 = subTitle21;
    this.subTitle22 = subTitle22;
    this.subTitle31 = subTitle31;
    this.subTitle32 = subTitle32;
    this.subTitleBtn1 = subTitleBtn1;
    this.subTitleBtn2 = subTitleBtn2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not taken from a container and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching
    // happens through addView below, and that call needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and each one overwrites id, so whichever lookup fails decides
      // the ID named in the exception. Example: with book_btn through sub_title_2_1 present and
      // sub_title_2_2 absent, the break leaves id at R.id.sub_title_2_2 and the remaining five
      // lookups are skipped.
      id = R.id.book_btn;
      Button bookBtn = (Button) rootView.findViewById(id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.preg_check_btn;
      Button pregCheckBtn = (Button) rootView.findViewById(id);
      if (pregCheckBtn == null) {
        break missingId;
      }

      id = R.id.preg_screening_btn;
      Button pregScreeningBtn = (Button) rootView.findViewById(id);
      if (pregScreeningBtn == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_2_1;
      TextView subTitle21 = (TextView) rootView.findViewById(id);
      if (subTitle21 == null) {
        break missingId;
      }

      id = R.id.sub_title_2_2;
      TextView subTitle22 = (TextView) rootView.findViewById(id);
      if (subTitle22 == null) {
        break missingId;
      }

      id = R.id.sub_title_3_1;
      TextView subTitle31 = (TextView) rootView.findViewById(id);
      if (subTitle31 == null) {
        break missingId;
      }

      id = R.id.sub_title_3_2;
      TextView subTitle32 = (TextView) rootView.findViewById(id);
      if (subTitle32 == null) {
        break missingId;
      }

      id = R.id.sub_title_btn_1;
      TextView subTitleBtn1 = (TextView) rootView.findViewById(id);
      if (subTitleBtn1 == null) {
        break missingId;
      }

      id = R.id.sub_title_btn_2;
      TextView subTitleBtn2 = (TextView) rootView.findViewById(id);
      if (subTitleBtn2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views, which is what lets every
      // field be marked NonNull.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bookBtn, pregCheckBtn,
          pregScreeningBtn, subTitle, subTitle21, subTitle22, subTitle31, subTitle32, subTitleBtn1,
          subTitleBtn2, toolbar);
    }
    // Resolves the failing int ID into its package:type/entry name so the message shows a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
