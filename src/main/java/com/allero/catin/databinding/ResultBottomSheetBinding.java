/*
 * Binds result_bottom_sheet: a LinearLayout root with an ImageView, a RecyclerView and two
 * TextViews. bind checks each child in order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. The root is exposed both through getRoot and as
 * resultBottomSheet, which refer to the same object. inflate builds the tree, optionally attaches
 * it, and then relies on bind for all lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class ResultBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGeneralResponse;

  /**
   * The root view itself, cast rather than looked up; identical to rootView.
   */
  @NonNull
  public final LinearLayout resultBottomSheet;

  @NonNull
  public final RecyclerView rvResponse;

  @NonNull
  public final TextView tvCountResponse;

  @NonNull
  public final TextView tvGeneralResponseRes;

  private ResultBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGeneralResponse, @NonNull LinearLayout resultBottomSheet,
      @NonNull RecyclerView rvResponse, @NonNull TextView tvCountResponse,
      @NonNull TextView tvGeneralResponseRes) {
    this.rootView = rootView;
    this.ivGeneralResponse = ivGeneralResponse;
    this.resultBottomSheet = resultBottomSheet;
    this.rvResponse = rvResponse;
    this.tvCountResponse = tvCountResponse;
    this.tvGeneralResponseRes = tvGeneralResponseRes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_general_response;
      ImageView ivGeneralResponse = rootView.findViewById(id);
      if (ivGeneralResponse == null) {
        break missingId;
      }

      // Cast after the first lookup: a missing iv_general_response gives the NullPointerException,
      // otherwise a non-LinearLayout root throws ClassCastException here before rv_response is
      // checked.
      LinearLayout resultBottomSheet = (LinearLayout) rootView;

      // findViewById infers the target type from this assignment, so a view with this ID that is
      // not an androidx RecyclerView throws ClassCastException instead of counting as missing.
      id = R.id.rv_response;
      RecyclerView rvResponse = rootView.findViewById(id);
      if (rvResponse == null) {
        break missingId;
      }

      id = R.id.tv_count_response;
      TextView tvCountResponse = rootView.findViewById(id);
      if (tvCountResponse == null) {
        break missingId;
      }

      id = R.id.tv_general_response_res;
      TextView tvGeneralResponseRes = rootView.findViewById(id);
      if (tvGeneralResponseRes == null) {
        break missingId;
      }

      return new ResultBottomSheetBinding((LinearLayout) rootView, ivGeneralResponse,
          resultBottomSheet, rvResponse, tvCountResponse, tvGeneralResponseRes);
    }
    // id holds whichever of the four lookups failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
