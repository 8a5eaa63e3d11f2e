package easeui;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.alrezo.tornado.MyApplication;

/**
 * The chat layer's single instance; its notifier vibrates and plays the notification tone for a new
 * message when the tip switches let it.
 */
public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return instance;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public static class EaseNotifier {
        private Ringtone ringtone;

        public void vibrateAndPlayTone() {
            Context context = MyApplication.getInstance();
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Timings in milliseconds: wait 0, vibrate 180, pause 80, vibrate 120. A repeat
                // index of -1 plays the pattern once.
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
            // Created once and reused. If the system returns none, it is looked up again on the
            // next call.
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            // Skipped while the tone is still playing, so messages that arrive close together do
            // not restart it.
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
        }
    }
}
