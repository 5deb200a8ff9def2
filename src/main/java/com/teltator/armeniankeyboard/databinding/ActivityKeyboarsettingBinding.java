/*
 * Binds the keyboard settings layout to typed fields: an ad view, the enable and install buttons
 * with their containers, the sound and vibrate checkboxes, and the theme image and text. inflate
 * builds the tree from R.layout.activity_keyboarsetting and passes the root to bind. bind finds
 * each child by id, casts the root to LinearLayout, and constructs the binding only after every
 * lookup succeeds. The first missing child stops the lookups and raises NullPointerException with
 * that id's resource name. Field order here matches the constructor's argument order, which bind
 * follows when it builds the binding.
 */
package com.teltator.armeniankeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.teltator.armeniankeyboard.R;

public final class ActivityKeyboarsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adViewsetting;

  @NonNull
  public final Button btnEnableKeyboard;

  @NonNull
  public final CheckBox checkBoxSound;

  @NonNull
  public final CheckBox checkBoxVibrate;

  @NonNull
  public final LinearLayout enableBtnLay;

  @NonNull
  public final ImageView imageViewTheme;

  @NonNull
  public final LinearLayout installBtnLay;

  @NonNull
  public final Button installKeyboard;

  @NonNull
  public final TextView textViewTheme;

  private ActivityKeyboarsettingBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewsetting, @NonNull Button btnEnableKeyboard,
      @NonNull CheckBox checkBoxSound, @NonNull CheckBox checkBoxVibrate,
      @NonNull LinearLayout enableBtnLay, @NonNull ImageView imageViewTheme,
      @NonNull LinearLayout installBtnLay, @NonNull Button installKeyboard,
      @NonNull TextView textViewTheme) {
    this.rootView = rootView;
    this.adViewsetting = adViewsetting;
    this.btnEnableKeyboard = btnEnableKeyboard;
    this.checkBoxSound = checkBoxSound;
    this.checkBoxVibrate = checkBoxVibrate;
    this.enableBtnLay = enableBtnLay;
    this.imageViewTheme = imageViewTheme;
    this.installBtnLay = installBtnLay;
    this.installKeyboard = installKeyboard;
    this.textViewTheme = textViewTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboarsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboarsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterward gives the same result as attaching, while bind
    // still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_keyboarsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboarsettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same order as the fields; id is overwritten before each one so the error
    // path names the view that was not found.
    missingId: {
      id = R.id.adViewsetting;
      AdView adViewsetting = ViewBindings.findChildViewById(rootView, id);
      if (adViewsetting == null) {
        break missingId;
      }

      id = R.id.btnEnableKeyboard;
      Button btnEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.checkBoxSound;
      CheckBox checkBoxSound = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSound == null) {
        break missingId;
      }

      id = R.id.checkBoxVibrate;
      CheckBox checkBoxVibrate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVibrate == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as enable_btn_lay, map to camelCase fields such
      // as enableBtnLay.
      id = R.id.enable_btn_lay;
      LinearLayout enableBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (enableBtnLay == null) {
        break missingId;
      }

      id = R.id.imageViewTheme;
      ImageView imageViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTheme == null) {
        break missingId;
      }

      id = R.id.install_btn_lay;
      LinearLayout installBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (installBtnLay == null) {
        break missingId;
      }

      id = R.id.install_keyboard;
      Button installKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (installKeyboard == null) {
        break missingId;
      }

      id = R.id.textViewTheme;
      TextView textViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheme == null) {
        break missingId;
      }

      // Every argument has been null-checked above, so each @NonNull field holds a real view.
      return new ActivityKeyboarsettingBinding((LinearLayout) rootView, adViewsetting,
          btnEnableKeyboard, checkBoxSound, checkBoxVibrate, enableBtnLay, imageViewTheme,
          installBtnLay, installKeyboard, textViewTheme);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
