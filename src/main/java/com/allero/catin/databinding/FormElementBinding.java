/*
 * Holds references to the two views of the form_element layout, a title text and an editable value
 * field inside a LinearLayout. inflate builds the tree and passes its root to bind, which finds
 * both views by ID and either builds the instance or throws a NullPointerException naming the
 * first absent ID.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class FormElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to AppCompatTextView in bind, so a plain view with this ID of another class fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView formElementTitle;

  /**
   * The editable field, cast to AppCompatEditText in bind.
   */
  @NonNull
  public final AppCompatEditText formElementValue;

  private FormElementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView formElementTitle, @NonNull AppCompatEditText formElementValue) {
    this.rootView = rootView;
    this.formElementTitle = formElementTitle;
    this.formElementValue = formElementValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params, and addView below attaches,
    // needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The title is checked first, so if both views are absent the message names
      // formElementTitle.
      id = R.id.formElementTitle;
      AppCompatTextView formElementTitle = (AppCompatTextView) rootView.findViewById(id);
      if (formElementTitle == null) {
        break missingId;
      }

      id = R.id.formElementValue;
      AppCompatEditText formElementValue = (AppCompatEditText) rootView.findViewById(id);
      if (formElementValue == null) {
        break missingId;
      }

      return new FormElementBinding((LinearLayout) rootView, formElementTitle, formElementValue);
    }
    // getResourceName expands the int ID to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
