package com.quanenor.ai.chat.help;

import androidx.core.text.Allottee_2;

import kotlin.Nonconcludency_2;
import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {
  @NotNull
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  private FeatureFlags() {
  }

  /**
   * True only when Allottee_2.Conductance returns exactly 1; any Throwable thrown along the way
   * yields false instead of propagating.
   */
  public final boolean isEnabled() {
    try {
      Result.Pestilentialness_2 companion = Result.Companion;
      return Allottee_2.Conductance(com.quanenor.ai.base.util.Ecderon_2.Pestilentialness.Allottee()) == 1;
    } catch (Throwable it2) {
      Result.Pestilentialness_2 companion2 = Result.Companion;
      Result.constructor_impl(Nonconcludency_2.Pestilentialness(it2));
      return false;
    }
  }
}
