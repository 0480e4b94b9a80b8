/*
 * Binds a list of SupportCommondFile records to RecyclerView rows, one inflated
 * lsv_item_bantuan_files row per record. onCreateViewHolder inflates a row and FileViewHolder
 * looks up its six child views once. onBindViewHolder then fills those views from the record at
 * the given position, choosing a thumbnail from the record's type and the running API level. The
 * items list is held by reference, so the caller owns it and must notify the adapter after
 * changing it. A click on a row goes to a PublicationRowClickListener built with this adapter and
 * the bound position.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.dialog.IntListener;
import app.model.SupportCommondFile;
import app.context.AppUtils;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Adapter.PublicationRowClickListener;
import com.mivavia.inahac.R;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
  public IntListener listener;
  public final List<SupportCommondFile> items;

  public FileAdapter(List<SupportCommondFile> mylist) {
    super();
    items = mylist;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public FileViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
    View view = LayoutInflater.from(p0.getContext())
        .inflate(R.layout.lsv_item_bantuan_files, p0, false);
    return new FileViewHolder(view);
  }

  @Override
  public void onBindViewHolder(FileViewHolder holder, int position) {
    int sdkInt = Build.VERSION.SDK_INT;
    SupportCommondFile band = items.get(position);
    holder.titleText.setText(band.getNama());
    holder.descText.setText(band.getMeta());
    TextView infoText = holder.infoText;
    AppUtils.Companion companion = AppUtils.Companion;
    // Throws NullPointerException if the record has no created value, so every item needs one. The
    // string must match the pattern yyyy-MM-dd HH:mm that is passed to getUnixParseDate on the
    // next line. The parsed value is then handed to formatAppTanggaljam for display.
    String created = Objects.requireNonNull(items.get(position).getCreated());
    long unix = companion.get_instance().getUnixParseDate(created, "yyyy-MM-dd HH:mm");
    String datePickerTanggalApp = companion.formatAppTanggaljam(unix);
    String size = items.get(position).getSize();
    // With a size, the text is the size, a space and then the formatted date, so a size of "2 MB"
    // gives "2 MB " followed by the date. With a null size, only the date is shown.
    infoText.setText(size != null ? size + " " + datePickerTanggalApp : datePickerTanggalApp);

    // Reset to visible on every bind because rows are recycled: types 2 and 3 set it to GONE, and
    // without this reset a reused row would keep that state.
    holder.clipIcon.setVisibility(View.VISIBLE);
    Integer type = band.getType();
    // Type 1 gets ic_pdf, type 2 ic_video_private and type 3 ic_video_youtube. Any other value,
    // including null, leaves the thumbnail as the layout or an earlier bind set it.
    if (type != null && type == 1) {
      // Above API 23 (M), the vector is built through VectorDrawableCompat with the item view's
      // theme. At 23 and below, it comes from Context.getDrawable and is wrapped with
      // DrawableCompat, or the image is cleared to null if the lookup returns null. The same split
      // repeats for the other two types.
      if (sdkInt > Build.VERSION_CODES.M) {
        Resources resources = holder.itemView.getResources();
        Context context = holder.itemView.getContext();
        holder.thumbnail.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_pdf, context.getTheme()));
      } else {
        Context context = Objects.requireNonNull(holder.itemView.getContext());
        Drawable drawable = context.getDrawable(R.drawable.ic_pdf);
        holder.thumbnail.setImageDrawable(drawable != null ? DrawableCompat.wrap(drawable) : null);
      }
    } else if (type != null && type == 2) {
      if (sdkInt > Build.VERSION_CODES.M) {
        Resources resources = holder.itemView.getResources();
        Context context = holder.itemView.getContext();
        holder.thumbnail.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_video_private, context.getTheme()));
      } else {
        Context context = Objects.requireNonNull(holder.itemView.getContext());
        Drawable drawable = context.getDrawable(R.drawable.ic_video_private);
        holder.thumbnail.setImageDrawable(drawable != null ? DrawableCompat.wrap(drawable) : null);
      }
      // Video rows hide the clip icon. All other rows show it.
      holder.clipIcon.setVisibility(View.GONE);
    } else if (type != null && type == 3) {
      if (sdkInt > Build.VERSION_CODES.M) {
        Resources resources = holder.itemView.getResources();
        Context context = holder.itemView.getContext();
        holder.thumbnail.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_video_youtube, context.getTheme()));
      } else {
        Context context = Objects.requireNonNull(holder.itemView.getContext());
        Drawable drawable = context.getDrawable(R.drawable.ic_video_youtube);
        holder.thumbnail.setImageDrawable(drawable != null ? DrawableCompat.wrap(drawable) : null);
      }
      holder.clipIcon.setVisibility(View.GONE);
    }
    // The listener captures the position at bind time, so a click reports the row index as it was
    // when the row was last bound.
    holder.parentLayout.setOnClickListener(new PublicationRowClickListener(this, position));
  }

  public final class FileViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout parentLayout;
    public CustomTextViewBold titleText;
    public CustomTextViewRegular descText;
    public TextView infoText;
    public ImageView thumbnail;
    public ImageView clipIcon;

    /**
     * Each requireNonNull throws when the holder is created if the inflated layout lacks one of
     * these ids, so a layout change fails at once rather than on a later bind.
     */
    public FileViewHolder(View v) {
      super(v);
      parentLayout = Objects.requireNonNull(v.findViewById(R.id.lyt_parent_file));
      thumbnail = Objects.requireNonNull(v.findViewById(R.id.file_thum));
      titleText = Objects.requireNonNull(v.findViewById(R.id.itemFileTitle));
      descText = Objects.requireNonNull(v.findViewById(R.id.itemFileDesc));
      infoText = Objects.requireNonNull(v.findViewById(R.id.txtInfoFile));
      clipIcon = Objects.requireNonNull(v.findViewById(R.id.clipInfoFile));
    }
  }
}
