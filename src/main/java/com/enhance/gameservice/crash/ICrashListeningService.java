package com.enhance.gameservice.crash;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The crash-listening service's binder interface, written the way the AIDL tool writes one: the
 * service implements Stub, and a client reaches it through Stub.asInterface. setBinder hands the
 * service a binder of the client's process, so the service learns when that process dies.
 */
public interface ICrashListeningService extends IInterface {

    int getPid() throws RemoteException;

    void setBinder(IBinder binder) throws RemoteException;

    abstract class Stub extends Binder implements ICrashListeningService {
        private static final String DESCRIPTOR = "com.enhance.gameservice.crash.ICrashListeningService";
        static final int TRANSACTION_getPid = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setBinder = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICrashListeningService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICrashListeningService) {
                return (ICrashListeningService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getPid:
                    data.enforceInterface(DESCRIPTOR);
                    int pid = getPid();
                    reply.writeNoException();
                    reply.writeInt(pid);
                    return true;
                case TRANSACTION_setBinder:
                    data.enforceInterface(DESCRIPTOR);
                    setBinder(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICrashListeningService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getPid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getPid, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBinder(IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(binder);
                    remote.transact(TRANSACTION_setBinder, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
