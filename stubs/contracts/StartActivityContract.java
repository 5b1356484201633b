// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult.
package contracts;

import android.content.Intent;

import androidx.activity.result.a_2;

public final class StartActivityContract {
    public final Intent createIntent(Intent input) {
        return input;
    }

    public final a_2 parseResult(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
