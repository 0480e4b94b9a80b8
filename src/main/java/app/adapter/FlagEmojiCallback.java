/*
 * Shows a visitor's country flag in its row once EmojiCompat is ready. The callback keeps the
 * visitor and its view holder. It turns the visitor's two-letter flag code into a pair of regional
 * indicator symbols and sets them through EmojiCompat. If loading fails, it shows the failure
 * message as a toast.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji.text.EmojiCompat;

import app.model.HacVisitor;
import app.ui.holder.VisitorViewHolder;

public final class FlagEmojiCallback extends EmojiCompat.InitCallback {
    public final HacVisitor item;
    public final VisitorViewHolder holder;

    public FlagEmojiCallback(HacVisitor hacVisitor, HacAdapter hacAdapter, VisitorViewHolder visitorViewHolder, int i) {
        this.item = hacVisitor;
        this.holder = visitorViewHolder;
    }

    @Override
    public void onFailed(Throwable th) {
        View view = this.holder.itemView;
        // A null throwable or a null message falls back to empty toast text.
        String message = th != null ? th.getMessage() : null;
        Toast.makeText(view.getContext(), message != null ? message : "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitialized() {
        TextView flagView = this.holder.flag;
        EmojiCompat compat = EmojiCompat.get();
        String flag = this.item.getFlag();
        // A missing code falls back to "XX". The code needs at least two characters, or
        // codePointAt throws.
        if (flag == null) {
            flag = "XX";
        }
        // Shift each letter of the country code onto its regional indicator symbol.
        int firstChar = Character.codePointAt(flag, 0) - 65 + 127462;
        // For "US", 'U' is 85, so 85 - 65 + 127462 = 127482, and 'S' gives 83 - 65 + 127462 =
        // 127480.
        int secondChar = Character.codePointAt(flag, 1) - 65 + 127462;
        String first = new String(Character.toChars(firstChar));
        String second = new String(Character.toChars(secondChar));
        flagView.setText(compat.process(first + second));
    }
}
