// Stand-in for CountDownTimerSupport (in.xiandan.countdowntimer, library by xiandanin), under the
// names the app imports (timer.CountdownTimer / timer.CountdownListener): ticks on the main Looper
// every interval until the total has run out, then finishes; stop() cancels.
package timer

import android.os.Handler
import android.os.Looper

interface CountdownListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun onCancel()
}

class CountdownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: CountdownListener? = null
    private var remaining = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (remaining <= 0L) {
                running = false
                listener?.onFinish()
                return
            }
            listener?.onTick(remaining)
            remaining -= countDownInterval
            handler.postDelayed(this, countDownInterval)
        }
    }

    fun setListener(listener: CountdownListener?) {
        this.listener = listener
    }

    /** Starts from the full total (a running countdown starts over). */
    fun start() {
        handler.removeCallbacks(tick)
        remaining = millisInFuture
        running = true
        handler.post(tick)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        if (running) {
            running = false
            listener?.onCancel()
        }
    }
}
