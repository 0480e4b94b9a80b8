/*
 * Shows a flag emoji for one country row once EmojiCompat has finished loading. On success it
 * turns the row's two-letter country code into a pair of regional-indicator characters and writes
 * them into the holder's flag text view. On failure it shows the error message as a short toast.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji.text.EmojiCompat;

import app.hac.data.country.CountryListData;

import kotlin.jvm.internal.Intrinsics;

public final class CountryFlagEmojiCallback extends EmojiCompat.InitCallback {

    public final CountryListData item;
    public final OfficerCountryHacAdapter.CountryHacViewHolder holder;

    public CountryFlagEmojiCallback(CountryListData item, OfficerCountryHacAdapter adapter, OfficerCountryHacAdapter.CountryHacViewHolder holder, int position, CountryListData obj) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onFailed(Throwable th) {
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        String message;
        // A missing throwable, or one with no message, produces an empty toast instead of a null
        // text.
        if (th == null || (message = th.getMessage()) == null) {
            message = "";
        }
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitialized() {
        TextView txt = holder.flagText;
        EmojiCompat compat = EmojiCompat.get();
        String flag = item.getFlag();
        // A null code falls back to "XX", so both code point reads below have two letters to work
        // with.
        if (flag == null) flag = "XX";
        // Map the two country code letters to regional indicator symbols ('A' -> U+1F1E6)
        int firstChar = Character.codePointAt(flag, 0) - 65 + 127462;
        // Example: for "ID", 'I' is 73, giving 73 - 65 + 127462 = 127470, and 'D' gives 68 - 65 +
        // 127462 = 127465.
        int secondChar = Character.codePointAt(flag, 1) - 65 + 127462;
        // Both values lie above the 16-bit range, so each one becomes a surrogate pair of two
        // chars.
        char[] firstChars = Character.toChars(firstChar);
        Intrinsics.checkNotNullExpressionValue(firstChars, "Character.toChars(firstChar)");
        String first = new String(firstChars);
        char[] secondChars = Character.toChars(secondChar);
        Intrinsics.checkNotNullExpressionValue(secondChars, "Character.toChars(secondChar)");
        // The two pairs are joined into one string before processing. This lets EmojiCompat treat
        // them as a single flag sequence.
        CharSequence process = compat.process(first + new String(secondChars));
        txt.setText(process);
    }
}
