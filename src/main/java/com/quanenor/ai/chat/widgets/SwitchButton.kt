package com.quanenor.ai.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The on/off switch of the settings rows. */
class SwitchButton(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)
