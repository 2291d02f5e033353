/*
 * Binds secondary_form_bottom_sheet: a LinearLayout root with a Button, a RecyclerView and a
 * TextView. Both inflate overloads pass the inflated root to bind, which finds the three children
 * in order and throws a NullPointerException naming the first absent ID. secondaryFormBottomSheet
 * is the root itself, not a looked-up child, so it equals getRoot.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class SecondaryFormBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvSecondaryForm;

  /**
   * Same object as rootView; no separate child view backs it.
   */
  @NonNull
  public final LinearLayout secondaryFormBottomSheet;

  @NonNull
  public final TextView tvGeneralResponse;

  private SecondaryFormBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull RecyclerView rvSecondaryForm, @NonNull LinearLayout secondaryFormBottomSheet,
      @NonNull TextView tvGeneralResponse) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvSecondaryForm = rvSecondaryForm;
    this.secondaryFormBottomSheet = secondaryFormBottomSheet;
    this.tvGeneralResponse = tvGeneralResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.secondary_form_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryFormBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_secondary_form;
      RecyclerView rvSecondaryForm = rootView.findViewById(id);
      if (rvSecondaryForm == null) {
        break missingId;
      }

      // Reached only after btn_next and rv_secondary_form are found; a non-LinearLayout root then
      // throws ClassCastException before tv_general_response is checked.
      LinearLayout secondaryFormBottomSheet = (LinearLayout) rootView;

      // The search covers only this root and its descendants, so a view with the same ID in
      // another layout has no effect here.
      id = R.id.tv_general_response;
      TextView tvGeneralResponse = rootView.findViewById(id);
      if (tvGeneralResponse == null) {
        break missingId;
      }

      return new SecondaryFormBottomSheetBinding((LinearLayout) rootView, btnNext, rvSecondaryForm,
          secondaryFormBottomSheet, tvGeneralResponse);
    }
    // The error path is only reachable through a break, so id always holds a lookup that actually
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
