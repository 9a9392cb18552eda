/*
 * The Java interface of AuthorityConfigService.aidl, in the shape the AIDL compiler generates.
 */
package com.meltarix.davsync.syncservice;

/**
 * The app's service that tells the sync adapter how an account's authority is configured.
 */
public interface AuthorityConfigService extends android.os.IInterface
{
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.meltarix.davsync.syncservice.AuthorityConfigService
    {
        /**
         * Interface token: the proxy writes it first in every request and enforceInterface checks
         * it on the receiving side. It is also the key under which the stub attaches itself, so
         * both ends must use this exact string.
         */
        private static final java.lang.String DESCRIPTOR = "com.meltarix.davsync.syncservice.AuthorityConfigService";


        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registers this object under DESCRIPTOR, so that a queryLocalInterface call on it in
            // the same process returns the object itself rather than null.
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Cast an IBinder object into an com.meltarix.davsync.syncservice.AuthorityConfigService interface, generating a proxy if needed.
         */
        public static com.meltarix.davsync.syncservice.AuthorityConfigService asInterface(android.os.IBinder obj)
        {
            // A null binder gives a null interface, not a proxy.
            if ((obj == null))
            {
                return null;
            }
            // A binder in this process returns its attached stub, and calls then run directly
            // without parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.meltarix.davsync.syncservice.AuthorityConfigService)))
            {
                return ((com.meltarix.davsync.syncservice.AuthorityConfigService) iin);
            }
            // Otherwise the binder is remote, and each call goes through a Proxy that marshals it
            // into Parcels.
            return new com.meltarix.davsync.syncservice.AuthorityConfigService.Stub.Proxy(obj);
        }


        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }


        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code)
            {
                // Answers a query for the interface by replying with the descriptor.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_authorityConfig:
                {
                    // Throws SecurityException if the request's token is not DESCRIPTOR, before
                    // any argument is read.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.accounts.Account _arg1;
                    // Nullable parcelable convention: the proxy writes 1 and then the account, or
                    // 0 for null, so the flag is read first.
                    if ((0 != data.readInt()))
                    {
                        _arg1 = android.accounts.Account.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        _arg1 = null;
                    }
                    com.meltarix.davsync.syncservice.setup.AuthorityConfig _result = this.authorityConfig(_arg0, _arg1);
                    // The reply starts with the no-exception header, because the proxy calls
                    // readException before it reads the result flag.
                    reply.writeNoException();
                    // Same 1/0 flag convention for a null AuthorityConfig.
                    if ((_result != null))
                    {
                        reply.writeInt(1);
                        // The flag tells the parcelable that it is being written as a return
                        // value.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                {
                    // Codes other than the two handled here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }


        private static class Proxy implements com.meltarix.davsync.syncservice.AuthorityConfigService
        {
            private android.os.IBinder mRemote;


            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }


            @Override
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }


            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }


            @Override
            public com.meltarix.davsync.syncservice.setup.AuthorityConfig authorityConfig(java.lang.String authority, android.accounts.Account account)
                    throws android.os.RemoteException
            {
                // Both Parcels come from a pool and are recycled in the finally block, also when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.meltarix.davsync.syncservice.setup.AuthorityConfig _result;
                try
                {
                    // The token goes first, matching the stub's enforceInterface check.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(authority);
                    if ((account != null))
                    {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    }
                    else
                    {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking two-way call that returns once the reply is
                    // filled.
                    mRemote.transact(Stub.TRANSACTION_authorityConfig, _data, _reply, 0);
                    // Rethrows here an exception the service wrote into the reply, before any
                    // result is read.
                    _reply.readException();
                    if ((0 != _reply.readInt()))
                    {
                        _result = com.meltarix.davsync.syncservice.setup.AuthorityConfig.CREATOR.createFromParcel(_reply);
                    }
                    else
                    {
                        _result = null;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }


        /**
         * Code of the only method; the stub's switch and the proxy must use the same value.
         */
        static final int TRANSACTION_authorityConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * The configuration of the given authority for the given account.
     */
    public com.meltarix.davsync.syncservice.setup.AuthorityConfig authorityConfig(java.lang.String authority, android.accounts.Account account)
            throws android.os.RemoteException;
}
