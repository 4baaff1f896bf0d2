package app.network.private_;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the camera reply handlers: each one receives the reply text of one request in onNext
 * and transport failures in onError.
 */
public abstract class NetSubscriber implements Observer<Object> {
    public final Context context;
    public Disposable disposable;

    public NetSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onComplete() {
    }
}
