/*
 * Binds the feedback form layout and exposes its two edit texts, its image recycler view and its
 * text views as final fields. The inflate overloads create the tree and delegate to bind. bind
 * checks the eight required children in a fixed order and either returns a fully populated object
 * or throws, so a constructed binding never holds a null field.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to ConstraintLayout, so
   * a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etProblemContent;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final YoloTextView tvEmail;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final YoloTextView tvProblemDescription;

  @NonNull
  public final YoloTextView tvProvideImg;

  @NonNull
  public final YoloTextView tvTextCount;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etProblemContent, @NonNull RecyclerView rvImg,
      @NonNull YoloTextView tvEmail, @NonNull TextView tvFeedback,
      @NonNull YoloTextView tvProblemDescription, @NonNull YoloTextView tvProvideImg,
      @NonNull YoloTextView tvTextCount) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etProblemContent = etProblemContent;
    this.rvImg = rvImg;
    this.tvEmail = tvEmail;
    this.tvFeedback = tvFeedback;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProvideImg = tvProvideImg;
    this.tvTextCount = tvTextCount;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attaching happens
    // only through the explicit addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null; if et_email and
    // et_problem_content exist but rv_img is absent, id still holds rv_img when control leaves the
    // block, so the exception names rv_img and the later views are not searched.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_problem_content;
      EditText etProblemContent = ViewBindings.findChildViewById(rootView, id);
      if (etProblemContent == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_email;
      YoloTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_problem_description;
      YoloTextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tv_provide_img;
      YoloTextView tvProvideImg = ViewBindings.findChildViewById(rootView, id);
      if (tvProvideImg == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      YoloTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((ConstraintLayout) rootView, etEmail, etProblemContent,
          rvImg, tvEmail, tvFeedback, tvProblemDescription, tvProvideImg, tvTextCount);
    }
    // Turns the failing numeric ID into its package-qualified resource name, so the exception
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
