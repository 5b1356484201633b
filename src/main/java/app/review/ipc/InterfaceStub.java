/*
 * Binder base class that registers itself as the local interface for a descriptor and passes
 * incoming transactions to handleTransaction, which subclasses override; the default declines by
 * returning false. The variant chosen at construction picks the attached descriptor: 2 uses a
 * fixed callback descriptor, and any other value uses the argument. Every variant dispatches in
 * the same order: call codes get their interface token checked first, and higher codes go to
 * Binder's own handling, reaching handleTransaction only if that returns false.
 */
package app.review.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
    /**
     * Fixed at construction and read again in onTransact to pick the dispatch branch.
     */
    public final int variant;

    public InterfaceStub(String descriptor, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                attachInterface(this, descriptor);
                return;
            } else {
                attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
                return;
            }
        }
        attachInterface(this, descriptor);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Codes above 16777215 (the last call transaction) are first offered to the framework.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int currentVariant = this.variant;
        if (currentVariant != 1) {
            if (currentVariant != 2) {
                if (code > LAST_CALL_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags) || handleTransaction(code, data, reply);
                }
                // enforceInterface reads the caller's interface token and throws SecurityException
                // on a mismatch, leaving the parcel positioned at the arguments.
                data.enforceInterface(getInterfaceDescriptor());
                return handleTransaction(code, data, reply);
            }
            if (code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(getInterfaceDescriptor());
            } else if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
            return handleTransaction(code, data, reply);
        }
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags) || handleTransaction(code, data, reply);
        }

        data.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(code, data, reply);
    }
}
