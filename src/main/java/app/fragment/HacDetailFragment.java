/*
 * Shows one health record from the arguments as a header plus a list of label/value rows.
 * onCreateView reads the Viewdatas parcel under "hacdata" and takes its type, which is 1 unless
 * the record sets another. It then applies the app language before any getString call, so labels
 * come out in that language. The header views are filled, and one of two row sets of
 * DataAttributeHac is built: one for type 1 and one for any other type. The rows go to a
 * HacMainAdapter on the RecyclerView; with no record, the header texts and the list stay unset.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HacMainAdapter;
import app.locale.LocaleFragment;
import app.model.DataAttributeHac;
import app.context.AppUtils;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Model.Object.ObjectWilayah;
import com.mivavia.inahac.Model.Response.HacView.Viewdatas;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hac detail fragment
 */
public final class HacDetailFragment extends LocaleFragment {
  /**
   * Set in onAttach from the host activity; nothing else in this fragment reads it.
   */
  public OnFragmentListener listener;
  public View rootView;
  public RecyclerView dataList;
  /**
   * Rebuilt on each onCreateView; the order of the add calls below is the order the rows are
   * displayed in.
   */
  public List<DataAttributeHac> items;
  public Viewdatas hacData;
  /**
   * Stays 1 when the record or its type is null; any other value picks the second row set and the
   * "(D)" header suffix.
   */
  public int hacType=1;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement OnFragmentListener, or attaching fails with ClassCastException
    // before any view is built.
    if (context instanceof OnFragmentListener) {
      listener = (OnFragmentListener) context;
    } else {
      throw new ClassCastException(context + " must implement OnFragmentListener!");
    }
  }

  /**
   * Called by the base onDestroyView after the view is torn down; adds nothing to the empty base
   * hook.
   */
  @Override
  public void onReady() {
    super.onReady();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_hac1, container, false);
    Bundle args = getArguments();
    if (args != null) {
      // hacData stays null when there are no arguments or no "hacdata" entry, and every later step
      // checks for that.
      hacData = (Viewdatas) args.getParcelable("hacdata");
    }
    if (hacData!= null){
      if (hacData.getType()!= null) hacType = hacData.getType().intValue();
    }
    // Must run before the getString calls below, so the labels and gender texts resolve in the app
    // language.
    applyLocale(MyApplication.Companion.getInstance().language);


    if (hacData != null) {
      // Type 1 shows the number as is; for example, number "H1" on a type 2 record shows "H1(D)".
      if (hacType ==1) {
        ((CustomTextViewBold) rootView.findViewById(R.id.hac_text_1)).setText(hacData.getHacNo());
      } else {
        ((CustomTextViewBold) rootView.findViewById(R.id.hac_text_1)).setText(hacData.getHacNo() + "(D)");
      }
      StringBuilder nameBuilder = new StringBuilder().append(hacData.getNama()).append(" ");
      Integer gender = hacData.getKelamin();

      // Only kelamin 2 selects the female text; 1, any other value or null selects male. For
      // example, name "A" with kelamin 2 gives "A (" plus the female string plus ")".
      String nameText = nameBuilder.append(gender == null || gender.intValue() != 2 ?
              new StringBuilder("(").append(getString(R.string.hac_view_gen_male)).append(")").toString() :
              new StringBuilder("(").append(getString(R.string.hac_view_gen_female)).append(")").toString()).toString();

      ((CustomTextViewBold) rootView.findViewById(R.id.hac_text_2)).setText(nameText);
      ((CustomTextViewRegular) rootView.findViewById(R.id.hac_text_3)).setText((hacData.getCitizen()));
    }

    // A fresh list each time, so recreating the view never duplicates rows.
    items = new ArrayList<>();
    Viewdatas data = hacData;
    if (data != null) {
      if (hacType ==1) {

        String label = getString(R.string.form_hac_hint_passport);
        String value = data.getPassport();
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_arri_origin);
        value = data.getCountryorigin();
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_arri_date);
        AppUtils.Companion dateUtils = AppUtils.Companion;
        value = data.getInaArrival();
        // The raw arrival value is passed to AppUtils.viewDateApp together with the pattern
        // "yyyy-MM-dd HH:mm", and its result is shown.
        value = dateUtils.viewDateApp(value, "yyyy-MM-dd HH:mm");
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_ina_address);
        value = data.getInaAddress();
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_ina_phone);
        // String.valueOf turns a null phone into the text "null", so the check below tests for
        // both "" and "null"; either one shows "-".
        String phone = String.valueOf(data.getInaPhone());
        value = "-";
        if (!phone.equals("") && !phone.equals("null")) {
          PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

          try {
            // On success the result's national number is shown with a leading "0". Any exception shows the phone
            // text unchanged.
            value = "0" + phoneUtil.parse(phone, "ID").getNationalNumber();
          } catch (Exception ex) {
            value = phone;
          }
        }

        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_vehicle_name);
        value = data.getVehicleName();
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_vehicle_no);
        value = data.getVehicleNo();
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_seat_no);
        value = data.getSeatNo();
        items.add(new DataAttributeHac(label, value));
      } else {

        // For non-type-1 records the identity row reads the same passport field, and the labels
        // come from the formid_ strings.
        String label = getString(R.string.formid_hac_hint_identity);
        String value = data.getPassport();
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.formid_hacview_hint_from);
        List<ObjectWilayah> origin = data.getWilfrom();
        // Only the first entry is read; a null or empty list gives an empty value. Example:
        // kec "A", kab "B", prov "C" gives "Kec A, B, Provinsi C".
        if (origin != null && !origin.isEmpty()) {
          ObjectWilayah area = origin.get(0);
          String prov = area.getProv();
          String kab = area.getKab();
          String kec = area.getKec();
          value = "Kec " + kec + ", " + kab + ", Provinsi " + prov;
        } else {
          value = "";
        }

        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_arri_date);
        AppUtils.Companion dateUtils = AppUtils.Companion;
        value = data.getInaArrival();
        value = dateUtils.viewDateApp(value, "yyyy-MM-dd HH:mm");
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.formid_hacview_hint_address);
        value = data.getInaAddress();
        // Only the first destination area is used. For example, address "home" with kec "A", kab
        // "B" and prov "C" gives "home, Kec A, B, Provinsi C". With a null or empty list the
        // address stays as given.
        List<ObjectWilayah> destination = data.getWildest();
        if (destination != null && !destination.isEmpty()) {
          ObjectWilayah area = destination.get(0);
          String prov = area.getProv();
          String kab = area.getKab();
          String kec = area.getKec();
          value = new StringBuilder().append(value).append(", Kec ").append(kec).append(", ").append(kab)
                  .append(", Provinsi ").append(prov).toString();
        }

        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.hac_view_ina_phone);
        value = String.valueOf(data.getInaPhone());
        // Gives the same results as the type 1 rule: an empty or "null" phone shows "-", a parse
        // failure shows the raw text, and a success shows "0" before the national number.
        if (!value.equals("") && !value.equals("null")) {
          PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

          try {
            value = "0" + phoneUtil.parse(value, "ID").getNationalNumber();
          } catch (Exception ex) {
            // keep the number as it was given
          }
        } else {
          value = "-";
        }

        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.formid_hacview_hint_vehicle_name);
        value = data.getVehicleName();
        items.add(new DataAttributeHac(label, value));
        label = getString(R.string.formid_hacview_hint_vehicle_no);
        value = data.getVehicleNo();
        items.add(new DataAttributeHac(label, value));
        // This row shows the seat number field under the "others" label.
        label = getString(R.string.formid_hacview_hint_others);
        value = data.getSeatNo();
        items.add(new DataAttributeHac(label, value));
      }

      // The layout manager and adapter are attached only inside the non-null record branch, so
      // without a record the list shows no rows.
      dataList = rootView != null ? (RecyclerView) rootView.findViewById(R.id.recyclerViewDataUtamaHac) : null;
      RecyclerView recyclerView = dataList;
      if (recyclerView != null) {
        FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager((new LinearLayoutManager(activity)));
        recyclerView.setAdapter((new HacMainAdapter(items)));
      }
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


}
