/*
 * Shows a list of suggestion strings in a RecyclerView and reads saved recent suggestions back
 * from a SessionStore. The owner assigns `items` directly. Each bound row displays the trimmed
 * text and hands the untrimmed string, together with this adapter, to a SuggestClickListener.
 * `getRecentSuggestions` parses the stored JSON into SuggestData and returns its `itemsSuggest`
 * list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SessionStore
import app.model.SuggestData
import com.cijantung.utils.face.CustomTextViewRegular
import com.google.gson.Gson
import com.mivavia.inahac.Activity.Adapter.SuggestClickListener
import com.mivavia.inahac.R

class SearchSuggestAdapter(
    @JvmField val callback: (query: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain public list, so the row count follows whatever list was last assigned.
     */
    @JvmField var items: List<String> = arrayListOf()
    @JvmField val recentStore = SessionStore()
    @JvmField val maxItems = 8

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lsv_item_search_suggestion, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SuggestViewHolder
        val item: String = items[position]
        // Only the displayed text is trimmed. The click listener below still gets the original
        // string, spaces included.
        holder.titleView.text = item.trim()
        holder.parentLayout.setOnClickListener(SuggestClickListener(this, item))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /* Suggestion Item Holder */
    inner class SuggestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The `!!` fails at inflation if the row layout lacks either id.
         */
        val parentLayout: LinearLayout = itemView.findViewById(R.id.lyt_parent_suggest)!!
        val titleView: CustomTextViewRegular = itemView.findViewById(R.id.titleSuggest)!!
    }

    /* Return Recent Suggestions */
    fun getRecentSuggestions(): List<String> {
        // A missing prefs object, a missing "recent" key or a null result all collapse to "", so
        // the JSON parse below only runs on a non-empty value.
        val recentRaw: String? = recentStore.prefs?.getString("recent", "") ?: ""
        if (recentRaw.equals("")) return arrayListOf()
        val suggests = Gson().fromJson(recentRaw, SuggestData::class.java)
        return suggests.itemsSuggest
    }
}
