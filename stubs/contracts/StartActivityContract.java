// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult.
package contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartActivityContract {
    /**
     * Takes no Context, unlike AndroidX's createIntent.
     */
    public final Intent createIntent(Intent input) {
        return input;
    }

    public final ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
