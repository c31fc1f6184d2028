/*
 * Runnable that, each time it runs, calls scheduleProgressUpdate on the channel view activity it
 * was built with.
 */
package app.channel;

import com.weldevel.ChannelViewActivity;

public final class ProgressUpdateRunnable implements Runnable
{
  public final ChannelViewActivity activity;
  public ProgressUpdateRunnable(ChannelViewActivity activity) { this.activity = activity; }

  @Override
  public void run() { activity.scheduleProgressUpdate(); }
}
