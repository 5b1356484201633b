// Stand-in for Play Core's service connector (never made: there is no store app).
package reviewservice;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskSource;

public class ServiceConnector {
    public final Object lock = new Object();
    public final List<TaskSource> pendingSources = new ArrayList<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final t_2 logger = new t_2();

    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
