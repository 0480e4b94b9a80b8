/*
 * Lets the user choose Indonesian or English. The choice is stored in AppMeta and in
 * MyApplication, which persists it, before RegisterActivity opens and this screen finishes. Flag
 * emoji are filled in once EmojiCompat reports it is initialised. Views are fetched through
 * getCachedView.
 */
package com.mivavia.inahac.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji.text.EmojiCompat;

import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import app.dialog.AppMeta;
import app.locale.LocaleActivity;

import java.util.HashMap;

public final class LangActivity extends LocaleActivity {
    public static final int defaultCode = 0;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds.
     */
    public long lastBackPressTime;
    public AppMeta prefs;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored app language is applied before inflating the layout so its strings use that
        // locale.
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_lang);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        prefs = new AppMeta(this);
        EmojiCompat.get().registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                String message;
                // A null throwable or null message leaves the toast text empty.
                if (throwable == null || (message = throwable.getMessage()) == null) {
                    message = "";
                }
                Toast.makeText(LangActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInitialized() {
                // Processed by EmojiCompat so the flags render with the bundled emoji font.
                CharSequence charIndonesia = EmojiCompat.get().process("\ud83c\uddee\ud83c\udde9");
                CharSequence charUSA = EmojiCompat.get().process("\ud83c\uddfa\ud83c\uddf8");
                ((TextView) getCachedView(R.id.tvIndonesia)).setText(charIndonesia);
                ((TextView) getCachedView(R.id.tvUSA)).setText(charUSA);
            }
        });
        // Code 1 stores "in" and code 2 stores "en".
        getCachedView(R.id.cvIndonesia).setOnClickListener(view -> selectLanguage(1));
        getCachedView(R.id.cvEnglish).setOnClickListener(view -> selectLanguage(2));

    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the recorded one shows the toast and resets the time.
        // For presses at 0 and 1500 ms the second press takes the else branch, choosing English
        // and leaving.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            Toast.makeText(LangActivity.this, getString(R.string.press_again_to_exitregister), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else selectLanguage(2);
    }

    public final void selectLanguage(int num) {
        Intent intent = new Intent(this, RegisterActivity.class);
        // These flags clear activities above RegisterActivity, so back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Any code other than 1 or 2 saves nothing and stays on this screen.
        switch (num) {
            case 1:
                if (prefs != null) prefs.setLang("in");
                MyApplication.Companion.getInstance().saveLanguage("in");
                startActivity(intent);
                finish();
                break;
            case 2:
                if (prefs != null) prefs.setLang("en");
                MyApplication.Companion.getInstance().saveLanguage("en"); startActivity(intent); finish();
                break;
        }
    }

    // Looks up a view once and keeps it for later calls
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null lookup result is stored too, but get then returns null again, so a missing view
        // is searched for on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
