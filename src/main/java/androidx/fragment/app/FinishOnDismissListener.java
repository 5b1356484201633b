package androidx.fragment.app;

import android.content.DialogInterface;

import com.torlenex.android.telegraph.PurchaseApp;

/**
 * Dialog dismiss listener selected by {@code kind}; kind 1 closes the purchase screen in {@code target}.
 */
public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public FinishOnDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((PurchaseApp) target).finish();
    }
}
