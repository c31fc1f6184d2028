package app.channel;

import com.weldevel.ChannelViewActivity;

public final class ChannelViewRunnable implements Runnable
{
  public final ChannelViewActivity activity;
  public ChannelViewRunnable(ChannelViewActivity activity) { this.activity = activity; }

  @Override
  public void run() { activity.scheduleProgressUpdate(); }
}
