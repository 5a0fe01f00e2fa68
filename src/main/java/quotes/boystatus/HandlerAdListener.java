/*
 * Forwards a banner's successful load to the Handler given at construction as a message whose what
 * is 121; the other ad callbacks do nothing.
 */
package quotes.boystatus;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

public class HandlerAdListener extends AdListener {
    private Context context;
    private Handler handler;

    public HandlerAdListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
        // Tells the owning activity that the banner is ready to be shown
        Message message = new Message();
        message.what = 121;
        // With a null handler the load is simply not reported.
        if (this.handler != null) {
            this.handler.sendMessage(message);
        }
    }

    public void onAdOpened() {
    }
}
