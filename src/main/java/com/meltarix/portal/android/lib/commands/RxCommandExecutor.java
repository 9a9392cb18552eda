package com.meltarix.portal.android.lib.commands;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Runs commands on the io scheduler and hands their results to the main thread. A failing command
 * is logged and its callback is not called.
 */
public class RxCommandExecutor {

    private final Scheduler workScheduler;
    private final Scheduler resultScheduler;

    public RxCommandExecutor() {
        this(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public RxCommandExecutor(Scheduler workScheduler, Scheduler resultScheduler) {
        this.workScheduler = workScheduler;
        this.resultScheduler = resultScheduler;
    }

    /**
     * An observable that runs the command on subscription, on the io scheduler, and emits its
     * result on the main thread. A CommandException reaches onError.
     */
    public <T> Observable<T> asyncObservable(Command<T> command) {
        return Observable.fromCallable(command::doCommand)
                .subscribeOn(workScheduler)
                .observeOn(resultScheduler);
    }

    public <T> Disposable execute(Command<T> command, Consumer<T> onNext) {
        return asyncObservable(command).subscribe(onNext, error -> Timber.e(error, "Command failed"));
    }

    public Disposable execute(CompletableCommand command) {
        return execute(command, () -> { });
    }

    public Disposable execute(CompletableCommand command, Action onComplete) {
        return Completable.fromAction(command::doCommand)
                .subscribeOn(workScheduler)
                .observeOn(resultScheduler)
                .subscribe(onComplete, error -> Timber.e(error, "Command failed"));
    }
}
