/*
 * Binds the fragment_add_custom_role4 layout, whose root is a ConstraintLayout, and exposes its
 * back, save and two tip buttons, description editor and tip container as final fields. bind
 * checks eight ids, among them a RealtimeBlurView under blur_view and a tv_name text view. It then
 * either builds the binding or throws, naming the first absent id. The fully qualified
 * com.bytejourney.and.whisper.R references are the same class as the imported R, so mixing the two
 * forms changes nothing.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FragmentAddCustomRole4Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final AppCompatTextView charTipButton;

  @NonNull
  public final AppCompatEditText descEdit;

  /**
   * The layout must give input_tip_view the FrameLayout class, or bind throws ClassCastException
   * when assigning it.
   */
  @NonNull
  public final FrameLayout inputTipView;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final AppCompatTextView userTipButton;

  /**
   * Private, so instances come only from bind, which passes eight checked views; the root arrives
   * already cast to ConstraintLayout.
   */
  private FragmentAddCustomRole4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backButton, @NonNull RealtimeBlurView blurView,
      @NonNull AppCompatTextView charTipButton, @NonNull AppCompatEditText descEdit,
      @NonNull FrameLayout inputTipView, @NonNull AppCompatTextView saveButton,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView userTipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.charTipButton = charTipButton;
    this.descEdit = descEdit;
    this.inputTipView = inputTipView;
    this.saveButton = saveButton;
    this.userTipButton = userTipButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the XML root are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.fragment_add_custom_role4,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole4Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id naming the view that was missing, so the
    // constructor call runs only after all eight succeed.
    missingId: {
      id = R.id.back_button;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.blur_view;
      // RealtimeBlurView comes from an external blur library; a missing blur_view aborts the bind
      // like any other required view.
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.char_tip_button;
      AppCompatTextView charTipButton = ViewBindings.findChildViewById(rootView, id);
      if (charTipButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.desc_edit;
      AppCompatEditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.input_tip_view;
      FrameLayout inputTipView = ViewBindings.findChildViewById(rootView, id);
      if (inputTipView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: a layout missing only user_tip_button passes the seven earlier checks and still
      // throws, with id set to R.id.user_tip_button.
      id = com.bytejourney.and.whisper.R.id.user_tip_button;
      AppCompatTextView userTipButton = ViewBindings.findChildViewById(rootView, id);
      if (userTipButton == null) {
        break missingId;
      }

      return new FragmentAddCustomRole4Binding((ConstraintLayout) rootView, backButton, blurView,
          charTipButton, descEdit, inputTipView, saveButton, tvName, userTipButton);
    }
    // The message carries the resource name in package:id/entry form; callers handling a missing
    // layout view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
