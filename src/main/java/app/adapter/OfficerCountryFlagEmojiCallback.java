/*
 * Fills a country row's flag once EmojiCompat has loaded. It turns the item's two-letter code into
 * a pair of regional indicator characters and passes them through EmojiCompat. If loading fails,
 * it shows the error message in a short toast.
 */
package app.adapter;

import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji.text.EmojiCompat;

import app.hac.data.country.CountryData;

public final class OfficerCountryFlagEmojiCallback extends EmojiCompat.InitCallback {

    public final OfficerCountryAdapter.OfficerCountryViewHolder holder;
    public final CountryData item;

    public OfficerCountryFlagEmojiCallback(OfficerCountryAdapter.OfficerCountryViewHolder holder, CountryData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onInitialized() {
        TextView textView = holder.flagImage;
        EmojiCompat emo = EmojiCompat.get();

        String coded = formatCode(item.getFlag() != null ? item.getFlag() : "XX");
        textView.setText(emo.process(coded));
    }

    @Override
    public void onFailed(Throwable t) {
        String msg = "";
        // Both t and its message may be null; the toast then shows empty text.
        if (t != null && t.getMessage() != null) {
            msg = t.getMessage();
        }

        Toast.makeText(
                holder.itemView.getContext(), msg, Toast.LENGTH_SHORT
        ).show();
    }

    // Turns a two-letter country code into its regional indicator flag emoji
    private String formatCode(String code) {
        // Each letter's offset from 'A' is added to U+1F1E6, the indicator for A. For example, for
        // "FR", 'F' gives U+1F1EB and 'R' gives U+1F1F7. Only upper-case letters map into the
        // indicator range, and a code shorter than two characters throws
        // StringIndexOutOfBoundsException.
        char[] chars = Character.toChars(Character.codePointAt(code, 0) - 'A' + 0x1F1E6);
        String a = new String(chars);

        chars = Character.toChars(Character.codePointAt(code, 1) - 'A' + 0x1F1E6);
        String b = new String(chars);

        return a + b;
    }
}
