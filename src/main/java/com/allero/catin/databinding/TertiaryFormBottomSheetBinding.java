/*
 * Binds tertiary_form_bottom_sheet: a LinearLayout root with a Button and a RecyclerView. bind
 * checks the two children in order and throws a NullPointerException naming the first one absent.
 * Both inflate overloads end in bind. tertiaryFormBottomSheet is the root itself, exposed
 * alongside getRoot.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class TertiaryFormBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextTertiary;

  @NonNull
  public final RecyclerView rvTertiaryForm;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout tertiaryFormBottomSheet;

  private TertiaryFormBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextTertiary, @NonNull RecyclerView rvTertiaryForm,
      @NonNull LinearLayout tertiaryFormBottomSheet) {
    this.rootView = rootView;
    this.btnNextTertiary = btnNextTertiary;
    this.rvTertiaryForm = rvTertiaryForm;
    this.tertiaryFormBottomSheet = tertiaryFormBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TertiaryFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TertiaryFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.tertiary_form_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TertiaryFormBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next_tertiary;
      Button btnNextTertiary = rootView.findViewById(id);
      if (btnNextTertiary == null) {
        break missingId;
      }

      id = R.id.rv_tertiary_form;
      RecyclerView rvTertiaryForm = rootView.findViewById(id);
      if (rvTertiaryForm == null) {
        break missingId;
      }

      // The only cast, made after both lookups succeed; a wrong root type therefore surfaces as
      // ClassCastException, never as a missing-ID message.
      LinearLayout tertiaryFormBottomSheet = (LinearLayout) rootView;

      return new TertiaryFormBottomSheetBinding((LinearLayout) rootView, btnNextTertiary,
          rvTertiaryForm, tertiaryFormBottomSheet);
    }
    // id here is btn_next_tertiary or rv_tertiary_form, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
