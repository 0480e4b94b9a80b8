/*
 * Manages a search input with search and clear buttons, and fills the input from a place returned
 * by another activity. onCreateView inflates the layout, keeps the three views and wires their
 * click handlers to zzg and zzf. onActivityResult reads the returned intent for request code
 * 30421, and updateClearButton keeps the clear button in step with the text. O() drops the view
 * references, so updateClearButton may only run while onCreateView's views are held.
 */
package places.autocomplete;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.ui.zzf;
import com.google.android.gms.location.places.ui.zzg;
import com.mivavia.inahac.R;

import common.internal.parcel.ServiceBridge;
import places.PlaceResult;
import util.Preconditions;

@Deprecated
public class AutocompleteFragment extends Fragment {
    public View searchButton;
    public View clearButton;
    public EditText searchInput;
    public boolean pendingResult;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset first, so any delivered result, even one for another request code, ends the
        // pending state.
        this.pendingResult = false;
        if (requestCode == 30421) {
            // -1 is Activity.RESULT_OK; the selected_place extra is read with PlaceEntity.CREATOR
            // and cast to PlaceResult, and its place's toString text fills the input.
            if (resultCode == -1) {
                FragmentActivity activity = g();
                Preconditions.checkNotNull(data, "intent must not be null");
                Preconditions.checkNotNull(activity, "context must not be null");
                PlaceResult placeResult = (PlaceResult)ServiceBridge.getParcelable(data, "selected_place", PlaceEntity.CREATOR);
                String placeName = placeResult.getPlace().toString();
                this.searchInput.setText(placeName);
                // Called after setText so the clear button reflects the new, non-empty text.
                this.updateClearButton();
            } else if (resultCode == 2) {
                FragmentActivity activity = g();
                Preconditions.checkNotNull(data, "intent must not be null");
                Preconditions.checkNotNull(activity, "context must not be null");
                Status status = ServiceBridge.getParcelable(data, "status", Status.CREATOR);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.place_autocomplete_fragment, container, false);
        this.searchButton = root.findViewById(R.id.place_autocomplete_search_button);
        this.clearButton = root.findViewById(R.id.place_autocomplete_clear_button);
        this.searchInput = (EditText)root.findViewById(R.id.place_autocomplete_search_input);
        // One zzg instance serves both the search button and the input, so either click reaches
        // the same handler.
        zzg searchClickListener = new zzg(this);
        this.searchButton.setOnClickListener(searchClickListener);
        this.searchInput.setOnClickListener(searchClickListener);
        this.clearButton.setOnClickListener(new zzf(this));
        // Sets the initial visibility from whatever text the input already holds.
        this.updateClearButton();
        return root;
    }

    /**
     * Nulls the three view fields and sets G; after this, updateClearButton would dereference null
     * until onCreateView runs again.
     */
    @Override
    public void O() {
        this.searchButton = null;
        this.clearButton = null;
        this.searchInput = null;
        G = true;
    }

    public final void updateClearButton() {
        // For example, text "abc" shows the clear button, while an empty input hides it with GONE,
        // which also frees its layout space.
        boolean hasText = !this.searchInput.getText().toString().isEmpty();
        this.clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
