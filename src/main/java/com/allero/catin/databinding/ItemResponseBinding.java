/*
 * Holds the views of the item_response layout: a CardView root with an ImageView, a LinearLayout
 * and two TextViews. bind resolves the four children in a fixed order and stops at the first one
 * absent. Both inflate overloads end by calling bind, so an instance only exists once every
 * reference has been found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class ItemResponseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up; this is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvResponseSubject;

  @NonNull
  public final TextView tvResponses;

  private ItemResponseBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivType, @NonNull LinearLayout llContent,
      @NonNull TextView tvResponseSubject, @NonNull TextView tvResponses) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivType = ivType;
    this.llContent = llContent;
    this.tvResponseSubject = tvResponseSubject;
    this.tvResponses = tvResponses;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_response, parent, false);
    // Attaching is done here by hand, after inflation with attach set to false, so the same root
    // is what bind receives either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResponseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a non-CardView root throws ClassCastException before any child is
      // checked.
      CardView cardView = (CardView) rootView;

      // Checks run iv_type, ll_content, tv_response_subject, tv_responses; with several missing
      // only the earliest is reported, e.g. ll_content and tv_responses both absent yields a
      // message naming ll_content.
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_response_subject;
      TextView tvResponseSubject = rootView.findViewById(id);
      if (tvResponseSubject == null) {
        break missingId;
      }

      id = R.id.tv_responses;
      TextView tvResponses = rootView.findViewById(id);
      if (tvResponses == null) {
        break missingId;
      }

      return new ItemResponseBinding((CardView) rootView, cardView, ivType, llContent,
          tvResponseSubject, tvResponses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
