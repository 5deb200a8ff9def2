/*
 * Binds the add-keyboard layout, an ad view and two list views, to typed fields. inflate builds
 * the tree from R.layout.activity_add_keyboard and passes its root to bind. bind checks each child
 * by id in field order and builds the binding only when all are found. The root must be a
 * LinearLayout because bind casts it. A missing child ends in NullPointerException naming that id.
 */
package com.teltator.armeniankeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.teltator.armeniankeyboard.R;

public final class ActivityAddKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adViewkeyboard;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ListView listview2;

  private ActivityAddKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewkeyboard, @NonNull ListView listview, @NonNull ListView listview2) {
    this.rootView = rootView;
    this.adViewkeyboard = adViewkeyboard;
    this.listview = listview;
    this.listview2 = listview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets the layout root; attaching happens on the next
    // line only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id still holds the
    // id that failed.
    missingId: {
      id = R.id.adViewkeyboard;
      AdView adViewkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (adViewkeyboard == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview2;
      ListView listview2 = ViewBindings.findChildViewById(rootView, id);
      if (listview2 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ActivityAddKeyboardBinding((LinearLayout) rootView, adViewkeyboard, listview,
          listview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
