package com.quanenor.ai.chat.help;

import androidx.core.text.TextUtilsCompat;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {
  @NotNull
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  private FeatureFlags() {
  }

  /**
   * True only when the current locale lays out right to left (direction 1); any Throwable thrown
   * along the way yields false instead of propagating.
   */
  public final boolean isEnabled() {
    try {
      return TextUtilsCompat.getLayoutDirectionFromLocale(com.quanenor.ai.base.util.LocaleHelper.INSTANCE.currentLocale()) == 1;
    } catch (Throwable it2) {
      return false;
    }
  }
}
