/*
 * Wraps the form_element_switch layout: a LinearLayout root holding a title, a SwitchCompat and
 * two text views, each looked up once and kept as a final field. Both inflate overloads build the
 * view tree and pass its root to bind. bind runs every findViewById and throws if a required view
 * is absent, so any returned instance has all four views. bind can also be called on a root that
 * was inflated elsewhere.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class FormElementSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView formElementNegativeText;

  @NonNull
  public final AppCompatTextView formElementPositiveText;

  @NonNull
  public final SwitchCompat formElementSwitch;

  @NonNull
  public final AppCompatTextView formElementTitle;

  private FormElementSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView formElementNegativeText,
      @NonNull AppCompatTextView formElementPositiveText,
      @NonNull SwitchCompat formElementSwitch, @NonNull AppCompatTextView formElementTitle) {
    this.rootView = rootView;
    this.formElementNegativeText = formElementNegativeText;
    this.formElementPositiveText = formElementPositiveText;
    this.formElementSwitch = formElementSwitch;
    this.formElementTitle = formElementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes resolve against it; attaching is
    // left to the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.form_element_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; for example, a tree lacking formElementSwitch breaks at that check and the
    // exception names that resource.
    missingId: {
      id = R.id.formElementNegativeText;
      AppCompatTextView formElementNegativeText = rootView.findViewById(id);
      if (formElementNegativeText == null) {
        break missingId;
      }

      id = R.id.formElementPositiveText;
      AppCompatTextView formElementPositiveText = rootView.findViewById(id);
      if (formElementPositiveText == null) {
        break missingId;
      }

      id = R.id.formElementSwitch;
      SwitchCompat formElementSwitch = rootView.findViewById(id);
      if (formElementSwitch == null) {
        break missingId;
      }

      id = R.id.formElementTitle;
      AppCompatTextView formElementTitle = rootView.findViewById(id);
      if (formElementTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException rather than the missing-ID error.
      return new FormElementSwitchBinding((LinearLayout) rootView, formElementNegativeText,
          formElementPositiveText, formElementSwitch, formElementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
