/*
 * Binds the about-us layout to typed fields: inflate builds the view tree from
 * R.layout.activity_aboutus and passes its root to bind, which looks up each required child by id.
 * bind casts the root to LinearLayout, so the layout's top element must be one. If a child is
 * missing, bind throws NullPointerException with that id's resource name.
 */
package com.teltator.armeniankeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.armeniankeyboard.R;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView privacytxt;

  private ActivityAboutusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull TextView privacytxt) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.privacytxt = privacytxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand if requested; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored in id before its lookup, so a break leaves id set to the first view that
    // was not found, which the message below reports.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.privacytxt;
      TextView privacytxt = ViewBindings.findChildViewById(rootView, id);
      if (privacytxt == null) {
        break missingId;
      }

      return new ActivityAboutusBinding((LinearLayout) rootView, adFrame, privacytxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
