/*
 * Binds the activity_user_feedback layout to a holder with typed final fields for its back button,
 * title bar, RecyclerView, line view, input frame, message EditText, picture button and send
 * button. inflate builds the tree from the layout and hands it to bind. bind looks up the eight
 * views in a fixed order and either constructs the holder or throws naming the first id it could
 * not find. Because the constructor is private and called only from bind, every field on an
 * instance is non-null.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout inputLayout;

  /**
   * Held as a plain View, so any widget class used for line_view in the layout binds without a
   * cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatImageView pictureButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Private, so the only way to get an instance is through bind after all eight lookups succeed.
   */
  private ActivityUserFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull FrameLayout inputLayout,
      @NonNull View lineView, @NonNull AppCompatEditText messageInput,
      @NonNull AppCompatImageView pictureButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView sendButton, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputLayout = inputLayout;
    this.lineView = lineView;
    this.messageInput = messageInput;
    this.pictureButton = pictureButton;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind cast and stored. The eight child fields were all
    // found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so parent only shapes layout params.
    // The explicit addView then needs a non-null parent.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each search means a null result breaks out with that view's id. If
      // message_input alone were missing, three lookups would pass and the message would name
      // message_input.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if several views are absent only the earliest in this
      // order is reported.
      id = com.bytejourney.and.whisper.R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.picture_button;
      AppCompatImageView pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.send_button;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityUserFeedbackBinding((ConstraintLayout) rootView, backButton, inputLayout,
          lineView, messageInput, pictureButton, recyclerView, sendButton, titleBar);
    }
    // Converts the failing integer id to its qualified resource name, so the exception ends in
    // something like id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
