/*
 * Gathers static helpers that fold repeated call sequences into one call: string and StringBuilder
 * concatenation, filling maps, sets and lists, logging, Kotlin null checks around view, string and
 * Gson results, and small view and dialog setup. No method keeps state; each works only on its
 * arguments, and helpers that take a StringBuilder append to whatever it already holds. Kotlin
 * null checks throw when the checked value is null, using the passed string as the expression name
 * in the message.
 */
package app.util;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;

import com.bumptech.glide.load.model.LazyHeaders;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.conscrypt.OpenSSLProvider;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Stores arrayList under the boxed key i, replacing any list already there, then starts a new
     * list with initial capacity i1 whose first item is str.
     */
    public static ArrayList putAndNewListWith(int i, HashMap map, ArrayList arrayList, int i1, String str) {
        map.put(i, arrayList);
        ArrayList arrayList2 = new ArrayList(i1);
        arrayList2.add(str);
        return arrayList2;
    }

    /**
     * Adds str to arrayList, then stores arrayList2 under key i; the returned list is empty, with
     * i1 only as its starting capacity.
     */
    public static ArrayList addAndPutList(ArrayList arrayList, String str, int i, HashMap map, ArrayList arrayList2, int i1) {
        arrayList.add(str);
        map.put(i, arrayList2);
        return new ArrayList(i1);
    }

    /**
     * The provider's value for key str3 is the builder's whole text, so earlier contents are
     * included, e.g. sb holding "a" with "b" and "c" stores "abc".
     */
    public static void appendAndPutProvider(StringBuilder sb, String str, String str2, OpenSSLProvider openSSLProvider, String str3) {
        sb.append(str);
        sb.append(str2);
        openSSLProvider.put(str3, sb.toString());
    }

    /**
     * The fragment is appended through its toString and the full builder text is logged at debug
     * level with str as the tag.
     */
    public static void appendFragmentAndLog(StringBuilder sb, Fragment fragment, String str) {
        sb.append(fragment);
        Log.d(str, sb.toString());
    }

    /**
     * Returns all of sb, not just the appended part, e.g. sb "x" with 5 and "y" gives "x5y".
     */
    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendParserDescription(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Appends a leading space, then the view, its adapter, layout manager and context as toString
     * text; an unset adapter or layout manager shows as "null".
     */
    public static String appendViewValue(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The simple name is written twice, before str and before str2, e.g. class Foo with "-" and
     * "!" gives "Foo-Foo!".
     */
    public static String buildClassNames(Class cls, StringBuilder sb, String str, String str2) {
        sb.append(cls.getSimpleName());
        sb.append(str);
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    /**
     * String concatenation turns a null fragment into the text "null".
     */
    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    /**
     * i only sets the builder's starting capacity and neither limits nor pads the result, e.g.
     * (16, "a", 1, "b", 2) gives "a1b2".
     */
    public static String concatMixedWithCapacity(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String concatNumber(String str, int i) {
        return str + i;
    }

    public static String concatNumberBetween(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concatNumbersBetween(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatType(String str, Type type) {
        return str + type;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatWithCapacity(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    /**
     * Computes (f - f2) * f3 + f4, e.g. f=5, f2=1, f3=2, f4=3 gives 4 * 2 + 3 = 11.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * Multiplies before dividing, and integer division truncates, e.g. 7 * 3 / 2 + 1 is 21 / 2 + 1
     * = 11; the product i * i1 can overflow int before the division.
     */
    public static int scaleAndOffset(int i, int i1, int i2, int i3) {
        return i * i1 / i2 + i3;
    }

    /**
     * Each value comes before its key in the parameter list; if two keys are equal, the later put
     * wins, e.g. str equal to str4 leaves i4.
     */
    public static void putFourEntries(int i, HashMap map, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        map.put(str, Integer.valueOf(i));
        map.put(str2, Integer.valueOf(i2));
        map.put(str3, Integer.valueOf(i3));
        map.put(str4, Integer.valueOf(i4));
    }

    /**
     * Resource i is read from the view's context after the view check; an unknown id makes
     * getString throw Resources.NotFoundException.
     */
    public static String getStringOrThrow(View view, String str, int i, String str2) {
        Intrinsics.checkNotNullExpressionValue(view, str);
        String string = view.getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, str2);
        return string;
    }

    /**
     * Kotlin's trim drops leading and trailing whitespace only, after the field itself is checked
     * for null.
     */
    public static String getTrimmedText(CustomEditTextRegularTextInput customEditTextRegularTextInput, String str) {
        Intrinsics.checkNotNullExpressionValue(customEditTextRegularTextInput, str);
        // A null text becomes the string "null" before trim is applied.
        return StringsKt.trim((CharSequence) String.valueOf(customEditTextRegularTextInput.getText())).toString();
    }

    /**
     * viewGroup only supplies the context; when z is true LayoutInflater attaches to viewGroup2
     * and returns that root rather than the inflated view.
     */
    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z, String str) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
        Intrinsics.checkNotNullExpressionValue(view, str);
        return view;
    }

    /**
     * str2 is the tag and str + i the message, e.g. ("count=", 3, "Tag") logs "count=3" under
     * "Tag".
     */
    public static void logDebugValue(String str, int i, String str2) {
        Log.d(str2, str + i);
    }

    public static void logWarningConcat(String str, String str2, String str3) {
        Log.w(str3, str + str2);
    }

    public static void logWarningValue(String str, int i, String str2) {
        Log.w(str2, str + i);
    }

    /**
     * The parameter i holds the starting text despite its name; callers keep appending to the
     * returned builder.
     */
    public static StringBuilder newBuilder(String i) {
        return new StringBuilder().append(i);
    }

    /**
     * Appends in argument order, e.g. ("a", 1, "b", 2, "c") gives "a1b2c".
     */
    public static StringBuilder newBuilderWithAll(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder newBuilderWithInt(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderWithTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * Returns the builder unbuilt with one header, so callers can add more headers before
     * building.
     */
    public static LazyHeaders.Builder newHeaderBuilder(String str, String str2) {
        LazyHeaders.Builder aVar = new LazyHeaders.Builder();
        aVar.addHeader(str, str2);
        return aVar;
    }

    /**
     * The returned builder is empty and has no link to the two provider entries just set.
     */
    public static StringBuilder putPairsAndNewBuilder(OpenSSLProvider openSSLProvider, String str, String str2, String str3, String str4) {
        openSSLProvider.put(str, str2);
        openSSLProvider.put(str3, str4);
        return new StringBuilder();
    }

    /**
     * i is the orientation and z the reverse-layout flag; any existing layout manager is replaced.
     */
    public static void setLinearLayoutManager(RecyclerView recyclerView, int i, boolean z) {
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), i, z));
    }

    /**
     * i is a packed ARGB colour, so 0 gives a fully transparent background; cancelability is set
     * before show so it applies from the first display.
     */
    public static void showDialogWithBackground(Window window, int i, Dialog dialog, boolean z) {
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(i));
        dialog.setCancelable(z);
        dialog.show();
    }

    /**
     * If str equals str2, the second put replaces the int with str3; a JSONException from put, a
     * checked exception, escapes unchanged through rethrow without being declared.
     */
    public static JSONObject toJsonObject(String str, int i, String str2, String str3) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(str, i);
            jSONObject.put(str2, str3);
            return jSONObject;
        } catch (Throwable th) {
            // rethrow never returns, and the throw keyword only lets the compiler see this branch
            // end.
            throw rethrow(th);
        }
    }

    /**
     * A null str1 throws NullPointerException with message str2; the default locale can change
     * results, e.g. "i" becomes "İ" under a Turkish locale.
     */
    public static String toUpperCaseChecked(String str, String str1, String str2, String str3) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, str);
        Objects.requireNonNull(str1, str2);
        String upperCase = str1.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, str3);
        return upperCase;
    }

    /**
     * Without a requireNonNull step, a null str1 fails at toUpperCase with a message-less
     * NullPointerException.
     */
    public static String toUpperCaseLocale(String str, String str1, String str2) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, str);
        String upperCase = str1.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, str2);
        return upperCase;
    }

    /**
     * Serializes with a fresh Gson, so only the fromJson call uses the passed instance's settings.
     */
    public static Object convertNonNull(Object obj, Gson gson, Class cls, String str) {
        // A null obj serializes to "null", Gson returns null for it, and the following check
        // throws.
        Object objB = gson.fromJson(new Gson().toJson(obj), cls);
        Intrinsics.checkNotNullExpressionValue(objB, str);
        return objB;
    }

    public static Object convertJsonNonNull(JSONObject jSONObject, Gson gson, Class cls, String str) {
        // JSONObject's toString yields compact JSON text that Gson parses into cls; a null result
        // fails the check.
        Object objB = gson.fromJson(jSONObject.toString(), cls);
        Intrinsics.checkNotNullExpressionValue(objB, str);
        return objB;
    }

    /**
     * Duplicate arguments collapse, so the set grows by zero to four entries.
     */
    public static void addAllToSet(HashSet hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }

    /**
     * A new modifiable list holding the array's items in order.
     */
    public static <T> List<T> toList(T[] array) {
        // Arrays.asList gives a fixed-size view backed by the array; copying it makes the list
        // independent of the array, and a null array throws NullPointerException.
        return new ArrayList<>(Arrays.asList(array));
    }

    public static Object convertWithGson(Object obj, Gson gson, Class cls) {
        // Same round trip as convertNonNull but with no null check, so a null obj yields null.
        return gson.fromJson(new Gson().toJson(obj), cls);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check runs and the original throwable
        // propagates unchanged, checked or not.
        throw (T) thrown;
    }

}
