/*
 * Holds a reference to the single title view of the form_element_header layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up the title by
 * ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class FormElementHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same formElementTitle ID as the form_element layout's title and is cast to
   * AppCompatTextView in bind.
   */
  @NonNull
  public final AppCompatTextView formElementTitle;

  private FormElementHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView formElementTitle) {
    this.rootView = rootView;
    this.formElementTitle = formElementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the header is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.form_element_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.formElementTitle;
      AppCompatTextView formElementTitle = (AppCompatTextView) rootView.findViewById(id);
      if (formElementTitle == null) {
        break missingId;
      }

      return new FormElementHeaderBinding((LinearLayout) rootView, formElementTitle);
    }
    // With one lookup, id can only be R.id.formElementTitle here; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
