/*
 * An abstract Fragment base that adds no members of its own.
 */
package com.quanenor.ai.chat.util.fragmentBackHandler;

import androidx.fragment.app.Fragment;

public abstract class BackHandledFragment extends Fragment {
}
