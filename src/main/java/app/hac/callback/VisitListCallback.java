/*
 * Loads the visit list for HacFormEditNext1Activity. On status 200 the adapter is emptied, and the
 * RestData body is converted through Gson into HacVisitedData. Its datas list then replaces
 * activity.datahacList and fills the adapter. Status 401 and other codes show warnings, and
 * transport failures show a danger message.
 */
package app.hac.callback;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;
import com.mivavia.inahac.Model.Object.Visit;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.Severity;
import app.hac.data.HacVisitedData;
import app.model.RestData;

import java.util.ArrayList;
import java.util.List;

public final class VisitListCallback implements retrofit2.Callback<RestData> {
  public final HacFormEditNext1Activity activity;

  public VisitListCallback(HacFormEditNext1Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(retrofit2.Call<RestData> call, retrofit2.Response<RestData> response) {
    Severity severity = Severity.WARNING;


    switch (response.raw().code()) {
      case 200:
        if (activity.visitAdapter != null) {
          // The adapter is cleared before the body is checked, so a 200 response with no body or
          // no usable data leaves an empty list on screen.
          activity.visitAdapter.items = new ArrayList<>();
          activity.visitAdapter.notifyDataSetChanged();
        }

        RestData body = response.body();
        // Returning here also skips the refreshHelper stamp at the end of the method.
        if (body == null) return;

        // Serialising the body to JSON and parsing it back turns the generic RestData into the
        // typed HacVisitedData.
        String json = new Gson().toJson(body);
        HacVisitedData visitedData = new Gson().fromJson(json, HacVisitedData.class);
        if (visitedData == null) return;

        List<Visit> results = visitedData.getDatas();
        if (results != null) {
          // datahacList is replaced even when the list is empty. The adapter is refilled only when
          // there are items.
          activity.datahacList = results;
          if (!results.isEmpty() && activity.visitAdapter != null) {
            activity.visitAdapter.items.addAll(results);
            activity.visitAdapter.notifyDataSetChanged();
          }
        }
        break;

      case 401:
        if (activity.appFunc != null)
          AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_not_login), severity, null, null, 12);
        break;

      default:
        if (activity.appFunc != null)
          AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server2), severity, null, null, 12);
    }

    // Reached after a 200 response with data, after 401 and after other codes. It is not reached
    // after the early returns or from onFailure.
    if (activity.refreshHelper != null) activity.refreshHelper.touchStamp();
  }

  @Override
  public void onFailure(retrofit2.Call<RestData> call, Throwable t) {
    if (activity.appFunc != null)
      AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server), Severity.DANGER, null, null, 12);
  }
}
