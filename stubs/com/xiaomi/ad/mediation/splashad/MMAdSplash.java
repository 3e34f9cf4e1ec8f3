// Stand-in for the ad mediation SDK's splash ad: the ad is a plain Skip button that closes
// by itself once the request's timeout has passed.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.os.Handler;
import android.widget.Button;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    private final Activity activity;

    public MMAdSplash(Activity activity, String tagId) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        Handler handler = new Handler();
        Runnable dismiss = listener::onAdDismissed;
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(dismiss);
            listener.onAdSkip();
        });
        config.splashContainer.addView(skip);
        listener.onAdShow();
        handler.postDelayed(dismiss, config.splashAdTimeOut);
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
