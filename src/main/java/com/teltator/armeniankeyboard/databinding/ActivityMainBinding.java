/*
 * Binds the main layout, a DrawerLayout, to typed fields for each drawer entry: about us, default
 * Armenian, home, more apps, rate us, setting and translator. inflate builds the tree from
 * R.layout.activity_main and passes its root to bind. bind looks up each entry by id and builds
 * the binding only if all are present. The drawerLayout field is the root itself rather than a
 * looked-up child. A missing entry makes bind throw NullPointerException naming its id.
 */
package com.teltator.armeniankeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.armeniankeyboard.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout aboutus;

  @NonNull
  public final LinearLayout defaultArmenian;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout moreapp;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout translator;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout aboutus,
      @NonNull LinearLayout defaultArmenian, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout home, @NonNull LinearLayout moreapp, @NonNull LinearLayout rateUs,
      @NonNull LinearLayout setting, @NonNull LinearLayout translator) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.defaultArmenian = defaultArmenian;
    this.drawerLayout = drawerLayout;
    this.home = home;
    this.moreapp = moreapp;
    this.rateUs = rateUs;
    this.setting = setting;
    this.translator = translator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when requested; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check skips the constructor, and id keeps the id that failed.
    missingId: {
      id = R.id.aboutus;
      LinearLayout aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.defaultArmenian;
      LinearLayout defaultArmenian = ViewBindings.findChildViewById(rootView, id);
      if (defaultArmenian == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so this step cannot fail, and the root must be a
      // DrawerLayout or the cast throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.moreapp;
      LinearLayout moreapp = ViewBindings.findChildViewById(rootView, id);
      if (moreapp == null) {
        break missingId;
      }

      // The id rate_us maps to the field rateUs.
      id = R.id.rate_us;
      LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.translator;
      LinearLayout translator = ViewBindings.findChildViewById(rootView, id);
      if (translator == null) {
        break missingId;
      }

      // rootView and drawerLayout refer to the same DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, aboutus, defaultArmenian, drawerLayout,
          home, moreapp, rateUs, setting, translator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
