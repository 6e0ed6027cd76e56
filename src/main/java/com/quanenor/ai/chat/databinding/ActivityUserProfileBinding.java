/*
 * Wraps the profile layout and keeps typed references to twelve child views: the back button, the
 * avatar image, five FrameLayout rows for name, gender, gender preference, did and uid, and five
 * YoloTextView labels that belong to those rows. inflate creates the layout and forwards its root
 * to bind. bind looks up each child in a fixed order and only constructs the binding once all
 * twelve are present. If any child is missing, it stops at that child and throws. All references
 * are final, so a caller gets either a fully populated binding or an exception, never a partial
 * object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.RtlImageView;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView backButton;

  @NonNull
  public final FrameLayout didLayout;

  @NonNull
  public final FrameLayout genderButton;

  @NonNull
  public final FrameLayout genderPreferenceButton;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final FrameLayout nameButton;

  @NonNull
  public final YoloTextView tvDid;

  @NonNull
  public final YoloTextView tvGender;

  @NonNull
  public final YoloTextView tvGenderPreference;

  @NonNull
  public final YoloTextView tvName;

  @NonNull
  public final YoloTextView tvUid;

  @NonNull
  public final FrameLayout uidLayout;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the
   * arguments as given and never checks them, because bind has already rejected any null lookup.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView backButton, @NonNull FrameLayout didLayout,
      @NonNull FrameLayout genderButton, @NonNull FrameLayout genderPreferenceButton,
      @NonNull AppCompatImageView ivAvatar, @NonNull FrameLayout nameButton,
      @NonNull YoloTextView tvDid, @NonNull YoloTextView tvGender,
      @NonNull YoloTextView tvGenderPreference, @NonNull YoloTextView tvName,
      @NonNull YoloTextView tvUid, @NonNull FrameLayout uidLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.didLayout = didLayout;
    this.genderButton = genderButton;
    this.genderPreferenceButton = genderPreferenceButton;
    this.ivAvatar = ivAvatar;
    this.nameButton = nameButton;
    this.tvDid = tvDid;
    this.tvGender = tvGender;
    this.tvGenderPreference = tvGenderPreference;
    this.tvName = tvName;
    this.tvUid = tvUid;
    this.uidLayout = uidLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout parameters but left detached. The
    // attachToParent branch then adds it explicitly, which needs a non-null parent; the
    // one-argument inflate passes null and false, so that branch is skipped.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_user_profile,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so when a break occurs, id identifies
    // the view that was not found. Lookups run in the listed order, which means only the first
    // missing view is reported. For example, if tv_gender and uid_layout are both absent, the
    // message names tv_gender, because the block exits before uid_layout is checked.
    missingId: {
      id = R.id.back_button;
      // The result of findChildViewById is cast to RtlImageView on assignment. A back_button of
      // another view class therefore fails with ClassCastException instead of reaching the
      // missing-view message.
      RtlImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.did_layout;
      FrameLayout didLayout = ViewBindings.findChildViewById(rootView, id);
      if (didLayout == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.gender_button;
      FrameLayout genderButton = ViewBindings.findChildViewById(rootView, id);
      if (genderButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.gender_preference_button;
      FrameLayout genderPreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (genderPreferenceButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.name_button;
      FrameLayout nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_did;
      YoloTextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_gender;
      YoloTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_gender_preference;
      YoloTextView tvGenderPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderPreference == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_name;
      YoloTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_uid;
      YoloTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.uid_layout;
      FrameLayout uidLayout = ViewBindings.findChildViewById(rootView, id);
      if (uidLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root class
      // throws ClassCastException after all twelve lookups succeed.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, backButton, didLayout,
          genderButton, genderPreferenceButton, ivAvatar, nameButton, tvDid, tvGender,
          tvGenderPreference, tvName, tvUid, uidLayout);
    }
    // This line is reached only through a break. It converts the failing numeric ID into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
