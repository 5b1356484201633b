/*
 * Runs one of several actions picked by kind, with owner and argument cast to what that action
 * needs: run a task and then let a sequential executor move on, pass a Typeface on, throw a strict
 * mode violation, post a ContextRunnable to the main thread after a delay, or by default finish a
 * job.
 */
package app.shared;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Random;

public final class TaskRunnable implements Runnable{

		public final int kind;

		public final Object owner;

		public final Object argument;

		public TaskRunnable(Object owner, int kind, Object argument) {
			this.kind = kind;
			this.owner = owner;
			this.argument = argument;
		}

		@Override
		public final void run() {
			switch (kind) {
				case 0: {
					SequentialExecutor executor = (SequentialExecutor) owner;
					Runnable runnable = (Runnable) argument;
					try {
						runnable.run();
					} finally {
						// Called in finally so the executor moves on to its next task even when
						// this one throws.
						executor.scheduleNext();
					}
					return;
				}
				case 1:
					((com.google.android.gms.internal.play_billing.j0_2) owner).w((Typeface) argument);
					return;
				case 3: {
					String fragmentName = (String) owner;
					strictmode.PolicyViolation violation = (strictmode.PolicyViolation) argument;
					Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
					// Rethrown after logging, so the violation crashes the thread that runs this.
					throw violation;
				}
				case 4: {
					Context context = (Context) argument;
					Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
							? handlers.HandlerApi28.createAsync(Looper.getMainLooper())
							: new Handler(Looper.getMainLooper());
					// Random extra delay on top of the fixed 5 second delay
					int extraDelay = new Random().nextInt(Math.max(1000, 1));
					// Posts the ContextRunnable 5000 ms plus the random extra after now.
					handler.postDelayed(new ContextRunnable(context, 1), extraDelay + 5000);
					return;
				}
				default: {
					JobService service = (JobInfoSchedulerService) owner;
					JobParameters parameters = (JobParameters) argument;
					// Passing false tells the job scheduler this job needs no reschedule.
					service.jobFinished(parameters, false);
					return;
				}
			}
		}
	}
