/*
 * Holds references to the PDF view, back button and toolbar of the activity_pdf_view layout.
 * inflate builds the tree and passes its root to bind, which finds the three child views by ID and
 * either wraps them in a new instance or throws a NullPointerException naming the first ID it
 * could not find. The PDFView type comes from the com.pdfview library, and bind casts the found
 * view to it.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pdfview.PDFView;
import com.allero.catin.R;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found through R.id.activityMainPdfView; a view with that ID but of another class makes bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final PDFView activityMainPdfView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPdfViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PDFView activityMainPdfView, @NonNull ImageView backBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMainPdfView = activityMainPdfView;
    this.backBtn = backBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The PDF view is checked first, so if it and back_btn are both absent, the exception names
      // activityMainPdfView.
      id = R.id.activityMainPdfView;
      PDFView activityMainPdfView = (PDFView) rootView.findViewById(id);
      if (activityMainPdfView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPdfViewBinding((CoordinatorLayout) rootView, activityMainPdfView, backBtn,
          toolbar);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
