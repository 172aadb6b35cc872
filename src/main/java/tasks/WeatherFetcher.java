/*
 * Asks MainService for the ticker configuration and, on success with a non-null result, posts it
 * on the default EventBus as a MarqueeEvent of type 3.
 */
package tasks;

import com.nordetra.services.network.MainService;
import com.nordetra.services.network.types.ServerError;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;
import events.MarqueeEvent;
import model.Marquee;

// Fetches the ticker's configuration and hands it to the ticker (type 3)
public class WeatherFetcher {

    public void fetch() {
        MainService.getInstance().fetchMarquees(new ResultCallback<Marquee, ServerError>() {
            @Override
            public void onSuccess(Marquee marquee) {
                if (marquee != null) {
                    EventBus.getDefault().post(new MarqueeEvent(3, marquee));
                }
            }

            // A failure posts nothing, so subscribers see no event for this fetch.
            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
