/*
 * Holds the root of one inflated layout, which must be a LinearLayout. inflate creates the view
 * hierarchy and can add it to a parent, then passes it to bind. bind checks for a TextView with id
 * tv_text and only then creates the handle, whose getRoot returns that root unchanged.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytejourney.and.whisper.R;

public final class WhisperComBytejourneyAndWhisperZfgfcg6ActivityZjrxep15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperZfgfcg6ActivityZjrxep15Binding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZfgfcg6ActivityZjrxep15Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZfgfcg6ActivityZjrxep15Binding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view; a non-null parent still provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zfgfcg6_activity_zjrxep15, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZfgfcg6ActivityZjrxep15Binding bind(@NonNull View rootView) {
    // Searches the children of rootView and their descendants for tv_text.
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_text);
      // getResourceName supplies the readable id name, so the error says which view is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // If rootView is not a LinearLayout, this cast throws ClassCastException.
    return new WhisperComBytejourneyAndWhisperZfgfcg6ActivityZjrxep15Binding((LinearLayout) rootView, textView);
  }
}
