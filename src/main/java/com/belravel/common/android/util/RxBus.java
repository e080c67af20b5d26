package com.belravel.common.android.util;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** The app's event bus: posted events go to the listeners registered for their class. */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private static final java.util.Map<String, RxBus> NAMED = new java.util.concurrent.ConcurrentHashMap<>();

    private final Subject<Object, Object> events = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /** A bus of its own for the given name, apart from the app's bus. */
    public static RxBus getNamedInstance(String name) {
        return NAMED.computeIfAbsent(name, n -> new RxBus());
    }

    /** Calls {@code onEvent} with each event of the class posted from now on, until the subscription ends. */
    public <T> Subscription register(Class<T> eventClass, Action1<T> onEvent) {
        return events.ofType(eventClass).subscribe(onEvent);
    }

    public void post(Object event) {
        events.onNext(event);
    }
}
