package com.bribeza.live.event

import android.content.Intent

/** An app-wide event: its name and the extras that go with it. */
class EventWrapper(val event: String, val data: Intent? = null)
