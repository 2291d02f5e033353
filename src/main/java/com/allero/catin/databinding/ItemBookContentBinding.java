/*
 * Binds the item_book_content layout, a CardView root carrying a LinearLayout and a TextView, into
 * a holder of final view fields. inflate creates the view tree and hands it to bind, which looks
 * up both children and throws as soon as one is missing.
 */
package com.allero.catin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allero.catin.R;

public final class ItemBookContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind fills both from the one cast.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  private ItemBookContentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException and never reaches the missing-ID report.
      CardView cardView = (CardView) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBookContentBinding((CardView) rootView, cardView, llContent, tvName);
    }
    // id still holds the failed lookup's identifier, ll_content or tv_name, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
