/*
 * Binds NewsItem posts to RecyclerView rows on MainActivity with title, link, type label and
 * image, and handles taps by item type. "update" rows only show a toast; "channel" rows open
 * ChannelActivity with title, URL and type extras; other types do nothing. items and allItems
 * start as the same list object, so a change made through one is seen through the other until
 * either field is reassigned.
 */
package app.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.ChannelActivity;
import com.weldevel.MainActivity;
import com.weldevel.R;

import java.util.ArrayList;
import java.util.List;

import res.Fonts;

public final class MainAdapter extends RecyclerView.e_2
{
  public final Context context;
  /**
   * The list that binding, item count and clicks read from, by position.
   */
  public List<NewsItem> items;
  public List<NewsItem> allItems;
  public MainAdapter(MainActivity activity, ArrayList<NewsItem> posts)
  {
    context = activity;
    items = posts;
    allItems = posts;
  }
  
  @Override
  public MainViewHolder e(RecyclerView recyclerView)
  {
    // Inflated with the recycler as parent for layout params but not attached, since the recycler
    // adds the row itself.
    return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout, recyclerView, false));
  }

  @Override
  public void d(RecyclerView.a0_2 holder, int pos)
  {
    MainViewHolder vh = (MainViewHolder) holder;
    vh.titleView.setText(items.get(pos).title);
    vh.linkView.setText(items.get(pos).link);
    vh.typeView.setText(items.get(pos).type);
    // Load the image through Glide as a drawable request
    com.bumptech.glide.h_2 requestManager = com.bumptech.glide.b_2.d(context);
    com.bumptech.glide.g_2<Drawable> request = new com.bumptech.glide.g_2<>(requestManager.j, requestManager, Drawable.class, requestManager.k);
    // Each bind starts a new request for this row's image url into its ImageView.
    request.O = items.get(pos).imageUrl;
    request.Q = true;
    request.s(vh.imageView);
  }
  @Override
  public int a() { return items.size(); }

  public final class MainViewHolder extends RecyclerView.a0_2 implements View.OnClickListener
  {
    public TextView titleView;
    public TextView linkView;
    public TextView typeView;
    public ImageView imageView;
    
    public MainViewHolder(View view)
    {
      super(view);
      titleView = view.findViewById(R.id.textView);
      // The bold font is set once per holder, not on every bind.
      titleView.setTypeface(Fonts.getFont(context, R.font.yoryar_one_bold));
      linkView = view.findViewById(R.id.link);
      typeView = view.findViewById(R.id.type);
      imageView = view.findViewById(R.id.imageView);
      view.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view)
    {
      // A null type throws on the equals calls below.
      String type = items.get(c()).type;
      if(type.equals("update")){
        Toast.makeText(context, "Please update new version:", Toast.LENGTH_SHORT).show();
      }else if(type.equals("channel")){
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("title", items.get(c()).title);
        intent.putExtra("URL", items.get(c()).link);
        intent.putExtra("type", items.get(c()).type);
        context.startActivity(intent);
      }
    }
  }
}
