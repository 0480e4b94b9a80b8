/*
 * Lists SupportCommondData records, one lsv_item_bantuan_rumahsakit row each, filling in name,
 * description and phone text and loading the record's photo with Glide. onBindViewHolder builds a
 * GlideUrl from the photo path through HostSetting.resolve, with an extra request header, or loads
 * null when there is no photo. A click on a row goes to a HospitalRowClickListener that holds this
 * adapter and the bound position. The items list belongs to the caller and is read by reference.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.splash.AppRequestManager;
import app.dialog.IntListener;
import app.model.SupportCommondData;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Adapter.HospitalRowClickListener;
import com.mivavia.inahac.R;

import java.util.List;
import java.util.Objects;

import app.network.api.HostSetting;
import com.bumptech.glide.Glide;

public final class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.HospitalViewHolder> {
  public IntListener listener;
  public final List<SupportCommondData> items;

  public HospitalAdapter(List<SupportCommondData> mylist) {
    super();
    items = mylist;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public HospitalViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
    View view = LayoutInflater.from(p0.getContext())
        .inflate(R.layout.lsv_item_bantuan_rumahsakit, p0, false);
    return new HospitalViewHolder(view);
  }

  @Override
  public void onBindViewHolder(HospitalViewHolder holder, int position) {
    SupportCommondData band = items.get(position);
    holder.titleText.setText(band.getNama());
    holder.descText.setText(band.getDesc());
    holder.phoneText.setText(band.getTelp());
    String fotors = band.getPhoto();
    // The cast requires Glide.with to return an AppRequestManager; any other request manager type
    // throws ClassCastException here.
    AppRequestManager requestManager = (AppRequestManager) Glide.with(holder.itemView.getContext());
    GlideUrl imageUrl;
    RequestOptions options = new RequestOptions();
    // With a photo, disk caching is turned off for that request, so each load fetches the image
    // again instead of reading a disk copy. Without a photo, the request runs with a null model,
    // which still replaces any image an earlier row left in the recycled ImageView.
    if (fotors != null) {
      // Photo requests are sent with a custom User-Agent header
      LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder().addHeader("User-Agent", "Sample-Net3.1");
      options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
      LazyHeaders headers = headersBuilder.build();
      imageUrl = new GlideUrl(HostSetting.resolve(fotors), headers);
    } else {
      imageUrl = null;
    }
    // dontTransition turns off Glide's transition animation, so the image is shown as soon as it
    // is ready.
    requestManager.load(imageUrl).apply(options).dontTransition().into(holder.imageView);
    holder.parentLayout.setOnClickListener(new HospitalRowClickListener(this, position));
  }

  public final class HospitalViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout parentLayout;
    public CustomTextViewBold titleText;
    public CustomTextViewRegular descText;
    public TextView phoneText;
    public ImageView imageView;

    /**
     * Throws NullPointerException at creation if any of the five ids is missing from the layout.
     */
    public HospitalViewHolder(View v) {
      super(v);
      parentLayout = Objects.requireNonNull(v.findViewById(R.id.lyt_parent_rs));
      titleText = Objects.requireNonNull(v.findViewById(R.id.titleRs));
      imageView = Objects.requireNonNull(v.findViewById(R.id.imageRs));
      descText = Objects.requireNonNull(v.findViewById(R.id.descRs));
      phoneText = Objects.requireNonNull(v.findViewById(R.id.txtRsPhone));
    }
  }
}
