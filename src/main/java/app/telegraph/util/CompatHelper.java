/*
 * Helper whose kind value picks the behaviour of getSummary and both ViewModel create methods; it
 * also serves as menu presenter callback, observer owner and ViewModel factory. Static helpers
 * forward lifecycle events to an activity's LifecycleRegistry, install lifecycle reporting once
 * per activity, and delete text around a collapsed cursor, widening the range to whole emoji
 * spans. Most remaining instance methods return their argument unchanged, return false or do
 * nothing.
 */
package app.telegraph.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.LifecycleCallbacks;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.torlenex.android.telegraph.R;

import common.FullScreenAdCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import observer.ObserverOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public class CompatHelper implements MenuPresenter.Callback, ObserverOwner, ViewModelProvider.Factory {

    public static CompatHelper sharedInstance;
    public static CompatHelper defaultInstance;
    public static CompatHelper fallbackInstance;

    /** Selects which compatibility personality this instance carries. */
    public final int kind;

    public CompatHelper() {
        // Default kind 16 takes the ListPreference branch of getSummary and the GeneralViewModel
        // branch of create.
        this.kind = 16;
    }

    public CompatHelper(int kind) {
        this.kind = kind;
    }



    /**
     * Kind 27 reads an EditTextPreference's text; any other kind casts to ListPreference and uses
     * its selected entry, so passing the other preference type throws ClassCastException. A null
     * or empty value yields the not_set string; for example, null text shows not_set and text abc
     * shows abc.
     */
    public CharSequence getSummary(Preference p) {
        switch (this.kind) {
            case 27: {
                EditTextPreference pref = (EditTextPreference) p;
                return TextUtils.isEmpty(pref.text)
                        ? pref.context.getString(R.string.not_set)
                        : pref.text;
            }
        }
        ListPreference pref = (ListPreference) p;
        return TextUtils.isEmpty(pref.getEntry())
                ? pref.context.getString(R.string.not_set)
                : pref.getEntry();
    }

    /**
     * Both arguments go through checkNotNull first. The event reaches the activity only when it is
     * a LifecycleOwner whose lifecycle is a LifecycleRegistry; otherwise the call does nothing.
     */
    public static void dispatchLifecycle(Activity activity, Lifecycle.Event event) {
        FullScreenAdCallback.checkNotNull(activity, "activity");
        FullScreenAdCallback.checkNotNull(event, "event");
        if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            Lifecycle registry = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle();
            if (registry instanceof androidx.lifecycle.LifecycleRegistry) {
                ((androidx.lifecycle.LifecycleRegistry) registry).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * Default pass-through for {@link InputConnection}.
     *
     * @param inputConnection base input connection
     * @param editorInfo      current EditorInfo reported by the editor
     * @return the base connection unwrapped
     */

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; the result
     * is the signatures field filled because GET_SIGNATURES was requested.
     */
    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Default pass-through wrapper for {@link KeyListener}.
     *
     * @param keyListener The key listener to wrap.
     * @return The unwrapped key listener.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    /**
     * On API 29 and above, lifecycle callbacks are registered directly on the activity; on every
     * API level a reporting fragment is added under the dispatcher tag if none exists yet.
     */
    public static void installLifecycleDispatcher(Activity activity) {
        FullScreenAdCallback.checkNotNull(activity, "activity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LifecycleCallbacks.Companion.getClass();

            activity.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Executing pending transactions at once makes the new fragment findable by tag, so a
            // repeated call on the same activity does not add a second one.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Default pass-through wrapper for {@link TransformationMethod}.
     *
     * @param transformationMethod The transformation method to wrap.
     * @return The unwrapped transformation method.
     */
    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    /**
     * Deletes text around a collapsed selection, widening the range to cover any emoji spans
     * it touches. Returns whether anything was deleted.
     */
    public static boolean deleteSurrogateAwareText(
            InputConnection inputConnection,
            Editable editable,
            int beforeLength,
            int afterLength,
            boolean inCodePoints
    ) {
        Object unused = androidx.emoji2.text.EmojiCompat.INSTANCE_LOCK;
        // A null editable or connection, or a negative length, ends the call with false before
        // anything is read.
        if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor is handled; an unset selection or a selected range returns
        // false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // In code-point mode the backward walk counts a surrogate pair as one unit: a low
        // surrogate is held pending until the high surrogate before it is consumed. For example,
        // with "a" followed by one pair, the cursor at 3 and beforeLength 1, index 2 is low
        // (pending) and index 1 is high, so start becomes 1. An unpaired surrogate sets start to
        // -1.
        if (inCodePoints) {
            int remainingBefore = Math.max(beforeLength, 0);
            int textLength = editable.length();
            int start = -1;
            if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                boolean pendingHighSurrogate = false;
                while (true) {
                    if (remainingBefore == 0) {
                        start = selectionStart;
                        break;
                    }
                    int i = selectionStart - 1;
                    if (i < 0) {
                        // Reaching the start of the text is fine unless half a pair is still
                        // pending.
                        if (pendingHighSurrogate) {
                            start = -1;
                        } else {
                            start = 0;
                        }
                        break;
                    }
                    char ch = editable.charAt(i);
                    if (pendingHighSurrogate) {
                        if (!Character.isHighSurrogate(ch)) {
                            start = -1;
                            break;
                        }
                        remainingBefore--;
                        selectionStart = i;
                        pendingHighSurrogate = false;
                    } else if (!Character.isSurrogate(ch)) {
                        remainingBefore--;
                        selectionStart = i;
                    } else {
                        if (Character.isHighSurrogate(ch)) {
                            start = -1;
                            break;
                        }
                        pendingHighSurrogate = true;
                        selectionStart = i;
                    }
                }
            }
            // The forward walk mirrors it: a high surrogate advances and must be followed by a low
            // one, and a lone low surrogate or text ending mid-pair sets end to -1.
            int remainingAfter = Math.max(afterLength, 0);
            int textLength2 = editable.length();
            boolean pendingLowSurrogate = false;
            int end = -1;
            if (selectionEnd >= 0 && textLength2 >= selectionEnd && remainingAfter >= 0) {
                while (true) {
                    if (remainingAfter == 0) {
                        end = selectionEnd;
                        break;
                    }
                    if (selectionEnd >= textLength2) {
                        end = pendingLowSurrogate ? -1 : textLength2;
                        break;
                    }
                    char ch = editable.charAt(selectionEnd);
                    if (pendingLowSurrogate) {
                        if (Character.isLowSurrogate(ch)) {
                            remainingAfter--;
                            selectionEnd++;
                            pendingLowSurrogate = false;
                        } else {
                            end = -1;
                            break;
                        }
                    } else if (!Character.isSurrogate(ch)) {
                        remainingAfter--;
                        selectionEnd++;
                    } else if (Character.isLowSurrogate(ch)) {
                        end = -1;
                        break;
                    } else {
                        selectionEnd++;
                        pendingLowSurrogate = true;
                    }
                }
            }
            // A broken pair on either side aborts the whole deletion.
            if (start == -1 || end == -1) {
                return false;
            }
            selectionStart = start;
            selectionEnd = end;
        } else {
            // Character mode just clamps to the text: cursor 2 with beforeLength 5 gives start 0.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            selectionEnd = Math.min(selectionEnd + afterLength, editable.length());
        }
        EmojiSpan[] spans = editable.getSpans(
                selectionStart,
                selectionEnd,
                EmojiSpan.class
        );
        // With no emoji span in the range, nothing is deleted here and false is returned.
        if (spans == null || spans.length <= 0) {
            return false;
        }
        int deleteStart = selectionStart;
        int deleteEnd = selectionEnd;
        // Each overlapping span widens the range to its full extent: cursor 5 with beforeLength 1
        // gives 4..5, and a span covering 3..5 makes the deletion 3..5.
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            deleteStart = Math.min(spanStart, deleteStart);
            deleteEnd = Math.max(spanEnd, deleteEnd);
        }
        int startDelete = Math.max(deleteStart, 0);
        int endDelete = Math.min(deleteEnd, editable.length());
        // The delete is wrapped in a batch edit so the connection sees it as one change.
        inputConnection.beginBatchEdit();
        editable.delete(startDelete, endDelete);
        inputConnection.endBatchEdit();
        return true;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras creationExtras) {
        // creationExtras is ignored, and both branches call create(modelClass).
        switch (this.kind) {
            case 0:
                return create(modelClass);
            default:
                return create(modelClass);
        }
    }

    @Override
    public ViewModel create(Class modelClass) {
        switch (this.kind) {
            // Kind 0 builds a FragmentManagerViewModel with true; every other kind gets a GeneralViewModel.
            case 0:
                return new FragmentManagerViewModel(true);
            default:
                return new viewmodel.GeneralViewModel();
        }
    }

    public void refresh() {
    }

    public boolean isEmojiEnabled() {
        return false;
    }

    public void update() {
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    /**
     * Returns false for every spannable, so no span is skipped.
     */
    public boolean shouldSkipSpan(Spannable spannable) {
        return false;
    }

    public void setOption(boolean z6) {
    }

    public void applyOption(boolean z6) {
    }

    public void storeOption(boolean z6) {
    }

    public void updateOption(boolean z6) {
    }

    /**
     * Returns the same array unchanged; no filter is added.
     */
    public InputFilter[] wrapInputFilters(InputFilter[] filters) {
        return filters;
    }
}
