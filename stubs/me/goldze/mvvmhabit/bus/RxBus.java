package me.goldze.mvvmhabit.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Stand-in for me.goldze.mvvmhabit's RxBus (not served by any registry): an app-wide event bus.
 * Subscribers of an event's class get each event posted after they subscribed, on the thread that
 * posts it.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Posts the event to the current subscribers. Nothing in the app reads sticky events back
     * later (there is no toObservableSticky caller), so the event is not kept.
     */
    public void postSticky(Object event) {
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
