/*
 * Binds the role video player's layout to typed references for back, play and save buttons, a seek
 * bar, a TextureView and two time labels under a ConstraintLayout root. inflate creates the root
 * unattached, attaches it to the parent when asked, and passes it to bind. bind checks eight child
 * ids in a fixed order, loading_bar among them, so the layout must contain all eight for a binding
 * to exist. The first missing id ends the checks and is reported by resource name in a
 * NullPointerException.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bytejourney.and.whisper.R;

public final class ActivityChatRoleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextureView textureView;

  /**
   * tvStartTime and tvTotalTime come from the ids tv_start_time and tv_total_time and are passed
   * in as startTime and totalTime.
   */
  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  private ActivityChatRoleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView saveButton,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextureView textureView,
      @NonNull AppCompatTextView startTime, @NonNull AppCompatTextView totalTime) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.seekBar = seekBar;
    this.textureView = textureView;
    this.tvStartTime = startTime;
    this.tvTotalTime = totalTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_chat_role_video,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoleVideoBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks run back_button, loading_bar, play_button, save_button, seek_bar, texture_view,
    // tv_start_time, tv_total_time. A layout missing only seek_bar and tv_total_time fails naming
    // seek_bar.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // loading_bar is required just like the other seven ids; if it is absent, bind throws even
      // when every other view exists.
      id = com.bytejourney.and.whisper.R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.save_button;
      AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_start_time;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_total_time;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the cast then requires the root to
      // be a ConstraintLayout.
      return new ActivityChatRoleVideoBinding((ConstraintLayout) rootView, backButton, loadingBar,
          playButton, saveButton, seekBar, textureView, startTime, totalTime);
    }
    // id holds the last value assigned, which is the one whose lookup failed, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
