package io.github.krtkush.lineartimer;

import android.os.CountDownTimer;

/**
 * Stand-in for LinearTimer (io.github.krtkush.lineartimer), which no registry serves here: counts
 * the duration down in one-second ticks, fills its LinearTimerView as the time passes, tells each
 * tick with the time left and calls animationComplete when the time is up.
 */
public class LinearTimer {

    public interface TimerListener {

        void animationComplete();

        void timerTick(long tickUpdateInMillis);

        void onTimerReset();
    }

    public static class Builder {

        private LinearTimerView linearTimerView;
        private long duration;
        private TimerListener timerListener;

        public Builder linearTimerView(LinearTimerView view) {
            linearTimerView = view;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder timerListener(TimerListener listener) {
            timerListener = listener;
            return this;
        }

        public LinearTimer build() {
            return new LinearTimer(this);
        }
    }

    private final LinearTimerView view;
    private final long duration;
    private final TimerListener listener;

    private LinearTimer(Builder builder) {
        view = builder.linearTimerView;
        duration = builder.duration;
        listener = builder.timerListener;
    }

    public void startTimer() {
        new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setElapsed(1f - (float) millisUntilFinished / duration);
                if (listener != null)
                    listener.timerTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                view.setElapsed(1f);
                if (listener != null)
                    listener.animationComplete();
            }
        }.start();
    }
}
