// Stand-in for androidx.work:work-multiprocess (RemoteWorkManagerClient), not served by any registry here.
// WorkManager looks this class up by name to back RemoteWorkManager.getInstance(); this one hands every call
// to the in-process WorkManager, so work runs in the process that enqueued it.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.UUID;

public class RemoteWorkManagerClient extends RemoteWorkManager {

    private final WorkManagerImpl workManager;

    /**
     * The context goes unused here, while the library's client keeps it to bind its remote work
     * service.
     */
    public RemoteWorkManagerClient(@NonNull Context context, @NonNull WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    private static ListenableFuture<Void> done(final Operation operation) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            final ListenableFuture<Operation.State.SUCCESS> result = operation.getResult();
            result.addListener(() -> {
                try {
                    result.get();
                    completer.set(null);
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, Runnable::run);
            return "RemoteWorkManagerClient operation";
        });
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueue(@NonNull WorkRequest request) {
        return done(workManager.enqueue(request));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueue(@NonNull List<WorkRequest> requests) {
        return done(workManager.enqueue(requests));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueueUniqueWork(@NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy policy, @NonNull List<OneTimeWorkRequest> work) {
        return done(workManager.enqueueUniqueWork(uniqueWorkName, policy, work));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueueUniquePeriodicWork(@NonNull String uniqueWorkName,
            @NonNull ExistingPeriodicWorkPolicy policy, @NonNull PeriodicWorkRequest periodicWork) {
        return done(workManager.enqueueUniquePeriodicWork(uniqueWorkName, policy, periodicWork));
    }

    @NonNull
    @Override
    public RemoteWorkContinuation beginWith(@NonNull List<OneTimeWorkRequest> work) {
        throw new UnsupportedOperationException("work continuations are not offered by this stand-in");
    }

    @NonNull
    @Override
    public RemoteWorkContinuation beginUniqueWork(@NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy policy, @NonNull List<OneTimeWorkRequest> work) {
        throw new UnsupportedOperationException("work continuations are not offered by this stand-in");
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueue(@NonNull WorkContinuation continuation) {
        return done(continuation.enqueue());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelWorkById(@NonNull UUID id) {
        return done(workManager.cancelWorkById(id));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelAllWorkByTag(@NonNull String tag) {
        return done(workManager.cancelAllWorkByTag(tag));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelUniqueWork(@NonNull String uniqueWorkName) {
        return done(workManager.cancelUniqueWork(uniqueWorkName));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelAllWork() {
        return done(workManager.cancelAllWork());
    }

    @NonNull
    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos(@NonNull WorkQuery workQuery) {
        return workManager.getWorkInfos(workQuery);
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setProgress(@NonNull UUID id, @NonNull Data data) {
        throw new UnsupportedOperationException("progress from another process is not offered by this stand-in");
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setForegroundAsync(@NonNull String id, @NonNull ForegroundInfo foregroundInfo) {
        throw new UnsupportedOperationException("foreground from another process is not offered by this stand-in");
    }
}
