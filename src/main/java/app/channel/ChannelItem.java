package app.channel;

/**
 * One entry of a channel list: its title, link, image address and type ("web", "top", "myanmar", ...).
 */
public final class ChannelItem
{
  public String title;
  public String link;
  public String imageUrl;
  public String type;
}
