package com.meltarix.davsync.syncframework.model;

import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;

/**
 * Told by a {@link TreeEditor} how its commit went.
 */
public interface OnCommitCallback<T>
{
    /**
     * The changes were written; the node now has the given id and version on the committing side.
     */
    void onCommit(Id<T> id, String version) throws Exception;

    /**
     * The commit failed with the given exception.
     */
    void onError(Exception exception) throws Exception;


    /**
     * An {@link OnCommitCallback} of two procedures. Without an error procedure, the error is rethrown.
     */
    final class OnCommit<T> implements OnCommitCallback<T>
    {
        private final FragileBiProcedure<? super Id<T>, ? super String, ? extends Throwable, ? extends Throwable> onSuccess;
        private final FragileProcedure<? super Exception, ? extends Throwable> onError;


        public OnCommit(FragileBiProcedure<? super Id<T>, ? super String, ? extends Throwable, ? extends Throwable> onSuccess)
        {
            this(onSuccess, exception -> {
                throw exception;
            });
        }


        public OnCommit(FragileBiProcedure<? super Id<T>, ? super String, ? extends Throwable, ? extends Throwable> onSuccess,
                FragileProcedure<? super Exception, ? extends Throwable> onError)
        {
            this.onSuccess = onSuccess;
            this.onError = onError;
        }


        @Override
        public void onCommit(Id<T> id, String version) throws Exception
        {
            try
            {
                onSuccess.process(id, version);
            }
            catch (Exception | Error e)
            {
                throw e;
            }
            catch (Throwable t)
            {
                throw new Exception(t);
            }
        }


        @Override
        public void onError(Exception exception) throws Exception
        {
            try
            {
                onError.process(exception);
            }
            catch (Exception | Error e)
            {
                throw e;
            }
            catch (Throwable t)
            {
                throw new Exception(t);
            }
        }
    }
}
