/*
 * Binds a list of ChannelItem posts to RecyclerView rows on a ChannelActivity, showing each post's
 * title, link and image, and opens the post when a row is tapped. Rows with type "web" open in
 * WebViewActivity; every other type opens ChannelViewActivity, which also receives the type.
 */
package app.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.ChannelActivity;
import com.weldevel.ChannelViewActivity;
import com.weldevel.R;
import com.weldevel.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import res.Fonts;

public final class ChannelAdapter extends RecyclerView.e_2
{
  public Context context;
  /**
   * The caller's list itself, not a copy; items are read by position on every bind and click.
   */
  public List<ChannelItem> items;
  public ChannelAdapter(ChannelActivity activity, ArrayList<ChannelItem> posts)
  {
    context = activity;
    items = posts;
  }
  
  @Override
  public ChannelViewHolder e(RecyclerView recyclerView)
  {
    // Inflated with the recycler as parent for layout params but not attached, since the recycler
    // adds the row itself.
    return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.channel_item_layout, recyclerView, false));
  }

  @Override
  public void d(RecyclerView.a0_2 holder, int pos)
  {
    ChannelViewHolder vh = (ChannelViewHolder) holder;
    vh.titleView.setText(items.get(pos).title);
    vh.linkView.setText(items.get(pos).link);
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

  public final class ChannelViewHolder extends RecyclerView.a0_2 implements View.OnClickListener
  {
    public TextView titleView;
    public TextView linkView;
    public ImageView imageView;
    
    public ChannelViewHolder(View view)
    {
      super(view);
      titleView = view.findViewById(R.id.textView);
      // The bold font is set once per holder, not on every bind.
      titleView.setTypeface(Fonts.getFont(context, R.font.yoryar_one_bold));
      linkView = view.findViewById(R.id.link);
      imageView = view.findViewById(R.id.imageView);
      view.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view)
    {
      Intent intent = null;
      // The item's type is compared with equals, so a null type throws here.
      if(items.get(c()).type.equals("web")){
        intent = new Intent(context, WebViewActivity.class);
        // Both targets get the "title" and "URL" extras; only ChannelViewActivity also gets
        // "type".
        intent.putExtra("title", items.get(c()).title);
        intent.putExtra("URL", items.get(c()).link);
        context.startActivity(intent);
      }else{
        intent = new Intent(context, ChannelViewActivity.class);
        intent.putExtra("title", items.get(c()).title);
        intent.putExtra("URL", items.get(c()).link);
        intent.putExtra("type", items.get(c()).type);
        context.startActivity(intent);
      }
    }
  }
}
