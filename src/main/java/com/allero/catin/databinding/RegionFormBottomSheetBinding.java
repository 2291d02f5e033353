/*
 * Binds region_form_bottom_sheet: a LinearLayout root containing four AppCompatSpinner views, a
 * Button and a TextView. bind looks them up in a fixed order, breaking out at the first one absent
 * to report its resource name, and both inflate overloads end in bind. regionFormBottomSheet is
 * not looked up; it is the root itself, so it and getRoot return the same object.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class RegionFormBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextRegion;

  @NonNull
  public final AppCompatSpinner f5DesaSpinner;

  @NonNull
  public final AppCompatSpinner f5KabkotSpinner;

  @NonNull
  public final AppCompatSpinner f5KecamatanSpinner;

  @NonNull
  public final AppCompatSpinner f5ProvinsiSpinner;

  /**
   * Shares its object with rootView; changing one changes the view both refer to.
   */
  @NonNull
  public final LinearLayout regionFormBottomSheet;

  @NonNull
  public final TextView tvGeneralResponse;

  private RegionFormBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextRegion, @NonNull AppCompatSpinner f5DesaSpinner,
      @NonNull AppCompatSpinner f5KabkotSpinner, @NonNull AppCompatSpinner f5KecamatanSpinner,
      @NonNull AppCompatSpinner f5ProvinsiSpinner, @NonNull LinearLayout regionFormBottomSheet,
      @NonNull TextView tvGeneralResponse) {
    this.rootView = rootView;
    this.btnNextRegion = btnNextRegion;
    this.f5DesaSpinner = f5DesaSpinner;
    this.f5KabkotSpinner = f5KabkotSpinner;
    this.f5KecamatanSpinner = f5KecamatanSpinner;
    this.f5ProvinsiSpinner = f5ProvinsiSpinner;
    this.regionFormBottomSheet = regionFormBottomSheet;
    this.tvGeneralResponse = tvGeneralResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does it, so the returned binding's root
    // is the inflated view whether or not it was attached.
    View root = inflater.inflate(R.layout.region_form_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionFormBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: btn_next_region, the four spinners, then tv_general_response; the first
      // missing one is the one the exception names.
      id = R.id.btn_next_region;
      Button btnNextRegion = rootView.findViewById(id);
      if (btnNextRegion == null) {
        break missingId;
      }

      id = R.id.f5_desa_spinner;
      AppCompatSpinner f5DesaSpinner = rootView.findViewById(id);
      if (f5DesaSpinner == null) {
        break missingId;
      }

      id = R.id.f5_kabkot_spinner;
      AppCompatSpinner f5KabkotSpinner = rootView.findViewById(id);
      if (f5KabkotSpinner == null) {
        break missingId;
      }

      id = R.id.f5_kecamatan_spinner;
      AppCompatSpinner f5KecamatanSpinner = rootView.findViewById(id);
      if (f5KecamatanSpinner == null) {
        break missingId;
      }

      id = R.id.f5_provinsi_spinner;
      AppCompatSpinner f5ProvinsiSpinner = rootView.findViewById(id);
      if (f5ProvinsiSpinner == null) {
        break missingId;
      }

      // The cast sits between lookups: if a spinner or the button is missing, the break happens
      // first and a NullPointerException is thrown even for a wrong root type; otherwise a
      // non-LinearLayout root throws ClassCastException here before tv_general_response is
      // checked.
      LinearLayout regionFormBottomSheet = (LinearLayout) rootView;

      id = R.id.tv_general_response;
      TextView tvGeneralResponse = rootView.findViewById(id);
      if (tvGeneralResponse == null) {
        break missingId;
      }

      return new RegionFormBottomSheetBinding((LinearLayout) rootView, btnNextRegion,
          f5DesaSpinner, f5KabkotSpinner, f5KecamatanSpinner, f5ProvinsiSpinner,
          regionFormBottomSheet, tvGeneralResponse);
    }
    // getResourceName turns the stored integer ID into its full resource name, so the message
    // reads as the ID declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
