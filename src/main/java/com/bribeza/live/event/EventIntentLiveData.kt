package com.bribeza.live.event

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils

/**
 * The app's event bus: screens post named events and every screen observing at that moment gets
 * each of them once. An observer added later does not get the events posted before it.
 */
object EventIntentLiveData {

    val liveEvent: MutableLiveData<EventWrapper> = object : MutableLiveData<EventWrapper>() {
        private var posted = 0

        override fun setValue(value: EventWrapper) {
            posted++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in EventWrapper>) {
            var delivered = posted
            super.observe(owner) {
                // Skip what was posted before this observer came.
                if (posted > delivered) {
                    delivered = posted
                    observer.onChanged(it)
                }
            }
        }
    }

    /** Posts from any thread; delivery happens on the main thread. */
    fun post(event: EventWrapper) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveEvent.value = event
        } else {
            ThreadUtils.runOnUiThread { liveEvent.value = event }
        }
    }
}
