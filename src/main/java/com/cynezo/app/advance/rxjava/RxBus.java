/*
 * Process-wide event bus built on one serialized PublishSubject: post pushes any object into it,
 * and subscribers filter the stream by class. Sticky events are also kept in a map, one per
 * runtime class, so toObservableSticky can hand the stored one to subscribers that attach later.
 * Subscriptions can be grouped under their owner's class name with addSubscription and cancelled
 * together through unSubscribe.
 */
package com.cynezo.app.advance.rxjava;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

public class RxBus {

    //单例模式
    private static volatile RxBus mInstance;
    /**
     * SerializedSubject allows post to be called from several threads at once; a bare
     * PublishSubject's onNext must not be called concurrently.
     */
    private SerializedSubject<Object, Object> mSubject;
    /**
     * Created on the first addSubscription call; keys are the owner's fully qualified class name,
     * so all instances of one class share one CompositeSubscription.
     */
    private HashMap<String, CompositeSubscription> mSubscriptionMap;
    /**
     * key-事件的Class
     * value-事件
     */
    private final Map<Class<?>, Object> mStickyEventMap;

    private RxBus() {
        mSubject = new SerializedSubject<>(PublishSubject.create());
        mStickyEventMap = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the second check inside the lock stops two threads from each creating one.
     */
    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送一个新事件
     */
    public void post(Object o) {
        // Only subscribers already attached receive the event; earlier posts are not replayed, and
        // only the sticky map gives late subscribers an event.
        mSubject.onNext(o);
    }

    public <T> Observable<T> tObservable(Class<T> type) {
        // ofType passes instances of type and of its subclasses, already cast to T.
        return mSubject.ofType(type);
    }

    /**
     * 判断是否有订阅者
     */
    public boolean hasObservers() {
        return mSubject.hasObservers();
    }


    /**
     * 添加订阅者
     */
    public <T> Subscription doSubscribe(Class<T> type, Action1<T> next, Action1<Throwable> error) {
        // Subscribes on IO and calls next and error on the main thread; delivery continues until
        // the returned Subscription is unsubscribed.
        return tObservable(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    /**
     * 保存订阅后的subscription
     */
    public void addSubscription(Object o, Subscription subscription) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        String key = o.getClass().getName();
        // An existing group for this class name is extended; otherwise a new CompositeSubscription
        // is created and stored under the key.
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).add(subscription);
        } else {
            CompositeSubscription compositeSubscription = new CompositeSubscription();
            compositeSubscription.add(subscription);
            mSubscriptionMap.put(key, compositeSubscription);
        }
    }

    /**************************以下为Sticky粘性事件****************************/

    /**
     * 发送一个新Sticky事件
     */
    public void postSticky(Object o) {
        synchronized (mStickyEventMap) {
            // Keyed by the exact runtime class, so a later sticky event of the same class replaces
            // the earlier one.
            mStickyEventMap.put(o.getClass(), o);
        }
        //再去发送事件
        post(o);
    }

    /**
     * 根据传递的eventType类型返回对应类型的Observable
     */
    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        synchronized (mStickyEventMap) {
            Observable<T> observable = mSubject.ofType(eventType);
            // The lookup uses the exact eventType key, although the live stream also accepts
            // subclasses, so a stored subclass event is not replayed here.
            final Object event = mStickyEventMap.get(eventType);
            if (event != null) {
                // Observable.just emits the stored event again to each new subscriber, merged with
                // later live events; it keeps being replayed until removed.
                return observable.mergeWith(Observable.just(eventType.cast(event)));
            } else {
                return observable;
            }
        }
    }

    public <T> T getStickyEvent(Class<T> T) {
        synchronized (mStickyEventMap) {
            // Returns null when nothing is stored for that class; the event stays in the map.
            return T.cast(mStickyEventMap.get(T));
        }
    }

    public <T> T removeStickyEvent(Class<T> T) {
        synchronized (mStickyEventMap) {
            // Returns the removed event, or null if none was stored for that class.
            return T.cast(mStickyEventMap.remove(T));
        }
    }

    /**
     * 移除所有的Sticky事件
     */
    public void removeAllStickyEvents() {
        synchronized (mStickyEventMap) {
            mStickyEventMap.clear();
        }
    }

    /**
     * Cancels every subscription stored under o's class name and drops the group; returns quietly
     * when nothing was ever added for it.
     */
    public void unSubscribe(Object o) {
        if (mSubscriptionMap == null) {
            return;
        }
        String key = o.getClass().getName();
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).unsubscribe();
        }
        mSubscriptionMap.remove(key);
    }

}
