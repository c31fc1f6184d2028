package app.channel;

/**
 * One entry of the news feed: its title, link, image address and type ("channel", "update", ...).
 */
public final class NewsItem
{
  public String title;
  public String link;
  public String imageUrl;
  public String type;
}
