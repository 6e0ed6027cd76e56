/*
 * Wraps the audio message layout, holding its ConstraintLayout root, a LottieAnimationView and a
 * time label. inflate creates the layout and passes the root to bind. bind finds both children in
 * order and only then calls the private constructor. A missing child ends bind with a
 * NullPointerException that names the absent ID.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;

public final class AudioMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView audioLottie;

  @NonNull
  public final AppCompatTextView tvTime;

  private AudioMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView audioLottie, @NonNull AppCompatTextView tvTime) {
    // getRoot returns rootView unchanged, so it is the same object that was passed to
    // bind.
    this.rootView = rootView;
    this.audioLottie = audioLottie;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so the view is not attached here. The branch below adds it to
    // the parent only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the ID that failed. If both
    // views are missing, only audio_lottie is reported, because it is checked first.
    missingId: {
      id = R.id.audio_lottie;
      LottieAnimationView audioLottie = ViewBindings.findChildViewById(rootView, id);
      if (audioLottie == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout at this point, so a root of another type throws
      // ClassCastException even when both children exist.
      return new AudioMessageViewBinding((ConstraintLayout) rootView, audioLottie, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
