/*
 * Caches the views of one about-list row by looking up the parent layout, image and title once, by
 * id, in the constructor, so binding code can use the fields directly. If the row layout lacks any
 * of these ids, construction fails with NullPointerException. A view of another class fails with
 * ClassCastException.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.mivavia.inahac.R;

import java.util.Objects;

public final class AboutViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout;
    public ImageView aboutImage;
    public CustomTextViewNexaBold aboutTitle;

    public AboutViewHolder(View v) {
        super(v);
        View layoutView = v.findViewById(R.id.lyt_about_parent);
        Objects.requireNonNull(layoutView);
        this.layout = (LinearLayout) layoutView;
        View aboutImageView = v.findViewById(R.id.aboutImage);
        Objects.requireNonNull(aboutImageView);
        this.aboutImage = (ImageView) aboutImageView;
        View aboutTitleView = v.findViewById(R.id.aboutTitle);
        Objects.requireNonNull(aboutTitleView);
        this.aboutTitle = (CustomTextViewNexaBold) aboutTitleView;
    }

}
